package com.calretor.globalvillage.ui.cart

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.AppCompatTextView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.GVBaseActivity
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.utils.GVUtils

/**
 * The payment provider's pages: adding a card (WEB_URL addcard.php) and paying a payment session
 * (WEB_URL paymentcheck?pSid=...), under the title WEB_URL_TITLE. When a page is done it goes to
 * its return address (…/payment-return?paymentId=…&type=…&saleCode=…); the screen then closes
 * with RESULT_OK and PAYMENT_ID, TYPE (9 for a payment, else a card added) and SALE_CODE.
 */
class GVAddCardActivity : GVBaseActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_web_view

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupViews(savedInstanceState: Bundle?) {
        GVUtils.setTextSafely(findViewById<AppCompatTextView>(R.id.tvToolbarTitle), intent.getStringExtra("WEB_URL_TITLE"))
        findViewById<View>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<View>(R.id.chatFab).visibility = View.GONE
        findViewById<WebView>(R.id.webView).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                    onPageAddress(request.url)

                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
                    onPageAddress(Uri.parse(url))
            }
            intent.getStringExtra("WEB_URL")?.let { loadUrl(GVAPIRetrofitClient.hostUrl(it)) }
        }
    }

    /** The page's return address ends the screen with its outcome; other addresses load. */
    private fun onPageAddress(address: Uri): Boolean {
        if (address.path?.endsWith("/payment-return") != true) return false
        setResult(RESULT_OK, Intent().apply {
            putExtra("PAYMENT_ID", address.getQueryParameter("paymentId"))
            putExtra("TYPE", address.getQueryParameter("type")?.toIntOrNull() ?: 0)
            putExtra("SALE_CODE", address.getQueryParameter("saleCode"))
        })
        finish()
        return true
    }
}
