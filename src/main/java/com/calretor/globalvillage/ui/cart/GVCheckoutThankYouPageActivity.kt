/*
 * Shows a thank-you screen whose texts come from Intent extras, chosen from three sources: a
 * profile message, manual message data, or raffle message data. The close button routes by flags
 * from the same Intent: OTP registration opens interest selection, a raffle update opens home, and
 * otherwise the screen just finishes. A main-thread Handler replays a confetti burst every two
 * seconds. It starts in onResume, which also sets raffelMessageData to a new non-null object so
 * the confetti and cleanup guards pass. onDestroy removes the loop, and the back button is
 * ignored.
 */
package com.calretor.globalvillage.ui.cart

import app.analytics2.AnalyticsLogger
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import butterknife.OnClick
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.AppConfig
import com.calretor.globalvillage.base.mvi.GVBaseViewModelActivity
import com.calretor.globalvillage.model.GVMessages
import com.calretor.globalvillage.model.GVWinnersSuccess
import com.calretor.globalvillage.network.request.raffle.GVRaffleGuestRequest
import com.calretor.globalvillage.network.response.raffle.GVRaffelMessageResponse
import com.calretor.globalvillage.network.response.raffle.GVUserCheckResponse
import com.calretor.globalvillage.ui.buy.mvi.BuyIntent
import com.calretor.globalvillage.ui.buy.mvi.BuyState
import com.calretor.globalvillage.ui.buy.mvi.GVBuyController
import com.calretor.globalvillage.ui.home.GVHomeActivity
import com.calretor.globalvillage.ui.interests.GVInterestSelectionExpandableActivity
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.show
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.acitvity_checkout_thank_you.*
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Size

class GVCheckoutThankYouPageActivity : GVBaseViewModelActivity<BuyIntent, BuyState, GVBuyController>(
    GVBuyController::class.java
)
{
    override fun getLayoutResId() = R.layout.acitvity_checkout_thank_you
    private var saleCodeValue: String? = null

    /**
     * Holds the last Party started, so onDestroy can stop it on konfettiView.
     */
    private var party: Party? = null

    /**
     * This and onViewModelBound are empty, so no BuyState from GVBuyController changes this
     * screen.
     */
    override fun renderState(state: BuyState) {

    }

    override fun onViewModelBound() {
    }

    private var selectedTicketList: ArrayList<GVRaffleGuestRequest.MediaId>? = null
    private var raffelMessageData: GVRaffelMessageResponse.MessageData? = null
    private var raffleNotEnterMessage: GVUserCheckResponse? = null
    private var profileMessage: GVWinnersSuccess? = null
    /**
     * These two flags are only read in closeView. isFromOtp is checked first, so it wins when both
     * are true.
     */
    private var isFromUpdateRaffle: Boolean = false
    private var isFromOtp: Boolean = false

    private var messageData: GVMessages? = null

    private var isFromScanBill: Boolean=false

    override fun setupViews(savedInstanceState: Bundle?) {
        hideSystemUi()
        setStatusBarColor(Color.TRANSPARENT)

        AnalyticsLogger.logScreen(activityContext,"ThankYou")
        // The unchecked as? cast leaves selectedTicketList null if the extra is not an ArrayList.
        // That null then counts as empty in the branch below.
        intent.getSerializableExtra("RAFFLE_TICKETS")?.let {
            selectedTicketList = it as? ArrayList<GVRaffleGuestRequest.MediaId>
        }
        messageData=intent.getSerializableExtra("RAFFLE_MANUAL_MESSAGE_DATA") as? GVMessages
        isFromScanBill = intent.getBooleanExtra("IS_FROM_SCAN_BILL", false)
        raffelMessageData = intent.getSerializableExtra("RAFFLE_MESSAGE_DATA") as? GVRaffelMessageResponse.MessageData
        profileMessage = intent.getSerializableExtra("RAFFLE_PROFILE_MESSAGE") as? GVWinnersSuccess
        isFromUpdateRaffle = intent.getBooleanExtra("FROM_UPDATE_RAFFLE", false)
        isFromOtp = intent.getBooleanExtra("FROM_OTP_VALIDATE", false)
        saleCodeValue = intent.getStringExtra("SALE_CODE")
        // The sale code is written only when the extra exists. Otherwise tvSaleCode keeps its
        // layout text.
        saleCodeValue?.let { GVUtils.setTextSafely(tvSaleCode, it) }
        // This default title can be replaced below by messageData or profileMessage titles.
        GVUtils.setTextSafely(tvThankTitle, activityContext.resources.getString(R.string.thanks))

        // Branch choice, for example: with a profile extra, the profile texts win. With no
        // profile, no tickets and not from scan bill, the first raffle message is shown. With
        // tickets, or when IS_FROM_SCAN_BILL is true, messageData fills the texts.
        if (profileMessage == null) {
            if (selectedTicketList.isNullOrEmpty() && !isFromScanBill) {
                tvTicketsJoined?.show()
                GVUtils.setTextSafely(tvRaffleDesc, activityContext.resources.getString(R.string.raffle_thanks_message))
                // getOrNull(0) gives null instead of throwing on an empty list, and those nulls go
                // on to setTextSafely.
                val message = raffelMessageData?.messages?.getOrNull(0)
                GVUtils.setTextSafely(tvCompletionMessage, message?.completionMessage)
                GVUtils.setTextSafely(tvCompletionTitle, message?.completionTitle)
                GVUtils.setTextSafely(tvCta, message?.completionCta)
            } else {
                tvTicketsJoined?.hide()
                tvCompletionMessage?.hide()
                tvCompletionTitle?.hide()
                GVUtils.setTextSafely(tvCta, messageData?.completionCta)
                GVUtils.setTextSafely(tvRaffleDesc, messageData?.completionMessage)
                GVUtils.setTextSafely(tvThankTitle, messageData?.completionTitle)
            }
        } else {
            tvCompletionTitle?.hide()
            tvCompletionMessage?.hide()
            tvTicketsJoined?.hide()
            GVUtils.setTextSafely(tvRaffleDesc, profileMessage?.description)
            GVUtils.setTextSafely(tvThankTitle, profileMessage?.title)
            GVUtils.setTextSafely(tvCta, profileMessage?.cta)
        }
    }

    @OnClick(R.id.bt_close)
    fun closeView() {
        if(isFromOtp){
            // finishAffinity finishes this activity and those below it in the task before the next
            // screen starts.
            activityContext.finishAffinity()
            var intent= Intent(activityContext, GVInterestSelectionExpandableActivity::class.java)
            intent.putExtra("IS_FROM_REGISTER",true)
            startActivity(intent)
        }else if (isFromUpdateRaffle) {
            activityContext.finishAffinity()
            var intent= Intent(activityContext, GVHomeActivity::class.java)
            intent.putExtra("IS_FROM_VIP_PACK",true)
            intent.putExtra("IS_FROM_DEEPLINK",AppConfig.isFromDeepLink())
            startActivity(intent)
        } else {
            activityContext.finish()
        }
    }

    /**
     * Bound to the main looper, so the runnable runs on the UI thread and can touch konfettiView.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    // Replays the confetti every two seconds while the screen is shown
    private val celebrationTask = object : Runnable {
        override fun run() {
            startConfetti()
            // The runnable reposts itself, so the loop only ends when removeCallbacks runs in
            // onDestroy.
            mainHandler.postDelayed(this, 2000L)
        }
    }

    private fun startConfetti() {
        if(raffelMessageData != null) {
            // A 360 spread fires in every direction from a point at half the width and 30% down.
            // The emitter gives up to 100 small particles in 100 ms, and damping 0.9 slows them.
            val confettiParty = Party(
            spread = 360,
            speed = 0f,
            maxSpeed = 30f,
            damping = 0.9f,
            size = arrayListOf(Size.SMALL, Size.SMALL, Size.SMALL, Size.SMALL),
            colors = listOf(0xef5713.toInt(), 0xffc900.toInt(), 0xcb001e.toInt(), 0xb48def.toInt()),
            position = Position.Relative(0.5, 0.3),
            emitter = Emitter(
            duration = 100, TimeUnit.MILLISECONDS
            ).max(100)
            )
            party = confettiParty
            // The new party is stopped before it is started.
            konfettiView?.stop(confettiParty)
            konfettiView?.start(confettiParty)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if(raffelMessageData != null) {
            // This cleanup runs only when raffelMessageData is non-null, which onResume ensures.
            mainHandler.removeCallbacks(celebrationTask)
            party?.let { konfettiView?.stop(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Replaces whatever the Intent supplied with an empty MessageData, so startConfetti's null
        // check always passes from here on.
        raffelMessageData = GVRaffelMessageResponse.MessageData()
        // This posts on every resume. The first run is immediate, then every 2000 ms.
        mainHandler.post(celebrationTask)
    }
    /**
     * Back does nothing, so bt_close is the only way to leave the screen.
     */
    override fun onBackPressed() {
        return
    }
}
