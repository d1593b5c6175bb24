/*
 * Shows one home-screen alert taken from the fragment arguments and reports taps on it. setupViews
 * reads the serialized alert and its position, then bindAlert fills the card. It applies a fixed
 * tint, the title, and either an icon or a reshaped layout when there is none, then the body with
 * HTML turned to plain text. Taps go to the listener given through setAlertClickListener, which is
 * read only at tap time, so it may be set before or after binding. render ignores the state it
 * receives.
 */
package app.home.alerts

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.network.response.home.GVAlertItems
import com.calretor.globalvillage.ui.home.mvi.GVHomeController
import com.calretor.globalvillage.ui.home.mvi.HomeEvent
import com.calretor.globalvillage.ui.home.mvi.HomeState
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide as hideView
import com.calretor.globalvillage.utils.loadImageWithPlaceholder as loadImage
import com.calretor.globalvillage.utils.htmlToText as toPlainText
import com.calretor.globalvillage.views.GVTextView

class HomeAlertFragment : GVBaseViewModelFragment<
        HomeEvent,
        HomeState,
        GVHomeController>(
    GVHomeController::class.java
) {
    override fun getLayoutResId(): Int {
        return R.layout.layout_home_custom_alerts
    }

    override fun render(state: HomeState) {

    }


    /**
     * Null until setAlertClickListener is called; while it is null, taps are dropped.
     */
    private var alertClickListener: ((GVAlertItems, Int) -> Unit)? = null
    private var alertItem: GVAlertItems? = null
    /**
     * Passed back unchanged with every tap; it stays 0 when the arguments or the "POSITION" key
     * are missing.
     */
    private var position: Int = 0

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // Get alert data from arguments
        alertItem = arguments?.getSerializable("ALERT_DATA") as? GVAlertItems
        position = arguments?.getInt("POSITION") ?: 0

        // Bind alert data to views
        bindAlert()
    }

    override fun onViewModelReady() {

    }

    /**
     * Uses requireView, so it must run only while the fragment has a view, and setupViews calls it
     * once. With no alert in the arguments, nothing is bound and no click handler is set.
     */
    fun bindAlert() {
        alertItem?.let { alert ->
            // Tint the card background with the fixed alert colour
            val cardView = requireView().findViewById<RelativeLayout>(ViewIds.alertBg)
            cardView.tintBackground("#E8F3FD")
            GVUtils.safeSetText(
                requireView().findViewById<GVTextView?>(ViewIds.alertTitle),
                alert.title
            )
            // Load the icon; without an icon or icon view, hide it and place the content below the title
            alert.fieldIcon?.let { iconUrl ->
                requireView().findViewById<AppCompatImageView?>(ViewIds.alertIcon)?.let { iconView ->
                    iconView.loadImage(getActivityContext(), iconUrl)
                }
            } ?: run {
                requireView().findViewById<AppCompatImageView?>(ViewIds.alertIcon)?.hideView()
                // These params replace the content block's old ones entirely, so it sits directly
                // under the title at wrap-content size, and any earlier rules or margins are
                // dropped.
                val miniIconParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    addRule(RelativeLayout.BELOW, R.id.alertTitle)
                }
                requireView().findViewById<RelativeLayout>(ViewIds.alertContent).layoutParams =
                    miniIconParams
            }

            GVUtils.safeSetText(
                requireView().findViewById<GVTextView?>(ViewIds.alertBody),
                alert.body?.toPlainText()
            )

            // Report clicks on the alert together with its position
            requireView().findViewById<FrameLayout>(ViewIds.alertContainer)?.setOnClickListener { v ->
                notifyAlertClicked(alert, v)
            }
        }
    }

    private fun notifyAlertClicked(alert: GVAlertItems, v: View) {
        // The tapped view is not forwarded; the listener gets the alert and the position read from
        // the arguments.
        alertClickListener?.invoke(alert, position)
    }

    fun setAlertClickListener(listener: ((GVAlertItems, Int) -> Unit)?) {
        this.alertClickListener = listener
    }

    /**
     * Recolours the view's current background drawable in place, and the string must be a form
     * Color.parseColor accepts, such as "#E8F3FD". Other drawable kinds, and a missing background,
     * keep their colour. A parse failure is caught and ignored.
     */
    fun View.tintBackground(fieldBackgroundColor: String) {
        try {
            val bg = this.background
            when (bg) {
                is ShapeDrawable -> {
                    bg.paint.color = android.graphics.Color.parseColor(fieldBackgroundColor)
                }

                is GradientDrawable -> {
                    bg.setColor(android.graphics.Color.parseColor(fieldBackgroundColor))
                }

                is ColorDrawable -> {
                    bg.color = android.graphics.Color.parseColor(fieldBackgroundColor)
                }

                else -> {
                    // no-op
                }
            }
        } catch (_: Exception) {
            // ignore invalid color or background type
        }
    }

}
