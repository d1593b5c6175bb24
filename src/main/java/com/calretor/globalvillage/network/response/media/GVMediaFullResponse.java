package com.calretor.globalvillage.network.response.media;

import com.calretor.globalvillage.network.response.GVBaseResponse;
import com.squareup.moshi.Json;

import annotations.Nullable2;

import java.io.Serializable;
import java.util.List;

/**
 * Response model whose payload sits under the "data" key. Every field in it and in the nested
 * types is boxed and nullable, so an absent key or JSON null leaves null rather than a default
 * like 0 or false.
 */
public final class GVMediaFullResponse extends GVBaseResponse {
    /**
     * Null when the response carries no "data" key or carries it as null. Callers must check
     * before reading MediaList or the counts.
     */
    @Nullable2
    @Json(name = "data")
    private Data data;

    @Nullable2
    public final Data getData() {
        return this.data;
    }

    /**
     * Stores the reference as given, without copying or validation, and null is accepted.
     */
    public final void setData(@Nullable2 Data data) {
        this.data = data;
    }

    /**
     * Moshi can only build static nested classes reflectively; a non-static inner class would need
     * an enclosing instance, and Moshi refuses it. The same holds for the other three nested
     * types.
     */
    public static final class Data implements Serializable {
        @Nullable2
        @Json(name = "MediaList")
        private List<MediaList> mediaList;
        @Nullable2
        @Json(name = "SearchRecapAnswer")
        private SearchRecapAnswer searchRecapAnswer;
        /**
         * This count and SearchRecapAnswer's TotalRecordCount come from separate keys. Nothing
         * here keeps them in step, so either may be null while the other is set, or the two may
         * differ.
         */
        @Nullable2
        @Json(name = "TotalRecordCount")
        private Integer totalRecordCount;

        /**
         * Returns the stored list itself, not a copy, so changes made through it are seen by every
         * holder of this Data. It is null when "MediaList" is absent or null in the payload; an
         * empty JSON array gives an empty list.
         */
        @Nullable2
        public final List<MediaList> getMediaList() {
            return this.mediaList;
        }

        /**
         * Replaces the list reference outright. A null argument clears it rather than leaving the
         * old value in place.
         */
        public final void setMediaList(@Nullable2 List<MediaList> mediaList) {
            this.mediaList = mediaList;
        }

        @Nullable2
        public final SearchRecapAnswer getSearchRecapAnswer() {
            return this.searchRecapAnswer;
        }

        public final void setSearchRecapAnswer(@Nullable2 SearchRecapAnswer searchRecapAnswer) {
            this.searchRecapAnswer = searchRecapAnswer;
        }

        @Nullable2
        public final Integer getTotalRecordCount() {
            return this.totalRecordCount;
        }

        public final void setTotalRecordCount(@Nullable2 Integer totalRecordCount) {
            this.totalRecordCount = totalRecordCount;
        }
    }

    /**
     * Wrapper for a single count under "SearchRecapAnswer". The object itself may be absent, which
     * is distinct from the count inside it being null.
     */
    public static final class SearchRecapAnswer implements Serializable {
        @Nullable2
        @Json(name = "TotalRecordCount")
        private Integer totalRecordCount;

        @Nullable2
        public final Integer getTotalRecordCount() {
            return this.totalRecordCount;
        }

        public final void setTotalRecordCount(@Nullable2 Integer totalRecordCount) {
            this.totalRecordCount = totalRecordCount;
        }
    }

    /**
     * One entry of MediaList.mediaCodeList. As in the other types, each field binds to the wire
     * key named in its annotation and stays null when that key is missing.
     */
    public static final class MediaCodeList implements Serializable {
        @Nullable2
        @Json(name = "IconAlias")
        private String iconAlias;
        @Nullable2
        @Json(name = "MediaCode")
        private String mediaCode;
        /**
         * An integer code, with the text form in MediaCodeTypeDesc. The two come from separate
         * keys, and nothing here checks that they agree.
         */
        @Nullable2
        @Json(name = "MediaCodeType")
        private Integer mediaCodeType;
        @Nullable2
        @Json(name = "MediaCodeTypeDesc")
        private String mediaCodeTypeDesc;
        @Nullable2
        @Json(name = "MediaId")
        private String mediaId;
        /**
         * Boolean fields accept only JSON true, false or null. A quoted "true" or a number makes
         * parsing throw, and a missing key leaves null rather than false.
         */
        @Nullable2
        @Json(name = "OfflineMode")
        private Boolean offlineMode;
        @Nullable2
        @Json(name = "TestMode")
        private Boolean testMode;

        @Nullable2
        public final String getIconAlias() {
            return this.iconAlias;
        }

        public final void setIconAlias(@Nullable2 String iconAlias) {
            this.iconAlias = iconAlias;
        }

        @Nullable2
        public final String getMediaCode() {
            return this.mediaCode;
        }

        public final void setMediaCode(@Nullable2 String mediaCode) {
            this.mediaCode = mediaCode;
        }

        @Nullable2
        public final Integer getMediaCodeType() {
            return this.mediaCodeType;
        }

        public final void setMediaCodeType(@Nullable2 Integer mediaCodeType) {
            this.mediaCodeType = mediaCodeType;
        }

        @Nullable2
        public final String getMediaCodeTypeDesc() {
            return this.mediaCodeTypeDesc;
        }

        public final void setMediaCodeTypeDesc(@Nullable2 String mediaCodeTypeDesc) {
            this.mediaCodeTypeDesc = mediaCodeTypeDesc;
        }

        @Nullable2
        public final String getMediaId() {
            return this.mediaId;
        }

        public final void setMediaId(@Nullable2 String mediaId) {
            this.mediaId = mediaId;
        }

        @Nullable2
        public final Boolean getOfflineMode() {
            return this.offlineMode;
        }

        public final void setOfflineMode(@Nullable2 Boolean offlineMode) {
            this.offlineMode = offlineMode;
        }

        @Nullable2
        public final Boolean getTestMode() {
            return this.testMode;
        }

        public final void setTestMode(@Nullable2 Boolean testMode) {
            this.testMode = testMode;
        }
    }

    /**
     * Each entry is bound by its wire keys, not by its Java names, and Moshi matches keys
     * case-sensitively. So "SetPOS_DocEditorType" at 399 and "SetPos_DocTemplateIDs" at 405 only
     * bind while the payload keeps those exact spellings. Keys the server sends that no field
     * declares are skipped, so new server fields reach nothing here until a field is added.
     */
    public static final class MediaList implements Serializable {
        @Nullable2
        @Json(name = "AccountCategoryIDs")
        private String accountCategoryIDs;
        @Nullable2
        @Json(name = "AccountCategoryNames")
        private String accountCategoryNames;
        @Nullable2
        @Json(name = "AccountCategoryRecursiveName")
        private String accountCategoryRecursiveName;
        /**
         * Object-typed fields take whatever JSON shape arrives. Moshi gives a String, Boolean,
         * Double, List or Map, or null. A JSON number lands as a Double, so a count of 3 is read
         * back as 3.0, and a cast to Integer or String fails at the caller, not during parsing.
         */
        @Nullable2
        @Json(name = "AccountCode")
        private Object accountCode;
        @Nullable2
        @Json(name = "AccountContexts")
        private String accountContexts;
        @Nullable2
        @Json(name = "AccountId")
        private Object accountId;
        @Nullable2
        @Json(name = "AccountName")
        private Object accountName;
        @Nullable2
        @Json(name = "AccountProfilePictureId")
        private Object accountProfilePictureId;
        @Nullable2
        @Json(name = "AccountStatus")
        private Object accountStatus;
        @Nullable2
        @Json(name = "ActivePrivilegeCardCount")
        private Object activePrivilegeCardCount;
        /**
         * Integer fields reject values that do not fit an int. A JSON 2.5, or 3000000000 (above
         * 2147483647), makes Moshi throw while reading, and the whole response fails, not just
         * this entry. JSON null or a missing key leaves the field null, so unboxing it without a
         * check throws.
         */
        @Nullable2
        @Json(name = "ActiveTicketCount")
        private Integer activeTicketCount;
        @Nullable2
        @Json(name = "CommonStatus")
        private Integer commonStatus;
        @Nullable2
        @Json(name = "DocEditorType")
        private Integer docEditorType;
        /**
         * Id fields are typed as String. Moshi's string reading also accepts a bare JSON number,
         * so an id sent as 42 arrives as "42", while an array or object here makes parsing throw.
         */
        @Nullable2
        @Json(name = "DocTemplateId")
        private String docTemplateId;
        @Nullable2
        @Json(name = "DocTemplateName")
        private String docTemplateName;
        /**
         * Same Boolean rule: null, not false, when the key is absent, so unboxing needs a null
         * check.
         */
        @Nullable2
        @Json(name = "ExclusiveUse")
        private Boolean exclusiveUse;
        @Nullable2
        @Json(name = "ExtMediaGroupId")
        private Object extMediaGroupId;
        @Nullable2
        @Json(name = "ExtSystemType")
        private Object extSystemType;
        @Nullable2
        @Json(name = "GuestProductTypeCount")
        private Integer guestProductTypeCount;
        /**
         * The key keeps the spelling "HighlighthedNoteCount", and the field name follows it.
         * Renaming either the annotation value or the payload key alone stops the value from
         * binding, and the field silently stays null.
         */
        @Nullable2
        @Json(name = "HighlighthedNoteCount")
        private Integer highlighthedNoteCount;
        @Nullable2
        @Json(name = "IconName")
        private String iconName;
        @Nullable2
        @Json(name = "IncProdCount")
        private Object incProdCount;
        @Nullable2
        @Json(name = "LastNote")
        private Object lastNote;
        /**
         * Date and time values here stay raw strings and are not parsed or checked. Comparing or
         * ordering them needs an explicit parse, because string order only matches time order when
         * every value shares one fixed format.
         */
        @Nullable2
        @Json(name = "LastUsageDateTime")
        private String lastUsageDateTime;
        @Nullable2
        @Json(name = "LocationCode")
        private String locationCode;
        @Nullable2
        @Json(name = "LocationId")
        private String locationId;
        @Nullable2
        @Json(name = "LocationName")
        private String locationName;
        @Nullable2
        @Json(name = "MainPortfolioId")
        private String mainPortfolioId;
        @Nullable2
        @Json(name = "MainProductCode")
        private String mainProductCode;
        @Nullable2
        @Json(name = "MainProductId")
        private String mainProductId;
        @Nullable2
        @Json(name = "MainProductName")
        private String mainProductName;
        @Nullable2
        @Json(name = "MainProductProfilePictureId")
        private Object mainProductProfilePictureId;
        @Nullable2
        @Json(name = "MainTicketCode")
        private String mainTicketCode;
        @Nullable2
        @Json(name = "MainTicketEventCode")
        private Object mainTicketEventCode;
        @Nullable2
        @Json(name = "MainTicketEventId")
        private Object mainTicketEventId;
        @Nullable2
        @Json(name = "MainTicketEventName")
        private Object mainTicketEventName;
        @Nullable2
        @Json(name = "MainTicketGroupQuantity")
        private Integer mainTicketGroupQuantity;
        /**
         * Same spelling rule as HighlighthedNoteCount: the annotation must match the payload key
         * exactly.
         */
        @Nullable2
        @Json(name = "MainTicketHighlighthedNoteCount")
        private Integer mainTicketHighlighthedNoteCount;
        @Nullable2
        @Json(name = "MainTicketId")
        private String mainTicketId;
        @Nullable2
        @Json(name = "MainTicketLastNote")
        private Object mainTicketLastNote;
        @Nullable2
        @Json(name = "MainTicketLocationCode")
        private Object mainTicketLocationCode;
        @Nullable2
        @Json(name = "MainTicketLocationId")
        private Object mainTicketLocationId;
        @Nullable2
        @Json(name = "MainTicketLocationName")
        private Object mainTicketLocationName;
        @Nullable2
        @Json(name = "MainTicketMembershipAccountId")
        private Object mainTicketMembershipAccountId;
        @Nullable2
        @Json(name = "MainTicketNoteCount")
        private Integer mainTicketNoteCount;
        /**
         * Unlike the string-typed date fields, this one is Object. A JSON string stays a String,
         * but any other shape arrives as Moshi's generic Double, List or Map.
         */
        @Nullable2
        @Json(name = "MainTicketPerformanceDateTimeFrom")
        private Object mainTicketPerformanceDateTimeFrom;
        @Nullable2
        @Json(name = "MainTicketPerformanceId")
        private Object mainTicketPerformanceId;
        /**
         * Read as a whole int, so a price sent with a fractional part, for example 12.50, makes
         * the whole response fail to parse.
         */
        @Nullable2
        @Json(name = "MainTicketPrice")
        private Integer mainTicketPrice;
        @Nullable2
        @Json(name = "MainTicketProductFlags")
        private String mainTicketProductFlags;
        @Nullable2
        @Json(name = "MainTicketSeatName")
        private Object mainTicketSeatName;
        @Nullable2
        @Json(name = "MainTicketStatus")
        private Integer mainTicketStatus;
        @Nullable2
        @Json(name = "MainTicketStatusDesc")
        private String mainTicketStatusDesc;
        @Nullable2
        @Json(name = "MainTicketTransactionCode")
        private String mainTicketTransactionCode;
        @Nullable2
        @Json(name = "MainTicketTransactionId")
        private String mainTicketTransactionId;
        @Nullable2
        @Json(name = "MainTicketUpgrade")
        private Boolean mainTicketUpgrade;
        @Nullable2
        @Json(name = "MainTicketValidDateFrom")
        private String mainTicketValidDateFrom;
        @Nullable2
        @Json(name = "MainTicketValidDateTo")
        private String mainTicketValidDateTo;
        @Nullable2
        @Json(name = "MediaCalcCode")
        private String mediaCalcCode;
        /**
         * Holds structured MediaCodeList entries under "MediaCodeList", while "MediaCodes" at 345
         * is a separate plain string. Nothing here derives one from the other, so they can
         * disagree or be null independently.
         */
        @Nullable2
        @Json(name = "MediaCodeList")
        private List<MediaCodeList> mediaCodeList;
        /**
         * These plural-named fields are typed as single strings, not lists. Any splitting into
         * separate values is up to the caller, and a JSON array under this key would make parsing
         * throw.
         */
        @Nullable2
        @Json(name = "MediaCodes")
        private String mediaCodes;
        /**
         * Shares the key name "MediaId" with MediaCodeList.mediaId, but the two are read
         * separately, and nothing here links an entry to its codes by this value.
         */
        @Nullable2
        @Json(name = "MediaId")
        private String mediaId;
        @Nullable2
        @Json(name = "MediaStatus")
        private Integer mediaStatus;
        @Nullable2
        @Json(name = "MediaStatusDesc")
        private String mediaStatusDesc;
        @Nullable2
        @Json(name = "MediaType")
        private Integer mediaType;
        @Nullable2
        @Json(name = "MediaTypeDesc")
        private String mediaTypeDesc;
        @Nullable2
        @Json(name = "NoteCount")
        private Integer noteCount;
        @Nullable2
        @Json(name = "OfflineDummyMediaId")
        private Object offlineDummyMediaId;
        @Nullable2
        @Json(name = "OfflineRealMediaId")
        private Object offlineRealMediaId;
        @Nullable2
        @Json(name = "OpAreaCode")
        private String opAreaCode;
        @Nullable2
        @Json(name = "OpAreaId")
        private String opAreaId;
        @Nullable2
        @Json(name = "OpAreaName")
        private String opAreaName;
        @Nullable2
        @Json(name = "PortfolioGroupId")
        private String portfolioGroupId;
        @Nullable2
        @Json(name = "PortfolioId")
        private String portfolioId;
        @Nullable2
        @Json(name = "PortfolioMediaCount")
        private Integer portfolioMediaCount;
        @Nullable2
        @Json(name = "PortfolioUsageCount")
        private Integer portfolioUsageCount;
        @Nullable2
        @Json(name = "PrintAtHome")
        private Boolean printAtHome;
        @Nullable2
        @Json(name = "PrintDateTime")
        private String printDateTime;
        /**
         * Note the casing: "SetPOS_" here and at 402, but "SetPos_" at 405. Each annotation must
         * keep the payload's exact casing.
         */
        @Nullable2
        @Json(name = "SetPOS_DocEditorType")
        private Object setPOSDocEditorType;
        @Nullable2
        @Json(name = "SetPOS_DocTemplateId")
        private String setPOSDocTemplateId;
        /**
         * A plural-named key held as one string, like MediaCodes. Splitting it is left to the
         * caller.
         */
        @Nullable2
        @Json(name = "SetPos_DocTemplateIDs")
        private String setPosDocTemplateIDs;
        @Nullable2
        @Json(name = "TicketCount")
        private Integer ticketCount;
        @Nullable2
        @Json(name = "TransactionCode")
        private String transactionCode;
        @Nullable2
        @Json(name = "TransactionId")
        private String transactionId;
        /**
         * Object-typed like the performance time above, so the caller must check the runtime type
         * before reading it as a date string.
         */
        @Nullable2
        @Json(name = "WalletExpireDate")
        private Object walletExpireDate;
        @Nullable2
        @Json(name = "WorkstationCode")
        private String workstationCode;
        @Nullable2
        @Json(name = "WorkstationId")
        private String workstationId;
        @Nullable2
        @Json(name = "WorkstationName")
        private String workstationName;

        @Nullable2
        public final String getAccountCategoryIDs() {
            return this.accountCategoryIDs;
        }

        public final void setAccountCategoryIDs(@Nullable2 String accountCategoryIDs) {
            this.accountCategoryIDs = accountCategoryIDs;
        }

        @Nullable2
        public final String getAccountCategoryNames() {
            return this.accountCategoryNames;
        }

        public final void setAccountCategoryNames(@Nullable2 String accountCategoryNames) {
            this.accountCategoryNames = accountCategoryNames;
        }

        @Nullable2
        public final String getAccountCategoryRecursiveName() {
            return this.accountCategoryRecursiveName;
        }

        public final void setAccountCategoryRecursiveName(@Nullable2 String accountCategoryRecursiveName) {
            this.accountCategoryRecursiveName = accountCategoryRecursiveName;
        }

        @Nullable2
        public final Object getAccountCode() {
            return this.accountCode;
        }

        public final void setAccountCode(@Nullable2 Object accountCode) {
            this.accountCode = accountCode;
        }

        @Nullable2
        public final String getAccountContexts() {
            return this.accountContexts;
        }

        public final void setAccountContexts(@Nullable2 String accountContexts) {
            this.accountContexts = accountContexts;
        }

        @Nullable2
        public final Object getAccountId() {
            return this.accountId;
        }

        public final void setAccountId(@Nullable2 Object accountId) {
            this.accountId = accountId;
        }

        @Nullable2
        public final Object getAccountName() {
            return this.accountName;
        }

        public final void setAccountName(@Nullable2 Object accountName) {
            this.accountName = accountName;
        }

        @Nullable2
        public final Object getAccountProfilePictureId() {
            return this.accountProfilePictureId;
        }

        public final void setAccountProfilePictureId(@Nullable2 Object accountProfilePictureId) {
            this.accountProfilePictureId = accountProfilePictureId;
        }

        @Nullable2
        public final Object getAccountStatus() {
            return this.accountStatus;
        }

        public final void setAccountStatus(@Nullable2 Object accountStatus) {
            this.accountStatus = accountStatus;
        }

        @Nullable2
        public final Object getActivePrivilegeCardCount() {
            return this.activePrivilegeCardCount;
        }

        public final void setActivePrivilegeCardCount(@Nullable2 Object activePrivilegeCardCount) {
            this.activePrivilegeCardCount = activePrivilegeCardCount;
        }

        @Nullable2
        public final Integer getActiveTicketCount() {
            return this.activeTicketCount;
        }

        public final void setActiveTicketCount(@Nullable2 Integer activeTicketCount) {
            this.activeTicketCount = activeTicketCount;
        }

        @Nullable2
        public final Integer getCommonStatus() {
            return this.commonStatus;
        }

        public final void setCommonStatus(@Nullable2 Integer commonStatus) {
            this.commonStatus = commonStatus;
        }

        @Nullable2
        public final Integer getDocEditorType() {
            return this.docEditorType;
        }

        public final void setDocEditorType(@Nullable2 Integer docEditorType) {
            this.docEditorType = docEditorType;
        }

        @Nullable2
        public final String getDocTemplateId() {
            return this.docTemplateId;
        }

        public final void setDocTemplateId(@Nullable2 String docTemplateId) {
            this.docTemplateId = docTemplateId;
        }

        @Nullable2
        public final String getDocTemplateName() {
            return this.docTemplateName;
        }

        public final void setDocTemplateName(@Nullable2 String docTemplateName) {
            this.docTemplateName = docTemplateName;
        }

        @Nullable2
        public final Boolean getExclusiveUse() {
            return this.exclusiveUse;
        }

        public final void setExclusiveUse(@Nullable2 Boolean exclusiveUse) {
            this.exclusiveUse = exclusiveUse;
        }

        @Nullable2
        public final Object getExtMediaGroupId() {
            return this.extMediaGroupId;
        }

        public final void setExtMediaGroupId(@Nullable2 Object extMediaGroupId) {
            this.extMediaGroupId = extMediaGroupId;
        }

        @Nullable2
        public final Object getExtSystemType() {
            return this.extSystemType;
        }

        public final void setExtSystemType(@Nullable2 Object extSystemType) {
            this.extSystemType = extSystemType;
        }

        @Nullable2
        public final Integer getGuestProductTypeCount() {
            return this.guestProductTypeCount;
        }

        public final void setGuestProductTypeCount(@Nullable2 Integer guestProductTypeCount) {
            this.guestProductTypeCount = guestProductTypeCount;
        }

        @Nullable2
        public final Integer getHighlighthedNoteCount() {
            return this.highlighthedNoteCount;
        }

        public final void setHighlighthedNoteCount(@Nullable2 Integer highlighthedNoteCount) {
            this.highlighthedNoteCount = highlighthedNoteCount;
        }

        @Nullable2
        public final String getIconName() {
            return this.iconName;
        }

        public final void setIconName(@Nullable2 String iconName) {
            this.iconName = iconName;
        }

        @Nullable2
        public final Object getIncProdCount() {
            return this.incProdCount;
        }

        public final void setIncProdCount(@Nullable2 Object incProdCount) {
            this.incProdCount = incProdCount;
        }

        @Nullable2
        public final Object getLastNote() {
            return this.lastNote;
        }

        public final void setLastNote(@Nullable2 Object lastNote) {
            this.lastNote = lastNote;
        }

        @Nullable2
        public final String getLastUsageDateTime() {
            return this.lastUsageDateTime;
        }

        public final void setLastUsageDateTime(@Nullable2 String lastUsageDateTime) {
            this.lastUsageDateTime = lastUsageDateTime;
        }

        @Nullable2
        public final String getLocationCode() {
            return this.locationCode;
        }

        public final void setLocationCode(@Nullable2 String locationCode) {
            this.locationCode = locationCode;
        }

        @Nullable2
        public final String getLocationId() {
            return this.locationId;
        }

        public final void setLocationId(@Nullable2 String locationId) {
            this.locationId = locationId;
        }

        @Nullable2
        public final String getLocationName() {
            return this.locationName;
        }

        public final void setLocationName(@Nullable2 String locationName) {
            this.locationName = locationName;
        }

        @Nullable2
        public final String getMainPortfolioId() {
            return this.mainPortfolioId;
        }

        public final void setMainPortfolioId(@Nullable2 String mainPortfolioId) {
            this.mainPortfolioId = mainPortfolioId;
        }

        @Nullable2
        public final String getMainProductCode() {
            return this.mainProductCode;
        }

        public final void setMainProductCode(@Nullable2 String mainProductCode) {
            this.mainProductCode = mainProductCode;
        }

        @Nullable2
        public final String getMainProductId() {
            return this.mainProductId;
        }

        public final void setMainProductId(@Nullable2 String mainProductId) {
            this.mainProductId = mainProductId;
        }

        @Nullable2
        public final String getMainProductName() {
            return this.mainProductName;
        }

        public final void setMainProductName(@Nullable2 String mainProductName) {
            this.mainProductName = mainProductName;
        }

        @Nullable2
        public final Object getMainProductProfilePictureId() {
            return this.mainProductProfilePictureId;
        }

        public final void setMainProductProfilePictureId(@Nullable2 Object mainProductProfilePictureId) {
            this.mainProductProfilePictureId = mainProductProfilePictureId;
        }

        @Nullable2
        public final String getMainTicketCode() {
            return this.mainTicketCode;
        }

        public final void setMainTicketCode(@Nullable2 String mainTicketCode) {
            this.mainTicketCode = mainTicketCode;
        }

        @Nullable2
        public final Object getMainTicketEventCode() {
            return this.mainTicketEventCode;
        }

        public final void setMainTicketEventCode(@Nullable2 Object mainTicketEventCode) {
            this.mainTicketEventCode = mainTicketEventCode;
        }

        @Nullable2
        public final Object getMainTicketEventId() {
            return this.mainTicketEventId;
        }

        public final void setMainTicketEventId(@Nullable2 Object mainTicketEventId) {
            this.mainTicketEventId = mainTicketEventId;
        }

        @Nullable2
        public final Object getMainTicketEventName() {
            return this.mainTicketEventName;
        }

        public final void setMainTicketEventName(@Nullable2 Object mainTicketEventName) {
            this.mainTicketEventName = mainTicketEventName;
        }

        @Nullable2
        public final Integer getMainTicketGroupQuantity() {
            return this.mainTicketGroupQuantity;
        }

        public final void setMainTicketGroupQuantity(@Nullable2 Integer mainTicketGroupQuantity) {
            this.mainTicketGroupQuantity = mainTicketGroupQuantity;
        }

        @Nullable2
        public final Integer getMainTicketHighlighthedNoteCount() {
            return this.mainTicketHighlighthedNoteCount;
        }

        public final void setMainTicketHighlighthedNoteCount(@Nullable2 Integer mainTicketHighlighthedNoteCount) {
            this.mainTicketHighlighthedNoteCount = mainTicketHighlighthedNoteCount;
        }

        @Nullable2
        public final String getMainTicketId() {
            return this.mainTicketId;
        }

        public final void setMainTicketId(@Nullable2 String mainTicketId) {
            this.mainTicketId = mainTicketId;
        }

        @Nullable2
        public final Object getMainTicketLastNote() {
            return this.mainTicketLastNote;
        }

        public final void setMainTicketLastNote(@Nullable2 Object mainTicketLastNote) {
            this.mainTicketLastNote = mainTicketLastNote;
        }

        @Nullable2
        public final Object getMainTicketLocationCode() {
            return this.mainTicketLocationCode;
        }

        public final void setMainTicketLocationCode(@Nullable2 Object mainTicketLocationCode) {
            this.mainTicketLocationCode = mainTicketLocationCode;
        }

        @Nullable2
        public final Object getMainTicketLocationId() {
            return this.mainTicketLocationId;
        }

        public final void setMainTicketLocationId(@Nullable2 Object mainTicketLocationId) {
            this.mainTicketLocationId = mainTicketLocationId;
        }

        @Nullable2
        public final Object getMainTicketLocationName() {
            return this.mainTicketLocationName;
        }

        public final void setMainTicketLocationName(@Nullable2 Object mainTicketLocationName) {
            this.mainTicketLocationName = mainTicketLocationName;
        }

        @Nullable2
        public final Object getMainTicketMembershipAccountId() {
            return this.mainTicketMembershipAccountId;
        }

        public final void setMainTicketMembershipAccountId(@Nullable2 Object mainTicketMembershipAccountId) {
            this.mainTicketMembershipAccountId = mainTicketMembershipAccountId;
        }

        @Nullable2
        public final Integer getMainTicketNoteCount() {
            return this.mainTicketNoteCount;
        }

        public final void setMainTicketNoteCount(@Nullable2 Integer mainTicketNoteCount) {
            this.mainTicketNoteCount = mainTicketNoteCount;
        }

        @Nullable2
        public final Object getMainTicketPerformanceDateTimeFrom() {
            return this.mainTicketPerformanceDateTimeFrom;
        }

        public final void setMainTicketPerformanceDateTimeFrom(@Nullable2 Object mainTicketPerformanceDateTimeFrom) {
            this.mainTicketPerformanceDateTimeFrom = mainTicketPerformanceDateTimeFrom;
        }

        @Nullable2
        public final Object getMainTicketPerformanceId() {
            return this.mainTicketPerformanceId;
        }

        public final void setMainTicketPerformanceId(@Nullable2 Object mainTicketPerformanceId) {
            this.mainTicketPerformanceId = mainTicketPerformanceId;
        }

        @Nullable2
        public final Integer getMainTicketPrice() {
            return this.mainTicketPrice;
        }

        public final void setMainTicketPrice(@Nullable2 Integer mainTicketPrice) {
            this.mainTicketPrice = mainTicketPrice;
        }

        @Nullable2
        public final String getMainTicketProductFlags() {
            return this.mainTicketProductFlags;
        }

        public final void setMainTicketProductFlags(@Nullable2 String mainTicketProductFlags) {
            this.mainTicketProductFlags = mainTicketProductFlags;
        }

        @Nullable2
        public final Object getMainTicketSeatName() {
            return this.mainTicketSeatName;
        }

        public final void setMainTicketSeatName(@Nullable2 Object mainTicketSeatName) {
            this.mainTicketSeatName = mainTicketSeatName;
        }

        @Nullable2
        public final Integer getMainTicketStatus() {
            return this.mainTicketStatus;
        }

        public final void setMainTicketStatus(@Nullable2 Integer mainTicketStatus) {
            this.mainTicketStatus = mainTicketStatus;
        }

        @Nullable2
        public final String getMainTicketStatusDesc() {
            return this.mainTicketStatusDesc;
        }

        public final void setMainTicketStatusDesc(@Nullable2 String mainTicketStatusDesc) {
            this.mainTicketStatusDesc = mainTicketStatusDesc;
        }

        @Nullable2
        public final String getMainTicketTransactionCode() {
            return this.mainTicketTransactionCode;
        }

        public final void setMainTicketTransactionCode(@Nullable2 String mainTicketTransactionCode) {
            this.mainTicketTransactionCode = mainTicketTransactionCode;
        }

        @Nullable2
        public final String getMainTicketTransactionId() {
            return this.mainTicketTransactionId;
        }

        public final void setMainTicketTransactionId(@Nullable2 String mainTicketTransactionId) {
            this.mainTicketTransactionId = mainTicketTransactionId;
        }

        @Nullable2
        public final Boolean getMainTicketUpgrade() {
            return this.mainTicketUpgrade;
        }

        public final void setMainTicketUpgrade(@Nullable2 Boolean mainTicketUpgrade) {
            this.mainTicketUpgrade = mainTicketUpgrade;
        }

        @Nullable2
        public final String getMainTicketValidDateFrom() {
            return this.mainTicketValidDateFrom;
        }

        public final void setMainTicketValidDateFrom(@Nullable2 String mainTicketValidDateFrom) {
            this.mainTicketValidDateFrom = mainTicketValidDateFrom;
        }

        @Nullable2
        public final String getMainTicketValidDateTo() {
            return this.mainTicketValidDateTo;
        }

        public final void setMainTicketValidDateTo(@Nullable2 String mainTicketValidDateTo) {
            this.mainTicketValidDateTo = mainTicketValidDateTo;
        }

        @Nullable2
        public final String getMediaCalcCode() {
            return this.mediaCalcCode;
        }

        public final void setMediaCalcCode(@Nullable2 String mediaCalcCode) {
            this.mediaCalcCode = mediaCalcCode;
        }

        /**
         * Returns the stored list itself, so edits through it change this entry. It is null when
         * the key is absent, and distinct from an empty list.
         */
        @Nullable2
        public final List<MediaCodeList> getMediaCodeList() {
            return this.mediaCodeList;
        }

        public final void setMediaCodeList(@Nullable2 List<MediaCodeList> mediaCodeList) {
            this.mediaCodeList = mediaCodeList;
        }

        @Nullable2
        public final String getMediaCodes() {
            return this.mediaCodes;
        }

        public final void setMediaCodes(@Nullable2 String mediaCodes) {
            this.mediaCodes = mediaCodes;
        }

        @Nullable2
        public final String getMediaId() {
            return this.mediaId;
        }

        public final void setMediaId(@Nullable2 String mediaId) {
            this.mediaId = mediaId;
        }

        @Nullable2
        public final Integer getMediaStatus() {
            return this.mediaStatus;
        }

        public final void setMediaStatus(@Nullable2 Integer mediaStatus) {
            this.mediaStatus = mediaStatus;
        }

        @Nullable2
        public final String getMediaStatusDesc() {
            return this.mediaStatusDesc;
        }

        public final void setMediaStatusDesc(@Nullable2 String mediaStatusDesc) {
            this.mediaStatusDesc = mediaStatusDesc;
        }

        @Nullable2
        public final Integer getMediaType() {
            return this.mediaType;
        }

        public final void setMediaType(@Nullable2 Integer mediaType) {
            this.mediaType = mediaType;
        }

        @Nullable2
        public final String getMediaTypeDesc() {
            return this.mediaTypeDesc;
        }

        public final void setMediaTypeDesc(@Nullable2 String mediaTypeDesc) {
            this.mediaTypeDesc = mediaTypeDesc;
        }

        @Nullable2
        public final Integer getNoteCount() {
            return this.noteCount;
        }

        public final void setNoteCount(@Nullable2 Integer noteCount) {
            this.noteCount = noteCount;
        }

        @Nullable2
        public final Object getOfflineDummyMediaId() {
            return this.offlineDummyMediaId;
        }

        public final void setOfflineDummyMediaId(@Nullable2 Object offlineDummyMediaId) {
            this.offlineDummyMediaId = offlineDummyMediaId;
        }

        @Nullable2
        public final Object getOfflineRealMediaId() {
            return this.offlineRealMediaId;
        }

        public final void setOfflineRealMediaId(@Nullable2 Object offlineRealMediaId) {
            this.offlineRealMediaId = offlineRealMediaId;
        }

        @Nullable2
        public final String getOpAreaCode() {
            return this.opAreaCode;
        }

        public final void setOpAreaCode(@Nullable2 String opAreaCode) {
            this.opAreaCode = opAreaCode;
        }

        @Nullable2
        public final String getOpAreaId() {
            return this.opAreaId;
        }

        public final void setOpAreaId(@Nullable2 String opAreaId) {
            this.opAreaId = opAreaId;
        }

        @Nullable2
        public final String getOpAreaName() {
            return this.opAreaName;
        }

        public final void setOpAreaName(@Nullable2 String opAreaName) {
            this.opAreaName = opAreaName;
        }

        @Nullable2
        public final String getPortfolioGroupId() {
            return this.portfolioGroupId;
        }

        public final void setPortfolioGroupId(@Nullable2 String portfolioGroupId) {
            this.portfolioGroupId = portfolioGroupId;
        }

        @Nullable2
        public final String getPortfolioId() {
            return this.portfolioId;
        }

        public final void setPortfolioId(@Nullable2 String portfolioId) {
            this.portfolioId = portfolioId;
        }

        @Nullable2
        public final Integer getPortfolioMediaCount() {
            return this.portfolioMediaCount;
        }

        public final void setPortfolioMediaCount(@Nullable2 Integer portfolioMediaCount) {
            this.portfolioMediaCount = portfolioMediaCount;
        }

        @Nullable2
        public final Integer getPortfolioUsageCount() {
            return this.portfolioUsageCount;
        }

        public final void setPortfolioUsageCount(@Nullable2 Integer portfolioUsageCount) {
            this.portfolioUsageCount = portfolioUsageCount;
        }

        @Nullable2
        public final Boolean getPrintAtHome() {
            return this.printAtHome;
        }

        public final void setPrintAtHome(@Nullable2 Boolean printAtHome) {
            this.printAtHome = printAtHome;
        }

        @Nullable2
        public final String getPrintDateTime() {
            return this.printDateTime;
        }

        public final void setPrintDateTime(@Nullable2 String printDateTime) {
            this.printDateTime = printDateTime;
        }

        @Nullable2
        public final Object getSetPOSDocEditorType() {
            return this.setPOSDocEditorType;
        }

        public final void setSetPOSDocEditorType(@Nullable2 Object setPOSDocEditorType) {
            this.setPOSDocEditorType = setPOSDocEditorType;
        }

        @Nullable2
        public final String getSetPOSDocTemplateId() {
            return this.setPOSDocTemplateId;
        }

        public final void setSetPOSDocTemplateId(@Nullable2 String setPOSDocTemplateId) {
            this.setPOSDocTemplateId = setPOSDocTemplateId;
        }

        @Nullable2
        public final String getSetPosDocTemplateIDs() {
            return this.setPosDocTemplateIDs;
        }

        public final void setSetPosDocTemplateIDs(@Nullable2 String setPosDocTemplateIDs) {
            this.setPosDocTemplateIDs = setPosDocTemplateIDs;
        }

        @Nullable2
        public final Integer getTicketCount() {
            return this.ticketCount;
        }

        public final void setTicketCount(@Nullable2 Integer ticketCount) {
            this.ticketCount = ticketCount;
        }

        @Nullable2
        public final String getTransactionCode() {
            return this.transactionCode;
        }

        public final void setTransactionCode(@Nullable2 String transactionCode) {
            this.transactionCode = transactionCode;
        }

        @Nullable2
        public final String getTransactionId() {
            return this.transactionId;
        }

        public final void setTransactionId(@Nullable2 String transactionId) {
            this.transactionId = transactionId;
        }

        @Nullable2
        public final Object getWalletExpireDate() {
            return this.walletExpireDate;
        }

        public final void setWalletExpireDate(@Nullable2 Object walletExpireDate) {
            this.walletExpireDate = walletExpireDate;
        }

        @Nullable2
        public final String getWorkstationCode() {
            return this.workstationCode;
        }

        public final void setWorkstationCode(@Nullable2 String workstationCode) {
            this.workstationCode = workstationCode;
        }

        @Nullable2
        public final String getWorkstationId() {
            return this.workstationId;
        }

        public final void setWorkstationId(@Nullable2 String workstationId) {
            this.workstationId = workstationId;
        }

        @Nullable2
        public final String getWorkstationName() {
            return this.workstationName;
        }

        public final void setWorkstationName(@Nullable2 String workstationName) {
            this.workstationName = workstationName;
        }
    }
}
