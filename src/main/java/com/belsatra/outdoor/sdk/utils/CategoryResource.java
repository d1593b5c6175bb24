/*
 * Maps a category name to a pair of icon drawable ids, small and big, read from a typed-array
 * resource chosen per category. getCategoryResource normalises the name and picks the array, then
 * retrieveCategory reads items 0 and 1 through the context held by BEConfig, so that context must
 * be set before any lookup.
 */
package com.belsatra.outdoor.sdk.utils;

import android.content.res.TypedArray;

import com.belsatra.outdoor.sdk.R;
import com.belsatra.outdoor.sdk.config.BEConfig;

import java.util.HashMap;

public class CategoryResource {

    /**
     * Method to get the icon resource ids for a category
     *
     * @param category the category name
     * @return resource Id's in hash map
     */
    public static HashMap<String, Integer> getCategoryResource(String category) {
        // Matching ignores case, so "ATM" and "atm" both select the atm array; a null category
        // throws NullPointerException here.
        switch (category.toLowerCase()) {
            case "atm":
                return retrieveCategory(R.array.atm);
            case "ambulance":
                return retrieveCategory(R.array.ambulance);
            case "cafe":
                return retrieveCategory(R.array.cafe);
            case "carnival":
                return retrieveCategory(R.array.carnival);
            case "clinic":
                return retrieveCategory(R.array.clinic);
            case "event":
                return retrieveCategory(R.array.event);
            case "head-office":
                return retrieveCategory(R.array.head_office);
            case "information-desk":
                return retrieveCategory(R.array.information_desk);
            case "lost-and-found":
                return retrieveCategory(R.array.lost_and_found);
            case "mother-room":
                return retrieveCategory(R.array.mother_room);
            case "parking":
                return retrieveCategory(R.array.parking);
            case "partner-happiness-centre":
                return retrieveCategory(R.array.partner_happiness_centre);
            case "pavilion":
                return retrieveCategory(R.array.pavilion);
            case "photo-points":
                return retrieveCategory(R.array.photo_point);
            case "police-station":
                return retrieveCategory(R.array.police_station);
            case "prayer-room":
                return retrieveCategory(R.array.prayer_room);
            case "restaurants":
                return retrieveCategory(R.array.restaurant);
            case "retail":
                return retrieveCategory(R.array.retail);
            case "smart-pharmacy":
                return retrieveCategory(R.array.smart_pharmacy);
            case "ticket-counter":
                return retrieveCategory(R.array.ticket_counter);
            case "unique-concept":
                return retrieveCategory(R.array.unique_concept);
            case "street-food-vendors":
                return retrieveCategory(R.array.vendor);
            case "washroom":
                return retrieveCategory(R.array.washroom);
            case "dining":
                return retrieveCategory(R.array.dining);
            case "attractions":
                return retrieveCategory(R.array.attractions);
            case "kids-rides":
                return retrieveCategory(R.array.kids_rides);
            case "thrill-rides":
                return retrieveCategory(R.array.kids_rides);
            case "family-rides":
                return retrieveCategory(R.array.family_rides);
            case "arcade-games":
                return retrieveCategory(R.array.arcade_games);
            case "communitycenter":
                return retrieveCategory(R.array.communitycenter);
            case "drinkingwater":
                return retrieveCategory(R.array.drinkingwater);
            case "entrance":
                return retrieveCategory(R.array.entrance);
            case "floating-market":
                return retrieveCategory(R.array.floating_market);
            case "park-facilities":
                return retrieveCategory(R.array.park_facilities);
            case "sharjah-shooting-club":
                return retrieveCategory(R.array.sharjah_shooting_club);
            case "walk-in-attractions":
                return retrieveCategory(R.array.walk_in_attractions);
            // Any name not listed, including an empty string, falls back to the common array, so
            // callers always get a map rather than null.
            default:
                return retrieveCategory(R.array.common);
        }

    }

    /**
     * Method to read the small and big icon ids from a typed array resource
     *
     * @param arrResId the typed array resource
     * @return map of the icon resource ids
     */
    private static HashMap<String, Integer> retrieveCategory(int arrResId) {
        // The map always holds exactly the keys "small" and "big"; each value is the drawable id
        // in that array slot, or -1 if the slot is absent or not a resource reference.
        HashMap<String, Integer> map = new HashMap<>();
        // Example: getCategoryResource("Parking") resolves R.array.parking here, then index 0
        // becomes the small icon id and index 1 the big one.
        TypedArray typedArray = BEConfig.getInstance().getContext().getResources().obtainTypedArray(arrResId);
        //Fetch Small icon
        map.put("small", typedArray.getResourceId(0, -1));
        //Fetch Big icon
        map.put("big", typedArray.getResourceId(1, -1));
        // The typed array is recycled only after both ids are copied out, since its values must
        // not be read once recycled; the returned map holds plain ints and is unaffected.
        typedArray.recycle();
        return map;
    }


}
