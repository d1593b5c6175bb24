/*
 * Keeps the app's settings, feature flags, identifiers and cached server objects in one key-value
 * store, reached through the AppPreferences singleton. Every accessor first calls getPreferences,
 * which opens the global_village_enc file and wraps it in SecurePreferences. If the legacy
 * Global_Village file still holds entries, getPreferences copies them across and empties that file
 * before returning, so migration happens on whichever call comes first. Simple values go through
 * putString, putBoolean or putFloat; model objects become Gson JSON and are parsed back on read;
 * the Google Fit id passes through AesGcmCrypto. Each getter supplies its own default, which is
 * also what it returns after clear or reset.
 */
package com.calretor.globalvillage.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.calretor.globalvillage.base.FontSize
import com.calretor.globalvillage.model.GVUserData
import com.calretor.globalvillage.network.response.home.GVHomeOffersResponse
import com.calretor.globalvillage.network.response.parking.GVMyParkingResponse

object AppPreferences {
    /** The object itself, for callers that go through `AppPreferences.instance`. */
    val instance: AppPreferences
        get() = this

    /**
     * Reads the value written by setGoogleFitUserId; when getString yields null, the ?.let is
     * skipped and null is returned without calling decrypt.
     */
    fun getGoogleFitUserId(context: Context): String? {
        return getPreferences(context).getString("GOOGLE_FIT_USER_ID", null)?.let {
            // The passphrase is the app's first-install time in milliseconds, the same in every
            // time zone. setGoogleFitUserId must build exactly the same string, or the stored
            // value will not decrypt.
            AesGcmCrypto.decrypt(
                context.applicationContext.packageManager
                    .getPackageInfo(context.applicationContext.packageName, 0).firstInstallTime.toString(),
                it
            )
        }
    }

    /**
     * Removes every key from the store; its body matches reset. Afterwards each getter falls back
     * to its default, so for example isFirstRun turns true again and getLanguageCode returns "en".
     */
    fun clear(context: Context) {
        getPreferences(context).edit().clear().apply()
    }

    /** Same as reset: clears the whole encrypted store. */
    fun clearAll(context: Context) {
        reset(context)
    }

    /**
     * Only false can be written here, so isFirstRun reports true again only after clear or reset
     * removes the key.
     */
    @Synchronized
    fun setFirstRun(context: Context) {
        getPreferences(context).edit().putBoolean("IS_FIRST_RUN", false).apply()
    }

    /**
     * Defaults to true when the key is absent, which is the state of a fresh install or an emptied
     * store.
     */
    fun isFirstRun(context: Context): Boolean {
        return getPreferences(context).getBoolean("IS_FIRST_RUN", true)
    }

    @Synchronized
    fun setGuestUserId(context: Context, userEmail: String?) {
        getPreferences(context).edit().putString("GUEST_USERID", userEmail).apply()
    }

    fun getGuestUserId(context: Context): String? {
        return getPreferences(context).getString("GUEST_USERID", null)
    }

    @Synchronized
    fun setGuestEmail(context: Context, userEmail: String?) {
        getPreferences(context).edit().putString("GUEST_EMAIL", userEmail).apply()
    }

    fun getGuestEmail(context: Context): String? {
        return getPreferences(context).getString("GUEST_EMAIL", null)
    }

    @Synchronized
    fun setSfmcDeviceId(context: Context, deviceId: String?) {
        getPreferences(context).edit().putString("SFMC_DEVICE_ID", deviceId).apply()
    }

    fun getSfmcDeviceId(context: Context): String? {
        return getPreferences(context).getString("SFMC_DEVICE_ID", null)
    }

    @Synchronized
    fun setDeviceId(context: Context, deviceId: String?) {
        getPreferences(context).edit().putString("DEVICE_ID", deviceId).apply()
    }

    fun getDeviceId(context: Context): String? {
        return getPreferences(context).getString("DEVICE_ID", null)
    }

    @Synchronized
    fun setSalesforceAccessToken(context: Context, accessToken: String?) {
        getPreferences(context).edit().putString("SALESFORCE_ACCESS_TOKEN", accessToken).apply()
    }

    fun getSalesforceAccessToken(context: Context): String? {
        return getPreferences(context).getString("SALESFORCE_ACCESS_TOKEN", null)
    }

    @Synchronized
    fun setServiceId(context: Context, serviceId: String?) {
        getPreferences(context).edit().putString("SERVICE_ID", serviceId).apply()
    }

    fun getServiceId(context: Context): String? {
        return getPreferences(context).getString("SERVICE_ID", null)
    }

    // Shop cart id
    @Synchronized
    fun setShopCartId(context: Context, cartId: String?) {
        getPreferences(context).edit().putString("SHOP_CART_ID", cartId).apply()
    }

    /**
     * Falls back to an empty string rather than null when no cart id is stored, so an absent cart
     * id and a stored empty one look the same to callers.
     */
    fun getShopCartId(context: Context): String? {
        return getPreferences(context).getString("SHOP_CART_ID", "")
    }

    @Synchronized
    fun setSystemToken(context: Context, systemToken: String?) {
        getPreferences(context).edit().putString("SYSTEM_TOKEN", systemToken).apply()
    }

    fun getSystemToken(context: Context): String? {
        return getPreferences(context).getString("SYSTEM_TOKEN", null)
    }

    @Synchronized
    fun setThemeToken(context: Context, token: String?) {
        getPreferences(context).edit().putString("THEME_TOKEN", token).apply()
    }

    fun getThemeToken(context: Context): String? {
        return getPreferences(context).getString("THEME_TOKEN", null)
    }

    @Synchronized
    fun setTrolleyServiceId(context: Context, serviceId: String?) {
        getPreferences(context).edit().putString("TROLLEY_SERVICE_ID", serviceId).apply()
    }

    fun getTrolleyServiceId(context: Context): String? {
        return getPreferences(context).getString("TROLLEY_SERVICE_ID", null)
    }


    /**
     * Gson turns a null argument into the text null, so setUserData(context, null) stores "null";
     * getUserData then sees a non-null string and fromJson("null", ...) gives back null, the same
     * result as an empty store.
     */
    @Synchronized
    fun setUserData(context: Context, userData: GVUserData?) {
        getPreferences(context).edit().putString("USER_DATA", Gson().toJson(userData)).apply()
    }

    /**
     * A new Gson is built per call and maps JSON fields onto GVUserData by name; malformed stored
     * text makes fromJson throw JsonSyntaxException instead of returning null.
     */
    fun getUserData(context: Context): GVUserData? {
        val json = getPreferences(context).getString("USER_DATA", null)
        return if (json != null) {
            Gson().fromJson(
                json,
                GVUserData::class.java
            )
        } else {
            null
        }
    }

    /**
     * USER_TYPE and USER_OLD_TYPE are separate keys, and nothing here copies one into the other,
     * so keeping the previous type takes a setUserOldType call before USER_TYPE is overwritten.
     */
    @Synchronized
    fun setUserType(context: Context, userType: String?) {
        getPreferences(context).edit().putString("USER_TYPE", userType).apply()
    }

    @Synchronized
    fun setUserOldType(context: Context, userType: String?) {
        // getUserTypePreferences returns the same encrypted store as getPreferences. This key is
        // therefore wiped by reset and clear like every other key.
        getUserTypePreferences(context).edit().putString("USER_OLD_TYPE", userType).apply()
    }

    fun getUserOldType(context: Context): String? {
        return getUserTypePreferences(context).getString("USER_OLD_TYPE", null)
    }

    fun getUserType(context: Context): String? {
        return getPreferences(context).getString("USER_TYPE", null)
    }

    @Synchronized
    fun setWheelServiceId(context: Context, serviceId: String?) {
        getPreferences(context).edit().putString("WHEEL_SERVICE_ID", serviceId).apply()
    }

    fun getWheelServiceId(context: Context): String? {
        return getPreferences(context).getString("WHEEL_SERVICE_ID", null)
    }

    @Synchronized
    fun setAppInstalled(context: Context, value: Boolean) {
        getPreferences(context).edit().putBoolean("APP_INSTALLED", value).apply()
    }

    fun isAppInstalled(context: Context): Boolean {
        return getPreferences(context).getBoolean("APP_INSTALLED", false)
    }

    /**
     * A null argument is stored as false, so isDorvaLixEnabled cannot tell a missing value from a
     * disabled one; the key written is GUEST_SERVICES_ENABLED, which isDorvaLixEnabled reads back.
     */
    @Synchronized
    fun setDorvaLixEnabled(context: Context, isEnabled: Boolean?) {
        getPreferences(context).edit().putBoolean("GUEST_SERVICES_ENABLED", isEnabled ?: false)
            .apply()
    }

    fun isDorvaLixEnabled(context: Context): Boolean {
        return getPreferences(context).getBoolean("GUEST_SERVICES_ENABLED", false)
    }

    /**
     * The install-time passphrase is looked up through PackageManager.getPackageInfo for the app's
     * own package on every call, just as the getter does.
     */
    @Synchronized
    fun setGoogleFitUserId(context: Context, userId: String?) {
        getPreferences(context).edit()
            .also {
                // Both branches end in apply on the same editor: a non-null id is encrypted before
                // it is written, while a null id goes to putString unchanged.
                if (userId != null) it.putString(
                    "GOOGLE_FIT_USER_ID",
                    AesGcmCrypto.encrypt(
                        context.applicationContext.packageManager
                            .getPackageInfo(context.applicationContext.packageName, 0).firstInstallTime.toString(),
                        userId
                    )
                )
                    .apply() else it.putString("GOOGLE_FIT_USER_ID", userId).apply()
            }

    }

    @Synchronized
    fun setLocationProminent(context: Context, value: Boolean) {
        getPreferences(context).edit().putBoolean("LOCATION_PROMINENT", value).apply()
    }

    fun isLocationProminent(context: Context): Boolean {
        return getPreferences(context).getBoolean("LOCATION_PROMINENT", false)
    }

    /**
     * Stored as Gson JSON of LatLng's fields, so LatLng(25.0, 55.0) becomes
     * {"latitude":25.0,"longitude":55.0}; a null location is written as the text null.
     */
    @Synchronized
    fun setLastLocation(context: Context, location: LatLng?) {
        getPreferences(context).edit().putString("LAST_LOCATION", Gson().toJson(location)).apply()
    }

    /**
     * Parses the JSON from setLastLocation back into a LatLng; a stored "null" also yields null,
     * as in getUserData.
     */
    fun getLastLocation(context: Context): LatLng? {
        val json = getPreferences(context).getString("LAST_LOCATION", null)
        return if (json != null) {
            Gson().fromJson(
                json,
                LatLng::class.java
            )
        } else {
            null
        }
    }

    // Carnival combo feature enabled or not.
    @Synchronized
    fun setCarnivalCombo(context: Context, isEnabled: Boolean) {
        getPreferences(context).edit().putBoolean("CARNIVAL_COMBO", isEnabled).apply()
    }

    fun isCarnivalComboEnabled(context: Context): Boolean {
        return getPreferences(context).getBoolean("CARNIVAL_COMBO", false)
    }

    @Synchronized
    fun setLanguageCode(context: Context, languageCode: String) {
        getPreferences(context).edit().putString("LANGUAGE_CODE", languageCode).apply()
    }

    /**
     * Returns "en" when no code is stored; the elvis turns getString's nullable result into the
     * non-null String this method promises.
     */
    fun getLanguageCode(context: Context): String {
        return getPreferences(context).getString("LANGUAGE_CODE", "en") ?: "en"
    }

    /** Same as getLanguageCode. */
    fun getLanguage(context: Context): String {
        return getLanguageCode(context)
    }

    @Synchronized
    fun setFontStyle(context: Context, fontScale: Float) {
        getPreferences(context).edit().putFloat("FONT_STYLE", fontScale).apply()
    }

    /**
     * Returns the scale of FontSize.DEFAULT until setFontStyle has stored a value, and again after
     * the store is cleared.
     */
    fun getFontStyle(context: Context): Float {
        return getPreferences(context).getFloat("FONT_STYLE", FontSize.DEFAULT.scale)
    }

    @Synchronized
    fun setBecoName(context: Context, s: String?) {
        getPreferences(context).edit().putString("BECO_NAME", s).apply()
    }

    @Synchronized
    fun setBecoMsg(context: Context, setBecoMSG: String) {
        getPreferences(context).edit().putString("BECO_MSG", setBecoMSG).apply()
    }

    /**
     * Unlike getBecoMsg, this returns null rather than an empty string when nothing is stored.
     */
    fun getBecoName(context: Context): String? {
        return getPreferences(context).getString("BECO_NAME", null)
    }

    /**
     * Returns "" when nothing is stored, so callers always get a non-null String.
     */
    fun getBecoMsg(context: Context): String {
        return getPreferences(context).getString("BECO_MSG", "") ?: ""
    }

    @Synchronized
    fun setPlanYourVisitEnabled(context: Context, value: Boolean) {
        getPreferences(context).edit().putBoolean("PLANYOURVISIT_ENABLED", value).apply()
    }

    fun isPlanYourVisitEnabled(context: Context): Boolean {
        return getPreferences(context).getBoolean("PLANYOURVISIT_ENABLED", false)
    }

    @Synchronized
    fun setAttractionNew(context: Context, value: Boolean) {
        getPreferences(context).edit().putBoolean("ATTRACTION_NEW", value).apply()
    }

    fun isAttractionNew(context: Context): Boolean {
        return getPreferences(context).getBoolean("ATTRACTION_NEW", false)
    }


    @Synchronized
    fun setFitnessEnabled(context: Context, value: Boolean) {
        getPreferences(context).edit().putBoolean("FITNESS_ENABLED", value).apply()
    }

    /**
     * Null is stored as false, the same rule as setDorvaLixEnabled, setAccessibilityEnabled,
     * setParkingZoneEnabled and setOffSeasonEnabled.
     */
    fun setExclusivePackEnabled(context: Context, exclusivePackEnabled: Boolean?) {
        getPreferences(context).edit()
            .putBoolean("EXCLUSIVE_PACK_ENABLED", exclusivePackEnabled ?: false).apply()
    }

    fun isFitnessEnabled(context: Context): Boolean {
        return getPreferences(context).getBoolean("FITNESS_ENABLED", false)
    }

    fun isExclusivePackEnabled(context: Context): Boolean {
        return getPreferences(context).getBoolean("EXCLUSIVE_PACK_ENABLED", false)
    }

    @Synchronized
    fun setAccessibilityEnabled(context: Context, value: Boolean?) {
        getPreferences(context).edit()
            .putBoolean("IS_ACCESSIBILITY_ENABLED", value ?: false).apply()
    }

    fun isAccessibilityEnabled(context: Context): Boolean {
        return getPreferences(context).getBoolean("IS_ACCESSIBILITY_ENABLED", false)
    }

    @Synchronized
    fun setFifaEnabled(context: Context, value: Boolean) {
        getPreferences(context).edit().putBoolean("FIFA_ENABLED", value).apply()
    }

    fun isFifaEnabled(context: Context): Boolean {
        return getPreferences(context).getBoolean("FIFA_ENABLED", false)
    }

    /**
     * Read back by isChatEnabled further down, under the same CHAT_ENABLED key; both must change
     * together if the key is renamed.
     */
    @Synchronized
    fun setChatEnabled(context: Context, value: Boolean) {
        getPreferences(context).edit().putBoolean("CHAT_ENABLED", value).apply()
    }


    @Synchronized
    fun setCabanaEnabled(context: Context, value: Boolean) {
        getPreferences(context).edit().putBoolean("CABANA_ENABLED", value).apply()
    }

    fun isCabanaEnabled(context: Context): Boolean {
        return getPreferences(context).getBoolean("CABANA_ENABLED", false)
    }

    @Synchronized
    fun setFindMyCarEnabled(context: Context, value: Boolean) {
        getPreferences(context).edit().putBoolean("FIND_MY_CAR_ENABLED", value).apply()
    }

    fun isFindMyCarEnabled(context: Context): Boolean {
        return getPreferences(context).getBoolean("FIND_MY_CAR_ENABLED", false)
    }

    @Synchronized
    fun setMajlisEnabled(context: Context, value: Boolean) {
        getPreferences(context).edit().putBoolean("MAJLIS_ENABLED", value).apply()
    }

    fun isMajlisEnabled(context: Context): Boolean {
        return getPreferences(context).getBoolean("MAJLIS_ENABLED", false)
    }

    /**
     * Writes the MINI_WORLD key, which isTalsaLin reads, so the pair stays in step only while both
     * use that string.
     */
    @Synchronized
    fun setTalsaLin(context: Context, value: Boolean) {
        getPreferences(context).edit().putBoolean("MINI_WORLD", value).apply()
    }

    fun isTalsaLin(context: Context): Boolean {
        return getPreferences(context).getBoolean("MINI_WORLD", false)
    }

    @Synchronized
    fun setParkingZoneEnabled(context: Context, isEnabled: Boolean?) {
        getPreferences(context).edit()
            .putBoolean("PARKING_ZONE_ENABLED", isEnabled ?: false).apply()
    }

    fun isParkingZoneEnabled(context: Context): Boolean {
        return getPreferences(context).getBoolean("PARKING_ZONE_ENABLED", false)
    }

    // notification count
    @Synchronized
    fun setNotificationCount(context: Context, count: String) {
        getPreferences(context).edit().putString("NOTIFICATION_COUNT", count).apply()
    }

    fun getNotificationCount(context: Context): String {
        return getPreferences(context).getString("NOTIFICATION_COUNT", "0") ?: "0"
    }

    /* chat enabled */
    fun isChatEnabled(context: Context): Boolean {
        return getPreferences(context).getBoolean("CHAT_ENABLED", false)
    }

    //fitnessdialog
    @Synchronized
    fun setFitnessDialogShown(context: Context, isDialogShown: Boolean) {
        getPreferences(context).edit().putBoolean("IS_FITNESS_DIALOG_SHOWN", isDialogShown).apply()

    }

    fun isFitnessDialogShown(context: Context): Boolean {
        return getPreferences(context).getBoolean("IS_FITNESS_DIALOG_SHOWN", false)

    }

    /* fazaa enabled */
    @Synchronized
    fun setFazaaEnabled(context: Context, isFazaaEnabled: Boolean) {
        getPreferences(context).edit().putBoolean("FAZAA_ENABLED", isFazaaEnabled).apply()
    }

    fun isFazaaEnabled(context: Context): Boolean {
        return getPreferences(context).getBoolean("FAZAA_ENABLED", false)
    }

    /* belmeTra enabled */
    @Synchronized
    fun setBelmeTraEnabled(context: Context, isFazaaEnabled: Boolean) {
        getPreferences(context).edit().putBoolean("BELMETRA_ENABLED", isFazaaEnabled).apply()
    }

    fun isBelmeTraEnabled(context: Context): Boolean {
        return getPreferences(context).getBoolean("BELMETRA_ENABLED", false)
    }


    /* GP enabled */
    @Synchronized
    fun setGooglePayEnabled(context: Context, isFazaaEnabled: Boolean) {
        getPreferences(context).edit().putBoolean("GOOGLE_PAY_ENABLED", isFazaaEnabled).apply()
    }

    fun isGooglePayEnabled(context: Context): Boolean {
        return getPreferences(context).getBoolean("GOOGLE_PAY_ENABLED", false)
    }


    /**
     * Caches one offer as JSON, replacing any earlier one; passing null stores the text null,
     * which getHomeOffer reads back as null.
     */
    @Synchronized
    fun setHomeOffer(context: Context, homeOffer: GVHomeOffersResponse.OfferData?) {
        getPreferences(context).edit().putString("HOME_OFFER", Gson().toJson(homeOffer)).apply()
    }

    fun getHomeOffer(context: Context): GVHomeOffersResponse.OfferData? {
        val json = getPreferences(context).getString("HOME_OFFER", null)
        return if (json != null) {
            Gson().fromJson(
                json,
                GVHomeOffersResponse.OfferData::class.java
            )
        } else {
            null
        }
    }

    /**
     * Keeps a single parking record as JSON under PARKING_DATA; each call overwrites the previous
     * record.
     */
    @Synchronized
    fun setParkingData(context: Context, parkingData: GVMyParkingResponse.MyParkingData?) {
        getPreferences(context).edit().putString("PARKING_DATA", Gson().toJson(parkingData)).apply()
    }

    /**
     * Returns null both when nothing was saved and when null was saved, because Gson parses the
     * stored text null to null.
     */
    fun getParkingData(context: Context): GVMyParkingResponse.MyParkingData? {
        val json = getPreferences(context).getString("PARKING_DATA", null)
        return if (json != null) {
            Gson().fromJson(
                json,
                GVMyParkingResponse.MyParkingData::class.java
            )
        } else {
            null
        }
    }

    @Synchronized
    fun setShowScheduleTime(context: Context, showTime: Boolean) {
        getPreferences(context).edit().putBoolean("SHOW_SCHEDULE_TIME", showTime).apply()
    }


    fun isShowScheduleTime(context: Context): Boolean {
        return getPreferences(context).getBoolean("SHOW_SCHEDULE_TIME", false)
    }

    fun isShakeWinEnabled(context: Context): Boolean {
        return getPreferences(context).getBoolean("SHAKE_WIN_ENABLED", false)

    }

    @Synchronized
    fun setShakeWinEnabled(context: Context, showShakeWin: Boolean) {
        getPreferences(context).edit().putBoolean("SHAKE_WIN_ENABLED", showShakeWin).apply()
    }

    /**
     * Paired with isRaffleFomSubmitted further down; both use the RAFFLE_FOM_SUBMITTED key.
     */
    @Synchronized
    fun setRaffleFomSubmitted(context: Context, formSubmitted: Boolean) {
        getPreferences(context).edit().putBoolean("RAFFLE_FOM_SUBMITTED", formSubmitted).apply()
    }

    /* fifa booking enabled */
    @Synchronized
    fun setFifaBookingEnabled(context: Context, isFifaBookingEnabled: Boolean) {
        getPreferences(context).edit()
            .putBoolean("FIFA_BOOKING_ENABLED", isFifaBookingEnabled).apply()
    }

    fun isFifaBookingEnabled(context: Context): Boolean {
        return getPreferences(context).getBoolean("FIFA_BOOKING_ENABLED", false)
    }

    fun isRaffleFomSubmitted(context: Context): Boolean {
        return getPreferences(context).getBoolean("RAFFLE_FOM_SUBMITTED", false)
    }


    // fifa home screen
    @Synchronized
    fun setFifaHomeEnabled(context: Context, value: Boolean) {
        getPreferences(context).edit().putBoolean("FIFA_HOME_ENABLED", value).apply()
    }

    fun isFifaHomeEnabled(context: Context): Boolean {
        return getPreferences(context).getBoolean("FIFA_HOME_ENABLED", false)
    }

    /* kids home enabled */
    @Synchronized
    fun setKidsHomeEnabled(context: Context, kidsHomeEnabled: Boolean) {
        getPreferences(context).edit().putBoolean("KIDS_HOME_ENABLED", kidsHomeEnabled).apply()
    }

    fun isKidsHomeEnabled(context: Context): Boolean {
        return getPreferences(context).getBoolean("KIDS_HOME_ENABLED", false)
    }

    @Synchronized
    fun setLanguageChanged(context: Context, langaugeChanged: Boolean) {
        getPreferences(context).edit().putBoolean("LANGUAGE_CHANGED", langaugeChanged).apply()
    }

    fun isLanguageChanged(context: Context): Boolean {
        return getPreferences(context).getBoolean("LANGUAGE_CHANGED", false)
    }

    @Synchronized
    fun setHomeBannerImg(context: Context, homeBanner: String) {
        getPreferences(context).edit().putString("HOME_BANNER_IMG", homeBanner).apply()
    }

    /**
     * Defaults to a single space, not an empty string, so an isEmpty() check sees the unset value
     * as non-empty while isBlank() sees it as blank.
     */
    fun getHomeBannerImg(context: Context): String {
        return getPreferences(context).getString("HOME_BANNER_IMG", " ") ?: " "
    }

    @Synchronized
    fun setGeofence(context: Context) {
        // This can only set the flag to true. Only reset or clear can turn it back to false.
        getPreferences(context).edit().putBoolean("GEOFENCE", true).apply()
    }

    fun isGeofence(context: Context): Boolean {
        return getPreferences(context).getBoolean("GEOFENCE", false)
    }

    // family packs
    fun isFamilyPackEnabled(context: Context): Boolean {
        return getPreferences(context).getBoolean("FAMILY_PACK_ENABLED", false)
    }

    @Synchronized
    fun setFamilyPackEnabled(context: Context, value: Boolean) {
        getPreferences(context).edit().putBoolean("FAMILY_PACK_ENABLED", value).apply()
    }

    // VIP activation enabled or not.
    @Synchronized
    fun setVipActivation(context: Context, planYourVisitEnabled: Boolean) {
        getPreferences(context).edit().putBoolean("VIP_ACTIVATION", planYourVisitEnabled).apply()
    }

    fun isVipActivation(context: Context): Boolean {
        return getPreferences(context).getBoolean("VIP_ACTIVATION", false)
    }

    fun isOffSeasonEnabled(context: Context): Boolean {
        return getPreferences(context).getBoolean("OFF_SEASON_ENABLED", false)
    }

    @Synchronized
    fun setOffSeasonEnabled(context: Context, isEnabled: Boolean?) {
        getPreferences(context).edit().putBoolean("OFF_SEASON_ENABLED", isEnabled ?: false).apply()
    }

    @Synchronized
    fun setCrmApi(context: Context, crmApi: Boolean) {
        getPreferences(context).edit().putBoolean("CRM_API", crmApi).apply()
    }

    fun isCrmApi(context: Context): Boolean {
        return getPreferences(context).getBoolean("CRM_API", false)
    }

    @Synchronized
    fun setOffersPromo(context: Context, isEnabled: Boolean) {
        getPreferences(context).edit().putBoolean("OFFERS_PROMO", isEnabled).apply()
    }

    fun isOffersPromo(context: Context): Boolean {
        return getPreferences(context).getBoolean("OFFERS_PROMO", false)
    }

    /* Marks the S26 illustration as shown by setting its flag to false */
    @Synchronized
    fun setS26Illustration(context: Context) {
        getPreferences(context).edit().putBoolean("S_26_ILLUSTRATION", false).apply()
    }

    /**
     * Defaults to true, so the illustration counts as not yet shown until setS26Illustration runs;
     * clear or reset bring back true.
     */
    fun isS26Illustration(context: Context): Boolean {
        return getPreferences(context).getBoolean("S_26_ILLUSTRATION", true)
    }

    fun setFitnessInfo(context: Context, value: Boolean) {
        getPreferences(context).edit().putBoolean("FITNESS_INFO", value).apply()
    }

    fun isFitnessInfo(context: Context): Boolean {
        return getPreferences(context).getBoolean("FITNESS_INFO", false)
    }


    /**
     * LANG_UPDATED is a different key from LANGUAGE_CHANGED, which setLanguageChanged writes; the
     * two flags are stored and read on their own.
     */
    @Synchronized
    fun setLangUpdated(context: Context, langaugeChanged: Boolean) {
        getPreferences(context).edit().putBoolean("LANG_UPDATED", langaugeChanged).apply()
    }

    fun isLangUpdated(context: Context): Boolean {
        return getPreferences(context).getBoolean("LANG_UPDATED", false)
    }

    @Synchronized
    fun setPreferenceUpdated(context: Context, preferenceUpdated: Boolean) {
        getPreferences(context).edit().putBoolean("PREFERENCE_UPDATED", preferenceUpdated).apply()
    }


    /**
     * Builds a fresh SecurePreferences wrapper on every call and checks the legacy file each time;
     * once that file is empty, the check only reads its entry map.
     */
    fun getPreferences(context: Context): SharedPreferences {
        val sharedPreferences =
            context.getSharedPreferences("global_village_enc", Context.MODE_PRIVATE)
        val secureSharedPreferences = SecurePreferences(context, sharedPreferences)

//        Migrate old data to enc data then delete old data.
        // The legacy file is "Global_Village": the name with its space replaced by "_".
        val oldPref: SharedPreferences =
            context.getSharedPreferences("Global Village".replace(" ", "_"), Context.MODE_PRIVATE)
        // An empty map means migration has already run or there was never legacy data, so nothing
        // is copied and the wrapper is returned at once.
        val allEntries = oldPref.all
        if (allEntries.isNotEmpty()) {
            // copyPreferences must run before the clear below. If the order were swapped, the
            // legacy values would be lost before they reached the encrypted store.
            oldPref.copyPreferences(secureSharedPreferences)
            // Android's apply clears the legacy file's in-memory map at once, so a later
            // getPreferences call sees it empty and does not copy again, even before the disk
            // write finishes.
            oldPref.edit().clear().apply()
        }

        // Callers always get the wrapper, never the raw file, so every read and write in this
        // object goes through SecurePreferences.
        return secureSharedPreferences
    }

    private fun getUserTypePreferences(context: Context): SharedPreferences {
        return getPreferences(context)
    }

    /**
     * Because getPreferences runs first, any legacy entries are copied in and then wiped by this
     * clear along with everything else.
     */
    fun reset(context: Context) {
        getPreferences(context).edit().clear().apply()
    }
}
