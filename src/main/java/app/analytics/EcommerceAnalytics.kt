/*
 * Builds e-commerce and promotion events for ticket shopping screens and sends them through
 * Firebase Analytics, with some steps also sending a Kochava Tracker event. Each public method
 * turns app models (GVAnalyticsData, GVTicketData products, cart responses) into Android Bundles,
 * following the shopping flow: list and promotion views, item selection, cart changes, the
 * checkout steps and the purchase. The only shared state is the optional analytics override, which
 * every event reads through analyticsInstance. Most methods read the stored user from
 * AppPreferences on each call. They attach its uid as userId to Firebase events and a hashed mail
 * as the Kochava user id. logBuyItemsView drives the private banner and park-entry helpers; the
 * other methods do not depend on one another or on call order.
 */
package app.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.kochava.base.Tracker
import com.calretor.globalvillage.model.GVAnalyticsData
import com.calretor.globalvillage.model.GVTicketData
import com.calretor.globalvillage.network.response.buy.GVBuyItemsResponse
import com.calretor.globalvillage.network.response.cart.GVAddToCartResponse
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import core.AppContextHolder
import tracking.ParamsBuilder
import java.util.Random

/**
 * A singleton object, so the analytics override and every method are shared by all callers in the
 * process.
 */
object EcommerceAnalytics {

    /**
     * When set, analyticsInstance uses this instance instead of the application-wide one; while it
     * is null, each event resolves the instance again.
     */
    private var analytics: FirebaseAnalytics? = null
    /**
     * Resolved on every access. When analytics is null the instance is Firebase Analytics' for
     * the application.
     */
    private val analyticsInstance: FirebaseAnalytics?
        get() = analytics ?: FirebaseAnalytics.getInstance(AppContextHolder.instance)

    /* ------------------------------------------------------------------ *
     *  Kochava add-to-cart
     * ------------------------------------------------------------------ */

    /** Sends the cart total and the summed item quantities to Kochava */
    fun logKochavaAddToCart(cartData: GVAddToCartResponse.AddToCartData?, activityContext: Context) {
        // A null cartData, null items or an empty item list returns before anything is sent, so an
        // empty cart produces no Kochava event.
        if (cartData?.items.isNullOrEmpty()) return

        // The price comes from the response's totalAmount, not from item prices; it falls back to
        // 0.0 when the total is missing.
        val totalAmount = cartData?.totalAmount ?: 0.0
        // Sums the quantities of all items, with a null quantity counted as 0: quantities 2, null
        // and 3 give 5.
        var totalQuantity = 0
        cartData?.items?.forEach { item ->
            totalQuantity += item.quantity ?: 0
        }

        Tracker.sendEvent(
            Tracker.Event(2)
                .setPrice(totalAmount)
                .setUserId(AppPreferences.getUserData(activityContext)?.mail?.let {
                    // The user id is the GVUtils.sha256Hex value of the stored mail; it becomes an
                    // empty string when there is no user data, no mail, or the hash call returns
                    // null.
                    GVUtils.sha256Hex(it) ?: ""
                } ?: "")
                .setCurrency("AED")
                .setName("GV-Ecom Product")
                .setQuantity(totalQuantity)
        )
    }

    /** Same as logKochavaAddToCart: tracks the cart returned by an add-to-cart call */
    fun trackCartData(cartData: GVAddToCartResponse.AddToCartData?, activityContext: Context) {
        // Only delegates, so both names send the same Kochava event.
        logKochavaAddToCart(cartData, activityContext)
    }

    /* ------------------------------------------------------------------ *
     *  view_promotion  –  banner / park promotions
     * ------------------------------------------------------------------ */

    /**
     * Log all promotions in a banner
     * @param parkEntryList  list of dynamic park entry types
     */
    private fun logBannerAndParkPromotions(
        parkEntryList: ArrayList<GVTicketData>?,
        screenName: String,
        activity: Activity
    ) {
        // Handle static banner items (Buy and Attraction)
        val buyBanner = GVAnalyticsData().apply {
            // Each fixed banner uses the same number N in itemId "banner-N" and slot "N"; they are
            // logged in slot order 1, 2, 3, 5, 4.
            itemName = "Buy"
            itemId = "banner-1"
            creativeName = "Buy"
            slotName = "1"
        }
        // Passing true makes logViewPromotion send view_promotion with promotion_id and
        // promotion_name keys instead of item keys.
        logViewPromotion(buyBanner, true, screenName, activity)

        val attractionBanner = GVAnalyticsData().apply {
            itemName = "Attraction"
            itemId = "banner-2"
            creativeName = "Stunt shows, Carnaval & Ripley’s"
            slotName = "2"
        }
        logViewPromotion(attractionBanner, true, screenName, activity)

        // Handle static items (Top up Selbevan, Exclusive Packs, Parking)
        val topUpSelbevan = GVAnalyticsData().apply {
            itemName = "Top up Selbevan"
            itemId = "banner-3"
            creativeName = "Use at Carnaval, Ripley’s & more"
            slotName = "3"
        }
        logViewPromotion(topUpSelbevan, true, screenName, activity)

        val parking = GVAnalyticsData().apply {
            itemName = "Premium and VIP Parking"
            itemId = "banner-5"
            creativeName = "Pay for your parking online"
            slotName = "5"
        }
        logViewPromotion(parking, true, screenName, activity)

        val exclusivePacts = GVAnalyticsData().apply {
            itemName = "Exclusive Packs"
            itemId = "banner-4"
            creativeName = "A World Of Privileges"
            slotName = "4"
        }
        logViewPromotion(exclusivePacts, true, screenName, activity)
        // Handle dynamic park entry data
        parkEntryList?.forEachIndexed { index, entry ->
            val promotionAnalytics = GVAnalyticsData().apply {
                // Name and creative both prefer fieldSlug and fall back to title when fieldSlug is
                // null.
                itemName = entry.fieldSlug ?: entry.title
                // Dynamic entries continue numbering after the five fixed banners: index 0 becomes
                // banner-6 in slot "6", and index 2 becomes banner-8 in slot "8".
                itemId = "banner-${index + 6}" // Auto-increment based on position
                creativeName = entry.fieldSlug ?: entry.title
                slotName = (index + 6).toString()
            }
            logViewPromotion(promotionAnalytics, true, screenName, activity)
        }
    }


    /* ------------------------------------------------------------------ *
     *  view_item_list  –  BuyItems / ParkEntry screen (promotions + list)
     * ------------------------------------------------------------------ */

    /**
     * Logs the banner promotions with the non-general park entries and the
     * first product of the general park entry.
     */
    fun logBuyItemsView(buyItemsData: GVBuyItemsResponse.BuyItemsData, context: Activity, screenName: String) {
        // A null parkEntry list returns before any event is sent, so neither the fixed banners nor
        // the product list are logged.
        val entries = buyItemsData.parkEntry ?: return

        // Takes the first entry whose ticketType equals "general" in any case ("General",
        // "GENERAL"); a null ticketType never matches. Any later general entries go into neither
        // list.
        val productEntry = entries.firstOrNull {
            it.ticketType.equals("general", ignoreCase = true)
        }
        // Keeps every non-general entry in its original order for the promotion slots. Promotions
        // are logged before view_item_list, and the five fixed banners are sent even when this
        // list is empty. When no general entry exists, logParkEntryView sends nothing.
        val parkEntryList = entries.filter {
            !it.ticketType.equals("general", ignoreCase = true)
        }

        // ── 1. view_promotion events ───────────────────────────────────────
        logBannerAndParkPromotions(
            parkEntryList as ArrayList<GVTicketData>,
            screenName,
            context
        )

        // ── 2. view_item_list (ecommerce ParkEntry product list) ───────────
        logParkEntryView(
            productEntry,
            screenName,
            context
        )
    }

    /**
     * Log all products in a park entry
     * @param products    list of product items
     * @param isBuy       true for the Buy screen, false for the park entry screen; controls screen_name + item_list_name
     */
    fun logViewItemList(
        products: List<GVTicketData.Product>?, isBuy: Boolean,
        activity: Activity?
    ) {
        // A null products list still sends view_item_list, with an empty items list.
        val itemsList = ArrayList<Bundle>()

        products?.forEachIndexed { index, product ->
            val itemBundle = Bundle().apply {
                putString("item_id", product.id)
                putString("item_name", product.fieldSlug ?: product.title)
                putString("item_category", "entry ticket")
                putString("item_brand", "Global Village")
                putDouble("price", product.amount ?: 0.0)
                putString("currency", "AED")
                // Positions are 1-based: the first product gets index 1.
                putLong("index", (index + 1).toLong())
            }
            itemsList.add(itemBundle)
        }

        val eventBundle = Bundle().apply {
            putParcelableArrayList("items", itemsList)
            // isBuy picks both the list name and the screen names. screen_class is the activity's
            // toString(), which is the text "null" when activity is null.
            if (isBuy) {
                putString("item_list_name", "Buy")
                putString("screen_name", "Buy")
                putString("screen_class", activity.toString())
                putString("screenName", "Buy")
            } else {
                putString("item_list_name", "Entry Ticket")
                putString("screen_name", "ParkEntry")
                putString("screen_class", activity.toString())
                putString("screenName", "ParkEntry")
            }
            // userId is added only when an activity was passed and the stored user has a uid.
            activity?.let { AppPreferences.getUserData(it)?.uid?.let {
                putString("userId", it)
            } }
        }

        analyticsInstance?.logEvent("view_item_list", eventBundle)
    }

    /* ------------------------------------------------------------------ *
     *  view_promotion / view_item  –  individual banner / promotional item
     * ------------------------------------------------------------------ */

    /**
     * Log individual promotion or item view
     * @param isPromotion  true for promotion context → sends view_promotion event, else view_item
     */
    fun logViewPromotion(
        analyticsData: GVAnalyticsData,
        isPromotion: Boolean = false,
        screenName: String,
        activity: Activity? = null
    ) {
        // The same itemId and itemName are stored under promotion keys or item keys, depending on
        // isPromotion.
        val itemBundle = Bundle().apply {
            if (isPromotion) {
                putString("promotion_id", analyticsData.itemId)
                putString("promotion_name", analyticsData.itemName)
            } else {
                putString("item_id", analyticsData.itemId)
                putString("item_name", analyticsData.itemName)
            }
            // Optional fields are written only when non-null, so absent values leave no key at
            // all.
            analyticsData.itemCategory?.let {
                putString("item_category", analyticsData.itemCategory)
            }
            analyticsData.creativeName?.let {
                putString("creative_name", analyticsData.creativeName)
            }
            analyticsData.slotName?.let {
                putString("creative_slot", analyticsData.slotName)
            }
            analyticsData.itemBrand?.let {
                putString("item_brand", analyticsData.itemBrand)
            }
            // Price and currency are sent only for a positive price. A price of 0.0 or below omits
            // both keys, and with a positive price the currency is written as stored, even if
            // null.
            if (analyticsData.price > 0.0) {
                putDouble("price", analyticsData.price)
                putString("currency", analyticsData.currency)
            }
        }

        val params = Bundle().apply {
            // The single item is nested as one Bundle under items, not as a list like in the
            // view_item_list methods.
            putBundle("items", itemBundle)
            putString("screen_name", screenName)
            putString("screen_class", activity.toString())
            putString("screenName", screenName)
            // userId needs both an activity and a stored user with a uid.
            activity?.let { AppPreferences.getUserData(it)?.uid?.let {
                putString("userId", it)
            } }
        }
        // isPromotion also picks the event name, so key names and event name always agree.
        if (isPromotion) {
            analyticsInstance?.logEvent("view_promotion", params)
        } else {
            analyticsInstance?.logEvent("view_item", params)
        }
    }

    /* ------------------------------------------------------------------ *
     *  Kochava view
     * ------------------------------------------------------------------ */

    fun logKochavaView(itemName: String, activityContext: Context) {
        // Sends only a name and the hashed-mail user id, with no price, currency or quantity. The
        // user id rules are the same as in logKochavaAddToCart.
        Tracker.sendEvent(
            Tracker.Event(11)
                .setUserId(AppPreferences.getUserData(activityContext)?.mail?.let {
                    GVUtils.sha256Hex(it) ?: ""
                } ?: "")
                .setName(itemName)
        )
    }

    /** Same as logKochavaView: a Kochava view event named after the screen or item */
    fun trackNamedEvent(itemName: String, activityContext: Context) {
        logKochavaView(itemName, activityContext)
    }

    /* ------------------------------------------------------------------ *
     *  view_item_list  –  park-entry page
     * ------------------------------------------------------------------ */

    /**
     * Logs the first product of the park entry ticket as a view_item_list event
     */
    private fun logParkEntryView(
        parkEntry: GVTicketData?, screenName: String, activity: Activity
    ) {
        // Only the first product is logged. A null entry, null products or an empty product list
        // send nothing.
        val product = parkEntry?.products?.getOrNull(0)

        product?.let { item ->
            val itemBundle = Bundle().apply {
                putString("item_id", item.id)
                putString("item_name", item.fieldSlug ?: item.title)
                putString("item_category", "entry ticket")
                putString("item_brand", "Global Village")
                putDouble("price", item.amount ?: 0.0)
                putString("currency", "AED")
                // Index is fixed at 1 because exactly one item is sent.
                putLong("index", 1L)
            }

            val itemsList = ArrayList<Bundle>().apply {
                add(itemBundle)
            }

            val eventBundle = Bundle().apply {
                putParcelableArrayList("items", itemsList)
                // The list name is fixed, while the screen names come from the caller.
                putString("item_list_name", "Park entry")
                putString("screen_name", screenName)
                putString("screen_class", activity.toString())
                putString("screenName", screenName)
                // Unlike the public list methods, activity is non-null here, so only the stored
                // uid decides whether userId is added.
                AppPreferences.getUserData(activity)?.uid?.let {
                    putString("userId", it)
                }
            }

            analyticsInstance?.logEvent("view_item_list", eventBundle)
        }
    }

    /* ------------------------------------------------------------------ *
     *  view_cart  –  shopping-cart page
     * ------------------------------------------------------------------ */

    fun logViewCart(items: ArrayList<GVAnalyticsData>) {
        // view_cart carries only currency, value and items, with no screen names or userId.
        var totalValue = 0.0
        val itemsList = ArrayList<Bundle>()

        items.forEach { item ->
            val itemBundle = Bundle().apply {
                putString("item_id", item.itemId)
                putString("item_name", item.itemName)
                putString("item_brand", "Global Village")
                putDouble("price", item.price)
                // This Int is replaced by a Long in the copy added below. itemBundle itself is
                // never sent.
                putInt("quantity", item.quantity)
            }

            // The value is the sum of quantity × price over all items and ignores item.total: 2 ×
            // 50.0 plus 1 × 30.0 gives 130.0.
            totalValue += item.quantity * item.price

            itemsList.add(Bundle(itemBundle).apply {
                // The copy carries quantity as a Long
                putLong("quantity", item.quantity.toLong())
            })
        }

        // The items travel as an array of Bundles through ParamsBuilder.addBundles, and the built
        // result is what gets logged.
        val eventBundle = ParamsBuilder().apply {
            addString("currency", "AED")
            addDouble("value", totalValue)
            addBundles("items", itemsList.toTypedArray())
        }.build()

        analyticsInstance?.logEvent("view_cart", eventBundle)
    }

    /* ------------------------------------------------------------------ *
     *  add_to_cart
     * ------------------------------------------------------------------ */

    fun logAddToCart(items: ArrayList<GVAnalyticsData>, screenName: String, activityContext: Activity) {
        var totalValue = 0.0
        // One add_to_cart event is sent per item, each event holding only that item's Bundle.
        items.forEach { item ->
            val itemBundle = Bundle().apply {
                putString("item_id", item.itemId)
                putString("item_name", item.itemName)
                putString("item_category", item.itemCategory)
                putDouble("price", item.price)
                // add_to_cart sends quantity as a Long, while the checkout methods below put it as
                // an Int.
                putLong("quantity", item.quantity.toLong())
                putString("item_brand", "Global Village")
                putString("currency", item.currency)
                item.itemVariant
                putString("item_variant", item.itemVariant)
                item.itemCategory2
                putString("item_category2", item.itemCategory2)
                item.itemCategory3
                putString("item_category3", item.itemCategory3)
            }
            // A zero total keeps the last non-zero value
            if (item.total != 0.0) {
                totalValue = item.total
            }
            // Because the value carries over between items, totals 0.0, 80.0 and 0.0 give event
            // values 0.0, 80.0 and 80.0. An item's event never sees the totals of later items.
            ParamsBuilder().apply {
                addString("currency", "AED")
                addDouble("value", totalValue)
                addBundle("items", itemBundle)
                addString("screen_name", screenName)
                addString("screen_class", activityContext.toString())
                addString("screenName", screenName)
                // The stored user is read again for each item's event.
                AppPreferences.getUserData(activityContext)?.uid?.let {
                    addString("userId", it)
                }
            }.build().apply {
                analyticsInstance?.logEvent("add_to_cart", this)
            }
        }
    }


    /* ------------------------------------------------------------------ *
     *  begin_checkout
     * ------------------------------------------------------------------ */

    fun logBeginCheckout(items: ArrayList<GVAnalyticsData>, screenName: String, activityContext: Activity) {
        // begin_checkout sends one event with every item, followed by one Kochava event.
        var totalValue = 0.0
        var uniqueQuantity = 0
        val itemsList = ArrayList<Bundle>()
        items.forEach { item ->
            val itemBundle = Bundle().apply {
                putString("item_id", item.itemId)
                putString("item_name", item.itemName)
                putString("currency", item.currency)
                putDouble("price", item.price)
                putString("item_brand", "Global Village")
                putString("item_category", item.itemCategory)
                putInt("quantity", item.quantity)
                item.itemCategory2
                putString("item_category2", item.itemCategory2)
            }
            // The value is the last non-zero total, not a sum: totals 100.0 and 40.0 give 40.0,
            // and totals 120.0 then 0.0 give 120.0.
            if (item.total != 0.0) {
                totalValue = item.total
            }
            // Adds up every item's quantity: quantities 2 and 3 give 5, which becomes the Kochava
            // quantity.
            uniqueQuantity += item.quantity
            itemsList.add(itemBundle)
        }

        val eventBundle = ParamsBuilder().apply {
            this.addDouble("value", totalValue)
            addString("currency", "AED")
            this.addBundles("items", itemsList.toTypedArray())
            this.addString("screen_name", screenName)
            this.addString("screen_class", activityContext.toString())
            this.addString("screenName", screenName)
            AppPreferences.getUserData(activityContext)?.uid?.let {
                this.addString("userId", it)
            }
        }.build()
        analyticsInstance?.logEvent("begin_checkout", eventBundle)
        // Sent after the Firebase event, with the same value and summed quantity; the user id
        // rules match logKochavaAddToCart.
        Tracker.sendEvent(
            Tracker.Event(4)
                .setCurrency("AED")
                .setUserId(AppPreferences.getUserData(activityContext)?.mail?.let {
                    GVUtils.sha256Hex(it) ?: ""
                } ?: "")
                .setName("GV-Ecom Product")
                .setPrice(totalValue)
                .setQuantity(uniqueQuantity)
        )
    }


    /* ------------------------------------------------------------------ *
     *  add_shipping_info
     * ------------------------------------------------------------------ */

    fun logAddShippingInfo(items: ArrayList<GVAnalyticsData>, screenName: String, activityContext: Activity) {
        // Applies the same last-non-zero value rule as begin_checkout. Item Bundles here include
        // item_category and item_category2.
        var totalValue = 0.0
        val itemsList = ArrayList<Bundle>()

        items.forEach { item ->
            val itemBundle = Bundle().apply {
                putString("item_id", item.itemId)
                putString("item_name", item.itemName)
                putDouble("price", item.price)
                putString("currency", item.currency)
                putInt("quantity", item.quantity)
                putString("item_category", item.itemCategory)
                putString("item_brand", "Global Village")

                item.itemCategory2
                putString("item_category2", item.itemCategory2)
            }
            if (item.total != 0.0) {
                totalValue = item.total
            }
            itemsList.add(itemBundle)
        }

        val eventBundle = ParamsBuilder().apply {
            this.addDouble("value", totalValue)
            addString("currency", "AED")
            this.addBundles("items", itemsList.toTypedArray())
            addString("screen_name", screenName)
            addString("screen_class", activityContext.toString())
            addString("screenName", screenName)
            AppPreferences.getUserData(activityContext)?.uid?.let {
                addString("userId", it)
            }
        }.build()
        // Sends no Kochava event, unlike begin_checkout and purchase.
        analyticsInstance?.logEvent("add_shipping_info", eventBundle)
    }

    /* ------------------------------------------------------------------ *
     *  add_payment_info
     * ------------------------------------------------------------------ */

    fun logAddPaymentInfo(items: ArrayList<GVAnalyticsData>, screenName: String, activityContext: Activity) {
        // Same value rule as the other checkout steps, but item Bundles carry no category fields.
        var totalValue = 0.0
        val itemsList = ArrayList<Bundle>()

        items.forEach { item ->
            val itemBundle = Bundle().apply {
                putString("item_id", item.itemId)
                putString("item_name", item.itemName)
                putDouble("price", item.price)
                putString("currency", item.currency)
                putInt("quantity", item.quantity)
                putString("item_brand", "Global Village")
            }
            if (item.total != 0.0) {
                totalValue = item.total
            }
            itemsList.add(itemBundle)
        }

        val eventBundle =ParamsBuilder().apply {
            this.addDouble("value", totalValue)
            addString("currency", "AED")
            this.addBundles("items", itemsList.toTypedArray())
            addString("screen_name", screenName)
            addString("screen_class", activityContext.toString())
            addString("screenName", screenName)
            AppPreferences.getUserData(activityContext)?.uid?.let {
                addString("userId", it)
            }
        }.build()
        analyticsInstance?.logEvent("add_payment_info", eventBundle)
    }

    /* ------------------------------------------------------------------ *
     *  checkout_progress
     * ------------------------------------------------------------------ */

    fun logCheckoutProgress(items: ArrayList<GVAnalyticsData>) {
        // checkout_progress sends only the item list, with no value, currency, screen names or
        // userId.
        val itemsList = ArrayList<Bundle>()

        items.forEach { item ->
            val itemBundle = Bundle().apply {
                putString("item_id", item.itemId)
                putString("item_name", item.itemName)
                putDouble("price", item.price)
                putString("currency", item.currency)
                putInt("quantity", item.quantity)
                putString("item_brand", "Global Village")
            }
            itemsList.add(itemBundle)
        }

        val params = Bundle().apply {
            // Items are added as a parcelable ArrayList directly, not through ParamsBuilder.
            putParcelableArrayList("items", itemsList)
        }
        analyticsInstance?.logEvent("checkout_progress", params)
    }

    /* ------------------------------------------------------------------ *
     *  purchase
     * ------------------------------------------------------------------ */

    private fun generateTransactionId(): String {
        // Returns 8 characters, each picked independently from these 36 digits and capital
        // letters.
        val charPool = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"
        val random = Random()

        return String(CharArray(8) { charPool[random.nextInt(charPool.length)] })
    }

    fun logPurchase(items: ArrayList<GVAnalyticsData>, paymentId: String, coupons: String? = null, screenName: String, activityContext: Activity) {
        var totalValue = 0.0
        val itemsList = ArrayList<Bundle>()
        var totalQuantity = 0
        items.forEach { item ->
            val itemBundle = Bundle().apply {
                putString("item_id", item.itemId)
                putString("item_name", item.itemName)
                putDouble("price", item.price)
                putString("currency", item.currency)
                putInt("quantity", item.quantity)
                putString("item_brand", "Global Village")
            }
            // Like the other checkout events, the value is the last non-zero total. Totals 150.0
            // then 0.0 give 150.0, and an empty list gives value 0.0 and quantity 0.
            if (item.total != 0.0) {
                totalValue = item.total
            }
            totalQuantity += item.quantity
            itemsList.add(itemBundle)
        }

        // A blank paymentId ("" or "   ") gets a generated 8-character id; any other paymentId is
        // used as given.
        val orderId = if (paymentId.isBlank()) {
            generateTransactionId()
        } else {
            paymentId
        }


        val eventBundle = ParamsBuilder().apply {
            addString("transaction_id", orderId)
            addString("affiliation", "Global Village Store")
            this.addString("currency", "AED")
            this.addDouble("value", totalValue)
            // coupon is added only when non-null; an empty string is still sent.
            coupons?.let {
                addString("coupon", coupons)
            }
            this.addBundles("items", itemsList.toTypedArray())
            addString("screen_name", screenName)
            addString("screen_class", activityContext.toString())
            addString("screenName", screenName)
            AppPreferences.getUserData(activityContext)?.uid?.let {
                this.addString("userId", it)
            }
        }.build()
        analyticsInstance?.logEvent("purchase", eventBundle)
        // Kochava receives paymentId itself, even when it is blank; the generated id appears only
        // in the Firebase event. Price and quantity match the Firebase value and the summed
        // quantities.
        Tracker.sendEvent(
            Tracker.Event(6)
                .setOrderId(paymentId)
                .setCurrency("AED")
                .setUserId(AppPreferences.getUserData(activityContext)?.mail?.let {
                    GVUtils.sha256Hex(it) ?: ""
                } ?: "")
                .setName("GV-Ecom Product")
                .setPrice(totalValue)
                .setQuantity(totalQuantity)
        )
    }

    /* ------------------------------------------------------------------ *
     *  remove_from_cart
     * ------------------------------------------------------------------ */

    fun logRemoveFromCart(analyticsData: GVAnalyticsData, screenName: String, activityContext: Activity) {
        // Sends one remove_from_cart event for a single item, with the item wrapped in a
        // one-element array.
        ParamsBuilder().apply {
            val item = Bundle().apply {
                putString("item_id", analyticsData.itemId)
                putString("item_name", analyticsData.itemName)
                putString("item_brand", "Global Village")
                putString("currency", analyticsData.currency)
                putDouble("price", analyticsData.price)
                putInt("quantity", analyticsData.quantity)
            }
            // Both branches yield analyticsData.total, so the event value is always the item's
            // stored total.
            val totalValue = if (analyticsData.total == 0.0) {
                0.0
            } else {
                analyticsData.total
            }
            addString("currency", "AED")
            this.addDouble("value", totalValue)
            addBundles("items", arrayOf(item))
            addString("screen_name", screenName)
            addString("screen_class", activityContext.toString())
            addString("screenName", screenName)
            AppPreferences.getUserData(activityContext)?.uid?.let {
                addString("userId", it)
            }
        }.build().apply {
            analyticsInstance?.logEvent("remove_from_cart", this)
        }
    }

    /* ------------------------------------------------------------------ *
     *  select_item
     * ------------------------------------------------------------------ */

    /**
     * Log item selection from banner/promotion
     * @param isPromotion  true for promotion context → sends select_promotion event
     */
    fun logSelectItem(
        analyticsData: GVAnalyticsData,
        itemListName: String? = null,
        isPromotion: Boolean = false,
        screenName: String,
        activityContext: Activity
    ) {
        // The same itemId and itemName go under promotion or item keys depending on isPromotion,
        // as in logViewPromotion.
        val itemBundle = Bundle().apply {
            if (isPromotion) {
                putString("promotion_id", analyticsData.itemId)
                putString("promotion_name", analyticsData.itemName)
            } else {
                putString("item_id", analyticsData.itemId)
                putString("item_name", analyticsData.itemName)
            }
            analyticsData.creativeName?.let {
                putString("creative_name", analyticsData.creativeName)
            }
            analyticsData.itemCategory?.let {
                putString("item_category", analyticsData.itemCategory)
            }
            analyticsData.itemCategory2?.let {
                putString("item_category2", analyticsData.itemCategory2)
            }
            analyticsData.itemCategory3?.let {
                putString("item_category3", analyticsData.itemCategory3)
            }
            analyticsData.slotName?.let {
                putString("creative_slot", analyticsData.slotName)
            }
            analyticsData.itemBrand?.let {
                putString("item_brand", analyticsData.itemBrand)
            }
            analyticsData.itemVariant?.let {
                putString("item_variant", analyticsData.itemVariant)
            }
            // Currency is written only when it is neither null nor blank.
            if (!analyticsData.currency.isNullOrBlank()) {
                putString("currency", analyticsData.currency)
            }
            // -1.0, -1 and 0 act as "not set" markers here. Price -1.0 omits the price key, while
            // 0.0 is sent (unlike logViewPromotion), and index -1 and quantity 0 are omitted.
            if (analyticsData.price != -1.0) {
                putDouble("price", analyticsData.price)
            }
            if (analyticsData.index != -1) {
                putInt("index", analyticsData.index)
            }
            if (analyticsData.quantity != 0) {
                putInt("quantity", analyticsData.quantity)
            }
        }

        val params = Bundle().apply {
            putBundle("items", itemBundle)
            // item_list_name is added only when a list name was passed.
            itemListName?.let { putString("item_list_name", it) }
            putString("screen_name", screenName)
            putString("screen_class", activityContext.toString())
            putString("screenName", screenName)
            AppPreferences.getUserData(activityContext)?.uid?.let {
                putString("userId", it)
            }
        }

        // isPromotion chooses between select_promotion and select_item, matching the key names
        // chosen above.
        if (isPromotion) {
            analyticsInstance?.logEvent("select_promotion", params)
        } else {
            analyticsInstance?.logEvent("select_item", params)
        }
    }

    /**
     * select_item for a list item.
     * @param eventContext  the item list name, sent as item_list_name
     * @param eventName     the screen name
     */
    fun logSelectItem(
        analyticsData: GVAnalyticsData,
        eventContext: String?,
        eventName: String,
        activity: Activity
    ) {
        // Always logs a non-promotion select_item, with eventContext as the list name and
        // eventName as the screen name.
        logSelectItem(analyticsData, eventContext, false, eventName, activity)
    }

    /**
     * select_item for a ticket or product row; itemListName names the list the item sits in.
     */
    fun trackItem(
        analyticsData: GVAnalyticsData,
        itemListName: String?,
        screenName: String,
        context: Activity
    ) {
        // Same call as the overload above: a non-promotion select_item.
        logSelectItem(analyticsData, itemListName, false, screenName, context)
    }

    /* ------------------------------------------------------------------ *
     *  view_item_list  –  generic item list
     * ------------------------------------------------------------------ */

    fun logItemListView(
        items: ArrayList<GVAnalyticsData>,
        listName: String? = null,
        screenName: String,
        activityContext: Activity
    ) {
        val itemsList = ArrayList<Bundle>()

        // Index is 1-based in list order: the third item gets index 3.
        items.forEachIndexed { index, item ->
            val itemBundle = Bundle().apply {
                putString("item_id", item.itemId)
                putString("item_name", item.itemName)
                item.creativeName?.let {
                    putString("creative_name", item.creativeName)
                }
                item.itemCategory?.let {
                    putString("item_category", item.itemCategory)
                }
                putDouble("price", item.price)
                putString("item_brand", "Global Village")
                // Currency and price are written for every item, unlike logViewPromotion, which
                // omits them for a non-positive price.
                putString("currency", item.currency)
                putLong("index", (index + 1).toLong())
            }
            itemsList.add(itemBundle)
        }

        val eventBundle = Bundle().apply {
            putParcelableArrayList("items", itemsList)
            // A null listName is still stored under item_list_name, as a null value.
            putString("item_list_name", listName)
            putString("screen_name", screenName)
            putString("screen_class", activityContext.toString())
            putString("screenName", screenName)
            AppPreferences.getUserData(activityContext)?.uid?.let {
                putString("userId", it)
            }
        }

        analyticsInstance?.logEvent("view_item_list", eventBundle)
    }

    /** Same as logItemListView, for any List of items */
    fun logViewItemListWithName(
        items: List<GVAnalyticsData>,
        listName: String?,
        screenName: String,
        activityContext: Activity
    ) {
        // Copies any List into a new ArrayList so it can be passed to logItemListView.
        logItemListView(ArrayList(items), listName, screenName, activityContext)
    }
}
