/*
 * Maps the pack responses onto nested holders. data carries a list of packs and a separate allCars
 * list, and each Pack carries its own cars, partner offers and wonder passes plus a set of
 * counters. The @Json names tie each field to its JSON key, so a missing key leaves that field
 * null. The getters hand back whatever was parsed, with no defaults and no copying of lists. Offer
 * and Merchant are further Serializable holders built the same way.
 */
package com.calretor.globalvillage.network.response.user;

import androidx.annotation.Nullable;

import com.calretor.globalvillage.model.GVCar;
import com.calretor.globalvillage.model.GVPackDetails;
import com.calretor.globalvillage.model.GVPartnerOffer;
import com.calretor.globalvillage.network.response.GVBaseResponse;
import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.List;

/**
 * Response of userPacks, getUserPacks, getUserVipPacks and setShowHide in GVAPIServices.
 */
public final class GVUserPacksResponse extends GVBaseResponse {
    /**
     * Null when the response has no data key, so readers must check it before reaching packs or
     * allCars.
     */
    @Nullable
    @Json(name = "data")
    private Data data;

    @Nullable
    public final Data getData() {
        return this.data;
    }

    public final void setData(@Nullable Data data) {
        this.data = data;
    }

    /**
     * The payload: the holder's packs, plus allCars as a list kept apart from the cars nested
     * inside each pack. It is marked Serializable, so it can be passed to putSerializable.
     */
    public static final class Data implements Serializable {
        /**
         * Null when the key is missing and empty when the server sends [], so a reader needs to
         * treat both as no packs.
         */
        @Nullable
        @Json(name = "packs")
        private List<Pack> packs;
        /**
         * Parsed separately from each Pack's cars list, so the two can hold different entries.
         * Nothing here merges or deduplicates them.
         */
        @Nullable
        @Json(name = "allCars")
        private List<GVCar> allCars;

        @Nullable
        public final List<Pack> getPacks() {
            return this.packs;
        }

        public final void setPacks(@Nullable List<Pack> packs) {
            this.packs = packs;
        }

        @Nullable
        public final List<GVCar> getAllCars() {
            return this.allCars;
        }

        public final void setAllCars(@Nullable List<GVCar> allCars) {
            this.allCars = allCars;
        }
    }

    /**
     * One pack with its identity strings, its nested lists and a row of nullable counters. Every
     * counter is an Integer, so unboxing one into an int throws NullPointerException when its key
     * was absent.
     */
    public static final class Pack implements Serializable {
        /**
         * pId, packNumber and saleId are Strings, so Moshi reads a JSON number such as 12 as the
         * text "12". Equality checks on them therefore compare strings, not numbers.
         */
        @Nullable
        @Json(name = "pId")
        private String pId;
        @Nullable
        @Json(name = "packNumber")
        private String packNumber;
        @Nullable
        @Json(name = "category")
        private String category;
        /**
         * Kept as the raw string from the server; this class does not parse or validate it.
         */
        @Nullable
        @Json(name = "category_color")
        private String category_color;
        @Nullable
        @Json(name = "saleId")
        private String saleId;
        /**
         * A String, not a Boolean, so any test on it has to compare text.
         */
        @Nullable
        @Json(name = "is_vip_blocked")
        private String is_vip_blocked;
        /**
         * Integer counters such as this one accept only whole JSON numbers. A value like 2.5 makes
         * Moshi fail the parse instead of rounding, while a quoted "2" is still read as 2.
         */
        @Nullable
        @Json(name = "carActivationAllowed")
        private Integer carActivationAllowed;
        /**
         * The cars of this pack only. Like the other lists it is null when absent and is returned
         * without copying, so edits made through the getter change this Pack.
         */
        @Nullable
        @Json(name = "cars")
        private List<GVCar> cars;
        @Nullable
        @Json(name = "partneroffers")
        private List<GVPartnerOffer> partneroffers;
        /**
         * Each entry pairs a card number with its pack details; see Wonderpasse below.
         */
        @Nullable
        @Json(name = "wonderpasses")
        private List<Wonderpasse> wonderpasses;
        @Nullable
        @Json(name = "selbevanCount")
        private Integer selbevanCount;
        /**
         * remainingTables and allowedTables are two separate values from the server. Nothing here
         * checks that one stays within the other, so 5 remaining against 3 allowed would be stored
         * as given.
         */
        @Nullable
        @Json(name = "remainingTables")
        private Integer remainingTables;
        @Nullable
        @Json(name = "allowedTables")
        private Integer allowedTables;
        /**
         * Stored as sent with no range check, so a value above 100 or below 0 is kept unchanged.
         */
        @Nullable
        @Json(name = "cabana_discount_percentage")
        private Integer cabana_discount_percentage;
        @Nullable
        @Json(name = "cabana_total_count")
        private Integer cabana_total_count;
        /**
         * The voucher and show counts below follow the same rule: null when absent, otherwise the
         * whole number as sent, with no check for negatives.
         */
        @Nullable
        @Json(name = "inpark_taxi_voucher")
        private Integer inpark_taxi_voucher;
        @Nullable
        @Json(name = "carwash_services_voucher")
        private Integer carwash_services_voucher;
        @Nullable
        @Json(name = "porter_services_voucher")
        private Integer porter_services_voucher;
        @Nullable
        @Json(name = "stunt_show")
        private Integer stunt_show;

        @Nullable
        public final String getPId() {
            return this.pId;
        }

        public final void setPId(@Nullable String pId) {
            this.pId = pId;
        }

        @Nullable
        public final String getPackNumber() {
            return this.packNumber;
        }

        public final void setPackNumber(@Nullable String packNumber) {
            this.packNumber = packNumber;
        }

        @Nullable
        public final String getCategory() {
            return this.category;
        }

        public final void setCategory(@Nullable String category) {
            this.category = category;
        }

        @Nullable
        public final String getCategory_color() {
            return this.category_color;
        }

        public final void setCategory_color(@Nullable String category_color) {
            this.category_color = category_color;
        }

        @Nullable
        public final String getSaleId() {
            return this.saleId;
        }

        public final void setSaleId(@Nullable String saleId) {
            this.saleId = saleId;
        }

        /**
         * Unlike the other getters it has no get prefix, so Kotlin code calls it as
         * is_vip_blocked() instead of reading it as a property.
         */
        @Nullable
        public final String is_vip_blocked() {
            return this.is_vip_blocked;
        }

        public final void setIs_vip_blocked(@Nullable String is_vip_blocked) {
            this.is_vip_blocked = is_vip_blocked;
        }

        @Nullable
        public final Integer getCarActivationAllowed() {
            return this.carActivationAllowed;
        }

        public final void setCarActivationAllowed(@Nullable Integer carActivationAllowed) {
            this.carActivationAllowed = carActivationAllowed;
        }

        @Nullable
        public final List<GVCar> getCars() {
            return this.cars;
        }

        public final void setCars(@Nullable List<GVCar> cars) {
            this.cars = cars;
        }

        @Nullable
        public final List<GVPartnerOffer> getPartneroffers() {
            return this.partneroffers;
        }

        public final void setPartneroffers(@Nullable List<GVPartnerOffer> partneroffers) {
            this.partneroffers = partneroffers;
        }

        @Nullable
        public final List<Wonderpasse> getWonderpasses() {
            return this.wonderpasses;
        }

        public final void setWonderpasses(@Nullable List<Wonderpasse> wonderpasses) {
            this.wonderpasses = wonderpasses;
        }

        @Nullable
        public final Integer getSelbevanCount() {
            return this.selbevanCount;
        }

        public final void setSelbevanCount(@Nullable Integer selbevanCount) {
            this.selbevanCount = selbevanCount;
        }

        @Nullable
        public final Integer getRemainingTables() {
            return this.remainingTables;
        }

        public final void setRemainingTables(@Nullable Integer remainingTables) {
            this.remainingTables = remainingTables;
        }

        @Nullable
        public final Integer getAllowedTables() {
            return this.allowedTables;
        }

        public final void setAllowedTables(@Nullable Integer allowedTables) {
            this.allowedTables = allowedTables;
        }

        @Nullable
        public final Integer getCabana_discount_percentage() {
            return this.cabana_discount_percentage;
        }

        public final void setCabana_discount_percentage(@Nullable Integer cabana_discount_percentage) {
            this.cabana_discount_percentage = cabana_discount_percentage;
        }

        @Nullable
        public final Integer getCabana_total_count() {
            return this.cabana_total_count;
        }

        public final void setCabana_total_count(@Nullable Integer cabana_total_count) {
            this.cabana_total_count = cabana_total_count;
        }

        @Nullable
        public final Integer getInpark_taxi_voucher() {
            return this.inpark_taxi_voucher;
        }

        public final void setInpark_taxi_voucher(@Nullable Integer inpark_taxi_voucher) {
            this.inpark_taxi_voucher = inpark_taxi_voucher;
        }

        @Nullable
        public final Integer getCarwash_services_voucher() {
            return this.carwash_services_voucher;
        }

        public final void setCarwash_services_voucher(@Nullable Integer carwash_services_voucher) {
            this.carwash_services_voucher = carwash_services_voucher;
        }

        @Nullable
        public final Integer getPorter_services_voucher() {
            return this.porter_services_voucher;
        }

        public final void setPorter_services_voucher(@Nullable Integer porter_services_voucher) {
            this.porter_services_voucher = porter_services_voucher;
        }

        @Nullable
        public final Integer getStunt_show() {
            return this.stunt_show;
        }

        public final void setStunt_show(@Nullable Integer stunt_show) {
            this.stunt_show = stunt_show;
        }
    }

    /**
     * One wonder pass: a card number with the details of its pack. Both are null when absent, and
     * packDetails is a separate object the reader must null-check before reaching into it.
     */
    public static final class Wonderpasse implements Serializable {
        /**
         * Kept as text exactly as quoted in the JSON, so leading zeros survive.
         */
        @Nullable
        @Json(name = "cardNumber")
        private String cardNumber;
        @Nullable
        @Json(name = "packDetails")
        private GVPackDetails packDetails;

        @Nullable
        public final String getCardNumber() {
            return this.cardNumber;
        }

        public final void setCardNumber(@Nullable String cardNumber) {
            this.cardNumber = cardNumber;
        }

        @Nullable
        public final GVPackDetails getPackDetails() {
            return this.packDetails;
        }

        public final void setPackDetails(@Nullable GVPackDetails packDetails) {
            this.packDetails = packDetails;
        }
    }

    /**
     * An offer with English and Arabic names, a validity window and a code. Every field is a
     * nullable String, dates included, so no date parsing happens here.
     */
    public static final class Offer implements Serializable {
        /**
         * offerId, termsUrl and consumed have getters but no setters, so code outside the class
         * can read them but not assign them directly.
         */
        @Nullable
        @Json(name = "offerId")
        private String offerId;
        @Nullable
        @Json(name = "termsUrl")
        private String termsUrl;
        @Nullable
        @Json(name = "offerNameEn")
        private String offerNameEn;
        @Nullable
        @Json(name = "offerNameAr")
        private String offerNameAr;
        /**
         * validFrom and validTo are raw strings. Comparing them as text orders them correctly only
         * if the server sends a fixed-width sortable format, and this class does not check that.
         */
        @Nullable
        @Json(name = "validFrom")
        private String validFrom;
        @Nullable
        @Json(name = "validTo")
        private String validTo;
        @Nullable
        @Json(name = "promoCode")
        private String promoCode;
        /**
         * codeType is kept as sent and is not matched against any fixed set here. promoCode,
         * qrCodeText and link sit beside it as independent strings, and any of them may be null.
         */
        @Nullable
        @Json(name = "codeType")
        private String codeType;
        @Nullable
        @Json(name = "qrCodeText")
        private String qrCodeText;
        @Nullable
        @Json(name = "link")
        private String link;
        /**
         * Another flag held as a String rather than a Boolean, so any read of it has to compare
         * text.
         */
        @Nullable
        @Json(name = "consumed")
        private String consumed;

        @Nullable
        public final String getOfferId() {
            return this.offerId;
        }

        @Nullable
        public final String getTermsUrl() {
            return this.termsUrl;
        }

        @Nullable
        public final String getOfferNameEn() {
            return this.offerNameEn;
        }

        public final void setOfferNameEn(@Nullable String offerNameEn) {
            this.offerNameEn = offerNameEn;
        }

        @Nullable
        public final String getOfferNameAr() {
            return this.offerNameAr;
        }

        public final void setOfferNameAr(@Nullable String offerNameAr) {
            this.offerNameAr = offerNameAr;
        }

        @Nullable
        public final String getValidFrom() {
            return this.validFrom;
        }

        public final void setValidFrom(@Nullable String validFrom) {
            this.validFrom = validFrom;
        }

        @Nullable
        public final String getValidTo() {
            return this.validTo;
        }

        public final void setValidTo(@Nullable String validTo) {
            this.validTo = validTo;
        }

        @Nullable
        public final String getPromoCode() {
            return this.promoCode;
        }

        public final void setPromoCode(@Nullable String promoCode) {
            this.promoCode = promoCode;
        }

        @Nullable
        public final String getCodeType() {
            return this.codeType;
        }

        public final void setCodeType(@Nullable String codeType) {
            this.codeType = codeType;
        }

        @Nullable
        public final String getQrCodeText() {
            return this.qrCodeText;
        }

        public final void setQrCodeText(@Nullable String qrCodeText) {
            this.qrCodeText = qrCodeText;
        }

        @Nullable
        public final String getLink() {
            return this.link;
        }

        @Nullable
        public final String getConsumed() {
            return this.consumed;
        }

        public final void setLink(@Nullable String link) {
            this.link = link;
        }
    }

    /**
     * A merchant entry with English and Arabic names and closed messages, plus an open flag and an
     * offer name.
     */
    public static final class Merchant implements Serializable {
        /**
         * A boxed Boolean, so it has three states: true, false, or null when the key was absent.
         * Unboxing it in an if throws on null.
         */
        @Nullable
        @Json(name = "openStatus")
        private Boolean openStatus;
        @Nullable
        @Json(name = "merchantNameEn")
        private String merchantNameEn;
        @Nullable
        @Json(name = "merchantNameAr")
        private String merchantNameAr;
        @Nullable
        @Json(name = "closedMessageEn")
        private String closedMessageEn;
        @Nullable
        @Json(name = "closedMessageAr")
        private String closedMessageAr;
        /**
         * Like Offer's id, readable from outside but with no setter.
         */
        @Nullable
        @Json(name = "offerName")
        private String offerName;

        @Nullable
        public final String getOfferName() {
            return this.offerName;
        }

        @Nullable
        public final Boolean getOpenStatus() {
            return this.openStatus;
        }

        public final void setOpenStatus(@Nullable Boolean openStatus) {
            this.openStatus = openStatus;
        }

        @Nullable
        public final String getMerchantNameEn() {
            return this.merchantNameEn;
        }

        public final void setMerchantNameEn(@Nullable String merchantNameEn) {
            this.merchantNameEn = merchantNameEn;
        }

        @Nullable
        public final String getMerchantNameAr() {
            return this.merchantNameAr;
        }

        public final void setMerchantNameAr(@Nullable String merchantNameAr) {
            this.merchantNameAr = merchantNameAr;
        }

        @Nullable
        public final String getClosedMessageEn() {
            return this.closedMessageEn;
        }

        public final void setClosedMessageEn(@Nullable String closedMessageEn) {
            this.closedMessageEn = closedMessageEn;
        }

        @Nullable
        public final String getClosedMessageAr() {
            return this.closedMessageAr;
        }

        public final void setClosedMessageAr(@Nullable String closedMessageAr) {
            this.closedMessageAr = closedMessageAr;
        }
    }
}
