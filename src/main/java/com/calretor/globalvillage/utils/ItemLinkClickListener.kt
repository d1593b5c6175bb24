package com.calretor.globalvillage.utils

/**
 * Link listener for item descriptions. The links are drawn as links, but a tap on one does
 * nothing.
 */
class ItemLinkClickListener : GVUtils.LinkClickListener {
    override fun onLinkClick(title: String?, url: String?) {
    }
}
