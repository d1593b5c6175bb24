/*
 * Holds one term of the taxonomy list as six nullable strings, each bound through @Json to its
 * wire key. Moshi's reflective adapter fills the private fields directly, so the Java names, such
 * as fieldShopCategoryImage, may differ from the snake-case keys without breaking parsing.
 */
package com.calretor.globalvillage.network.response.basic;

import androidx.annotation.Nullable;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * One entry of the list returned by taxonomiesList and taxonomiesListCdn in GVAPIServices.
 */
public final class GVTaxonomies implements Serializable {
    /**
     * tid is a String; a numeric JSON value is still accepted, because Moshi's string reading
     * returns a number in its text form.
     */
    @Nullable
    @Json(name = "tid")
    private String tid;
    @Nullable
    @Json(name = "name")
    private String name;
    @Nullable
    @Json(name = "vid1")
    private String vid1;
    /**
     * The three image fields are independent: a term may carry one, several or none, and each
     * absent key leaves its field null.
     */
    @Nullable
    @Json(name = "field_shop_category_image")
    private String fieldShopCategoryImage;
    @Nullable
    @Json(name = "field_user_interest_image")
    private String fieldUserInterestImage;
    @Nullable
    @Json(name = "field_attributes_icon")
    private String fieldAttributesIcon;

    @Nullable
    public final String getTid() {
        return this.tid;
    }

    public final void setTid(@Nullable String tid) {
        this.tid = tid;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    public final String getVid1() {
        return this.vid1;
    }

    public final void setVid1(@Nullable String vid1) {
        this.vid1 = vid1;
    }

    @Nullable
    public final String getFieldShopCategoryImage() {
        return this.fieldShopCategoryImage;
    }

    public final void setFieldShopCategoryImage(@Nullable String fieldShopCategoryImage) {
        this.fieldShopCategoryImage = fieldShopCategoryImage;
    }

    @Nullable
    public final String getFieldUserInterestImage() {
        return this.fieldUserInterestImage;
    }

    public final void setFieldUserInterestImage(@Nullable String fieldUserInterestImage) {
        this.fieldUserInterestImage = fieldUserInterestImage;
    }

    @Nullable
    public final String getFieldAttributesIcon() {
        return this.fieldAttributesIcon;
    }

    public final void setFieldAttributesIcon(@Nullable String fieldAttributesIcon) {
        this.fieldAttributesIcon = fieldAttributesIcon;
    }
}
