package com.calretor.globalvillage.ui.shakewin

import android.os.Bundle
import android.view.View
import com.calretor.globalvillage.R

/**
 * The shake itself: the landing's screen and flow (SHAKE_WIN_DATA, shake, the offers, the one won),
 * without its call to shake. While a won promo is shown, shakes wait.
 */
class GVShakeWinActivity : GVShakeWinLandingActivity() {

    private var promoDetailsShowing = false

    fun setPromoDetailsShowing(showing: Boolean) {
        promoDetailsShowing = showing
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)
        findViewById<View>(R.id.tv_shake)?.visibility = View.GONE
    }

    override fun onShake(count: Int) {
        if (!promoDetailsShowing) super.onShake(count)
    }
}
