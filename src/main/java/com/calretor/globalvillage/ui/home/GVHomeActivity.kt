package com.calretor.globalvillage.ui.home

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.GVBaseActivity
import com.calretor.globalvillage.ui.account.GVAccountFragment
import com.calretor.globalvillage.ui.buy.GVBuyFragment
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import ur.MapFragment

/**
 * The main screen: the tabs home, buy, navigate (the venue map) and account.
 *
 * Extras: SELECTED_ID (the tab index, e.g. 1 for buy), IS_BUY (the buy tab), IS_FROM_VIP_PACK
 * (the account tab, after the user's packs changed) with IS_FROM_DEEPLINK (then my purchases
 * opens on top).
 */
class GVHomeActivity : GVBaseActivity() {

    private var selectedTab = -1
    private lateinit var tabs: List<TextView>

    override fun getLayoutResId(): Int = R.layout.activity_home

    override fun setupViews(savedInstanceState: Bundle?) {
        tabs = listOf(
            findViewById(R.id.tabHome),
            findViewById(R.id.tabBuy),
            findViewById(R.id.routeMap),
            findViewById(R.id.tabAccount)
        )
        tabs.forEachIndexed { index, tab ->
            if (index != TAB_MAP) tab.setOnClickListener { selectTab(index) }
        }
        selectTab(startTab(intent))
        if (intent.getBooleanExtra("IS_FROM_VIP_PACK", false) && intent.getBooleanExtra("IS_FROM_DEEPLINK", false)) {
            startActivity(Intent(this, GVContainerActivity::class.java).apply {
                putExtra("FRAGMENT_ID", 49)
                putExtra("FRAGMENT_NAME", getString(R.string.home_my_purchases))
                putExtra("IS_FROM_DEEPLINK", true)
            })
        }
    }

    /** The tab that the extras ask for, else home. */
    private fun startTab(intent: Intent): Int = when {
        intent.getBooleanExtra("IS_BUY", false) -> TAB_BUY
        intent.getBooleanExtra("IS_FROM_VIP_PACK", false) -> TAB_ACCOUNT
        else -> intent.getIntExtra("SELECTED_ID", TAB_HOME).takeIf { it in 0..TAB_ACCOUNT } ?: TAB_HOME
    }

    fun selectTab(index: Int) {
        if (index == selectedTab) return
        selectedTab = index
        val fragment: Fragment = when (index) {
            TAB_BUY -> GVBuyFragment()
            TAB_MAP -> MapFragment().newInstance(index)
            TAB_ACCOUNT -> GVAccountFragment()
            else -> GVHomeFragment()
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.homeContainer, fragment, TAB_TAGS[index])
            .commit()
        tabs.forEachIndexed { i, tab ->
            tab.setTextColor(ContextCompat.getColor(this, if (i == index) R.color.orange_theme else R.color.text_color))
        }
    }

    /** The navigate tab (bound by GVHomeActivity_ViewBinding). */
    fun routeMap() {
        selectTab(TAB_MAP)
    }

    fun setActivityBackground(background: Drawable) {
        findViewById<View>(R.id.homeRoot).background = background
    }

    companion object {
        const val TAB_HOME = 0
        const val TAB_BUY = 1
        const val TAB_MAP = 2
        const val TAB_ACCOUNT = 3
        private val TAB_TAGS = arrayOf("home", "buy", "map", "account")

        /** The push module is ready: the home tab's notifications badge follows the inbox. */
        @JvmStatic
        fun onPushModuleReady(activity: GVHomeActivity, push: PushModuleInterface) {
            (activity.supportFragmentManager.findFragmentByTag(TAB_TAGS[TAB_HOME]) as? GVHomeFragment)?.let {
                GVHomeFragment.onPushModuleReady(it, push)
            }
        }
    }
}
