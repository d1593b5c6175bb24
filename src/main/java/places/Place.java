package places;

import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.HideFirstParty;
import com.google.android.gms.common.data.Freezable;
import androidx.annotation.Keep;

/**
 * Summary information about a place, such as its name and address.
 */
public interface Place extends Freezable<Place> {
    /**
     * Type ids fall in two contiguous ranges, 0 to 96 and 1001 to 1030, declared out of numeric
     * order. Find a constant by its value, not by its position here.
     */
    int PLACE_TYPE_25 = 25;
    int PLACE_TYPE_75 = 75;
    /**
     * Hidden like PLACE_TYPE_0, but it still occupies its value. A new constant must not reuse
     * 1029 or 0.
     */
    @HideFirstParty
    int PLACE_TYPE_1029 = 1029;
    int PLACE_TYPE_26 = 26;
    int PLACE_TYPE_76 = 76;
    int PLACE_TYPE_1030 = 1030;

    /**
     * Declares no members, so it serves only as a type marker.
     */
    @Keep
    interface PlaceTypeMarker {

    }
    /**
     * 0 is a real, hidden type id. It cannot stand for "no type" in the lists from
     * getPlaceTypes().
     */
    @HideFirstParty
    int PLACE_TYPE_0 = 0;
    int PLACE_TYPE_1 = 1;
    int PLACE_TYPE_2 = 2;
    int PLACE_TYPE_3 = 3;
    int PLACE_TYPE_4 = 4;
    int PLACE_TYPE_5 = 5;
    int PLACE_TYPE_6 = 6;
    int PLACE_TYPE_7 = 7;
    int PLACE_TYPE_8 = 8;
    int PLACE_TYPE_9 = 9;
    int PLACE_TYPE_10 = 10;
    int PLACE_TYPE_11 = 11;
    int PLACE_TYPE_12 = 12;
    int PLACE_TYPE_13 = 13;
    int PLACE_TYPE_14 = 14;
    int PLACE_TYPE_15 = 15;
    int PLACE_TYPE_16 = 16;
    int PLACE_TYPE_17 = 17;
    int PLACE_TYPE_18 = 18;
    int PLACE_TYPE_19 = 19;
    int PLACE_TYPE_20 = 20;
    int PLACE_TYPE_21 = 21;
    int PLACE_TYPE_22 = 22;
    int PLACE_TYPE_23 = 23;
    int PLACE_TYPE_24 = 24;
    int PLACE_TYPE_27 = 27;
    int PLACE_TYPE_77 = 77;
    int PLACE_TYPE_28 = 28;
    int PLACE_TYPE_78 = 78;
    int PLACE_TYPE_29 = 29;
    int PLACE_TYPE_79 = 79;
    int PLACE_TYPE_30 = 30;
    int PLACE_TYPE_80 = 80;
    int PLACE_TYPE_31 = 31;
    int PLACE_TYPE_81 = 81;
    int PLACE_TYPE_32 = 32;
    int PLACE_TYPE_82 = 82;
    int PLACE_TYPE_33 = 33;
    int PLACE_TYPE_83 = 83;
    int PLACE_TYPE_34 = 34;
    int PLACE_TYPE_84 = 84;
    int PLACE_TYPE_35 = 35;
    int PLACE_TYPE_85 = 85;
    int PLACE_TYPE_36 = 36;
    int PLACE_TYPE_86 = 86;
    int PLACE_TYPE_37 = 37;
    int PLACE_TYPE_87 = 87;
    int PLACE_TYPE_38 = 38;
    int PLACE_TYPE_88 = 88;
    int PLACE_TYPE_39 = 39;
    int PLACE_TYPE_89 = 89;
    int PLACE_TYPE_40 = 40;
    int PLACE_TYPE_90 = 90;
    int PLACE_TYPE_41 = 41;
    int PLACE_TYPE_91 = 91;
    int PLACE_TYPE_42 = 42;
    int PLACE_TYPE_92 = 92;
    int PLACE_TYPE_43 = 43;
    int PLACE_TYPE_93 = 93;
    int PLACE_TYPE_44 = 44;
    int PLACE_TYPE_94 = 94;
    int PLACE_TYPE_45 = 45;
    int PLACE_TYPE_95 = 95;
    int PLACE_TYPE_46 = 46;
    int PLACE_TYPE_47 = 47;
    int PLACE_TYPE_96 = 96;
    int PLACE_TYPE_48 = 48;
    /**
     * The second range starts at 1001. No id from 97 to 1000 is declared.
     */
    int PLACE_TYPE_1001 = 1001;
    int PLACE_TYPE_49 = 49;
    int PLACE_TYPE_1002 = 1002;
    int PLACE_TYPE_50 = 50;
    int PLACE_TYPE_1003 = 1003;
    int PLACE_TYPE_51 = 51;
    int PLACE_TYPE_1004 = 1004;
    int PLACE_TYPE_52 = 52;
    int PLACE_TYPE_1005 = 1005;
    int PLACE_TYPE_53 = 53;
    int PLACE_TYPE_1006 = 1006;
    int PLACE_TYPE_54 = 54;
    int PLACE_TYPE_1007 = 1007;
    int PLACE_TYPE_55 = 55;
    int PLACE_TYPE_1008 = 1008;
    int PLACE_TYPE_56 = 56;
    int PLACE_TYPE_1009 = 1009;
    int PLACE_TYPE_57 = 57;
    int PLACE_TYPE_1010 = 1010;
    int PLACE_TYPE_58 = 58;
    int PLACE_TYPE_1011 = 1011;
    int PLACE_TYPE_59 = 59;
    int PLACE_TYPE_1012 = 1012;
    int PLACE_TYPE_60 = 60;
    int PLACE_TYPE_1013 = 1013;
    int PLACE_TYPE_61 = 61;
    int PLACE_TYPE_1014 = 1014;
    int PLACE_TYPE_62 = 62;
    int PLACE_TYPE_1015 = 1015;
    int PLACE_TYPE_63 = 63;
    int PLACE_TYPE_1016 = 1016;
    int PLACE_TYPE_64 = 64;
    int PLACE_TYPE_1017 = 1017;
    int PLACE_TYPE_65 = 65;
    int PLACE_TYPE_1018 = 1018;
    int PLACE_TYPE_66 = 66;
    int PLACE_TYPE_1019 = 1019;
    int PLACE_TYPE_67 = 67;
    int PLACE_TYPE_1020 = 1020;
    int PLACE_TYPE_68 = 68;
    int PLACE_TYPE_1021 = 1021;
    int PLACE_TYPE_69 = 69;
    int PLACE_TYPE_1022 = 1022;
    int PLACE_TYPE_70 = 70;
    int PLACE_TYPE_1023 = 1023;
    int PLACE_TYPE_71 = 71;
    int PLACE_TYPE_1024 = 1024;
    int PLACE_TYPE_72 = 72;
    int PLACE_TYPE_1025 = 1025;
    int PLACE_TYPE_73 = 73;
    int PLACE_TYPE_1026 = 1026;
    int PLACE_TYPE_74 = 74;
    int PLACE_TYPE_1027 = 1027;
    int PLACE_TYPE_1028 = 1028;

    /**
     * The only accessor marked SdkInternal.
     */
    @KeepForSdk
    String getId();

    /**
     * Returns the name of this place.
     */
    CharSequence getName();

    /**
     * Returns the address of this place, or null if it is not available.
     */
    @Nullable
    CharSequence getAddress();

    /**
     * Returns the {@link Locale} of this place's name and address.
     */
    Locale getLocale();

    /**
     * Returns the phone number of this place, or null.
     */
    @Nullable
    CharSequence getPhoneNumber();

    /**
     * Returns the rating of this place.
     */
    float getRating();

    /**
     * Returns the list of place types of this place.
     */
    List<Integer> getPlaceTypes();

    /**
     * Returns the viewport of this place. Can be null.
     */
    @Nullable
    LatLngBounds getViewport();

    /**
     * Returns the Web page URI for this place, or null.
     */
    @Nullable
    Uri getWebsiteUri();

    /**
     * Returns the attributions for this place, or null.
     */
    @Nullable
    CharSequence getAttributions();

    /**
     * Returns the geographical position of the place.
     *
     * @return a {@link LatLng} for this place.
     */
    LatLng getLatLng();

    /**
     * Returns the price level for the place.
     *
     * @return the price level for the place.
     */
    int getPriceLevel();
}
