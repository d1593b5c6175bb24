/*
 * Shows a shake-to-win landing screen from a ShakeWin object passed in the launching intent, and
 * turns accelerometer shakes into HomeEvent.Shake dispatches to the bound GVHomeController. The
 * controller answers with HomeState values, which renderState sends to the progress dialog, a
 * promo code list, a promo details fragment or a timed dialog. Shake detection is live only
 * between onResume and onPause, when the ShakeDetector is registered with the SensorManager that
 * setupViews creates. Text fields are filled once from the intent data; everything later comes
 * from state updates.
 */
package com.calretor.globalvillage.ui.shakewin

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.mvi.GVBaseViewModelActivity
import com.calretor.globalvillage.model.GVPromoCodeData
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.calretor.globalvillage.network.response.shakewin.GVPromoCodeListResponse
import com.calretor.globalvillage.network.response.shakewin.GVShakeWinEligibilityResponse
import com.calretor.globalvillage.network.response.shakewin.GVShakeWinInfoResponse.ShakeWin
import com.calretor.globalvillage.ui.home.mvi.GVHomeController
import com.calretor.globalvillage.ui.home.mvi.HomeEvent
import com.calretor.globalvillage.ui.home.mvi.HomeState
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.HtmlImageGetter2
import com.calretor.globalvillage.utils.setHorizontalItemSpacing as addSpacing
import com.calretor.globalvillage.utils.htmlToText as fromHtml
import com.calretor.globalvillage.utils.hide as hideView
import com.calretor.globalvillage.utils.loadImageWithPlaceholder as loadImage
import com.calretor.globalvillage.utils.show as showView
import com.calretor.globalvillage.views.GVTextView
import app.analytics2.AnalyticsHelper
import app.analytics2.AnalyticsLogger
import promo.PromoCodeAdapter
import shake.ShakeDetector
import java.util.concurrent.TimeUnit

open class GVShakeWinLandingActivity :
    GVBaseViewModelActivity<HomeEvent, HomeState, GVHomeController>(GVHomeController::class.java),
    ShakeDetector.OnShakeListener {

    /**
     * Set in setupViews; null until then, so the onResume and onPause calls do nothing if setup
     * has not run.
     */
    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    private var shakeDetector: ShakeDetector? = null
    private var shakeWin: ShakeWin? = null
    /**
     * Holds the current timed dialog so that a later Eligibility state can dismiss it before a new
     * one is built.
     */
    var warningDialog: Dialog?=null

    override fun getLayoutResId(): Int = R.layout.activity_shake_win_landing
    override fun onViewModelBound() {
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // API 33 and above use the typed getSerializableExtra; older versions use the untyped call
        // with a safe cast, so a missing or mismatched extra leaves shakeWin null.
        shakeWin = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(
                "SHAKE_WIN_DATA",
                ShakeWin::class.java
            )
        } else {
            intent.getSerializableExtra("SHAKE_WIN_DATA") as? ShakeWin
        }
        // Runs before the sensor setup; the button it wires reads shakeWin only when tapped.
        initViews()
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        shakeDetector = ShakeDetector().apply { setOnShakeListener(this@GVShakeWinLandingActivity) }
        // With no ShakeWin extra, the texts, images and terms stay as the layout defines them.
        shakeWin?.let { bindShakeWin(it) }
        hideSystemUi()
        setStatusBarColor(Color.TRANSPARENT)
    }

    private fun initViews() {

        findViewById<LinearLayout>(R.id.ll_icon)?.setOnClickListener { finish() }

        // The shake button opens GVShakeWinActivity and passes the same ShakeWin on under the same
        // extra key, which may be null.
        findViewById<GVTextView>(R.id.tv_shake)?.setOnClickListener {
            startActivity(Intent(getActivityContext(),GVShakeWinActivity::class.java).putExtra(
                "SHAKE_WIN_DATA",
                shakeWin
            ))
        }
    }

    private fun bindShakeWin(win: ShakeWin) {
        findViewById<GVTextView>(R.id.homescr_shake_head1)?.text = win.title
        // Subtitle, CTA and description are HTML converted to styled text; a null field sets the
        // text to null.
        findViewById<GVTextView>(R.id.homescr_shake_head2)?.text = win.subTitle?.let { fromHtml(it) }
        findViewById<GVTextView>(R.id.tv_shake)?.text = win.cta?.let { fromHtml(it) }
        findViewById<GVTextView>(R.id.homescr_shake_head3)?.text = win.description?.let { fromHtml(it) }

        findViewById<ImageView>(R.id.homescr_shake_img)?.loadImage(
            this,
            win.bannerImage
        )

        findViewById<ImageView>(R.id.homescr_shake_img2)?.loadImage(
            this,
            win.image
        )

        // The terms view must exist because of the !! calls; null terms become an empty string.
        GVUtils.setHtmlTextWithClicks(
            findViewById<GVTextView>(R.id.termsAndConditions)!!,
            win.terms?:"",
            object : GVUtils.LinkClickListener {
                override fun onLinkClick(title: String?, url: String?) {
                    if (url != null) {
                        // Each tapped link opens in a web view with "?webview=true" appended to
                        // its URL and the link title as the page title, or an empty title when
                        // there is none.
                        GVUtils.openWebView(
                            "$url?webview=true",
                            title ?: "",
                            getActivityContext(),
                            null,
                            false
                        )
                    }
                }
            },
            HtmlImageGetter2(getActivityContext(), findViewById<GVTextView>(R.id.termsAndConditions)!!),getActivityContext()
        )
    }

    /**
     * Hides the shake layout, gives a 30 ms vibration, then asks the controller to handle the
     * shake; the count argument is not used.
     */
    override fun onShake(count: Int) {
       findViewById<FrameLayout>(R.id.shakeWinLayout)!!.hideView()
        val vibrator = applicationContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(30)
        dispatchIntent(HomeEvent.Shake)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logScreen(getActivityContext(),"ShakeWin")
        // Registered here and unregistered in onPause, so shakes are detected only while the
        // screen is in the foreground.
        sensorManager?.registerListener(shakeDetector, accelerometer, SensorManager.SENSOR_DELAY_UI)
    }

    override fun onPause() {
        super.onPause()
        sensorManager?.unregisterListener(shakeDetector)
    }

    // Formats a duration given in minutes as days, hours and minutes.
    private fun Long.formatDuration(): String {
        // Splits total minutes into days, hours and minutes and skips any zero part; for example
        // 1565 gives days 1, hours 26 - 24 = 2 and minutes 1565 - 26 * 60 = 5, so "1 day 2 hrs 5
        // mins". An input of 0 returns an empty string.
        var result = ""
        val days = TimeUnit.MINUTES.toDays(this).toInt()
        val hours = TimeUnit.MINUTES.toHours(this) - days * 24
        // toMinutes on a MINUTES unit returns the value unchanged, so this is the remainder after
        // whole hours.
        val minutes = TimeUnit.MINUTES.toMinutes(this) - TimeUnit.MINUTES.toHours(this) * 60

        if (days != 0) {
            result = "$days"
            result += if (days == 1) " day " else " days "
        }
        if (hours != 0L) {
            result += "$hours"
            result += if (hours == 1L) " hr " else " hrs "
        }
        if (minutes != 0L) {
            result += "$minutes"
            result += if (minutes == 1L) " min" else " mins"
        }
        return result
    }

    private fun showPromoCodeList() {
        findViewById<RecyclerView>(R.id.rv_coupon)?.apply {
            // Adds item spacing from the margin_zero dimension before the list container is shown.
            addSpacing(GVUtils.getDimenPx(getActivityContext(), R.dimen.margin_zero))
        }

        findViewById<View>(R.id.listPromoCode)!!.showView()
    }

    /**
     * Logs a "shake_win" event with the category, the screen name and the action when one is
     * given.
     */
    fun trackEvent(eventCategory: String, eventAction: String? = null) {
        val bundle = Bundle()
        bundle.putString("Category", eventCategory)
        eventAction?.let { bundle.putString("Action", it) }
        bundle.putString("screenName", "ShakeWin")
        AnalyticsHelper.logEvent("shake_win", bundle,getActivityContext())
    }

    private fun showPromoDetails(data: GVPromoCodeData) {
        // The promo data travels to the fragment as a serializable argument under
        // SHAKE_PROMOCODE_DATA.
        val fragment = GVPromoDetailsFragment()
        val bundle = Bundle()
        bundle.putSerializable("SHAKE_PROMOCODE_DATA", data)
        fragment.arguments = bundle
        fragment.show(supportFragmentManager, fragment.tag)
    }

    /**
     * Each state except Loading dismisses the progress dialog before it acts, so a Loading state
     * is always ended by the next state.
     */
    override fun renderState(state: HomeState) {
        if (state is HomeState.Loading) {
            showProgressDialog()
        }
        else if (state is HomeState.Idle) {
            dismissProgressDialog()
        }
        else if (state is HomeState.PromoCodeList) {
            dismissProgressDialog()
            populatePromoCodes(state.response)
        }
        else if (state is HomeState.PromoDetails) {
            dismissProgressDialog()
            // Hides the promo list before showing details; a response with no data shows nothing
            // further.
            findViewById<View>(R.id.listPromoCode)?.hideView()
            state.response.data?.let { showPromoDetails(it) }
        }
        else if (state is HomeState.Eligibility) {
            dismissProgressDialog()
            // The timed dialog opens only when eligible equals 1; any other value just clears the
            // progress dialog.
            if (state.response.eligible == 1) {
                showNotEligibleDialog(state.response)
            }
        }
    }

    private fun populatePromoCodes(response: GVPromoCodeListResponse) {
        // Builds the adapter only for status 1000; any other status leaves the list hidden and
        // shows no message.
        if (1000 == response.statusCode) {
            showPromoCodeList()
            findViewById<RecyclerView>(R.id.rv_coupon)?.apply {
                adapter = PromoCodeAdapter(
                    getActivityContext(),
                    response.data
                ) { dispatchIntent(HomeEvent.PromoSelected(it.id)) }
            }
        }
    }

    private fun handleResponse(response: GVBaseResponse) {
        // A status other than 1000 shows the message with toast type 2 and keeps the screen open;
        // 1000 shows it with type 1 and closes the activity.
        if (1000 != response.statusCode) {
            showToast(response.message, 2)
            return
        }
        showToast(response.message, 1)
        finish()
    }

    private fun showNotEligibleDialog(response: GVShakeWinEligibilityResponse) {
        // The overlay stays visible until the close button is tapped; the overlay must exist
        // because of the !! call.
        findViewById<FrameLayout>(R.id.overLay)!!.showView()
        // Dismisses a dialog that is still showing, so repeated Eligibility states never stack
        // dialogs.
        if (warningDialog?.isShowing == true) {
            warningDialog?.dismiss()
            warningDialog = null
        }

        warningDialog = Dialog(this)
        warningDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        warningDialog?.setContentView(R.layout.dialog_layout_shake_win_not_eligble)
        warningDialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        // The dialog window is sized to the full display with a transparent background.
        val displaySize =
            GVUtils.getDisplaySize(getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        val width = displaySize.x - 0
        val height = displaySize.y - 0
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(warningDialog?.window?.attributes)
        layoutParams.width = width
        layoutParams.height = height
        warningDialog?.window?.setAttributes(layoutParams)
        val closeDialog = warningDialog?.findViewById<View>(R.id.closeDialog)

        GVUtils.setViewText(warningDialog?.findViewById<View>(R.id.dialog_title), response.title)
        GVUtils.setViewText(warningDialog?.findViewById<View>(R.id.diloagMessage), response.message)

        // Null hour, minute or second fields count as zero, and the three parts are summed in
        // milliseconds; hour 2, minute 30, second 45 give 9,045,000 ms.
        val hours = TimeUnit.HOURS.toMillis((response.hour ?: 0).toLong())
        val minutes = TimeUnit.MINUTES.toMillis((response.minute ?: 0).toLong())
        val seconds = TimeUnit.SECONDS.toMillis((response.second ?: 0).toLong())
        val milliSeconds: Long = hours + minutes + seconds

        // Converting to minutes drops the seconds, so 9,045,000 ms becomes 150 minutes, shown as
        // "2 hrs 30 mins".
        GVUtils.setViewText(
            warningDialog?.findViewById<View>(R.id.tvTimer),
            TimeUnit.MILLISECONDS.toMinutes(milliSeconds).formatDuration()
        )

        // Closing the dialog also hides the overlay shown at the start of this method.
        closeDialog?.setOnClickListener {
            warningDialog?.dismiss()
            findViewById<FrameLayout>(R.id.overLay)!!.hideView()
        }

        warningDialog?.show()
    }
}
