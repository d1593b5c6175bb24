/*
 * Models the home-screen configuration reply: data is a list of HomeData2 blocks, each carrying
 * texts, feature switches and a few nested objects for the VIP landing, the raffle and the
 * delete-account dialog. Every property is nullable with a null default, so a key the server omits
 * reads as null, and callers decide what null means for each switch. All nested types implement
 * Serializable, which Java serialization needs of the objects a block holds when the block goes
 * into an Intent or Bundle. GVSliderData is also the item type of GVHomePageBannerResponse.
 */
package com.calretor.globalvillage.network.response.home

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of getHomeDataCdn and getHomeJsonData in GVAPIServices. The first HomeData2 of data is
 * kept as GVApplication.homeData.
 */
class GVHomeDataResponse(
    @Json(name = "data")
    val data: List<HomeData2>? = null
) : GVBaseResponse(), Serializable {

    /**
     * The feature switches are Boolean?, so each has three states: true, false, and null when the
     * key is missing. A check like isVipEnabled == true treats a missing key as off, while
     * isVipEnabled != false treats it as on. Fields such as offer, banner, wheelService and
     * parkingInfo are plain Strings, and images is a list of strings.
     */
    class HomeData2(
        @Json(name = "title")
        val title: String? = null,

        @Json(name = "subtitle")
        val subtitle: String? = null,

        @Json(name = "message")
        val message: String? = null,

        @Json(name = "language")
        val language: String? = null,

        @Json(name = "tierName")
        val tierName: String? = null,

        @Json(name = "isVipEnabled")
        val isVipEnabled: Boolean? = null,

        @Json(name = "vipLanding")
        val vipLanding: VipLanding? = null,

        @Json(name = "buyCardEnabled")
        val buyCardEnabled: Boolean? = null,

        @Json(name = "buyMessage")
        val buyMessage: String? = null,

        @Json(name = "raffle")
        val raffle: Raffle? = null,

        @Json(name = "offer")
        val offer: String? = null,

        @Json(name = "wheelService")
        val wheelService: String? = null,

        @Json(name = "banner")
        val banner: String? = null,

        @Json(name = "parkingInfo")
        val parkingInfo: String? = null,

        @Json(name = "parkingZone")
        val parkingZone: Boolean? = null,

        @Json(name = "accessibilityEnabled")
        val accessibilityEnabled: Boolean? = null,

        @Json(name = "images")
        val images: List<String>? = null,

        @Json(name = "majlisEnabled")
        val majlisEnabled: Boolean? = null,

        @Json(name = "cabanaEnabled")
        val cabanaEnabled: Boolean? = null,

        @Json(name = "googlePayEnabled")
        val googlePayEnabled: Boolean? = null,

        @Json(name = "fifaEnabled")
        val fifaEnabled: Boolean? = null,

        @Json(name = "fifaHomeEnabled")
        val fifaHomeEnabled: Boolean? = null,

        @Json(name = "shakeWinEnabled")
        val shakeWinEnabled: Boolean? = null,

        @Json(name = "kidsHomeEnabled")
        val kidsHomeEnabled: Boolean? = null,

        @Json(name = "chatEnabled")
        val chatEnabled: Boolean? = null,

        @Json(name = "familyPackEnabled")
        val familyPackEnabled: Boolean? = null,

        @Json(name = "fazaaEnabled")
        val fazaaEnabled: Boolean? = null,

        @Json(name = "findMyCarEnabled")
        val findMyCarEnabled: Boolean? = null,

        @Json(name = "offersPromo")
        val offersPromo: Boolean? = null,

        @Json(name = "belmeTraEnabled")
        val belmeTraEnabled: Boolean? = null,

        @Json(name = "fitnessEnabled")
        val fitnessEnabled: Boolean? = null,

        @Json(name = "planYourVisitEnabled")
        val planYourVisitEnabled: Boolean? = null,

        @Json(name = "offSeasonEnabled")
        val offSeasonEnabled: Boolean? = null,

        @Json(name = "vipActivation")
        val vipActivation: Boolean? = null,

        @Json(name = "exclusivePackEnabled")
        val exclusivePackEnabled: Boolean? = null,

        @Json(name = "carnivalComboEnabled")
        val carnivalComboEnabled: Boolean? = null,

        @Json(name = "dorvaLixEnabled")
        val dorvaLixEnabled: Boolean? = null,

        @Json(name = "showScheduleTime")
        val showScheduleTime: Boolean? = null,

        @Json(name = "talsaLinEnabled")
        val talsaLinEnabled: Boolean? = null,

        @Json(name = "attractionNewFlag")
        val attractionNewFlag: Boolean? = null,

        @Json(name = "deleteAccount")
        val deleteAccount: DeleteAccount? = null
    ) : Serializable {
        // Returns the vipLanding property unchanged. Its name differs from the generated getter
        // getVipLanding(), so callers can use either form without a clash.
        fun vipLanding(): VipLanding? = vipLanding
    }

    class VipLanding(
        @Json(name = "vip_landing_redirection")
        val vip_landing_redirection: String? = null,

        @Json(name = "title")
        val title: String? = null
    ) : Serializable

    /**
     * Holds the popup's description and the per-option notes in DeleteOptions. Either may be null,
     * so dialog code must handle a missing value for each.
     */
    class DeleteAccount(
        @Json(name = "delete_popup_description")
        val delete_popup_description: String? = null,
        @Json(name = "delete")
        val delete: DeleteOptions? = null
    ) : Serializable

    /** The note under each option of the delete-account dialog. */
    class DeleteOptions(
        @Json(name = "radio1Text")
        val radio1Text: String? = null,
        @Json(name = "radio2Text")
        val radio2Text: String? = null,
        @Json(name = "radio3Text")
        val radio3Text: String? = null
    ) : Serializable

    /**
     * Wraps a single String under the key data, and any structure inside that string is left to
     * the caller to parse.
     */
    class Raffle(
        @Json(name = "data")
        val data: String? = null
    ) : Serializable

    /**
     * One home-screen slider. is_booking_enable is a nullable Boolean, so null and false differ;
     * cta_btn and cta_btn_1 are two separate strings, and external_url is kept as a raw String.
     */
    class GVSliderData(
        @Json(name = "image")
        val image: String? = null,

        @Json(name = "title")
        val title: String? = null,

        @Json(name = "description")
        val description: String? = null,

        @Json(name = "type")
        val type: String? = null,

        @Json(name = "is_booking_enable")
        val is_booking_enable: Boolean? = null,

        @Json(name = "cta_btn")
        val cta_btn: String? = null,

        @Json(name = "cta_btn_1")
        val cta_btn_1: String? = null,

        @Json(name = "external_url")
        val external_url: String? = null
    ) : Serializable

    /**
     * Image, short description and cta, all as nullable plain strings.
     */
    class MajlisData(
        @Json(name = "image")
        val image: String? = null,

        @Json(name = "shortDescription")
        val shortDescription: String? = null,

        @Json(name = "cta")
        val cta: String? = null
    ) : Serializable

    /**
     * price is a String rather than a number, so any sum or comparison needs a parse first.
     */
    class Buy(
        @Json(name = "image")
        val image: String? = null,

        @Json(name = "title")
        val title: String? = null,

        @Json(name = "description")
        val description: String? = null,

        @Json(name = "price")
        val price: String? = null,

        @Json(name = "btnCta")
        val btnCta: String? = null
    ) : Serializable
}
