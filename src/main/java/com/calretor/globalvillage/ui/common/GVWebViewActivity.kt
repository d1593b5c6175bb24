/*
 * Loads WEB_URL into an in-app WebView titled WEB_URL_TITLE, letting back presses walk the page
 * history before the screen closes. It also offers a chat button that opens the chat bot page
 * through GVUtils.openWebView.
 */
package com.calretor.globalvillage.ui.common

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.AppCompatTextView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.GVBaseActivity
import com.calretor.globalvillage.utils.GVUtils

/**
 * Shows a web page in the app: WEB_URL under the title WEB_URL_TITLE. The chat button opens the
 * chat bot, except on the chat bot's own page (IS_CHAT_BOT).
 */
class GVWebViewActivity : GVBaseActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_web_view

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupViews(savedInstanceState: Bundle?) {
        GVUtils.setTextSafely(findViewById<AppCompatTextView>(R.id.tvToolbarTitle), intent.getStringExtra("WEB_URL_TITLE"))
        findViewById<View>(R.id.ivBack).setOnClickListener { onBackPressed() }
        if (intent.getBooleanExtra("IS_CHAT_BOT", false)) {
            findViewById<View>(R.id.chatFab).visibility = View.GONE
        }
        findViewById<WebView>(R.id.webView).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // A plain WebViewClient keeps the links the page follows inside this WebView instead
            // of handing them to a browser.
            webViewClient = WebViewClient()
            // Without WEB_URL nothing is loaded and the page stays blank.
            intent.getStringExtra("WEB_URL")?.let { loadUrl(it) }
        }
    }

    override fun onBackPressed() {
        val webView = findViewById<WebView>(R.id.webView)
        // The back arrow and system back share this path, so each press steps back one page while
        // the WebView has history.
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    fun openChat() {
        GVUtils.openWebView(CHAT_BOT_URL, getString(R.string.chat), this, isChatBot = true)
    }

    private companion object {
        const val CHAT_BOT_URL =
            "https://chat2ai.cbots.live/static/standalone/bot.html?bot_key=YOUR_BOT_KEY&launch_flow=greetings_20769&env=p"
    }
}
