/*
 * Runs one Reversi game screen, human against AI, and handles GDPR consent, a banner ad and an
 * interstitial ad around it. onCreate starts the consent check, builds one shared AdRequest for
 * both ads and, when the intent asks, lets the AI move first. Board taps and the pass button call
 * player[0].onTurn, then after a delay player[1].onTurn on a background dispatcher, and redraw
 * from the return code. actionFlag is the shared gate that blocks input while a turn is in
 * progress. printBoard, labelshow and gameOverShow only repaint from the shared board and never
 * change it.
 */
package jp.welmelin.reversiapp

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.preference.PreferenceManager
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity is also the CoroutineScope for its delayed AI turns, and class-wide DEPRECATION
 * suppression covers the pre-R display metrics calls and overridePendingTransition.
 */
@Suppress("DEPRECATION")
class PlayActivity : AppCompatActivity(), CoroutineScope {
    //Firebase Analytics
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    //AdaptiveBanners
    private var initialLayoutComplete = false
    private lateinit var mAdView: AdView
    private lateinit var adRequest: AdRequest

    //GDPR UMP
    private lateinit var consentInformation: ConsentInformation
    private var consentForm: ConsentForm? = null

    //Coroutine
    private val job = Job()
    /**
     * launch blocks start on the main thread and are children of job, so cancelling job in
     * onDestroy stops any AI turn still waiting on its delay.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.Main

    /**
     * Input gate: set to true when a human action starts and reset to false only when the AI
     * reply, or a rejection message, is finished. While it is true, board taps and pass taps are
     * ignored.
     */
    internal var actionFlag = false

    //AdMobインタースティシャル広告
    private var mInterstitialAd: InterstitialAd? = null

    //ゲームのプレイアー宣言。0番目がHuman,1番目がAI
    internal val player = arrayOf<Player>(HumanPlayer(), AIPlayer())

    /**
     * The single board that both players change through onTurn and that all the render methods
     * read. It is touched from the main thread and, during AI turns, from Dispatchers.Default.
     */
    val board = ConsoleBoard()

    //ConsentInformation
    private fun isGDPR(): Boolean {
        // Reads the IAB TCF flag from default shared preferences; it is true only when the stored
        // int is exactly 1, and a missing key counts as 0.
        return PreferenceManager.getDefaultSharedPreferences(applicationContext)
            .getInt("IABTCF_gdprApplies", 0) == 1
    }

    /**
     * Checks the stored TCF bit strings. Purpose 1 needs consent plus googleId vendor consent.
     * Purposes 2, 7, 9 and 10 each need either legitimate interest with vendor legitimate
     * interest, or consent with vendor consent. Missing keys become empty strings, which fail
     * every check.
     */
    private fun canShowAds(): Boolean {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        val purpose = sharedPreferences.getString("IABTCF_PurposeConsents", "") ?: ""
        val vendor = sharedPreferences.getString("IABTCF_VendorConsents", "") ?: ""
        val vendorLI =
            sharedPreferences.getString("IABTCF_VendorLegitimateInterests", "") ?: ""
        val purposeLI =
            sharedPreferences.getString("IABTCF_PurposeLegitimateInterests", "") ?: ""
        val googleId = 755
        val hasGoogleVendorConsent = hasAttribute(vendor, googleId)
        val hasGoogleVendorLI = hasAttribute(vendorLI, googleId)
        val requiredPurposeConsents = arrayListOf(1)
        val requiredPurposeLI = arrayListOf(2, 7, 9, 10)
        return (hasConsentFor(requiredPurposeConsents, purpose, hasGoogleVendorConsent)
                && hasConsentOrLegitimateInterestFor(
            requiredPurposeLI,
            purpose,
            purposeLI,
            hasGoogleVendorConsent,
            hasGoogleVendorLI
        ))
    }

    /**
     * Position index is 1-based. For example, ("0110", 2) passes the length check 4 >= 2 and reads
     * input[1] == '1', giving true. Any index past the end, or any index on an empty string, gives
     * false. The index must be at least 1, or input[index - 1] is out of range.
     */
    private fun hasAttribute(input: String, index: Int): Boolean {
        return input.length >= index && input[index - 1] == '1'
    }

    /**
     * With an empty purposes list, all() is true, so only the vendor flag decides the result.
     */
    private fun hasConsentFor(
        purposes: List<Int>,
        purposeConsent: String,
        hasVendorConsent: Boolean
    ): Boolean {
        return purposes.all { p ->
            hasAttribute(purposeConsent, p)
        } && hasVendorConsent
    }

    /**
     * Each purpose passes on either route independently. For example, purpose 7 may pass by
     * legitimate interest while purpose 9 passes by consent.
     */
    private fun hasConsentOrLegitimateInterestFor(
        purposes: List<Int>,
        purposeConsent: String,
        purposeLI: String,
        hasVendorConsent: Boolean,
        hasVendorLI: Boolean
    ): Boolean {
        return purposes.all { p ->
            (hasAttribute(purposeLI, p) && hasVendorLI) ||
                    (hasAttribute(purposeConsent, p) && hasVendorConsent)
        }
    }

    /**
     * Loads a form, and shows it only while the status is REQUIRED. The dismiss callback at 139
     * loads a fresh form, so the form is shown again until the status is something other than
     * REQUIRED.
     */
    private fun makeConsentForm() {
        // Loads a consent form. Must be called on the main thread.
        UserMessagingPlatform.loadConsentForm(
            this,
            { loadedForm ->
                consentForm = loadedForm
                when (consentInformation.consentStatus) {
                    ConsentInformation.ConsentStatus.REQUIRED -> {
                        loadedForm.show(
                            this@PlayActivity
                        ) {
                            makeConsentForm()
                        }
                    }
                    else -> {}
                }
            },
            {
                // Errors are ignored.
            }
        )
    }

    //AdMobバナー広告のサイズ
    private fun getAdSize(): AdSize {

        // Determine the screen width (less decorations) to use for the ad width.
        // If the ad hasn't been laid out, default to the full screen width.
        val adContainer = findViewById<FrameLayout>(R.id.adView)
        // Both branches turn the container width into dp for the anchored adaptive size. On API R
        // and above, the window bounds are used as the fallback, and below R the deprecated
        // display metrics are used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = this.windowManager.currentWindowMetrics
            val density = this.resources.displayMetrics.density

            var adWidthPixels = adContainer.width.toFloat()
            // The width is 0 before the container has been laid out, so the full window width is
            // used instead.
            if (adWidthPixels == 0f) {
                adWidthPixels = windowMetrics.bounds.width().toFloat()
            }

            // Converts pixels to dp. For example, 1080 px at density 2.625 gives 411.43, which
            // truncates to 411 dp.
            val adWidth = (adWidthPixels / density).toInt()

            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        } else {
            val display = this.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            display.getMetrics(outMetrics)

            val density = outMetrics.density

            var adWidthPixels = adContainer.width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }

            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play)

        //GDPR
// Set tag for under age of consent. false means users are not under age
// of consent.
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        // The consent update is asynchronous. The isGDPR and canShowAds calls below read the
        // preferences that are stored when onCreate runs, not the result of this request.
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                // A form is loaded only when the SDK reports one is available. Update errors are
                // dropped, and ads are still requested.
                if (consentInformation.isConsentFormAvailable) {
                    makeConsentForm()
                }
            },
            {
                // Errors are ignored.
            }
        )
        println("isGDPR : " + isGDPR())
        println("canShowAds : " + canShowAds())
        //AdMob
        adRequest = if (isGDPR() && canShowAds()) {
            // When both checks hold, the request carries the AdMob "npa" extra set to "1", the
            // flag AdMob reads as a non-personalized ads request. Otherwise a plain request is
            // built. The same request object is reused for the interstitial and the banner.
            val extras = Bundle()
            extras.putString("npa", "1")
            AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()
        } else {
            // Create an ad request.
            AdRequest.Builder().build()
        }

        //Firebase Analytics
        firebaseAnalytics = Firebase.analytics

        //AdMob
        MobileAds.initialize(this) {}
        val adUnitId = "ca-app-pub-0000000000000000/0000000000"
        // The interstitial is loaded only here, once per activity. mInterstitialAd stays null if
        // the load fails or has not finished yet.
        InterstitialAd.load(
            this, adUnitId, adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Handle the error
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                        }

                        override fun onAdFailedToShowFullScreenContent(ad: AdError) {
                            // Called when fullscreen content failed to show.
                        }

                        // Clearing the reference when the ad is shown means each loaded ad can be
                        // shown at most once. The null checks at 434 and 490 then skip showing it.
                        override fun onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitialAd = null
                        }
                    }
                }
            })

        //AdMobバナー広告のインスタンス化
        mAdView = AdView(this)
        // The AdView is added to the container at once, but its unit id, size and load are
        // deferred until layout, when getAdSize can measure the container.
        val adContainer = findViewById<FrameLayout>(R.id.adView)
        adContainer.addView(mAdView)
        findViewById<FrameLayout>(R.id.adView).viewTreeObserver.addOnGlobalLayoutListener {
            // Global layout fires many times. The flag limits setting the id and size and calling
            // loadAd to the first pass only, because an AdView's size can only be set once.
            if (!initialLayoutComplete) {
                initialLayoutComplete = true
                mAdView.adUnitId = AD_UNIT_ID
                mAdView.setAdSize(getAdSize())

                // Start loading the ad in the background.
                mAdView.loadAd(adRequest)
            }
        }

        //インテントからTurnを代入する
        val getTurn = intent.getBooleanExtra("Turn", true)
        //Turn==trueなら、スタートはHuman
        if (getTurn) {
            // Both branches seat the human in slot 0 and the AI in slot 1. The Turn extra, which
            // defaults to true, only decides who moves first.
            player[0] = HumanPlayer()
            player[1] = AIPlayer()
            findViewById<TextView>(R.id.lblTurns).setBackgroundColor(Color.BLACK)
            findViewById<TextView>(R.id.lblTurns).setTextColor(Color.WHITE)
            findViewById<TextView>(R.id.lblTurns).setText(R.string.lblTunsBlack)
            findViewById<AppCompatTextView>(R.id.lblInfo).setText(R.string.lblInfoStartHuman)
            printBoard()
        }
        //Turn==falseなら、スタートはAI
        else {
            player[0] = HumanPlayer()
            player[1] = AIPlayer()
            // Blocks taps until the AI's opening move is done, because actionFlag is only set back
            // to false at 305.
            actionFlag = true
            printBoard()
            findViewById<TextView>(R.id.lblTurns).setBackgroundColor(Color.BLACK)
            findViewById<TextView>(R.id.lblTurns).setTextColor(Color.WHITE)
            findViewById<TextView>(R.id.lblTurns).setText(R.string.lblTunsBlack)
            findViewById<AppCompatTextView>(R.id.lblInfo).setText(R.string.lblInfoStartAI1)
            //遅延を作って初手AIに任せる
            launch {
                withContext(Dispatchers.Main) {
                    // Suspends without blocking the main thread. If the activity is destroyed
                    // during these 5 seconds, job cancellation means the AI move never happens.
                    delay(5000)
                    //初手aiがおいた後、次はHumanのターン
                    player[1].onTurn(board, "a1")
                    printBoard()
                    actionFlag = false
                    findViewById<TextView>(R.id.lblTurns).setBackgroundColor(Color.WHITE)
                    findViewById<TextView>(R.id.lblTurns).setTextColor(Color.BLACK)
                    findViewById<TextView>(R.id.lblTurns).setText(R.string.lblTunsWhite)
                    findViewById<AppCompatTextView>(R.id.lblInfo).setText(R.string.lblInfoStartAI2)
                }
            }
        }
    }


    //AdMobバナー広告のライフサイクル
    override fun onResume() {
        super.onResume()
        // Resume the AdView.
        mAdView.resume()
    }

    override fun onPause() {
        super.onPause()
        // Pause the AdView.
        mAdView.pause()
        println("Pause")
    }

    override fun onDestroy() {
        job.cancel()
        // Destroy the AdView.
        mAdView.destroy()
        super.onDestroy()

    }


    //プログラム終了時のアニメーション。前の画面に戻る以外の動きをさせない
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    //「タップしろ」モード。human主体で操作可能
    fun onBoardButtonTapped(view: View) {
        // The button's tag is the cell name. Its string form is what gets passed to onTurn as the
        // move.
        val tag = view.tag
        println(tag)
        // Ignores the tap while another action is running. Once game over is reached, the
        // board.isGameOver check stops any further moves.
        if (!actionFlag) {
            actionFlag = true
            //ゲームがオーバーしていなければ進行
            if (!board.isGameOver) {
                // Return codes handled here are -3 (game over), -2 (cannot place), -1 (pass) and 0
                // (move done). Only the -1 and 0 codes go on to an AI turn.
                val res: Int = player[0].onTurn(board, view.tag.toString())
                //GameOverなら終了
                when (res) {
                    -3 -> gameOverShow()
                    //置けないなら表示のみ2秒取って終了
                    -2 -> {
                        findViewById<AppCompatTextView>(R.id.lblInfo).setText(R.string.lblInfoNotPut)
                        // The message reverts after 2 seconds, but the gate is released at once,
                        // so the player can tap again during that time.
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            findViewById<AppCompatTextView>(R.id.lblInfo).setText(R.string.lblInfoHumanTurn)
                        }, 2000)
                        actionFlag = false
                    }
                    //パスなら表示カウントとパスの盤面表示
                    -1 -> {
                        printBoard()
                        labelshow(board)
                        findViewById<AppCompatTextView>(R.id.lblInfo).setText(R.string.lblInfoPass)
                        //パス後、3秒おいてAIターンへ
                        launch {
                            // The inner res shadows the outer one. The AI move runs on
                            // Dispatchers.Default after a 3-second pause, and the UI work then
                            // returns to Main.
                            @Suppress("NAME_SHADOWING")
                            val res: Int = withContext(Dispatchers.Default) {
                                delay(3000)
                                player[1].onTurn(board, view.tag.toString())
                            }
                            withContext(Dispatchers.Main) {
                                //AIの行動結果でゲーム終了
                                when (res) {
                                    -3 -> {
                                        gameOverShow()
                                    }
                                    //次は人間のターン
                                    0 -> {
                                        printBoard()
                                        labelshow(board)
                                        findViewById<AppCompatTextView>(R.id.lblInfo).setText(R.string.lblInfoHumanTurn)
                                    }
                                }
                                // The gate is released after every AI result, even -3. Any AI
                                // result other than -3 or 0 skips the redraw and only releases the
                                // gate.
                                actionFlag = false
                            }
                        }
                    }
                    //OKならAIターンへ
                    0 -> {
                        printBoard()
                        labelshow(board)
                        findViewById<AppCompatTextView>(R.id.lblInfo).setText(R.string.lblInfoAITurn)
                        //3秒置いて次のターン
                        launch {
                            @Suppress("NAME_SHADOWING")
                            val res: Int = withContext(Dispatchers.Default) {
                                delay(3000)
                                // view.tag is passed to the AI as well. This is the same sequence
                                // as the pass branch: wait 3 seconds, AI move, then redraw or game
                                // over.
                                player[1].onTurn(board, view.tag.toString())
                            }
                            withContext(Dispatchers.Main) {
                                //AIの行動結果でゲーム終了
                                when (res) {
                                    -3 -> {
                                        gameOverShow()
                                    }
                                    //次は人間のターン
                                    0 -> {
                                        printBoard()
                                        labelshow(board)
                                        findViewById<AppCompatTextView>(R.id.lblInfo).setText(R.string.lblInfoHumanTurn)
                                    }
                                }
                                actionFlag = false
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The button does two jobs. After gameOverShow relabels it, it returns to the previous screen,
     * and during play it passes the human's turn.
     */
    fun onPassButtonTapped(view: View) {
        //ゲームがオーバーしていれば前画面に戻る
        if (board.isGameOver) {
            //AdMobインタースティシャル広告再生と終了するコード
            if (mInterstitialAd != null) {
                // show() only starts the ad. finish() still runs right after, whether or not the
                // ad was shown.
                mInterstitialAd?.show(this@PlayActivity)
            } else {
                println("The interstitial wasn't loaded yet.")
            }
            finish()
        }
        //ゲーム中なら
        else {
            if (!actionFlag) {
                actionFlag = true
                //パスするなら
                if (board.movablePos.isEmpty()) {
                    // A pass is accepted only when the board lists no movable positions for the
                    // current side. onTurn is still called so the board can record the pass; its
                    // result is ignored.
                    player[0].onTurn(board, "a1")
                    printBoard()
                    labelshow(board)
                    findViewById<AppCompatTextView>(R.id.lblInfo).setText(R.string.lblInfoAITurn)
                    //パスしたのを3秒待ってAIへ以降
                    launch {
                        // The AI reply follows the same 3-second pattern as after a board tap. The
                        // gate stays set until the Main block at 469 finishes.
                        val res: Int = withContext(Dispatchers.Default) {
                            delay(3000)
                            player[1].onTurn(board, "a1")
                        }
                        withContext(Dispatchers.Main) {
                            //AIの行動結果でゲーム終了
                            when (res) {
                                -3 -> {
                                    gameOverShow()
                                }
                                //次は人間のターン
                                0 -> {
                                    printBoard()
                                    labelshow(board)
                                    findViewById<AppCompatTextView>(R.id.lblInfo).setText(R.string.lblInfoHumanTurn)
                                }
                            }
                            actionFlag = false
                        }
                    }
                }
                //パスしないなら表示だけして2秒問う
                else {
                    findViewById<AppCompatTextView>(R.id.lblInfo).setText(R.string.lblInfoNotPass)
                    // A refused pass releases the gate at once. Only the message text waits the 2
                    // seconds.
                    actionFlag = false
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        findViewById<AppCompatTextView>(R.id.lblInfo).setText(R.string.lblInfoHumanTurn)
                    }, 2000)
                }
            }
        }
    }

    /**
     * The back key shows the interstitial if one is loaded and calls finish(), then still hands
     * the event to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //AdMobインタースティシャル広告再生と終了するコード
            if (mInterstitialAd != null) {
                mInterstitialAd?.show(this@PlayActivity)
            } else {
                println("The interstitial wasn't loaded yet.")
            }
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    //状態を盤面に反映させる
    internal fun printBoard() {
        // Walks all 64 cells. Each Point is built from j then i, and its toString() must match an
        // ImageButton id name in the layout. Otherwise getIdentifier returns 0, findViewById gives
        // null, and setImageResource fails.
        for (i in 1..8) {
            for (j in 1..8) {
                val pt = Point(j, i)
                val ibtn = findViewById<ImageButton>(
                    resources.getIdentifier(
                        pt.toString(), "id", packageName
                    )
                )

                //石を描く (-1:白, 1:黒, それ以外:空)
                when (board.getColor(pt)) {
                    // Only WHITE and BLACK get a disc image; every other color value is drawn as
                    // an empty cell.
                    Disc.WHITE -> {
                        ibtn.setImageResource(R.drawable.white)
                    }
                    Disc.BLACK -> {
                        ibtn.setImageResource(R.drawable.black)
                    }
                    else -> {
                        ibtn.setImageResource(R.drawable.empty)
                    }
                }
            }
        }
    }

    //終局を呼ぶ
    internal fun gameOverShow() {
        // Redraws the final board, shows both counts and turns the pass button into the return
        // button, which onPassButtonTapped acts on once board.isGameOver is true.
        printBoard()
        findViewById<AppCompatTextView>(R.id.lblInfo).text =
            getString(
                R.string.lblInfoGameOver,
                board.countDisc(Disc.BLACK),
                board.countDisc(Disc.WHITE)
            )
        findViewById<Button>(R.id.btnPass).setText(R.string.btnReturn)
        // The higher count wins. For example, 40 black against 24 white shows the black-win label,
        // and a 32 to 32 tie shows the draw label on green.
        if (board.countDisc(Disc.BLACK) > board.countDisc(Disc.WHITE)) {
            findViewById<TextView>(R.id.lblTurns).setText(R.string.lblBlackWin)
            findViewById<TextView>(R.id.lblTurns).setBackgroundColor(Color.BLACK)
            findViewById<TextView>(R.id.lblTurns).setTextColor(Color.WHITE)
        } else if (board.countDisc(Disc.BLACK) < board.countDisc(Disc.WHITE)) {
            findViewById<TextView>(R.id.lblTurns).setText(R.string.lblWhiteWin)
            findViewById<TextView>(R.id.lblTurns).setBackgroundColor(Color.WHITE)
            findViewById<TextView>(R.id.lblTurns).setTextColor(Color.BLACK)
        } else {
            findViewById<TextView>(R.id.lblTurns).setText(R.string.lblDraw)
            findViewById<TextView>(R.id.lblTurns).setBackgroundColor(Color.GREEN)
            findViewById<TextView>(R.id.lblTurns).setTextColor(Color.BLACK)
        }
    }

    //絵文字を表示する
    internal fun labelshow(board: Board) {
        // Shows whose turn it is from board.currentColor. Any color other than BLACK or WHITE
        // leaves the label as it was.
        when (board.currentColor) {
            Disc.BLACK -> {
                findViewById<TextView>(R.id.lblTurns).setBackgroundColor(Color.BLACK)
                findViewById<TextView>(R.id.lblTurns).setTextColor(Color.WHITE)
                findViewById<TextView>(R.id.lblTurns).setText(R.string.lblTunsBlack)
            }
            Disc.WHITE -> {
                findViewById<TextView>(R.id.lblTurns).setBackgroundColor(Color.WHITE)
                findViewById<TextView>(R.id.lblTurns).setTextColor(Color.BLACK)
                findViewById<TextView>(R.id.lblTurns).setText(R.string.lblTunsWhite)
            }
        }
    }

    /**
     * Holds the banner unit id used at 268. The interstitial uses its own local id at 231.
     */
    companion object {
        //バナー広告ユニットID
        private const val AD_UNIT_ID = "ca-app-pub-0000000000000000/1111111111"

    }


}
