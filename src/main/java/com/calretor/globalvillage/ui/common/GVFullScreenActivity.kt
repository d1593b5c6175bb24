package com.calretor.globalvillage.ui.common

import android.os.Bundle
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.GVBaseActivity

/**
 * Hosts one screen by FRAGMENT_ID like GVContainerActivity, without a toolbar: the screen takes
 * the whole window and closes itself.
 */
class GVFullScreenActivity : GVBaseActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_full_screen

    override fun setupViews(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            GVContainerActivity.fragmentFor(intent.getIntExtra("FRAGMENT_ID", 0))?.let { fragment ->
                fragment.arguments = intent.extras
                supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commitNow()
            }
        }
    }
}
