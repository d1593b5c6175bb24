/*
 * Builds the JSON body for cart edits and removals: a shopcartId plus CartItem entries. Each entry
 * names a cart line by shopcartItemId with a quantityDelta. Fields start null.
 */
package com.calretor.globalvillage.network.request.cart;

import androidx.annotation.Nullable;
import com.squareup.moshi.Json;
import java.io.Serializable;
import java.util.List;

/**
 * Request body of editCartItem, editItemFromCart, removeCartItem, removeCartItems,
 * removeItemFromCart in GVAPIServices.
 */
public final class GVEditCartItemRequest implements Serializable {
    @Nullable
    @Json(name = "shopcartId")
    private String shopcartId;
    @Nullable
    @Json(name = "items")
    private List<CartItem> items;

    @Nullable
    public final String getShopcartId() {
        return this.shopcartId;
    }

    public final void setShopcartId(@Nullable String shopcartId) {
        this.shopcartId = shopcartId;
    }

    @Nullable
    public final List<CartItem> getItems() {
        return this.items;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list alter this request's body.
     */
    public final void setItems(@Nullable List<CartItem> items) {
        this.items = items;
    }

    /**
     * Static nested, so it serializes without the outer request; Moshi reads and writes its
     * private fields directly.
     */
    public static final class CartItem implements Serializable {
        @Nullable
        @Json(name = "shopcartItemId")
        private String shopcartItemId;
        /**
         * A boxed Integer, so an unset delta stays null rather than 0.
         */
        @Nullable
        @Json(name = "quantityDelta")
        private Integer quantityDelta;

        @Nullable
        public final String getShopcartItemId() {
            return this.shopcartItemId;
        }

        public final void setShopcartItemId(@Nullable String shopcartItemId) {
            this.shopcartItemId = shopcartItemId;
        }

        @Nullable
        public final Integer getQuantityDelta() {
            return this.quantityDelta;
        }

        public final void setQuantityDelta(@Nullable Integer quantityDelta) {
            this.quantityDelta = quantityDelta;
        }
    }
}
