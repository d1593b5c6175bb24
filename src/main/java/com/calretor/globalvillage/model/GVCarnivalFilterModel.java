/*
 * Holds the carnival filter: activities and heights as lists of GVUtils types, thrill and audience
 * values as string lists, and an alphabetic-order flag. The lists are nullable and the flag is a
 * primitive. Moshi maps each field under its @Json name, and the accessors read and write the
 * fields directly.
 */
package com.calretor.globalvillage.model;

import androidx.annotation.Nullable;
import com.calretor.globalvillage.utils.GVUtils;
import com.squareup.moshi.Json;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Filter for the carnival lists. An empty or null array places no restriction.
 */
public final class GVCarnivalFilterModel implements Serializable {
    @Nullable
    @Json(name = "activitiesArray")
    private ArrayList<GVUtils.GVCarnivalActivities> activitiesArray;
    @Nullable
    @Json(name = "heightArray")
    private ArrayList<GVUtils.GVHeight> heightArray;
    @Nullable
    @Json(name = "thrillArray")
    private ArrayList<String> thrillArray;
    @Nullable
    @Json(name = "audienceArray")
    private ArrayList<String> audienceArray;
    /**
     * A primitive boolean: it starts as false and can never be null, unlike the four lists.
     */
    @Json(name = "isAlphabeticOrder")
    private boolean isAlphabeticOrder;

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this filter.
     */
    @Nullable
    public final ArrayList<GVUtils.GVCarnivalActivities> getActivitiesArray() {
        return this.activitiesArray;
    }

    /**
     * Keeps the given list by reference, so later edits to it show up in this filter.
     */
    public final void setActivitiesArray(@Nullable ArrayList<GVUtils.GVCarnivalActivities> activitiesArray) {
        this.activitiesArray = activitiesArray;
    }

    @Nullable
    public final ArrayList<GVUtils.GVHeight> getHeightArray() {
        return this.heightArray;
    }

    public final void setHeightArray(@Nullable ArrayList<GVUtils.GVHeight> heightArray) {
        this.heightArray = heightArray;
    }

    @Nullable
    public final ArrayList<String> getThrillArray() {
        return this.thrillArray;
    }

    public final void setThrillArray(@Nullable ArrayList<String> thrillArray) {
        this.thrillArray = thrillArray;
    }

    @Nullable
    public final ArrayList<String> getAudienceArray() {
        return this.audienceArray;
    }

    public final void setAudienceArray(@Nullable ArrayList<String> audienceArray) {
        this.audienceArray = audienceArray;
    }

    public final boolean isAlphabeticOrder() {
        return this.isAlphabeticOrder;
    }

    public final void setAlphabeticOrder(boolean isAlphabeticOrder) {
        this.isAlphabeticOrder = isAlphabeticOrder;
    }
}
