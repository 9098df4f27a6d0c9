/*
 * A runnable walkthrough rather than a check: with -Dturn=false the computer moves first, and each
 * -Dmoves word becomes a click on the view with that id. After each click it prints the labels,
 * then waits out the delays and prints the labels and the board again. It stops early once the
 * game is over.
 */
package jp.welmelin.reversiapp

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start: PlayActivity as Robolectric starts it. It taps the cells named in -Dmoves (or btnPass for
 * "pass"), waits out the delays as a person would, and prints the labels and the board after each step.
 */
@RunWith(RobolectricTestRunner::class)
class PlayExample {
    @Test
    fun play() {
        // Any turn value other than true, ignoring case, makes the computer start.
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayActivity::class.java)
            .putExtra("Turn", System.getProperty("turn", "true").toBoolean())
        val activity = Robolectric.buildActivity(PlayActivity::class.java, intent).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        fun labels() = println("[" + activity.findViewById<TextView>(R.id.lblTurns).text + "] " +
                activity.findViewById<TextView>(R.id.lblInfo).text)
        fun waitOut() {
            // Five seconds of looper time cover the computer's delayed opening and the two-second
            // messages.
            looper.idleFor(Duration.ofSeconds(5))
            // Unlike waitForComputer, this loop has no time cap; a finished game also ends it.
            while (activity.actionFlag && !activity.board.isGameOver) {
                Thread.sleep(50)
                looper.idle()
            }
            labels()
            activity.board.print()
        }
        waitOut()
        for (word in System.getProperty("moves", "").split(" ").filter { it.isNotEmpty() }) {
            if (activity.board.isGameOver) break
            println("> $word")
            // A word that names no id finds no view, so it is reported and skipped.
            val id = if (word == "pass") R.id.btnPass else activity.resources.getIdentifier(word, "id", activity.packageName)
            activity.findViewById<View>(id)?.performClick() ?: println("no such cell: $word")
            labels()
            waitOut()
        }
    }
}
