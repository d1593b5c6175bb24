/*
 * Gives Moshi a shape for the JSON of the cart calls. The top-level data key is read into
 * AddToCartData, which holds the cart id, a Header with an error message, a Raffle pair of flags,
 * the AddToCartItem lines, the total and a booking reference. Each line holds three Action
 * objects, plus, minus and trash, each with one enabled flag. Every field is a nullable boxed or
 * object type that starts null, so a key absent from the body leaves null, and keys not declared
 * are skipped. Each getter and setter reads or writes one field, so no call order matters.
 */
package com.calretor.globalvillage.network.response.cart;

import androidx.annotation.Nullable;

import com.calretor.globalvillage.network.response.GVBaseResponse;
import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the add-to-cart, edit, remove, get-cart, coupon and cart-user calls in
 * GVAPIServices.
 */
public final class GVAddToCartResponse extends GVBaseResponse {
    /**
     * Stays null when the body has no data key or sends it as null, so callers must check it
     * before reading the cart.
     */
    @Nullable
    @Json(name = "data")
    private AddToCartData data;

    /**
     * Returns the stored object itself, so changes made through its setters are seen by every
     * holder of this response.
     */
    @Nullable
    public final AddToCartData getData() {
        return this.data;
    }

    /**
     * Accepts null; after that, getData() returns null.
     */
    public final void setData(@Nullable AddToCartData data) {
        this.data = data;
    }

    /**
     * Serializable, so the whole cart can be put in a Bundle or Intent as long as every object it
     * reaches is Serializable. The nested types declared here all implement it.
     */
    public static final class AddToCartData implements Serializable {
        /**
         * Kept as the string the server sent; nothing here checks its format or that it is
         * non-empty.
         */
        @Nullable
        @Json(name = "shopCartId")
        private String shopCartId;
        @Nullable
        @Json(name = "header")
        private Header header;
        /**
         * Null when the key is absent. That is not the same as a Raffle whose own flags are null.
         */
        @Nullable
        @Json(name = "raffle")
        private Raffle raffle;
        /**
         * Lines keep the order of the JSON array. An empty array gives an empty list and a missing
         * key gives null, so callers must handle both.
         */
        @Nullable
        @Json(name = "items")
        private List<AddToCartItem> items;
        /**
         * Read as sent and never checked against the items' amounts, since nothing here sums them.
         * A JSON number such as 150 arrives as 150.0.
         */
        @Nullable
        @Json(name = "totalAmount")
        private Double totalAmount;
        /**
         * Declared as Object, so Moshi fills it by JSON type: a string gives a String, a number
         * such as 42 gives the Double 42.0, true gives a Boolean, and an array or object gives a
         * List or Map. Callers must test the type before using it.
         */
        @Nullable
        @Json(name = "majlisBookingRefId")
        private Object majlisBookingRefId;

        @Nullable
        public final String getShopCartId() {
            return this.shopCartId;
        }

        public final void setShopCartId(@Nullable String shopCartId) {
            this.shopCartId = shopCartId;
        }

        @Nullable
        public final Header getHeader() {
            return this.header;
        }

        public final void setHeader(@Nullable Header header) {
            this.header = header;
        }

        @Nullable
        public final Raffle getRaffle() {
            return this.raffle;
        }

        public final void setRaffle(@Nullable Raffle raffle) {
            this.raffle = raffle;
        }

        @Nullable
        public final List<AddToCartItem> getItems() {
            return this.items;
        }

        public final void setItems(@Nullable List<AddToCartItem> items) {
            this.items = items;
        }

        @Nullable
        public final Double getTotalAmount() {
            return this.totalAmount;
        }

        public final void setTotalAmount(@Nullable Double totalAmount) {
            this.totalAmount = totalAmount;
        }

        @Nullable
        public final Object getMajlisBookingRefId() {
            return this.majlisBookingRefId;
        }

        public final void setMajlisBookingRefId(@Nullable Object majlisBookingRefId) {
            this.majlisBookingRefId = majlisBookingRefId;
        }
    }

    /**
     * Carries only the server's error message and decides nothing itself. A null message means
     * only that the key was absent or null.
     */
    public static final class Header implements Serializable {
        @Nullable
        @Json(name = "errorMessage")
        private String errorMessage;

        @Nullable
        public final String getErrorMessage() {
            return this.errorMessage;
        }

        public final void setErrorMessage(@Nullable String errorMessage) {
            this.errorMessage = errorMessage;
        }
    }

    public static final class Raffle implements Serializable {
        /**
         * Integer rather than Boolean, so the JSON must hold a whole number here. true or false
         * fails the parse, and so does a fraction such as 1.5, since it is not an exact int.
         */
        @Nullable
        @Json(name = "isRaffle")
        private Integer isRaffle;
        /**
         * Needs a JSON true or false; a missing key leaves null, which callers must treat as a
         * third state.
         */
        @Nullable
        @Json(name = "completeProfileRequired")
        private Boolean completeProfileRequired;

        /**
         * Named like a boolean getter but returns the boxed Integer, possibly null. Unboxing it
         * into an int without a null check throws.
         */
        @Nullable
        public final Integer isRaffle() {
            return this.isRaffle;
        }

        /**
         * Writes isRaffle. It shares the name setRaffle with the AddToCartData setter, which takes
         * a Raffle instead.
         */
        public final void setRaffle(@Nullable Integer isRaffle) {
            this.isRaffle = isRaffle;
        }

        @Nullable
        public final Boolean getCompleteProfileRequired() {
            return this.completeProfileRequired;
        }

        public final void setCompleteProfileRequired(@Nullable Boolean completeProfileRequired) {
            this.completeProfileRequired = completeProfileRequired;
        }
    }

    /**
     * One cart line whose fields are read as sent and kept apart. quantity, unitAmount and
     * totalGrossFull are not recomputed from one another here.
     */
    public static final class AddToCartItem implements Serializable {
        @Nullable
        @Json(name = "shopCartItemId")
        private String shopCartItemId;
        @Nullable
        @Json(name = "productId")
        private String productId;
        @Nullable
        @Json(name = "productCategoryCode")
        private String productCategoryCode;
        @Nullable
        @Json(name = "name")
        private String name;
        /**
         * Boxed Integer: a JSON number that is not a whole int, such as 2.5, fails the parse,
         * while a missing key gives null rather than 0.
         */
        @Nullable
        @Json(name = "quantity")
        private Integer quantity;
        @Nullable
        @Json(name = "unitAmount")
        private Double unitAmount;
        @Nullable
        @Json(name = "totalGrossFull")
        private Double totalGrossFull;
        @Nullable
        @Json(name = "groupingDesc")
        private String groupingDesc;
        @Nullable
        @Json(name = "fifaDateTime")
        private String fifaDateTime;
        @Nullable
        @Json(name = "tagNames")
        private String tagNames;
        @Nullable
        @Json(name = "individualCouponCode")
        private String individualCouponCode;
        /**
         * Null, true or false; unboxing it straight into a boolean when it is null throws.
         */
        @Nullable
        @Json(name = "topUpStatus")
        private Boolean topUpStatus;
        /**
         * Each of the three actions is its own object. A missing action gives null, which differs
         * from an Action whose enabled is false or null.
         */
        @Nullable
        @Json(name = "actionPlus")
        private Action actionPlus;
        @Nullable
        @Json(name = "actionMinus")
        private Action actionMinus;
        @Nullable
        @Json(name = "actionTrash")
        private Action actionTrash;

        @Nullable
        public final String getShopCartItemId() {
            return this.shopCartItemId;
        }

        public final void setShopCartItemId(@Nullable String shopCartItemId) {
            this.shopCartItemId = shopCartItemId;
        }

        @Nullable
        public final String getProductId() {
            return this.productId;
        }

        public final void setProductId(@Nullable String productId) {
            this.productId = productId;
        }

        @Nullable
        public final String getProductCategoryCode() {
            return this.productCategoryCode;
        }

        public final void setProductCategoryCode(@Nullable String productCategoryCode) {
            this.productCategoryCode = productCategoryCode;
        }

        @Nullable
        public final String getName() {
            return this.name;
        }

        public final void setName(@Nullable String name) {
            this.name = name;
        }

        @Nullable
        public final Integer getQuantity() {
            return this.quantity;
        }

        public final void setQuantity(@Nullable Integer quantity) {
            this.quantity = quantity;
        }

        @Nullable
        public final Double getUnitAmount() {
            return this.unitAmount;
        }

        public final void setUnitAmount(@Nullable Double unitAmount) {
            this.unitAmount = unitAmount;
        }

        @Nullable
        public final Double getTotalGrossFull() {
            return this.totalGrossFull;
        }

        public final void setTotalGrossFull(@Nullable Double totalGrossFull) {
            this.totalGrossFull = totalGrossFull;
        }

        @Nullable
        public final String getGroupingDesc() {
            return this.groupingDesc;
        }

        public final void setGroupingDesc(@Nullable String groupingDesc) {
            this.groupingDesc = groupingDesc;
        }

        @Nullable
        public final String getFifaDateTime() {
            return this.fifaDateTime;
        }

        public final void setFifaDateTime(@Nullable String fifaDateTime) {
            this.fifaDateTime = fifaDateTime;
        }

        @Nullable
        public final String getTagNames() {
            return this.tagNames;
        }

        public final void setTagNames(@Nullable String tagNames) {
            this.tagNames = tagNames;
        }

        @Nullable
        public final String getIndividualCouponCode() {
            return this.individualCouponCode;
        }

        public final void setIndividualCouponCode(@Nullable String individualCouponCode) {
            this.individualCouponCode = individualCouponCode;
        }

        @Nullable
        public final Boolean getTopUpStatus() {
            return this.topUpStatus;
        }

        public final void setTopUpStatus(@Nullable Boolean topUpStatus) {
            this.topUpStatus = topUpStatus;
        }

        @Nullable
        public final Action getActionPlus() {
            return this.actionPlus;
        }

        public final void setActionPlus(@Nullable Action actionPlus) {
            this.actionPlus = actionPlus;
        }

        @Nullable
        public final Action getActionMinus() {
            return this.actionMinus;
        }

        public final void setActionMinus(@Nullable Action actionMinus) {
            this.actionMinus = actionMinus;
        }

        @Nullable
        public final Action getActionTrash() {
            return this.actionTrash;
        }

        public final void setActionTrash(@Nullable Action actionTrash) {
            this.actionTrash = actionTrash;
        }
    }

    /**
     * Wraps only the enabled flag; the same type serves actionPlus, actionMinus and actionTrash.
     */
    public static final class Action implements Serializable {
        /**
         * Null when the key is absent, so callers must pick their own default for that case.
         */
        @Nullable
        @Json(name = "enabled")
        private Boolean enabled;

        @Nullable
        public final Boolean getEnabled() {
            return this.enabled;
        }

        public final void setEnabled(@Nullable Boolean enabled) {
            this.enabled = enabled;
        }
    }
}
