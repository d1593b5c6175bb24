package com.calretor.globalvillage.ui.cart

import app.analytics2.AnalyticsLogger
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import butterknife.OnClick
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.model.GVMessages
import com.calretor.globalvillage.ui.buy.mvi.BuyIntent
import com.calretor.globalvillage.ui.buy.mvi.BuyState
import com.calretor.globalvillage.ui.buy.mvi.GVBuyController
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide as hideView
import com.calretor.globalvillage.utils.show as showView

class GVCheckoutThankYouPageFragment :
    GVBaseViewModelFragment<BuyIntent, BuyState, GVBuyController>(GVBuyController::class.java) {

    /**
     * Read from the "SALE_CODE" argument in setupViews; when it is null the sale code view is left
     * untouched.
     */
    private var saleCodeValue: String? = null
    private var raffelMessageData: GVMessages? = null
    /**
     * Maps view ids to views found in the current fragment view, so repeated lookups in setupViews
     * skip findViewById; it is emptied in onDestroyView so a recreated view never gets views from
     * the destroyed one.
     */
    private val viewCache = mutableMapOf<Int, View>()
    override fun getViewById(id: Int): View? {
        // A miss returns null, without caching, when the fragment has no view yet or the id is not
        // in it, so a later call looks it up again.
        var cached = viewCache[id]
        if (cached == null) {
            // Only views that were actually found are cached
            cached = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        AnalyticsLogger.trackScreen(activityContext, "ThankYou")


        // From API 33 the typed getSerializable overload is used; older versions use the untyped
        // call with a safe cast, so a stored value of another type gives null and the raffle views
        // below fall back.
        raffelMessageData = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("RAFFLE_MESSAGE_DATA", GVMessages::class.java)
            } else {
                bundle.getSerializable("RAFFLE_MESSAGE_DATA") as? GVMessages
            }
        }
        saleCodeValue = arguments?.getString("SALE_CODE")
        saleCodeValue?.let {
            GVUtils.setTextSafely(getViewById(ViewIds.saleCode) as AppCompatTextView?, saleCodeValue)
        }
        GVUtils.setTextSafely(
            getViewById(ViewIds.thanksTitle) as AppCompatTextView?,
            activityContext.resources.getString(R.string.thanks)
        )
        ( getViewById(ViewIds.thanksLabel) as AppCompatTextView?)?.showView()
        GVUtils.setTextSafely(
            getViewById(ViewIds.raffleThanksMessage) as AppCompatTextView?,
            activityContext.resources.getString(R.string.raffle_thanks_message)
        )
        // A null completionMessage hides the raffle message view instead of leaving its layout
        // text visible.
        raffelMessageData?.completionMessage?.let {
            GVUtils.setTextSafely(getViewById(ViewIds.raffelMessage) as AppCompatTextView?, it)
        } ?: (getViewById(ViewIds.raffelMessage) as AppCompatTextView?)?.hideView()

        // A null completionTitle hides the title view in the same way.
        raffelMessageData?.completionTitle?.let {
            GVUtils.setTextSafely(getViewById(ViewIds.raffelMessageTitle) as AppCompatTextView?, it)
        } ?: (getViewById(ViewIds.raffelMessageTitle) as AppCompatTextView?)?.hideView()
        // Unlike the message and title, a missing completionCta keeps the okay button visible and
        // labels it with the default ok string.
        raffelMessageData?.completionCta?.let {
            GVUtils.setTextSafely(getViewById(ViewIds.okayButton) as AppCompatTextView?, it)
        } ?: GVUtils.setTextSafely(
            getViewById(ViewIds.okayButton) as AppCompatTextView?,
            activityContext.resources.getString(R.string.ok)
        )

    }

    override fun getLayoutResId(): Int  = R.layout.fragment_checkout_thank_you

    @OnClick(R.id.clickOkay)
    fun clickOkay() {
            // Finishes the whole hosting activity, not just this fragment.
            activityContext.finish()
    }

    override fun onViewModelBound() {

    }

    override fun render(state: BuyState) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped after super.onDestroyView so that no views of the destroyed view outlive it in
        // the cache.
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }
}
