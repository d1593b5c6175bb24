/*
 * Models a JSON response body as plain mutable holders that Moshi fills by matching each field's
 * @Json key. The outer response wraps one Data object. Data carries a list of MediaList records, a
 * SearchRecapAnswer and its own TotalRecordCount, and each MediaList carries a list of
 * MediaCodeList entries. No method computes or checks anything: each getter returns the field as
 * stored and each setter replaces it, so a key absent from the JSON leaves its field null until a
 * caller sets it. The nested types implement Serializable, so their instances can go through Java
 * serialization when every value they hold is serializable too.
 */
package com.calretor.globalvillage.network.response.media;

import com.calretor.globalvillage.network.response.GVBaseResponse;
import com.squareup.moshi.Json;

import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only the data payload on top of GVBaseResponse. Because the class is final, it cannot be
 * subclassed, so new keys have to be added to the nested types.
 */
public final class GVMediaFullResponse extends GVBaseResponse {
    /**
     * Filled from the top-level "data" key. It stays null when the key is missing or holds JSON
     * null, so callers must check it before reaching into Data.
     */
    @Nullable
    @Json(name = "data")
    private Data data;

    /**
     * Returns the stored Data reference itself, so changes made through it are seen by every
     * holder of this response.
     */
    @Nullable
    public final Data getData() {
        return this.data;
    }

    /**
     * Replaces the payload wholesale and does not copy the argument. Passing null clears it, and
     * later getData calls then return null.
     */
    public final void setData(@Nullable Data data) {
        this.data = data;
    }

    /**
     * Groups the record list with two counts. TotalRecordCount here and the one inside
     * SearchRecapAnswer come from different JSON keys, and nothing in this class keeps them equal,
     * so a caller must choose which one to read. Java serialization of a Data succeeds only if the
     * runtime List and every MediaList in it are serializable.
     */
    public static final class Data implements Serializable {
        /**
         * Read from "MediaList". It is null when the key is absent, while an empty JSON array
         * yields an empty list, so code that separates "no list" from "no items" must test both.
         */
        @Nullable
        @Json(name = "MediaList")
        private List<MediaList> mediaList;
        /**
         * Maps the nested "SearchRecapAnswer" object. Only its TotalRecordCount key has a field,
         * and with Moshi's default settings any other keys in that object are skipped.
         */
        @Nullable
        @Json(name = "SearchRecapAnswer")
        private SearchRecapAnswer searchRecapAnswer;
        /**
         * Boxed so that a missing key stays null instead of reading as zero. A non-integral number
         * here, such as 12.5, makes Moshi throw a JsonDataException, and that fails the whole
         * parse rather than just this field.
         */
        @Nullable
        @Json(name = "TotalRecordCount")
        private Integer totalRecordCount;

        /**
         * Returns the stored list, not a copy, so adding or removing items through the result
         * changes this Data.
         */
        @Nullable
        public final List<MediaList> getMediaList() {
            return this.mediaList;
        }

        /**
         * Keeps the caller's list reference as is, so later changes the caller makes to that list
         * show up here.
         */
        public final void setMediaList(@Nullable List<MediaList> mediaList) {
            this.mediaList = mediaList;
        }

        /**
         * Returns null when the body had no "SearchRecapAnswer" object or it was JSON null.
         */
        @Nullable
        public final SearchRecapAnswer getSearchRecapAnswer() {
            return this.searchRecapAnswer;
        }

        public final void setSearchRecapAnswer(@Nullable SearchRecapAnswer searchRecapAnswer) {
            this.searchRecapAnswer = searchRecapAnswer;
        }

        /**
         * Auto-unboxing the result throws NullPointerException when the key was missing. For
         * example, int n = data.getTotalRecordCount() fails on a body without TotalRecordCount, so
         * compare against null first.
         */
        @Nullable
        public final Integer getTotalRecordCount() {
            return this.totalRecordCount;
        }

        /**
         * Stores the value as is. Null is accepted and makes the count read as absent again.
         */
        public final void setTotalRecordCount(@Nullable Integer totalRecordCount) {
            this.totalRecordCount = totalRecordCount;
        }
    }

    /**
     * Holds a single count read from its own "TotalRecordCount" key. That key is independent of
     * the field with the same name in Data.
     */
    public static final class SearchRecapAnswer implements Serializable {
        @Nullable
        @Json(name = "TotalRecordCount")
        private Integer totalRecordCount;

        /**
         * Returns null when the nested object lacked the key, so check it before unboxing.
         */
        @Nullable
        public final Integer getTotalRecordCount() {
            return this.totalRecordCount;
        }

        public final void setTotalRecordCount(@Nullable Integer totalRecordCount) {
            this.totalRecordCount = totalRecordCount;
        }
    }

    /**
     * One entry of a MediaList record's code list, with each field mirroring a JSON key of the
     * same name and any of them possibly null. The entry carries its own MediaId, and nothing here
     * checks that it equals the MediaId of the enclosing MediaList.
     */
    public static final class MediaCodeList implements Serializable {
        @Nullable
        @Json(name = "IconAlias")
        private String iconAlias;
        /**
         * Kept exactly as the JSON string. No trimming or format check is applied.
         */
        @Nullable
        @Json(name = "MediaCode")
        private String mediaCode;
        /**
         * Kept as the raw integer from JSON. The readable form arrives separately in
         * MediaCodeTypeDesc, and nothing here maps one to the other or keeps them consistent.
         */
        @Nullable
        @Json(name = "MediaCodeType")
        private Integer mediaCodeType;
        @Nullable
        @Json(name = "MediaCodeTypeDesc")
        private String mediaCodeTypeDesc;
        /**
         * Separate from MediaList's mediaId. The two come from different JSON objects, so they may
         * differ.
         */
        @Nullable
        @Json(name = "MediaId")
        private String mediaId;
        /**
         * Boolean fields accept only JSON true, false or null. A quoted value such as "true" makes
         * Moshi throw a JsonDataException, which fails the whole parse.
         */
        @Nullable
        @Json(name = "OfflineMode")
        private Boolean offlineMode;
        @Nullable
        @Json(name = "TestMode")
        private Boolean testMode;

        @Nullable
        public final String getIconAlias() {
            return this.iconAlias;
        }

        public final void setIconAlias(@Nullable String iconAlias) {
            this.iconAlias = iconAlias;
        }

        @Nullable
        public final String getMediaCode() {
            return this.mediaCode;
        }

        public final void setMediaCode(@Nullable String mediaCode) {
            this.mediaCode = mediaCode;
        }

        @Nullable
        public final Integer getMediaCodeType() {
            return this.mediaCodeType;
        }

        public final void setMediaCodeType(@Nullable Integer mediaCodeType) {
            this.mediaCodeType = mediaCodeType;
        }

        @Nullable
        public final String getMediaCodeTypeDesc() {
            return this.mediaCodeTypeDesc;
        }

        public final void setMediaCodeTypeDesc(@Nullable String mediaCodeTypeDesc) {
            this.mediaCodeTypeDesc = mediaCodeTypeDesc;
        }

        @Nullable
        public final String getMediaId() {
            return this.mediaId;
        }

        public final void setMediaId(@Nullable String mediaId) {
            this.mediaId = mediaId;
        }

        /**
         * Three-valued: Boolean.TRUE, Boolean.FALSE, or null for an absent key.
         * Boolean.TRUE.equals(getOfflineMode()) treats null as false without the unboxing
         * NullPointerException that a plain if test would throw.
         */
        @Nullable
        public final Boolean getOfflineMode() {
            return this.offlineMode;
        }

        public final void setOfflineMode(@Nullable Boolean offlineMode) {
            this.offlineMode = offlineMode;
        }

        /**
         * Same three-valued result as getOfflineMode, so read it with the same null-tolerant
         * comparison.
         */
        @Nullable
        public final Boolean getTestMode() {
            return this.testMode;
        }

        /**
         * Setting null makes the flag read as absent again, not as false.
         */
        public final void setTestMode(@Nullable Boolean testMode) {
            this.testMode = testMode;
        }
    }

    /**
     * Flat record with one field per JSON key, mixing String, Integer, Boolean, Object and a
     * nested list. Fields typed Object receive whatever Moshi builds for the JSON value: a String,
     * a Double for any number, a Boolean, a List, a Map, or null, so check the runtime type before
     * casting. No serialVersionUID is declared, so Java serialization derives one from the class
     * shape, and adding, removing or retyping a field makes earlier serialized bytes fail to load.
     */
    public static final class MediaList implements Serializable {
        @Nullable
        @Json(name = "AccountCategoryIDs")
        private String accountCategoryIDs;
        @Nullable
        @Json(name = "AccountCategoryNames")
        private String accountCategoryNames;
        @Nullable
        @Json(name = "AccountCategoryRecursiveName")
        private String accountCategoryRecursiveName;
        /**
         * Typed Object, so a JSON number here arrives as a Double: 42 becomes 42.0, and casting it
         * to Integer or String throws ClassCastException.
         */
        @Nullable
        @Json(name = "AccountCode")
        private Object accountCode;
        @Nullable
        @Json(name = "AccountContexts")
        private String accountContexts;
        /**
         * Also typed Object, so a JSON string arrives as String and a number as Double. The field
         * keeps whichever form the server sent.
         */
        @Nullable
        @Json(name = "AccountId")
        private Object accountId;
        @Nullable
        @Json(name = "AccountName")
        private Object accountName;
        @Nullable
        @Json(name = "AccountProfilePictureId")
        private Object accountProfilePictureId;
        @Nullable
        @Json(name = "AccountStatus")
        private Object accountStatus;
        /**
         * Unlike ActiveTicketCount just below, this count is typed Object, so a JSON value of 3
         * arrives as the Double 3.0 rather than as an Integer.
         */
        @Nullable
        @Json(name = "ActivePrivilegeCardCount")
        private Object activePrivilegeCardCount;
        /**
         * Integer-typed, so 3 arrives as Integer 3. A fractional value makes Moshi fail the parse.
         */
        @Nullable
        @Json(name = "ActiveTicketCount")
        private Integer activeTicketCount;
        /**
         * Raw integer code. No description field for it is mapped in this record.
         */
        @Nullable
        @Json(name = "CommonStatus")
        private Integer commonStatus;
        @Nullable
        @Json(name = "DocEditorType")
        private Integer docEditorType;
        /**
         * Kept as the raw JSON string. DocTemplateName arrives separately and is not checked
         * against it.
         */
        @Nullable
        @Json(name = "DocTemplateId")
        private String docTemplateId;
        @Nullable
        @Json(name = "DocTemplateName")
        private String docTemplateName;
        /**
         * Null here means the key was absent, which is different from an explicit false.
         */
        @Nullable
        @Json(name = "ExclusiveUse")
        private Boolean exclusiveUse;
        @Nullable
        @Json(name = "ExtMediaGroupId")
        private Object extMediaGroupId;
        /**
         * Typed Object, so its runtime class depends on the JSON value's type and must be checked
         * before use.
         */
        @Nullable
        @Json(name = "ExtSystemType")
        private Object extSystemType;
        @Nullable
        @Json(name = "GuestProductTypeCount")
        private Integer guestProductTypeCount;
        /**
         * Moshi matches the annotation string exactly against the JSON key, so the key must stay
         * exactly as the server sends it. Any change leaves this field null without an error.
         */
        @Nullable
        @Json(name = "HighlighthedNoteCount")
        private Integer highlighthedNoteCount;
        @Nullable
        @Json(name = "IconName")
        private String iconName;
        /**
         * A count typed Object: 5 in JSON arrives as the Double 5.0.
         */
        @Nullable
        @Json(name = "IncProdCount")
        private Object incProdCount;
        @Nullable
        @Json(name = "LastNote")
        private Object lastNote;
        /**
         * Kept as the raw string with no date parsing, so format handling and time zones are left
         * to the caller.
         */
        @Nullable
        @Json(name = "LastUsageDateTime")
        private String lastUsageDateTime;
        @Nullable
        @Json(name = "LocationCode")
        private String locationCode;
        @Nullable
        @Json(name = "LocationId")
        private String locationId;
        @Nullable
        @Json(name = "LocationName")
        private String locationName;
        /**
         * Read from its own key, separate from PortfolioId and PortfolioGroupId further down.
         * Nothing links the three values.
         */
        @Nullable
        @Json(name = "MainPortfolioId")
        private String mainPortfolioId;
        @Nullable
        @Json(name = "MainProductCode")
        private String mainProductCode;
        @Nullable
        @Json(name = "MainProductId")
        private String mainProductId;
        @Nullable
        @Json(name = "MainProductName")
        private String mainProductName;
        @Nullable
        @Json(name = "MainProductProfilePictureId")
        private Object mainProductProfilePictureId;
        /**
         * Raw string. MainTicketId below is a separate key, and the two are not cross-checked.
         */
        @Nullable
        @Json(name = "MainTicketCode")
        private String mainTicketCode;
        @Nullable
        @Json(name = "MainTicketEventCode")
        private Object mainTicketEventCode;
        @Nullable
        @Json(name = "MainTicketEventId")
        private Object mainTicketEventId;
        @Nullable
        @Json(name = "MainTicketEventName")
        private Object mainTicketEventName;
        /**
         * Integer-typed, so a missing key stays null rather than becoming zero.
         */
        @Nullable
        @Json(name = "MainTicketGroupQuantity")
        private Integer mainTicketGroupQuantity;
        @Nullable
        @Json(name = "MainTicketHighlighthedNoteCount")
        private Integer mainTicketHighlighthedNoteCount;
        @Nullable
        @Json(name = "MainTicketId")
        private String mainTicketId;
        @Nullable
        @Json(name = "MainTicketLastNote")
        private Object mainTicketLastNote;
        @Nullable
        @Json(name = "MainTicketLocationCode")
        private Object mainTicketLocationCode;
        @Nullable
        @Json(name = "MainTicketLocationId")
        private Object mainTicketLocationId;
        @Nullable
        @Json(name = "MainTicketLocationName")
        private Object mainTicketLocationName;
        @Nullable
        @Json(name = "MainTicketMembershipAccountId")
        private Object mainTicketMembershipAccountId;
        @Nullable
        @Json(name = "MainTicketNoteCount")
        private Integer mainTicketNoteCount;
        /**
         * Typed Object, while MainTicketValidDateFrom and MainTicketValidDateTo are Strings.
         * Date-like values in this record therefore arrive in different Java types depending on
         * the field.
         */
        @Nullable
        @Json(name = "MainTicketPerformanceDateTimeFrom")
        private Object mainTicketPerformanceDateTimeFrom;
        @Nullable
        @Json(name = "MainTicketPerformanceId")
        private Object mainTicketPerformanceId;
        /**
         * Integer-typed, so a price with a fractional part such as 12.5 makes Moshi throw a
         * JsonDataException and fails the whole parse.
         */
        @Nullable
        @Json(name = "MainTicketPrice")
        private Integer mainTicketPrice;
        /**
         * Kept as one raw string. Nothing here splits it or interprets individual flags.
         */
        @Nullable
        @Json(name = "MainTicketProductFlags")
        private String mainTicketProductFlags;
        @Nullable
        @Json(name = "MainTicketSeatName")
        private Object mainTicketSeatName;
        @Nullable
        @Json(name = "MainTicketStatus")
        private Integer mainTicketStatus;
        /**
         * Text that arrives next to MainTicketStatus. Updating one through its setter leaves the
         * other unchanged.
         */
        @Nullable
        @Json(name = "MainTicketStatusDesc")
        private String mainTicketStatusDesc;
        @Nullable
        @Json(name = "MainTicketTransactionCode")
        private String mainTicketTransactionCode;
        @Nullable
        @Json(name = "MainTicketTransactionId")
        private String mainTicketTransactionId;
        /**
         * Null means the key was absent, not false.
         */
        @Nullable
        @Json(name = "MainTicketUpgrade")
        private Boolean mainTicketUpgrade;
        /**
         * Raw string, like MainTicketValidDateTo. Any comparison between the two needs parsing by
         * the caller.
         */
        @Nullable
        @Json(name = "MainTicketValidDateFrom")
        private String mainTicketValidDateFrom;
        @Nullable
        @Json(name = "MainTicketValidDateTo")
        private String mainTicketValidDateTo;
        /**
         * Raw string from "MediaCalcCode". Nothing here derives it from other fields.
         */
        @Nullable
        @Json(name = "MediaCalcCode")
        private String mediaCalcCode;
        /**
         * Moshi builds one MediaCodeList per element of the JSON array, and a JSON null element
         * becomes a null list entry. Loops over this list therefore need a null check for the list
         * and for each element.
         */
        @Nullable
        @Json(name = "MediaCodeList")
        private List<MediaCodeList> mediaCodeList;
        /**
         * A single string alongside the structured MediaCodeList. Nothing here derives one from
         * the other, so they can disagree.
         */
        @Nullable
        @Json(name = "MediaCodes")
        private String mediaCodes;
        @Nullable
        @Json(name = "MediaId")
        private String mediaId;
        /**
         * The numeric code and its text (MediaStatusDesc) arrive as separate keys and are never
         * synchronized here.
         */
        @Nullable
        @Json(name = "MediaStatus")
        private Integer mediaStatus;
        @Nullable
        @Json(name = "MediaStatusDesc")
        private String mediaStatusDesc;
        /**
         * Raw integer type code, paired with MediaTypeDesc only by arriving in the same response.
         */
        @Nullable
        @Json(name = "MediaType")
        private Integer mediaType;
        @Nullable
        @Json(name = "MediaTypeDesc")
        private String mediaTypeDesc;
        @Nullable
        @Json(name = "NoteCount")
        private Integer noteCount;
        /**
         * Typed Object, like OfflineRealMediaId below, so both need a runtime type check before
         * use as an identifier.
         */
        @Nullable
        @Json(name = "OfflineDummyMediaId")
        private Object offlineDummyMediaId;
        @Nullable
        @Json(name = "OfflineRealMediaId")
        private Object offlineRealMediaId;
        @Nullable
        @Json(name = "OpAreaCode")
        private String opAreaCode;
        @Nullable
        @Json(name = "OpAreaId")
        private String opAreaId;
        @Nullable
        @Json(name = "OpAreaName")
        private String opAreaName;
        @Nullable
        @Json(name = "PortfolioGroupId")
        private String portfolioGroupId;
        @Nullable
        @Json(name = "PortfolioId")
        private String portfolioId;
        /**
         * Integer count. Null means absent, and auto-unboxing null throws NullPointerException.
         */
        @Nullable
        @Json(name = "PortfolioMediaCount")
        private Integer portfolioMediaCount;
        @Nullable
        @Json(name = "PortfolioUsageCount")
        private Integer portfolioUsageCount;
        /**
         * Three-valued like the other Boolean fields: true, false or null.
         */
        @Nullable
        @Json(name = "PrintAtHome")
        private Boolean printAtHome;
        @Nullable
        @Json(name = "PrintDateTime")
        private String printDateTime;
        /**
         * Read from "SetPOS_DocEditorType" as an Object, whereas DocEditorType above is an
         * Integer. The same JSON value 2 arrives there as Integer 2 and here as the Double 2.0.
         */
        @Nullable
        @Json(name = "SetPOS_DocEditorType")
        private Object setPOSDocEditorType;
        @Nullable
        @Json(name = "SetPOS_DocTemplateId")
        private String setPOSDocTemplateId;
        /**
         * The key casing differs from "SetPOS_DocTemplateId" two fields up (Pos versus POS). Moshi
         * compares names exactly, so each annotation must keep the casing the server uses, or its
         * field stays null.
         */
        @Nullable
        @Json(name = "SetPos_DocTemplateIDs")
        private String setPosDocTemplateIDs;
        @Nullable
        @Json(name = "TicketCount")
        private Integer ticketCount;
        @Nullable
        @Json(name = "TransactionCode")
        private String transactionCode;
        @Nullable
        @Json(name = "TransactionId")
        private String transactionId;
        /**
         * Typed Object, so a date sent as a string arrives as a String and a numeric value arrives
         * as a Double. Callers must handle both forms.
         */
        @Nullable
        @Json(name = "WalletExpireDate")
        private Object walletExpireDate;
        @Nullable
        @Json(name = "WorkstationCode")
        private String workstationCode;
        /**
         * Raw string, separate from WorkstationCode and WorkstationName, which are not
         * cross-checked against it.
         */
        @Nullable
        @Json(name = "WorkstationId")
        private String workstationId;
        @Nullable
        @Json(name = "WorkstationName")
        private String workstationName;

        /**
         * Like every getter here, this returns the stored field directly without defaults or
         * copying.
         */
        @Nullable
        public final String getAccountCategoryIDs() {
            return this.accountCategoryIDs;
        }

        public final void setAccountCategoryIDs(@Nullable String accountCategoryIDs) {
            this.accountCategoryIDs = accountCategoryIDs;
        }

        @Nullable
        public final String getAccountCategoryNames() {
            return this.accountCategoryNames;
        }

        public final void setAccountCategoryNames(@Nullable String accountCategoryNames) {
            this.accountCategoryNames = accountCategoryNames;
        }

        @Nullable
        public final String getAccountCategoryRecursiveName() {
            return this.accountCategoryRecursiveName;
        }

        public final void setAccountCategoryRecursiveName(@Nullable String accountCategoryRecursiveName) {
            this.accountCategoryRecursiveName = accountCategoryRecursiveName;
        }

        /**
         * Check instanceof before use: the value may be a String, a Double, a Boolean, a List or a
         * Map, depending on the JSON.
         */
        @Nullable
        public final Object getAccountCode() {
            return this.accountCode;
        }

        public final void setAccountCode(@Nullable Object accountCode) {
            this.accountCode = accountCode;
        }

        @Nullable
        public final String getAccountContexts() {
            return this.accountContexts;
        }

        public final void setAccountContexts(@Nullable String accountContexts) {
            this.accountContexts = accountContexts;
        }

        @Nullable
        public final Object getAccountId() {
            return this.accountId;
        }

        public final void setAccountId(@Nullable Object accountId) {
            this.accountId = accountId;
        }

        @Nullable
        public final Object getAccountName() {
            return this.accountName;
        }

        public final void setAccountName(@Nullable Object accountName) {
            this.accountName = accountName;
        }

        @Nullable
        public final Object getAccountProfilePictureId() {
            return this.accountProfilePictureId;
        }

        public final void setAccountProfilePictureId(@Nullable Object accountProfilePictureId) {
            this.accountProfilePictureId = accountProfilePictureId;
        }

        @Nullable
        public final Object getAccountStatus() {
            return this.accountStatus;
        }

        public final void setAccountStatus(@Nullable Object accountStatus) {
            this.accountStatus = accountStatus;
        }

        /**
         * A result of 3.0 (a Double) means three. Use ((Number) value).intValue() after an
         * instanceof Number check rather than casting to Integer.
         */
        @Nullable
        public final Object getActivePrivilegeCardCount() {
            return this.activePrivilegeCardCount;
        }

        public final void setActivePrivilegeCardCount(@Nullable Object activePrivilegeCardCount) {
            this.activePrivilegeCardCount = activePrivilegeCardCount;
        }

        @Nullable
        public final Integer getActiveTicketCount() {
            return this.activeTicketCount;
        }

        public final void setActiveTicketCount(@Nullable Integer activeTicketCount) {
            this.activeTicketCount = activeTicketCount;
        }

        @Nullable
        public final Integer getCommonStatus() {
            return this.commonStatus;
        }

        public final void setCommonStatus(@Nullable Integer commonStatus) {
            this.commonStatus = commonStatus;
        }

        @Nullable
        public final Integer getDocEditorType() {
            return this.docEditorType;
        }

        public final void setDocEditorType(@Nullable Integer docEditorType) {
            this.docEditorType = docEditorType;
        }

        @Nullable
        public final String getDocTemplateId() {
            return this.docTemplateId;
        }

        public final void setDocTemplateId(@Nullable String docTemplateId) {
            this.docTemplateId = docTemplateId;
        }

        @Nullable
        public final String getDocTemplateName() {
            return this.docTemplateName;
        }

        public final void setDocTemplateName(@Nullable String docTemplateName) {
            this.docTemplateName = docTemplateName;
        }

        /**
         * Returns null for an absent key, so unboxing it directly in a condition can throw
         * NullPointerException.
         */
        @Nullable
        public final Boolean getExclusiveUse() {
            return this.exclusiveUse;
        }

        public final void setExclusiveUse(@Nullable Boolean exclusiveUse) {
            this.exclusiveUse = exclusiveUse;
        }

        @Nullable
        public final Object getExtMediaGroupId() {
            return this.extMediaGroupId;
        }

        public final void setExtMediaGroupId(@Nullable Object extMediaGroupId) {
            this.extMediaGroupId = extMediaGroupId;
        }

        @Nullable
        public final Object getExtSystemType() {
            return this.extSystemType;
        }

        public final void setExtSystemType(@Nullable Object extSystemType) {
            this.extSystemType = extSystemType;
        }

        @Nullable
        public final Integer getGuestProductTypeCount() {
            return this.guestProductTypeCount;
        }

        public final void setGuestProductTypeCount(@Nullable Integer guestProductTypeCount) {
            this.guestProductTypeCount = guestProductTypeCount;
        }

        @Nullable
        public final Integer getHighlighthedNoteCount() {
            return this.highlighthedNoteCount;
        }

        public final void setHighlighthedNoteCount(@Nullable Integer highlighthedNoteCount) {
            this.highlighthedNoteCount = highlighthedNoteCount;
        }

        @Nullable
        public final String getIconName() {
            return this.iconName;
        }

        public final void setIconName(@Nullable String iconName) {
            this.iconName = iconName;
        }

        @Nullable
        public final Object getIncProdCount() {
            return this.incProdCount;
        }

        public final void setIncProdCount(@Nullable Object incProdCount) {
            this.incProdCount = incProdCount;
        }

        @Nullable
        public final Object getLastNote() {
            return this.lastNote;
        }

        public final void setLastNote(@Nullable Object lastNote) {
            this.lastNote = lastNote;
        }

        /**
         * Returns the unparsed string exactly as received.
         */
        @Nullable
        public final String getLastUsageDateTime() {
            return this.lastUsageDateTime;
        }

        public final void setLastUsageDateTime(@Nullable String lastUsageDateTime) {
            this.lastUsageDateTime = lastUsageDateTime;
        }

        @Nullable
        public final String getLocationCode() {
            return this.locationCode;
        }

        public final void setLocationCode(@Nullable String locationCode) {
            this.locationCode = locationCode;
        }

        @Nullable
        public final String getLocationId() {
            return this.locationId;
        }

        public final void setLocationId(@Nullable String locationId) {
            this.locationId = locationId;
        }

        @Nullable
        public final String getLocationName() {
            return this.locationName;
        }

        public final void setLocationName(@Nullable String locationName) {
            this.locationName = locationName;
        }

        @Nullable
        public final String getMainPortfolioId() {
            return this.mainPortfolioId;
        }

        public final void setMainPortfolioId(@Nullable String mainPortfolioId) {
            this.mainPortfolioId = mainPortfolioId;
        }

        @Nullable
        public final String getMainProductCode() {
            return this.mainProductCode;
        }

        public final void setMainProductCode(@Nullable String mainProductCode) {
            this.mainProductCode = mainProductCode;
        }

        @Nullable
        public final String getMainProductId() {
            return this.mainProductId;
        }

        public final void setMainProductId(@Nullable String mainProductId) {
            this.mainProductId = mainProductId;
        }

        @Nullable
        public final String getMainProductName() {
            return this.mainProductName;
        }

        public final void setMainProductName(@Nullable String mainProductName) {
            this.mainProductName = mainProductName;
        }

        @Nullable
        public final Object getMainProductProfilePictureId() {
            return this.mainProductProfilePictureId;
        }

        public final void setMainProductProfilePictureId(@Nullable Object mainProductProfilePictureId) {
            this.mainProductProfilePictureId = mainProductProfilePictureId;
        }

        @Nullable
        public final String getMainTicketCode() {
            return this.mainTicketCode;
        }

        public final void setMainTicketCode(@Nullable String mainTicketCode) {
            this.mainTicketCode = mainTicketCode;
        }

        @Nullable
        public final Object getMainTicketEventCode() {
            return this.mainTicketEventCode;
        }

        public final void setMainTicketEventCode(@Nullable Object mainTicketEventCode) {
            this.mainTicketEventCode = mainTicketEventCode;
        }

        @Nullable
        public final Object getMainTicketEventId() {
            return this.mainTicketEventId;
        }

        public final void setMainTicketEventId(@Nullable Object mainTicketEventId) {
            this.mainTicketEventId = mainTicketEventId;
        }

        @Nullable
        public final Object getMainTicketEventName() {
            return this.mainTicketEventName;
        }

        public final void setMainTicketEventName(@Nullable Object mainTicketEventName) {
            this.mainTicketEventName = mainTicketEventName;
        }

        @Nullable
        public final Integer getMainTicketGroupQuantity() {
            return this.mainTicketGroupQuantity;
        }

        public final void setMainTicketGroupQuantity(@Nullable Integer mainTicketGroupQuantity) {
            this.mainTicketGroupQuantity = mainTicketGroupQuantity;
        }

        @Nullable
        public final Integer getMainTicketHighlighthedNoteCount() {
            return this.mainTicketHighlighthedNoteCount;
        }

        public final void setMainTicketHighlighthedNoteCount(@Nullable Integer mainTicketHighlighthedNoteCount) {
            this.mainTicketHighlighthedNoteCount = mainTicketHighlighthedNoteCount;
        }

        @Nullable
        public final String getMainTicketId() {
            return this.mainTicketId;
        }

        public final void setMainTicketId(@Nullable String mainTicketId) {
            this.mainTicketId = mainTicketId;
        }

        @Nullable
        public final Object getMainTicketLastNote() {
            return this.mainTicketLastNote;
        }

        public final void setMainTicketLastNote(@Nullable Object mainTicketLastNote) {
            this.mainTicketLastNote = mainTicketLastNote;
        }

        @Nullable
        public final Object getMainTicketLocationCode() {
            return this.mainTicketLocationCode;
        }

        public final void setMainTicketLocationCode(@Nullable Object mainTicketLocationCode) {
            this.mainTicketLocationCode = mainTicketLocationCode;
        }

        @Nullable
        public final Object getMainTicketLocationId() {
            return this.mainTicketLocationId;
        }

        public final void setMainTicketLocationId(@Nullable Object mainTicketLocationId) {
            this.mainTicketLocationId = mainTicketLocationId;
        }

        @Nullable
        public final Object getMainTicketLocationName() {
            return this.mainTicketLocationName;
        }

        public final void setMainTicketLocationName(@Nullable Object mainTicketLocationName) {
            this.mainTicketLocationName = mainTicketLocationName;
        }

        @Nullable
        public final Object getMainTicketMembershipAccountId() {
            return this.mainTicketMembershipAccountId;
        }

        public final void setMainTicketMembershipAccountId(@Nullable Object mainTicketMembershipAccountId) {
            this.mainTicketMembershipAccountId = mainTicketMembershipAccountId;
        }

        @Nullable
        public final Integer getMainTicketNoteCount() {
            return this.mainTicketNoteCount;
        }

        public final void setMainTicketNoteCount(@Nullable Integer mainTicketNoteCount) {
            this.mainTicketNoteCount = mainTicketNoteCount;
        }

        @Nullable
        public final Object getMainTicketPerformanceDateTimeFrom() {
            return this.mainTicketPerformanceDateTimeFrom;
        }

        public final void setMainTicketPerformanceDateTimeFrom(@Nullable Object mainTicketPerformanceDateTimeFrom) {
            this.mainTicketPerformanceDateTimeFrom = mainTicketPerformanceDateTimeFrom;
        }

        @Nullable
        public final Object getMainTicketPerformanceId() {
            return this.mainTicketPerformanceId;
        }

        public final void setMainTicketPerformanceId(@Nullable Object mainTicketPerformanceId) {
            this.mainTicketPerformanceId = mainTicketPerformanceId;
        }

        /**
         * Returns null when the key was absent. A fractional JSON price never reaches this point,
         * because the parse already failed.
         */
        @Nullable
        public final Integer getMainTicketPrice() {
            return this.mainTicketPrice;
        }

        public final void setMainTicketPrice(@Nullable Integer mainTicketPrice) {
            this.mainTicketPrice = mainTicketPrice;
        }

        @Nullable
        public final String getMainTicketProductFlags() {
            return this.mainTicketProductFlags;
        }

        public final void setMainTicketProductFlags(@Nullable String mainTicketProductFlags) {
            this.mainTicketProductFlags = mainTicketProductFlags;
        }

        @Nullable
        public final Object getMainTicketSeatName() {
            return this.mainTicketSeatName;
        }

        public final void setMainTicketSeatName(@Nullable Object mainTicketSeatName) {
            this.mainTicketSeatName = mainTicketSeatName;
        }

        @Nullable
        public final Integer getMainTicketStatus() {
            return this.mainTicketStatus;
        }

        public final void setMainTicketStatus(@Nullable Integer mainTicketStatus) {
            this.mainTicketStatus = mainTicketStatus;
        }

        @Nullable
        public final String getMainTicketStatusDesc() {
            return this.mainTicketStatusDesc;
        }

        public final void setMainTicketStatusDesc(@Nullable String mainTicketStatusDesc) {
            this.mainTicketStatusDesc = mainTicketStatusDesc;
        }

        @Nullable
        public final String getMainTicketTransactionCode() {
            return this.mainTicketTransactionCode;
        }

        public final void setMainTicketTransactionCode(@Nullable String mainTicketTransactionCode) {
            this.mainTicketTransactionCode = mainTicketTransactionCode;
        }

        @Nullable
        public final String getMainTicketTransactionId() {
            return this.mainTicketTransactionId;
        }

        public final void setMainTicketTransactionId(@Nullable String mainTicketTransactionId) {
            this.mainTicketTransactionId = mainTicketTransactionId;
        }

        @Nullable
        public final Boolean getMainTicketUpgrade() {
            return this.mainTicketUpgrade;
        }

        public final void setMainTicketUpgrade(@Nullable Boolean mainTicketUpgrade) {
            this.mainTicketUpgrade = mainTicketUpgrade;
        }

        @Nullable
        public final String getMainTicketValidDateFrom() {
            return this.mainTicketValidDateFrom;
        }

        public final void setMainTicketValidDateFrom(@Nullable String mainTicketValidDateFrom) {
            this.mainTicketValidDateFrom = mainTicketValidDateFrom;
        }

        @Nullable
        public final String getMainTicketValidDateTo() {
            return this.mainTicketValidDateTo;
        }

        public final void setMainTicketValidDateTo(@Nullable String mainTicketValidDateTo) {
            this.mainTicketValidDateTo = mainTicketValidDateTo;
        }

        @Nullable
        public final String getMediaCalcCode() {
            return this.mediaCalcCode;
        }

        public final void setMediaCalcCode(@Nullable String mediaCalcCode) {
            this.mediaCalcCode = mediaCalcCode;
        }

        /**
         * Returns the stored list itself, and its entries may include null elements.
         */
        @Nullable
        public final List<MediaCodeList> getMediaCodeList() {
            return this.mediaCodeList;
        }

        /**
         * Stores the reference without copying, so the caller's later edits to the list are
         * visible here.
         */
        public final void setMediaCodeList(@Nullable List<MediaCodeList> mediaCodeList) {
            this.mediaCodeList = mediaCodeList;
        }

        @Nullable
        public final String getMediaCodes() {
            return this.mediaCodes;
        }

        public final void setMediaCodes(@Nullable String mediaCodes) {
            this.mediaCodes = mediaCodes;
        }

        @Nullable
        public final String getMediaId() {
            return this.mediaId;
        }

        public final void setMediaId(@Nullable String mediaId) {
            this.mediaId = mediaId;
        }

        @Nullable
        public final Integer getMediaStatus() {
            return this.mediaStatus;
        }

        public final void setMediaStatus(@Nullable Integer mediaStatus) {
            this.mediaStatus = mediaStatus;
        }

        @Nullable
        public final String getMediaStatusDesc() {
            return this.mediaStatusDesc;
        }

        public final void setMediaStatusDesc(@Nullable String mediaStatusDesc) {
            this.mediaStatusDesc = mediaStatusDesc;
        }

        @Nullable
        public final Integer getMediaType() {
            return this.mediaType;
        }

        public final void setMediaType(@Nullable Integer mediaType) {
            this.mediaType = mediaType;
        }

        @Nullable
        public final String getMediaTypeDesc() {
            return this.mediaTypeDesc;
        }

        public final void setMediaTypeDesc(@Nullable String mediaTypeDesc) {
            this.mediaTypeDesc = mediaTypeDesc;
        }

        @Nullable
        public final Integer getNoteCount() {
            return this.noteCount;
        }

        public final void setNoteCount(@Nullable Integer noteCount) {
            this.noteCount = noteCount;
        }

        /**
         * The result's runtime type depends on the JSON value, so cast only after checking it.
         */
        @Nullable
        public final Object getOfflineDummyMediaId() {
            return this.offlineDummyMediaId;
        }

        public final void setOfflineDummyMediaId(@Nullable Object offlineDummyMediaId) {
            this.offlineDummyMediaId = offlineDummyMediaId;
        }

        @Nullable
        public final Object getOfflineRealMediaId() {
            return this.offlineRealMediaId;
        }

        public final void setOfflineRealMediaId(@Nullable Object offlineRealMediaId) {
            this.offlineRealMediaId = offlineRealMediaId;
        }

        @Nullable
        public final String getOpAreaCode() {
            return this.opAreaCode;
        }

        public final void setOpAreaCode(@Nullable String opAreaCode) {
            this.opAreaCode = opAreaCode;
        }

        @Nullable
        public final String getOpAreaId() {
            return this.opAreaId;
        }

        public final void setOpAreaId(@Nullable String opAreaId) {
            this.opAreaId = opAreaId;
        }

        @Nullable
        public final String getOpAreaName() {
            return this.opAreaName;
        }

        public final void setOpAreaName(@Nullable String opAreaName) {
            this.opAreaName = opAreaName;
        }

        @Nullable
        public final String getPortfolioGroupId() {
            return this.portfolioGroupId;
        }

        public final void setPortfolioGroupId(@Nullable String portfolioGroupId) {
            this.portfolioGroupId = portfolioGroupId;
        }

        @Nullable
        public final String getPortfolioId() {
            return this.portfolioId;
        }

        public final void setPortfolioId(@Nullable String portfolioId) {
            this.portfolioId = portfolioId;
        }

        @Nullable
        public final Integer getPortfolioMediaCount() {
            return this.portfolioMediaCount;
        }

        public final void setPortfolioMediaCount(@Nullable Integer portfolioMediaCount) {
            this.portfolioMediaCount = portfolioMediaCount;
        }

        @Nullable
        public final Integer getPortfolioUsageCount() {
            return this.portfolioUsageCount;
        }

        public final void setPortfolioUsageCount(@Nullable Integer portfolioUsageCount) {
            this.portfolioUsageCount = portfolioUsageCount;
        }

        @Nullable
        public final Boolean getPrintAtHome() {
            return this.printAtHome;
        }

        public final void setPrintAtHome(@Nullable Boolean printAtHome) {
            this.printAtHome = printAtHome;
        }

        @Nullable
        public final String getPrintDateTime() {
            return this.printDateTime;
        }

        public final void setPrintDateTime(@Nullable String printDateTime) {
            this.printDateTime = printDateTime;
        }

        /**
         * A JSON number comes back as a Double, unlike getDocEditorType, which returns an Integer,
         * so the two cannot be compared with equals directly.
         */
        @Nullable
        public final Object getSetPOSDocEditorType() {
            return this.setPOSDocEditorType;
        }

        public final void setSetPOSDocEditorType(@Nullable Object setPOSDocEditorType) {
            this.setPOSDocEditorType = setPOSDocEditorType;
        }

        @Nullable
        public final String getSetPOSDocTemplateId() {
            return this.setPOSDocTemplateId;
        }

        public final void setSetPOSDocTemplateId(@Nullable String setPOSDocTemplateId) {
            this.setPOSDocTemplateId = setPOSDocTemplateId;
        }

        @Nullable
        public final String getSetPosDocTemplateIDs() {
            return this.setPosDocTemplateIDs;
        }

        public final void setSetPosDocTemplateIDs(@Nullable String setPosDocTemplateIDs) {
            this.setPosDocTemplateIDs = setPosDocTemplateIDs;
        }

        @Nullable
        public final Integer getTicketCount() {
            return this.ticketCount;
        }

        public final void setTicketCount(@Nullable Integer ticketCount) {
            this.ticketCount = ticketCount;
        }

        @Nullable
        public final String getTransactionCode() {
            return this.transactionCode;
        }

        public final void setTransactionCode(@Nullable String transactionCode) {
            this.transactionCode = transactionCode;
        }

        @Nullable
        public final String getTransactionId() {
            return this.transactionId;
        }

        public final void setTransactionId(@Nullable String transactionId) {
            this.transactionId = transactionId;
        }

        /**
         * May be a String or a Double depending on what the server sent. No date conversion
         * happens here.
         */
        @Nullable
        public final Object getWalletExpireDate() {
            return this.walletExpireDate;
        }

        public final void setWalletExpireDate(@Nullable Object walletExpireDate) {
            this.walletExpireDate = walletExpireDate;
        }

        @Nullable
        public final String getWorkstationCode() {
            return this.workstationCode;
        }

        public final void setWorkstationCode(@Nullable String workstationCode) {
            this.workstationCode = workstationCode;
        }

        @Nullable
        public final String getWorkstationId() {
            return this.workstationId;
        }

        public final void setWorkstationId(@Nullable String workstationId) {
            this.workstationId = workstationId;
        }

        @Nullable
        public final String getWorkstationName() {
            return this.workstationName;
        }

        /**
         * Stores the name as given. Null clears it, and WorkstationId and WorkstationCode are left
         * untouched.
         */
        public final void setWorkstationName(@Nullable String workstationName) {
            this.workstationName = workstationName;
        }
    }
}
