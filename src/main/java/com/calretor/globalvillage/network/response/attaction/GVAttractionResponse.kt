/*
 * Models the attraction listing reply: the status envelope plus one data object that splits
 * attractions into titled groups, a wallet list and a VIP wallet list, beside custom products with
 * amount options and server-sent texts and point caps. Every type is nested, so other code names
 * them as GVAttractionResponse.AttractionData and so on. Each property is nullable with a null
 * default except Option.optionId, so a missing key leaves null, or the declared default for
 * optionId.
 */
package com.calretor.globalvillage.network.response.attaction

import com.calretor.globalvillage.model.GVAttractionData
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of getAttractionData in GVAPIServices.
 */
class GVAttractionResponse(
    @Json(name = "data")
    val data: AttractionData? = null
) : GVBaseResponse(), Serializable {

    /**
     * Attractions arrive along three paths of the same GVAttractionData type: inside each
     * AttractionGroup, and in the flat wallet and vipWallet lists. A missing key leaves its list
     * null, not empty, so readers must check for null.
     */
    class AttractionData(
        @Json(name = "contentDynamic")
        val contentDynamic: ContentDynamic? = null,

        @Json(name = "group")
        val group: List<AttractionGroup>? = null,

        @Json(name = "wallet")
        val wallet: List<GVAttractionData>? = null,

        @Json(name = "vipWallet")
        val vipWallet: List<GVAttractionData>? = null,

        @Json(name = "custom")
        val custom: List<Custom>? = null
    ) : Serializable

    /**
     * Display strings keyed by phrase, plus two integer caps; maxInputPoints and maxInputPointsVip
     * are read separately and either stays null when its key is absent, leaving any fallback to
     * the reader.
     */
    class ContentDynamic(
        @Json(name = "buyANewSelbevan")
        val buyANewSelbevan: String? = null,

        @Json(name = "embarkOnAnEnchanting")
        val embarkOnAnEnchanting: String? = null,

        @Json(name = "buyMultiuse")
        val buyMultiuse: String? = null,

        @Json(name = "topupYourPoints")
        val topupYourPoints: String? = null,

        @Json(name = "discoverAWorld")
        val discoverAWorld: String? = null,

        @Json(name = "buyIndividualAttraction")
        val buyIndividualAttraction: String? = null,

        @Json(name = "topupExisting")
        val topupExisting: String? = null,

        @Json(name = "keepTheWonder")
        val keepTheWonder: String? = null,

        @Json(name = "maxInputPoints")
        val maxInputPoints: Int? = null,

        @Json(name = "maxInputPointsVip")
        val maxInputPointsVip: Int? = null
    ) : Serializable

    /**
     * combinations comes as one String, not a list, so any splitting of it is left to the code
     * that reads it.
     */
    class AttractionGroup(
        @Json(name = "groupType")
        val groupType: String? = null,

        @Json(name = "title")
        val title: String? = null,

        @Json(name = "attractions")
        val attractions: List<GVAttractionData>? = null,

        @Json(name = "combinations")
        val combinations: String? = null,

        @Json(name = "upgradeProductLabel")
        val upgradeProductLabel: String? = null,

        @Json(name = "upgradeProductIcon")
        val upgradeProductIcon: String? = null
    ) : Serializable

    /**
     * A product named by productId whose choosable amounts come as Option entries.
     */
    class Custom(
        @Json(name = "name")
        val name: String? = null,

        @Json(name = "productId")
        val productId: String? = null,

        @Json(name = "options")
        val options: List<Option>? = null
    ) : Serializable

    /**
     * optionId is non-null, so a missing key takes the default, but an explicit JSON null makes
     * Moshi's Kotlin adapter fail the whole parse.
     */
    class Option(
        @Json(name = "amount")
        val amount: Int? = null,

        @Json(name = "optionId")
        val optionId: String = ""
    ) : Serializable
}
