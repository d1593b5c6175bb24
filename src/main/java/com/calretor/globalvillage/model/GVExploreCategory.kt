package com.calretor.globalvillage.model

import android.content.Context
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.network.response.beliveornot.GVMeuseumResponse
import com.calretor.globalvillage.network.response.carnival.GVCarnivalResponse
import com.calretor.globalvillage.network.response.dining.GVDining
import com.calretor.globalvillage.network.response.pavilions.GVPavalionsItemsResponse
import com.calretor.globalvillage.network.response.shopping.GVShoppingListResponse
import com.calretor.globalvillage.network.response.show_event.GVShow
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.squareup.moshi.Json
import dining.DiningItem
import shows.Show
import java.io.Serializable
import java.lang.reflect.Type

/**
 * A category chip of the explore and search screens. An instance also carries the converters
 * between explore items and route stops (GVRoute) used by the add-to-route screens.
 *
 * icon is a drawable resource id; 0 means the chip has no icon.
 */
class GVExploreCategory(
    @Json(name = "title")
    val title: String? = null,

    @Json(name = "icon")
    val icon: Int? = null,

    @get:JvmName("categoryType")
    @Json(name = "categoryType")
    val categoryType: CategoryType? = null
) : Serializable {

    enum class CategoryType {
        All,
        ShowsAndEvents,
        Events,
        Food,
        Pavilions,
        Carnavals,
        Shop,
        Ripleys
    }

    /**
     * The same value as categoryType, for the callers that read it as a method.
     */
    fun getCategoryType(): CategoryType? = categoryType

    /**
     * The chips of the search screen, in display order.
     */
    fun getCategoryList(context: Context): List<GVExploreCategory> = listOf(
        getAllCategory(context),
        getShowsAndEventsCategory(context),
        getEventsCategory(context),
        GVExploreCategory(context.getString(R.string.dining), R.drawable.ic_todo_dining, CategoryType.Food),
        getPavilionsCategory(context),
        GVExploreCategory(context.getString(R.string.carnaval_), R.drawable.ic_todo_carnival, CategoryType.Carnavals)
    )

    fun getAllCategory(context: Context): GVExploreCategory =
        GVExploreCategory(context.getString(R.string.all), 0, CategoryType.All)

    fun getShowsAndEventsCategory(context: Context): GVExploreCategory =
        GVExploreCategory(context.getString(R.string.shows), R.drawable.ic_todo_show_concert, CategoryType.ShowsAndEvents)

    fun getEventsCategory(context: Context): GVExploreCategory =
        GVExploreCategory(context.getString(R.string.events), R.drawable.be_event_small, CategoryType.Events)

    fun getPavilionsCategory(context: Context): GVExploreCategory =
        GVExploreCategory(context.getString(R.string.pavilion), R.drawable.ic_todo_pavillion, CategoryType.Pavilions)

    /**
     * Turns an explore item into the route stop that the route screens read from ADD_ROUTE_DATA.
     * The stop's type is the one the route editor uses for that kind of item ("Dining",
     * "Experiences", "Shows", "Pavilions", "RBION Page"). A GVRoute is returned as it is; any
     * other value gives null.
     */
    fun createRouteData(data: Any?): GVRoute? = when (data) {
        is GVRoute -> data
        is GVDining -> GVRoute(
            nodeid = data.nid,
            title = data.title,
            type = "Dining",
            priority = data.priority,
            becoId = data.fieldBecoId,
            becoName = data.fieldBecoName
        )
        is GVCarnivalResponse.CarnivalDetails -> GVRoute(
            nodeid = data.nid,
            title = data.title,
            type = "Experiences",
            priority = data.priority,
            becoId = data.fieldBecoId,
            becoName = data.fieldBecoName
        )
        is GVShow -> GVRoute(
            nodeid = data.nid,
            title = data.title,
            type = "Shows",
            itemType = data.itemType,
            priority = data.priority,
            displaySchedule = data.displaySchedule,
            venueLocation = data.venueLocation,
            becoId = data.fieldBecoId,
            becoName = data.fieldBecoName
        )
        is GVPavalionsItemsResponse.PavalionsItem -> GVRoute(
            nodeid = data.nid,
            title = data.title,
            type = "Pavilions",
            priority = data.priority,
            becoId = data.fieldBecoId,
            becoName = data.fieldBecoName
        )
        is GVMeuseumResponse.GVMuseumItem -> GVRoute(
            nodeid = data.nid,
            title = data.title,
            type = "RBION Page",
            priority = data.priority,
            becoId = data.fieldBecoId,
            becoName = data.fieldBecoName
        )
        // A show picked from its schedule list: the picked schedule goes with the stop.
        is Show -> GVRoute(
            nodeid = data.nodeId,
            title = data.title,
            type = "Shows",
            displaySchedule = data.getSelectedSchedule() ?: data.schedule
        )
        // A restaurant picked from the explore lists.
        is DiningItem -> GVRoute(
            nodeid = data.nodeId(),
            title = data.title,
            type = "Dining",
            becoId = data.fieldBecoId
        )
        is GVShoppingListResponse.ShopPavilion -> GVRoute(
            nodeid = data.pid,
            title = data.pname,
            type = "Pavilions",
            becoId = data.pbecoid
        )
        else -> null
    }

    fun toRouteData(data: Any?): GVRoute? = createRouteData(data)

    fun serialize(data: Any?): GVRoute? = createRouteData(data)

    fun toJson(data: Any?): GVRoute? = createRouteData(data)

    /**
     * Rebuilds the explore item that a stop of the route editor stands for, in the form kept in
     * the editor's shared selection (GVApplication.selectedItems). Null when the stop's type is
     * not one of the route editor's five.
     */
    fun fromRoute(route: GVRoute?): Any? {
        if (route == null) return null
        val gson = Gson()
        val fields = JsonObject().apply {
            addProperty("nid", route.nodeid)
            addProperty("title", route.title)
            addProperty("priority", route.priority)
            addProperty("itemType", route.itemType)
            add("displaySchedule", gson.toJsonTree(route.displaySchedule))
            add("venueLocation", gson.toJsonTree(route.venueLocation))
            addProperty("fieldBecoId", route.becoId)
            addProperty("fieldBecoName", route.becoName)
        }
        return toItem(gson, route.type, fields)
    }

    /**
     * Like fromRoute, for a stop of a saved route.
     */
    fun fromLocation(location: LocationListItem?): Any? {
        if (location == null) return null
        val gson = Gson()
        val fields = JsonObject().apply {
            addProperty("nid", location.nodeid)
            addProperty("title", location.title)
            addProperty("priority", location.priority)
            add("displaySchedule", gson.toJsonTree(location.showSchedule))
            add("venueLocation", gson.toJsonTree(location.venueLocation))
            addProperty("fieldBecoId", location.fieldBecoId)
            addProperty("fieldBecoName", location.fieldBecoName)
        }
        return toItem(gson, location.type, fields)
    }

    /**
     * Takes the stop's item out of the route editor's shared selection, matching by node id, so
     * the next rebuild of the stop list does not bring it back.
     */
    fun removeRoute(routeItem: GVRoute?) {
        val nodeId = routeItem?.nodeid ?: return
        GVApplication.selectedItems?.removeAll { createRouteData(it)?.nodeid == nodeId }
    }

    /**
     * Reads the fields into the item class of the given stop type (ignoring case). The JSON keys
     * are the item classes' property names.
     */
    private fun toItem(gson: Gson, type: String?, fields: JsonObject): Any? {
        val itemClass: Type = when {
            type.equals("Dining", true) -> GVDining::class.java
            type.equals("Experiences", true) -> GVCarnivalResponse.CarnivalDetails::class.java
            type.equals("Shows", true) -> GVShow::class.java
            type.equals("Pavilions", true) -> GVPavalionsItemsResponse.PavalionsItem::class.java
            type.equals("RBION Page", true) -> GVMeuseumResponse.GVMuseumItem::class.java
            else -> return null
        }
        return gson.fromJson<Any>(fields, itemClass)
    }
}
