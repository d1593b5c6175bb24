/*
 * Maps an inventory list: a "data" array of InventoryData items, each a media record with codes,
 * flags, dates, balances and nested pack, media and ripleyBalance data, plus ProductDetails as a
 * typed view of one item's productDetails. A reflective JSON adapter, such as the Moshi one these
 * @Json names are written for, sets the private fields directly, so the getters and setters serve
 * code working on items afterwards, and logic in a setter would not run during decoding. Numbers
 * are boxed Integer or Double, left null when a key is missing.
 */
package com.calretor.globalvillage.network.response.user;

import androidx.annotation.Nullable;

import com.calretor.globalvillage.model.GVPackDetails;
import com.calretor.globalvillage.network.response.GVBaseResponse;
import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.List;

/**
 * Response of getMediaList, getInventory and getInventoryData in GVAPIServices.
 */
public final class GVInventoryResponse extends GVBaseResponse {
    /**
     * A missing "data" key leaves this null, not an empty list; callers iterating it must check
     * first.
     */
    @Nullable
    @Json(name = "data")
    private List<InventoryData> data;

    @Nullable
    public final List<InventoryData> getData() {
        return this.data;
    }

    public final void setData(@Nullable List<InventoryData> data) {
        this.data = data;
    }

    /**
     * walletBalanceCalled, ripleyBalanceCalled and fullMediaCalled are set to 1 by the adapters
     * once the matching balance or media request has been sent for the item.
     */
    public static final class InventoryData implements Serializable {
        /**
         * id and the code fields below are kept as strings exactly as sent; nothing here parses or
         * checks them.
         */
        @Nullable
        @Json(name = "id")
        private String id;
        @Nullable
        @Json(name = "nickname")
        private String nickname;
        @Nullable
        @Json(name = "actualmediacode")
        private String actualmediacode;
        /**
         * Held as one String, not a list; this class does not split it.
         */
        @Nullable
        @Json(name = "mediacodes")
        private String mediacodes;
        /**
         * Flags such as iswonderpass, medialistbalanceflag, isvip and isBlocked are Integers, not
         * Booleans: a Java test like x == 1 unboxes the value and throws NullPointerException when
         * the key was absent, so check null first or use Integer.valueOf(1).equals(x).
         */
        @Nullable
        @Json(name = "iswonderpass")
        private Integer iswonderpass;
        @Nullable
        @Json(name = "medialistbalanceflag")
        private Integer medialistbalanceflag;
        @Nullable
        @Json(name = "isvip")
        private Integer isvip;
        @Nullable
        @Json(name = "isBlocked")
        private Integer isBlocked;
        /**
         * Typed Object, so the JSON here is decoded into plain structures (with Moshi or Gson, a
         * Map for an object, numbers as Double) and never into ProductDetails directly.
         */
        @Nullable
        @Json(name = "productDetails")
        private Object productDetails;
        /**
         * Unlike productDetails, this nested object is bound straight to GVPackDetails during
         * parsing.
         */
        @Nullable
        @Json(name = "packDetails")
        private GVPackDetails packDetails;
        @Nullable
        @Json(name = "mainproductname")
        private String mainproductname;
        /**
         * The date fields are raw strings; their format is whatever the server sends, and parsing
         * them is left to callers.
         */
        @Nullable
        @Json(name = "createdDate")
        private String createdDate;
        @Nullable
        @Json(name = "mainticketvaliddatefrom")
        private String mainticketvaliddatefrom;
        @Nullable
        @Json(name = "mainticketvaliddateto")
        private String mainticketvaliddateto;
        @Nullable
        @Json(name = "lastUsageDateTime")
        private String lastUsageDateTime;
        /**
         * Balances are Double and may be null; unboxing a missing slotBalance into a double throws
         * NullPointerException.
         */
        @Nullable
        @Json(name = "slotBalance")
        private Double slotBalance;
        /**
         * A separate value; nothing here checks that slotBalance stays at or below it.
         */
        @Nullable
        @Json(name = "slotTotalBalance")
        private Double slotTotalBalance;
        /**
         * Reuses the MediaData type from GVValidateMediaResponse, so a change to that class
         * changes how this key is parsed.
         */
        @Nullable
        @Json(name = "mediaData")
        private GVValidateMediaResponse.MediaData mediaData;
        /**
         * A list of RipleyBalance entries from GVUserRipleyBalanceResponse; null when absent,
         * which is distinct from an empty array.
         */
        @Nullable
        @Json(name = "ripleyBalance")
        private List<GVUserRipleyBalanceResponse.RipleyBalance> ripleyBalance;
        @Nullable
        @Json(name = "ripleyComboBalance")
        private Integer ripleyComboBalance;
        @Nullable
        @Json(name = "walletBalanceCalled")
        private Integer walletBalanceCalled;
        @Nullable
        @Json(name = "ripleyBalanceCalled")
        private Integer ripleyBalanceCalled;
        @Nullable
        @Json(name = "fullMediaCalled")
        private Integer fullMediaCalled;

        @Nullable
        public final String getId() {
            return this.id;
        }

        public final void setId(@Nullable String id) {
            this.id = id;
        }

        @Nullable
        public final String getNickname() {
            return this.nickname;
        }

        public final void setNickname(@Nullable String nickname) {
            this.nickname = nickname;
        }

        @Nullable
        public final String getActualmediacode() {
            return this.actualmediacode;
        }

        public final void setActualmediacode(@Nullable String actualmediacode) {
            this.actualmediacode = actualmediacode;
        }

        @Nullable
        public final String getMediacodes() {
            return this.mediacodes;
        }

        public final void setMediacodes(@Nullable String mediacodes) {
            this.mediacodes = mediacodes;
        }

        @Nullable
        public final Integer getIswonderpass() {
            return this.iswonderpass;
        }

        public final void setIswonderpass(@Nullable Integer iswonderpass) {
            this.iswonderpass = iswonderpass;
        }

        @Nullable
        public final Integer getMedialistbalanceflag() {
            return this.medialistbalanceflag;
        }

        public final void setMedialistbalanceflag(@Nullable Integer medialistbalanceflag) {
            this.medialistbalanceflag = medialistbalanceflag;
        }

        @Nullable
        public final Integer getIsvip() {
            return this.isvip;
        }

        public final void setIsvip(@Nullable Integer isvip) {
            this.isvip = isvip;
        }

        /**
         * Named isBlocked() and paired with setBlocked(), not getIsBlocked(); since it returns
         * Integer rather than boolean, Kotlin does not turn it into a property, so Kotlin callers
         * call isBlocked() directly.
         */
        @Nullable
        public final Integer isBlocked() {
            return this.isBlocked;
        }

        /**
         * Field-based parsing ignores accessors, so renaming this pair changes nothing in
         * decoding, only the Java and Kotlin call sites.
         */
        public final void setBlocked(@Nullable Integer isBlocked) {
            this.isBlocked = isBlocked;
        }

        /**
         * Returns the raw decoded value; casting it straight to ProductDetails throws
         * ClassCastException, since an Object field is never decoded into that type.
         */
        @Nullable
        public final Object getProductDetails() {
            return this.productDetails;
        }

        public final void setProductDetails(@Nullable Object productDetails) {
            this.productDetails = productDetails;
        }

        @Nullable
        public final GVPackDetails getPackDetails() {
            return this.packDetails;
        }

        public final void setPackDetails(@Nullable GVPackDetails packDetails) {
            this.packDetails = packDetails;
        }

        @Nullable
        public final String getMainproductname() {
            return this.mainproductname;
        }

        public final void setMainproductname(@Nullable String mainproductname) {
            this.mainproductname = mainproductname;
        }

        @Nullable
        public final String getCreatedDate() {
            return this.createdDate;
        }

        public final void setCreatedDate(@Nullable String createdDate) {
            this.createdDate = createdDate;
        }

        @Nullable
        public final String getMainticketvaliddatefrom() {
            return this.mainticketvaliddatefrom;
        }

        public final void setMainticketvaliddatefrom(@Nullable String mainticketvaliddatefrom) {
            this.mainticketvaliddatefrom = mainticketvaliddatefrom;
        }

        @Nullable
        public final String getMainticketvaliddateto() {
            return this.mainticketvaliddateto;
        }

        public final void setMainticketvaliddateto(@Nullable String mainticketvaliddateto) {
            this.mainticketvaliddateto = mainticketvaliddateto;
        }

        @Nullable
        public final String getLastUsageDateTime() {
            return this.lastUsageDateTime;
        }

        public final void setLastUsageDateTime(@Nullable String lastUsageDateTime) {
            this.lastUsageDateTime = lastUsageDateTime;
        }

        @Nullable
        public final Double getSlotBalance() {
            return this.slotBalance;
        }

        public final void setSlotBalance(@Nullable Double slotBalance) {
            this.slotBalance = slotBalance;
        }

        @Nullable
        public final Double getSlotTotalBalance() {
            return this.slotTotalBalance;
        }

        public final void setSlotTotalBalance(@Nullable Double slotTotalBalance) {
            this.slotTotalBalance = slotTotalBalance;
        }

        @Nullable
        public final GVValidateMediaResponse.MediaData getMediaData() {
            return this.mediaData;
        }

        public final void setMediaData(@Nullable GVValidateMediaResponse.MediaData mediaData) {
            this.mediaData = mediaData;
        }

        @Nullable
        public final List<GVUserRipleyBalanceResponse.RipleyBalance> getRipleyBalance() {
            return this.ripleyBalance;
        }

        public final void setRipleyBalance(@Nullable List<GVUserRipleyBalanceResponse.RipleyBalance> ripleyBalance) {
            this.ripleyBalance = ripleyBalance;
        }

        @Nullable
        public final Integer getRipleyComboBalance() {
            return this.ripleyComboBalance;
        }

        public final void setRipleyComboBalance(@Nullable Integer ripleyComboBalance) {
            this.ripleyComboBalance = ripleyComboBalance;
        }

        /**
         * Returns null until the item is first marked; a Java check such as
         * getWalletBalanceCalled() == 1 throws on that null.
         */
        @Nullable
        public final Integer getWalletBalanceCalled() {
            return this.walletBalanceCalled;
        }

        public final void setWalletBalanceCalled(@Nullable Integer walletBalanceCalled) {
            this.walletBalanceCalled = walletBalanceCalled;
        }

        @Nullable
        public final Integer getRipleyBalanceCalled() {
            return this.ripleyBalanceCalled;
        }

        public final void setRipleyBalanceCalled(@Nullable Integer ripleyBalanceCalled) {
            this.ripleyBalanceCalled = ripleyBalanceCalled;
        }

        @Nullable
        public final Integer getFullMediaCalled() {
            return this.fullMediaCalled;
        }

        public final void setFullMediaCalled(@Nullable Integer fullMediaCalled) {
            this.fullMediaCalled = fullMediaCalled;
        }
    }

    /**
     * Read from InventoryData.productDetails with Gson, which binds by field name.
     */
    public static final class ProductDetails implements Serializable {
        @Nullable
        @Json(name = "category")
        private String category;
        @Nullable
        @Json(name = "title")
        private String title;
        /**
         * Kept as the server's string; nothing here converts it to a colour value.
         */
        @Nullable
        @Json(name = "qrcodeColor")
        private String qrcodeColor;

        @Nullable
        public final String getCategory() {
            return this.category;
        }

        public final void setCategory(@Nullable String category) {
            this.category = category;
        }

        @Nullable
        public final String getTitle() {
            return this.title;
        }

        public final void setTitle(@Nullable String title) {
            this.title = title;
        }

        @Nullable
        public final String getQrcodeColor() {
            return this.qrcodeColor;
        }

        public final void setQrcodeColor(@Nullable String qrcodeColor) {
            this.qrcodeColor = qrcodeColor;
        }
    }
}
