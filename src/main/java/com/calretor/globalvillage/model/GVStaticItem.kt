/*
 * Builds fixed, in-code lists of display entries, each pairing a drawable resource with a
 * localized title read from the given Context. Every list method creates fresh GVStaticItem
 * objects and a new ArrayList on each call. None of them reads the fields of the instance it is
 * called on, so any instance, even an empty one, can serve as the factory. Entries come back in
 * the order they are added, and fields a list does not set stay null. The type is Serializable, so
 * whole entries can be passed through Java serialization.
 */
package com.calretor.globalvillage.model

import android.content.Context
import com.calretor.globalvillage.R
import java.io.Serializable

/**
 * A plain holder whose nullable fields are filled by the list methods below. It has no constructor
 * arguments, so each entry starts with all five fields null.
 */
class GVStaticItem : Serializable {

    /**
     * Drawable resource id for the entry's icon.
     */
    var image: Int? = null
    /**
     * Text resolved through Context.getString, so it follows the locale of the Context passed to
     * the list method at call time.
     */
    var title: String? = null
    /**
     * Fixed English text that does not change with locale. Only the VIP, things-to-do and feedback
     * lists set it, and in the feedback list it carries a rating digit instead of a label.
     */
    var enTitle: String? = null
    /**
     * Despite the name, the things-to-do list stores a drawable resource id (a gradient) here, not
     * a colour value. The other lists leave it null.
     */
    var color: Int? = null
    /**
     * Set only by getThingsTodoList, with literal integers; it is null in every entry from the
     * other lists.
     */
    var todoFragmentId: Int? = null

    fun getVIPAdvantagesList(context: Context): MutableList<GVStaticItem> {
        val items = ArrayList<GVStaticItem>()

        val it1 = GVStaticItem()
        it1.image = R.drawable.ic_skip_que
        it1.title = context.getString(R.string.skip_the_queues_at_many_rides)
        it1.enTitle = "Priority Carnaval queue line"
        items.add(it1)

        val it2 = GVStaticItem()
        it2.image = R.drawable.ic_table_reservation
        it2.title = context.getString(R.string.restaurant_table_reservation)
        it2.enTitle = "Restaurant table reservation"
        items.add(it2)

        val it3 = GVStaticItem()
        it3.image = R.drawable.ic_vip_parking
        it3.title = context.getString(R.string.vip_parking)
        it3.enTitle = "VIP parking"
        items.add(it3)

        val it4 = GVStaticItem()
        it4.image = R.drawable.ic_exclusive_offers
        it4.title = context.getString(R.string.exclusive_offers)
        it4.enTitle = "Exclusive Offers"
        items.add(it4)

        val it5 = GVStaticItem()
        it5.image = R.drawable.ic_guest_services
        it5.title = context.getString(R.string.guest_services)
        it5.enTitle = "Guest Services"
        items.add(it5)

        return items
    }

    fun getInParkFacilityList(context: Context): MutableList<GVStaticItem> {
        val items = ArrayList<GVStaticItem>()

        val it1 = GVStaticItem()
        it1.image = R.drawable.ic_child_care
        it1.title = context.getString(R.string.child_care)
        items.add(it1)

        val it2 = GVStaticItem()
        it2.image = R.drawable.ic_people_of_determination
        it2.title = context.getString(R.string.people_of_determination)
        items.add(it2)

        val it3 = GVStaticItem()
        it3.image = R.drawable.ic_shopping_support
        it3.title = context.getString(R.string.shopping_support)
        items.add(it3)

        return items
    }

    /**
     * Repeats the icons and titles of the first three VIP entries in the same order, but without
     * enTitle.
     */
    fun getPakingSourceList(context: Context): MutableList<GVStaticItem> {
        val items = ArrayList<GVStaticItem>()

        val it1 = GVStaticItem()
        it1.image = R.drawable.ic_skip_que
        it1.title = context.getString(R.string.skip_the_queues_at_many_rides)
        items.add(it1)

        val it2 = GVStaticItem()
        it2.image = R.drawable.ic_table_reservation
        it2.title = context.getString(R.string.restaurant_table_reservation)
        items.add(it2)

        val it3 = GVStaticItem()
        it3.image = R.drawable.ic_vip_parking
        it3.title = context.getString(R.string.vip_parking)
        items.add(it3)

        return items
    }

    fun getThingsTodoList(context: Context): MutableList<GVStaticItem> {
        val items = ArrayList<GVStaticItem>()

        val it1 = GVStaticItem()
        it1.image = R.drawable.mini_world
        it1.title = context.getString(R.string.mini_world)
        it1.enTitle = "Mini World"
        it1.color = R.drawable.gradient_light_green
        it1.todoFragmentId = 95
        items.add(it1)

        val it2 = GVStaticItem()
        it2.image = R.drawable.ic_todo_show_concert
        it2.title = context.getString(R.string.shows_amp_events)
        it2.enTitle = "Shows & Events"
        it2.color = R.drawable.gradient_blue
        it2.todoFragmentId = 43
        items.add(it2)

        val it3 = GVStaticItem()
        it3.image = R.drawable.ic_todo_pavillion
        it3.title = context.getString(R.string.pavilions_n_photo_points)
        it3.enTitle = "Pavilions & Landmarks"
        it3.color = R.drawable.gradient_green
        it3.todoFragmentId = 29
        items.add(it3)

        val it4 = GVStaticItem()
        it4.image = R.drawable.ic_todo_dining
        it4.title = context.getString(R.string.dining)
        it4.enTitle = "Dining"
        it4.color = R.drawable.gradient_orange
        it4.todoFragmentId = 26
        items.add(it4)

        val it5 = GVStaticItem()
        it5.image = R.drawable.ic_todo_carnival
        it5.title = context.getString(R.string.carnaval_)
        it5.enTitle = "Carnaval"
        it5.color = R.drawable.gradient_red
        it5.todoFragmentId = 34
        items.add(it5)

        val it6 = GVStaticItem()
        it6.image = R.drawable.ic_todo_ripley
        it6.title = context.getString(R.string.ripley_s_believe_it_or_not)
        it6.enTitle = "Ripley’s Believe It or Not!®"
        it6.color = R.drawable.gradient_dark_blue
        it6.todoFragmentId = 31
        items.add(it6)

        return items
    }

    /**
     * Returns six entries with image and title only. The first and fifth entries use the same
     * drawable but different titles.
     */
    fun getConsiderationsForFellowGuestsList(context: Context): MutableList<GVStaticItem> {
        val items = ArrayList<GVStaticItem>()

        val it1 = GVStaticItem()
        it1.image = R.drawable.ic_no_filiming
        it1.title = context.getString(R.string.put_your_mask)
        items.add(it1)

        val it2 = GVStaticItem()
        it2.image = R.drawable.ic_no_pets
        it2.title = context.getString(R.string.no_pets)
        items.add(it2)

        val it3 = GVStaticItem()
        it3.image = R.drawable.ic_no_public_affection
        it3.title = context.getString(R.string.no_public_affection)
        items.add(it3)

        val it4 = GVStaticItem()
        it4.image = R.drawable.ic_no_roller
        it4.title = context.getString(R.string.no_segways)
        items.add(it4)

        val it5 = GVStaticItem()
        it5.image = R.drawable.ic_no_filiming
        it5.title = context.getString(R.string.no_filming)
        items.add(it5)

        val it6 = GVStaticItem()
        it6.image = R.drawable.ic_modest_dressing
        it6.title = context.getString(R.string.modest_dressing)
        items.add(it6)

        return items
    }

    /**
     * Returns five entries in ascending order. enTitle holds the strings "1" through "5", so list
     * index i maps to rating i + 1 (index 0 gives "1", index 4 gives "5").
     */
    fun getFeedBackList(context: Context): MutableList<GVStaticItem> {
        val items = ArrayList<GVStaticItem>()

        val it1 = GVStaticItem()
        it1.image = R.drawable.ic_very_poor_emoji
        it1.title = context.getString(R.string.very_poor)
        it1.enTitle = "1"
        // These two assignments only repeat the defaults; the other feedback entries leave the
        // same fields null without them.
        it1.color = null
        it1.todoFragmentId = null
        items.add(it1)

        val it2 = GVStaticItem()
        it2.image = R.drawable.ic_poor_emoji
        it2.title = context.getString(R.string.poor)
        it2.enTitle = "2"
        items.add(it2)

        val it3 = GVStaticItem()
        it3.image = R.drawable.ic_average_emoji
        it3.title = context.getString(R.string.average)
        it3.enTitle = "3"
        items.add(it3)

        val it4 = GVStaticItem()
        it4.image = R.drawable.ic_good_emoji
        it4.title = context.getString(R.string.good)
        it4.enTitle = "4"
        items.add(it4)

        val it5 = GVStaticItem()
        it5.image = R.drawable.ic_excellent_emoji
        it5.title = context.getString(R.string.excellent)
        it5.enTitle = "5"
        items.add(it5)

        return items
    }
}
