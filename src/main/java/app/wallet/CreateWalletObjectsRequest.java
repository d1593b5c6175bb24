/*
 * Carries one wallet object (a loyalty, offer or gift card object) and an int request type,
 * parcelled under ids 2 to 5 with id 1 reserved. The TYPE_NONE and TYPE_BASIC constants name
 * request types 0 and 1, but no code here checks requestType against them. newBuilder creates an
 * empty request and hands back an inner Builder whose setters write straight into that instance.
 * build() then checks that exactly one object is set. The deprecated single-object constructors
 * and the id-annotated constructor set fields without that check.
 */
package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Id 1 is reserved, so new fields must not use it.
 */
@SafeParcelable.Reserved({1})
@SafeParcelable.Class(creator = "CreateWalletObjectsRequestCreator")
public final class CreateWalletObjectsRequest extends AbstractSafeParcelable {
    public static final int TYPE_BASIC  = 1;
    public static final int TYPE_NONE  = 0;
    public static final Parcelable.Creator<CreateWalletObjectsRequest> CREATOR = new CreateWalletObjectsRequestCreator();

    // This field is named offerWalletObject but holds a LoyaltyWalletObject, and the field below
    // it does the reverse. Each keeps its own id, 2 and 3, on the wire.
    @SafeParcelable.Field(id = 2)
    public LoyaltyWalletObject offerWalletObject;
    @SafeParcelable.Field(id = 3)
    public OfferWalletObject loyaltyWalletObject;
    @SafeParcelable.Field(id = 4)
    public GiftCardWalletObject giftCardWalletObject;
    // Starts at 0, the TYPE_NONE value, unless a constructor or setRequestType sets it.
    @SafeParcelable.Field(id = 5)
    public int requestType;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WalletObjectType {
    }

    public CreateWalletObjectsRequest() {
    }

    // Sets one object and leaves requestType at 0.
    @Deprecated
    public CreateWalletObjectsRequest(LoyaltyWalletObject offerWalletObject) {
        this.offerWalletObject = offerWalletObject;
    }

    @Deprecated
    public CreateWalletObjectsRequest(OfferWalletObject loyaltyWalletObject) {
        this.loyaltyWalletObject = loyaltyWalletObject;
    }

    @Deprecated
    public CreateWalletObjectsRequest(GiftCardWalletObject giftCardWalletObject) {
        this.giftCardWalletObject = giftCardWalletObject;
    }

    @SafeParcelable.Constructor
    public CreateWalletObjectsRequest(@SafeParcelable.Param(id = 2) LoyaltyWalletObject offerWalletObject, @SafeParcelable.Param(id = 3) OfferWalletObject loyaltyWalletObject, @SafeParcelable.Param(id = 4) GiftCardWalletObject giftCardWalletObject, @SafeParcelable.Param(id = 5) int requestType) {
        this.offerWalletObject = offerWalletObject;
        this.loyaltyWalletObject = loyaltyWalletObject;
        this.giftCardWalletObject = giftCardWalletObject;
        this.requestType = requestType;
    }

    // Builder is a non-static inner class, so it has to be created through an instance; every
    // setter and build() work on this one request object.
    public static Builder newBuilder() {
        CreateWalletObjectsRequest createWalletObjectsRequest = new CreateWalletObjectsRequest();
        return createWalletObjectsRequest.new Builder();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 2, this.offerWalletObject, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.loyaltyWalletObject, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 4, this.giftCardWalletObject, flags, false);
        // The int is written even when it is 0, because writeInt has no skip-if-empty option.
        SafeParcelWriter.writeInt(parcel, 5, this.requestType);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    public final int getRequestType() {
        return this.requestType;
    }

    public final GiftCardWalletObject getGiftCardWalletObject() {
        return this.giftCardWalletObject;
    }

    public final LoyaltyWalletObject getOfferWalletObject() {
        return this.offerWalletObject;
    }

    public final OfferWalletObject getLoyaltyWalletObject() {
        return this.loyaltyWalletObject;
    }

    public final class Builder {
        public Builder() {
        }

        public final Builder setLoyaltyWalletObject(OfferWalletObject offerWalletObject) {
            // The unqualified name resolves to the enclosing request's loyaltyWalletObject field,
            // whose declared type is OfferWalletObject.
            loyaltyWalletObject = offerWalletObject;
            return this;
        }

        public final Builder setOfferWalletObject(LoyaltyWalletObject loyaltyWalletObject) {
            offerWalletObject = loyaltyWalletObject;
            return this;
        }

        public final Builder setGiftCardWalletObject(GiftCardWalletObject giftCardWalletObject) {
            // The qualifier is needed because the parameter has the same name as the field and
            // would otherwise assign to itself.
            CreateWalletObjectsRequest.this.giftCardWalletObject = giftCardWalletObject;
            return this;
        }

        public final Builder setRequestType(int type) {
            requestType = type;
            return this;
        }

        public final CreateWalletObjectsRequest build() {
            int giftCardCount = 0;
            // The three 0-or-1 counts must add up to 1. For example, if the offer object and the
            // gift card are both set, then 1 + 1 + 0 = 2 and checkState throws. If none is set the
            // sum is 0 and it also throws.
            int offerCount = offerWalletObject == null ? 0 : 1;
            int loyaltyCount = loyaltyWalletObject == null ? 0 : 1;
            if (giftCardWalletObject != null) {
                giftCardCount = 1;
            }
            Preconditions.checkState(giftCardCount + (offerCount + loyaltyCount) == 1, "CreateWalletObjectsRequest must have exactly one Wallet Object");
            // Returns the object the builder has been changing, not a copy, so setters called
            // after build() still change the request that was returned.
            return CreateWalletObjectsRequest.this;
        }
    }
}
