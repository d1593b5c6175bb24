package com.calretor.globalvillage.buy

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import butterknife.internal.DebouncingOnClickListener
import com.calretor.globalvillage.AppHost
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

// Main-looper idling and taps for the buy tests (the backend answers on a worker thread).

internal fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** ButterKnife's listeners ignore taps until a runnable they post has run; each test starts with them on. */
internal fun tapsOn() {
    DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
}

internal fun View.tap() {
    AppHost.tap(this)
    idle()
}

internal fun Activity.tap(id: Int) = findViewById<View>(id).tap()

internal fun Activity.type(id: Int, text: String) {
    findViewById<TextView>(id).text = text
}

internal fun Activity.textOf(id: Int): String = findViewById<TextView>(id).text.toString()

/** The next activity the app starts, waiting for it. */
internal fun nextStarted(): Intent {
    var intent: Intent? = null
    AppHost.waitFor {
        intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        intent != null
    }
    return intent!!
}

/** The fragment of type [F] that [activity] shows (a sheet too), once it is there with its view. */
internal inline fun <reified F : Fragment> FragmentActivity.waitForFragment(): F {
    var found: F? = null
    AppHost.waitFor {
        found = allFragments(supportFragmentManager.fragments).filterIsInstance<F>().firstOrNull { it.view != null }
        found != null
    }
    return found!!
}

internal fun allFragments(fragments: List<Fragment>): List<Fragment> =
    fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }

/** The text of the last toast shown (a plain one, or the app's coloured one), or null. */
internal fun lastToast(): String? =
    ShadowToast.getTextOfLatestToast()?.toString() ?: (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

/** [lines] (product id to quantity) added to the app's cart (a new one when it has none), as the app adds them. */
internal fun cartOf(vararg lines: Pair<String, Int>) {
    val app = RuntimeEnvironment.getApplication()
    val request = com.calretor.globalvillage.network.request.cart.GVAddCartItemRequest(
        items = lines.map { com.calretor.globalvillage.network.request.cart.GVAddCartItemRequest.CartItem(productId = it.first, quantity = it.second) },
        shopcartId = com.calretor.globalvillage.utils.AppPreferences.getShopCartId(app)
    )
    val cart = com.calretor.globalvillage.network.common.GVAPIRetrofitClient.createApiServices(app)
        .addItemsToCart(request).execute().body()!!.data
    com.calretor.globalvillage.utils.AppPreferences.setShopCartId(app, cart?.shopCartId)
    com.calretor.globalvillage.app.GVApplication.setCartData(cart)
}
