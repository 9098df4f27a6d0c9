/*
 * Runs PlayActivity under Robolectric's paused main looper, so scheduled UI work happens only when
 * a test idles the looper. The computer's search runs on a real background thread, which
 * waitForComputer polls for. Tests read the activity's board directly, identify drawn discs by
 * drawable resource id, and capture System.out to check what the activity prints about ads and
 * consent. The ad and consent classes under stubs answer within the call itself.
 */
package jp.welmelin.reversiapp

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.preference.PreferenceManager
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class PlayActivityTest {
    /**
     * idle runs only what is already due; idleFor also moves the looper's clock forward and runs
     * whatever falls due.
     */
    private val looper = shadowOf(Looper.getMainLooper())

    /**
     * Passing null leaves out the Turn extra, so the activity's default is tested. setup takes the
     * activity through create, start, resume and visible.
     */
    private fun controller(turn: Boolean? = null): ActivityController<PlayActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayActivity::class.java)
        if (turn != null) intent.putExtra("Turn", turn)
        return Robolectric.buildActivity(PlayActivity::class.java, intent).setup()
    }

    private fun start(turn: Boolean? = null) = controller(turn).get()

    private fun PlayActivity.cell(name: String) =
        findViewById<ImageButton>(resources.getIdentifier(name, "id", packageName))

    /**
     * Reads which drawable resource the cell's image was created from, so boards are compared by
     * R.drawable ids.
     */
    private fun PlayActivity.shows(name: String) = shadowOf(cell(name).drawable).createdFromResId

    private fun PlayActivity.label(id: Int) = findViewById<TextView>(id).text.toString()

    /** Waits for the computer's turn, which runs on Dispatchers.Default with a real 3 s delay. */
    private fun waitForComputer(activity: PlayActivity) {
        // A one-minute cap ends the wait if actionFlag stays set, so the test fails on its
        // assertions instead of hanging.
        val end = System.currentTimeMillis() + 60_000
        while (activity.actionFlag && System.currentTimeMillis() < end) {
            // Sleeping lets the background search run in real time, and idle then runs any
            // main-thread work that is waiting by then.
            Thread.sleep(50)
            looper.idle()
        }
    }

    private fun printed(action: () -> Unit): String {
        val out = System.out
        val buffer = ByteArrayOutputStream()
        // Uses an autoflushing UTF-8 stream so the ■, ◯ and ● characters survive the round trip.
        System.setOut(PrintStream(buffer, true, "UTF-8"))
        try {
            action()
        } finally {
            System.setOut(out)
        }
        return buffer.toString("UTF-8")
    }

    @Test
    fun personFirstShowsTheStartPosition() {
        val activity = start()
        for (y in 1..8) for (x in 1..8) {
            val name = Point(x, y).toString()
            // This is the same start as the Board constructor: d4 and e5 white, d5 and e4 black.
            val expected = when (name) {
                "d4", "e5" -> R.drawable.white
                "d5", "e4" -> R.drawable.black
                else -> R.drawable.empty
            }
            assertEquals(name, expected, activity.shows(name))
        }
        assertEquals(activity.getString(R.string.lblTunsBlack), activity.label(R.id.lblTurns))
        assertEquals(activity.getString(R.string.lblInfoStartHuman), activity.label(R.id.lblInfo))
    }

    @Test
    fun computerFirstPlaysBlackAfterFiveSeconds() {
        val activity = start(false)
        // This tap comes while the computer is waiting, and it places nothing.
        activity.cell("f5").performClick()
        assertEquals(0, activity.board.turns)
        // Five seconds of looper time are enough for the computer's opening move, so no real-time
        // wait is needed here.
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals(1, activity.board.turns)
        val first = activity.board.history[0].toString()
        assertTrue(first, first in listOf("d3", "c4", "f5", "e6"))
        assertEquals(R.drawable.black, activity.shows(first))
        assertEquals(activity.getString(R.string.lblTunsWhite), activity.label(R.id.lblTurns))
        assertEquals(activity.getString(R.string.lblInfoStartAI2), activity.label(R.id.lblInfo))
    }

    @Test
    fun destroyCancelsThePendingComputerTurn() {
        val controller = controller(false)
        // The activity is torn down before its delayed turn fires.
        controller.pause().stop().destroy()
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals(0, controller.get().board.turns)
    }

    @Test
    fun legalTapFlipsAndTheComputerAnswersFromTheBook() {
        val activity = start()
        // The tap flips e5 at once, on the main thread, before the computer runs.
        activity.cell("f5").performClick()
        assertEquals(R.drawable.black, activity.shows("f5"))
        assertEquals(R.drawable.black, activity.shows("e5"))
        assertEquals(activity.getString(R.string.lblInfoAITurn), activity.label(R.id.lblInfo))
        // A tap while the computer thinks is ignored.
        activity.cell("d6").performClick()
        assertEquals(1, activity.board.turns)
        waitForComputer(activity)
        assertEquals(2, activity.board.turns)
        val answer = activity.board.history[1].toString()
        // The book's lines after f5 go on with f6 or d6.
        assertTrue(answer, answer in listOf("f6", "d6"))
        assertEquals(R.drawable.white, activity.shows(answer))
        assertEquals(activity.getString(R.string.lblInfoHumanTurn), activity.label(R.id.lblInfo))
    }

    @Test
    fun illegalTapPlacesNothingAndTheNextTapIsTaken() {
        val activity = start()
        activity.cell("a1").performClick()
        assertEquals(0, activity.board.turns)
        assertEquals(R.drawable.empty, activity.shows("a1"))
        assertEquals(activity.getString(R.string.lblInfoNotPut), activity.label(R.id.lblInfo))
        // The refusal message is replaced after two seconds of looper time.
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(activity.getString(R.string.lblInfoHumanTurn), activity.label(R.id.lblInfo))
        activity.cell("f5").performClick()
        assertEquals(1, activity.board.turns)
        // Lets the computer finish so its thread is not left running after the test.
        waitForComputer(activity)
    }

    @Test
    fun passIsRefusedWithAMove() {
        val activity = start()
        activity.findViewById<Button>(R.id.btnPass).performClick()
        assertEquals(activity.getString(R.string.lblInfoNotPass), activity.label(R.id.lblInfo))
        assertEquals(Disc.BLACK, activity.board.currentColor)
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(activity.getString(R.string.lblInfoHumanTurn), activity.label(R.id.lblInfo))
    }

    @Test
    fun withNoMoveThePassButtonOrACellTapPasses() {
        // The pass button shows the computer's-turn text and a cell tap shows the pass text,
        // because HumanPlayer passes on any tap when there is no move. Both then let white reply.
        for ((tap, info) in listOf(R.id.btnPass to R.string.lblInfoAITurn, R.id.h8 to R.string.lblInfoPass)) {
            val activity = start()
            // Black has no move here; white has e3 and f6.
            activity.board.play("d3 c3 b3 b2 f5 a3 a1 c1")
            activity.findViewById<View>(tap).performClick()
            assertEquals(Disc.WHITE, activity.board.currentColor)
            assertEquals(activity.getString(info), activity.label(R.id.lblInfo))
            waitForComputer(activity)
            // That is eight moves plus white's reply; the pass is not counted.
            assertEquals(9, activity.board.turns)
            assertEquals(activity.getString(R.string.lblInfoHumanTurn), activity.label(R.id.lblInfo))
        }
    }

    @Test
    fun gameOverShowsTheResultAndReturnFinishes() {
        val activity = start()
        activity.board.play("d3 c3 b3 d2 e1 d6 d7 e3")
        // f4 leaves white with no discs, so this tap is the last move, and the message shows black
        // 13 and white 0.
        activity.cell("f4").performClick()
        assertTrue(activity.board.isGameOver)
        assertEquals(activity.getString(R.string.lblInfoGameOver, 13, 0), activity.label(R.id.lblInfo))
        assertEquals(activity.getString(R.string.lblBlackWin), activity.label(R.id.lblTurns))
        val btnPass = activity.findViewById<Button>(R.id.btnPass)
        assertEquals(activity.getString(R.string.btnReturn), btnPass.text.toString())
        activity.cell("a1").performClick()
        assertEquals(R.drawable.empty, activity.shows("a1"))
        // The relabelled pass button now finishes the activity.
        btnPass.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backKeyShowsTheLoadedInterstitialAndFinishes() {
        val activity = start()
        // InterstitialAd.load hands over an ad within the call, and show reports it dismissed at
        // once. So the back key shows the ad and finishes without the not-loaded message.
        val out = printed { activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)) }
        assertFalse(out, out.contains("wasn't loaded"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun adsFollowTheStoredConsent() {
        // A string of 755 characters with only the last one set. TCF vendor strings count from 1,
        // so only vendor 755 is marked.
        val vendor = "0".repeat(754) + "1"
        // The IABTCF_ keys are written to the default preferences. gdprApplies 1 puts the user in
        // scope, and position n of each purpose string stands for purpose n.
        val preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        // Purpose 1 by consent; 2, 7, 9 and 10 by legitimate interest.
        preferences.edit().putInt("IABTCF_gdprApplies", 1)
            .putString("IABTCF_PurposeConsents", "1000000000")
            .putString("IABTCF_PurposeLegitimateInterests", "0100001011")
            .putString("IABTCF_VendorConsents", vendor)
            .putString("IABTCF_VendorLegitimateInterests", vendor).commit()
        // Starting the activity prints its GDPR and ads check, which the buffer captures.
        val shown = printed { start() }
        assertTrue(shown, shown.contains("isGDPR : true") && shown.contains("canShowAds : true"))

        // Without the vendor's legitimate interest, purposes 2, 7, 9 and 10 fail.
        preferences.edit().putString("IABTCF_VendorLegitimateInterests", "").commit()
        // A new activity reads the same default preferences again.
        val refused = printed { start() }
        assertTrue(refused, refused.contains("isGDPR : true") && refused.contains("canShowAds : false"))
    }

    @Test
    fun consoleBoardPrintsTheWalls() {
        // Rows 0 to 9 are printed at out[2] to out[11], with walls as ■; row 4 shows d4 white as ◯
        // and e4 black as ●.
        val out = printed { ConsoleBoard().print() }.lines()
        assertEquals("   |a|b|c|d|e|f|g|h|", out[1])
        assertEquals("0|■|■|■|■|■|■|■|■|■|■", out[2])
        assertEquals("4|■| | | |◯|●| | | |■", out[6])
        assertEquals("5|■| | | |●|◯| | | |■", out[7])
        assertEquals("9|■|■|■|■|■|■|■|■|■|■", out[11])
    }
}
