/*
 * Shows the welcome screen that leads to sign-up, login or guest browsing, and meanwhile loads the
 * home configuration into app-wide caches and preferences. When the view model is bound, cached
 * home data is applied at once or a language-specific asset file is requested, and a fetch of
 * fresh home data is dispatched in either case. renderState receives the controller's states:
 * loaded home data goes through applyHomeData, which copies fields into GVApplication and writes
 * the feature switches into AppPreferences, and profile data is copied by saveProfileCategoryData.
 * setupViews also starts Marketing Cloud, whose push-module callback stores the push token and
 * device id if none is stored yet.
 */
package com.calretor.globalvillage.ui.onboarding

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import butterknife.OnClick
import com.calretor.globalvillage.R
import com.calretor.globalvillage.AppResources.ViewIds
import app.adapters3.OnboardingAdapter as OnBoardingPagerAdapter
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.GVBaseViewModelActivity
import com.calretor.globalvillage.model.GVProfileCategoryData
import com.calretor.globalvillage.network.response.home.GVHomeDataResponse
import com.calretor.globalvillage.ui.home.GVHomeActivity
import com.calretor.globalvillage.ui.home.mvi.GVHomeController
import com.calretor.globalvillage.ui.home.mvi.HomeEvent
import com.calretor.globalvillage.ui.home.mvi.HomeState
import com.calretor.globalvillage.ui.login.GVLoginActivity
import com.calretor.globalvillage.ui.register.GVRegisterActivity
import com.calretor.globalvillage.utils.AppPreferences
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import app.analytics2.AnalyticsHelper
import app.analytics2.AnalyticsLogger
import session.SessionUtils
import java.util.Timer
import java.util.TimerTask

/**
 * Binds GVHomeController as its view model, so events go out as HomeEvent through dispatchIntent
 * and come back as HomeState through renderState.
 */
class GVOnBoardingActivity : GVBaseViewModelActivity<HomeEvent, HomeState, GVHomeController>(GVHomeController::class.java) {

    private val DELAY_MS: Long = 500
    private val PERIOD_MS: Long = 3000

    /**
     * Holds the Timer made by startBannerRotation; it stays null until that method runs.
     */
    var timer: Timer? = null
    var currentPage = 0

    var onBoardingPagerAdapter: OnBoardingPagerAdapter? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_on_borad
    }

    /**
     * Picks the banner by language, goes full screen with a transparent status bar, then requests
     * the Marketing Cloud SDK; the push setup itself happens later in the SDK callback.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        updateBannerImage()
        hideSystemUi()
        setStatusBarColor(Color.TRANSPARENT)
        initMarketingCloud()
    }

    /**
     * The cache check only decides whether the local asset file is also requested;
     * FetchHomeDataIntent goes out on both paths, so fresh data arriving in renderState overwrites
     * whatever was applied here.
     */
    override fun onViewModelBound() {
        val homeData = GVApplication.homeData
        if (homeData != null) {
            applyHomeData(homeData)
        } else {
            requestHomeAssets()
        }

        dispatchInitialIntent()
    }

    private fun dispatchInitialIntent() {
        dispatchIntent(HomeEvent.FetchHomeDataIntent)
    }

    override fun renderState(state: HomeState) {
        when (state) {
            is HomeState.Loading -> showProgressDialog()
            is HomeState.Idle -> dismissProgressDialog()
            is HomeState.HomeDataLoadedState -> {
                dismissProgressDialog()
                val response = state.response
                // Only a statusCode of 1000 is applied; any other code leaves the caches as they
                // were. With a null or empty data list getOrNull(0) gives null, and
                // applyHomeData(null) then clears the cached fields and sets the defaulted
                // switches to false.
                if (response.statusCode == 1000) {
                    val homeData = response.data?.getOrNull(0)
                    GVApplication.homeData = homeData
                    applyHomeData(homeData)
                }
            }

            is HomeState.ProfileLoadedState -> {
                dismissProgressDialog()
                // Profile data arrives through the same controller; saveProfileCategoryData checks
                // its own status code before copying anything.
                saveProfileCategoryData(state.profileData)
            }
        }
    }

    /**
     * Logs the tap, opens registration, then logs the redirect; unlike the guest path, this screen
     * is not finished, so backing out of registration returns here.
     */
    @OnClick(R.id.signUp)
    fun signUp() {
        logScreenEvent("sign_up")
        startActivity(Intent(this, GVRegisterActivity::class.java))
        AnalyticsLogger.logEvent("WelcomeRedirectSignUpClicked","SelectedItem","WelcomeRedirectSignUpClicked")
    }

    /**
     * Same order as signUp but opens login; the onboarding screen stays in the back stack.
     */
    @OnClick(R.id.login)
    fun login() {
        logScreenEvent("sign_in")
        startActivity(Intent(this, GVLoginActivity::class.java))
        AnalyticsLogger.logEvent("WelcomeRedirectSignInClicked","SelectedItem","WelcomeRedirectSignInClicked")
    }

    @OnClick(R.id.guestLogin)
    fun browseAsGuest() {
        logScreenEvent("browse_guest")

        // Runs before applyHomeData so the reapplied switches are not wiped by the clear.
        SessionUtils.clearSession(getActivityContext())
        // The season's switches are not the session's: clearing the preferences took them too.
        applyHomeData(GVApplication.homeData)
        // Home starts only after the switches are rewritten, and finish drops this screen so Back
        // from home does not return to onboarding.
        startActivity(Intent(getActivityContext(), GVHomeActivity::class.java))
        getActivityContext().finish()
        AnalyticsLogger.logEvent("WelcomeBrowseAsGuestClicked","SelectedItem","WelcomeBrowseAsGuestClicked")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning here from login or registration logs the screen
        // again.
        AnalyticsLogger.logScreen(getActivityContext(),"OnBoarding")
    }

    fun placeholder() {
        return
    }

    /**
     * Requests the Marketing Cloud SDK and registers a callback for when its push module is ready.
     */
    private fun initMarketingCloud() {
        // The push module arrives as it in the nested callback; this inside it is still the
        // activity, which is passed on so configurePush can reach its context.
        SFMCSdk.requestSdk { sdk ->
            //Once the sdk is set, we can set module callbacks
            sdk.mp {
                onPushModuleReady(this, it)
            }
        }
    }

    /**
     * Called once the push module of the Marketing Cloud SDK is ready.
     */
    private fun onPushModuleReady(
        onBoardingActivity: GVOnBoardingActivity,
        pushModuleInterface: PushModuleInterface
    ) {
        configurePush(onBoardingActivity, pushModuleInterface)
    }

    /**
     * Enables geofence messaging and stores the push system token and device id
     * when they have not been stored yet.
     */
    private fun configurePush(
        onBoardingActivity: GVOnBoardingActivity,
        pushModuleInterface: PushModuleInterface
    ) {
        // Geofence messaging is enabled on every ready callback; only the two stored ids are
        // guarded by null checks.
        pushModuleInterface.regionMessageManager.enableGeofenceMessaging()
        // Because of the null check the first stored token is kept, and a later token from the
        // registration manager does not replace it; the device id below follows the same rule.
        if (AppPreferences.getSystemToken(onBoardingActivity.getActivityContext()) == null) {
            AppPreferences.setSystemToken(
                onBoardingActivity.getActivityContext(),
                pushModuleInterface.registrationManager.systemToken
            )
        }
        if (AppPreferences.getSfmcDeviceId(onBoardingActivity.getActivityContext()) == null) {
            AppPreferences.setSfmcDeviceId(
                onBoardingActivity.getActivityContext(),
                pushModuleInterface.registrationManager.deviceId
            )
        }
    }

    /**
     * The file name hinges on the stored language code: "ar" in any case, such as "AR", picks the
     * Arabic file, and anything else, including an unset code, picks the English one.
     */
    private fun requestHomeAssets() {
        val language = if (AppPreferences.getLanguageCode(getActivityContext())
                .equals("ar", ignoreCase = true)
        ) "home-assets-s28-ar.json" else "home-assets-s28-en.json"

        // The current time in milliseconds is sent as timeStamp, so each request carries a
        // different value.
        dispatchIntent(
            HomeEvent.LoadAssetsIntent(
                assetFile = language,
                timeStamp = System.currentTimeMillis().toString(),
                isShowRW = true
            )
        )
    }

    /**
     * Nulls the session-bound caches on GVApplication but leaves homeData, the feature switches
     * and the profile lists untouched.
     */
    fun clearUserSession() {
        GVApplication.sessionToken = null
        GVApplication.loginData = null
        GVApplication.cartData = null
        GVApplication.wishlist = null
        GVApplication.rewards = null
        GVApplication.notices = null
        GVApplication.surveys = null
        GVApplication.coupons = null
        GVApplication.wallet = null
        GVApplication.tickets = null
        GVApplication.profileImage = null
        GVApplication.campaigns = null
        GVApplication.badges = null
        GVApplication.vouchers = null
    }

    class BannerRotateTask : TimerTask() {
        override fun run() = Unit
    }

    /**
     * Finds the banner view by ViewIds.onBoardingBanner and sets the Arabic or English drawable
     * with the same case-insensitive "ar" test as requestHomeAssets.
     */
    private fun updateBannerImage() {
        val language = AppPreferences.getLanguageCode(getActivityContext())
        if ("ar".equals(language, ignoreCase = true)) {
            findViewById<AppCompatImageView>(ViewIds.onBoardingBanner).setImageResource(R.drawable.onboard_banner_ar)
        } else {
            findViewById<AppCompatImageView>(ViewIds.onBoardingBanner).setImageResource(R.drawable.onboard_banner_en)
        }
    }

    /**
     * Stores homeData on GVApplication first, then copies its parts into their own caches, so a
     * null argument sets title, raffleData, offer, wheelService, banner, parkingInfo and
     * firstImage to null.
     */
    private fun applyHomeData(homeData: GVHomeDataResponse.HomeData2?) {
        GVApplication.homeData = homeData
        GVApplication.title = homeData?.title
        GVApplication.raffleData = homeData?.raffle?.data
        GVApplication.offer = homeData?.offer
        // parkingZone and accessibilityEnabled reach the preferences as they are, possibly null,
        // while the switches below default to false.
        AppPreferences.setParkingZoneEnabled(getActivityContext(),homeData?.parkingZone)
        AppPreferences.setAccessibilityEnabled(getActivityContext(),homeData?.accessibilityEnabled)
        GVApplication.wheelService = homeData?.wheelService
        GVApplication.banner = homeData?.banner
        GVApplication.parkingInfo = homeData?.parkingInfo
        // Reads back the value stored above, so the switches below follow the argument; each
        // missing switch is stored as false and a missing language as an empty string.
        val homeData2: GVHomeDataResponse.HomeData2? = GVApplication.homeData
        AppPreferences.setBecoMsg(getActivityContext(), homeData2?.language ?: "")
        AppPreferences.setMajlisEnabled(getActivityContext(), homeData2?.majlisEnabled ?: false)
        AppPreferences.setCabanaEnabled(getActivityContext(), homeData2?.cabanaEnabled ?: false)
        AppPreferences.setGooglePayEnabled(
            getActivityContext(),
            homeData2?.googlePayEnabled ?: false
        )
        AppPreferences.setFifaEnabled(getActivityContext(), homeData2?.fifaEnabled ?: false)
        AppPreferences.setFifaHomeEnabled(getActivityContext(), homeData2?.fifaHomeEnabled ?: false)
        AppPreferences.setShakeWinEnabled(getActivityContext(), homeData2?.shakeWinEnabled ?: false)
        AppPreferences.setKidsHomeEnabled(getActivityContext(), homeData2?.kidsHomeEnabled ?: false)
        AppPreferences.setChatEnabled(getActivityContext(), homeData2?.chatEnabled ?: false)
        AppPreferences.setFamilyPackEnabled(
            getActivityContext(),
            homeData2?.familyPackEnabled ?: false
        )
        AppPreferences.setFazaaEnabled(getActivityContext(), homeData2?.fazaaEnabled ?: false)
        AppPreferences.setFindMyCarEnabled(
            getActivityContext(),
            homeData2?.findMyCarEnabled ?: false
        )
        AppPreferences.setOffersPromo(getActivityContext(), homeData2?.offersPromo ?: false)
        AppPreferences.setBelmeTraEnabled(getActivityContext(), homeData2?.belmeTraEnabled ?: false)
        AppPreferences.setFitnessEnabled(getActivityContext(), homeData2?.fitnessEnabled ?: false)
        AppPreferences.setPlanYourVisitEnabled(
            getActivityContext(),
            homeData2?.planYourVisitEnabled ?: false
        )
        AppPreferences.setOffSeasonEnabled(
            getActivityContext(),
            homeData2?.offSeasonEnabled ?: false
        )
        AppPreferences.setVipActivation(getActivityContext(), homeData2?.vipActivation ?: false)
        AppPreferences.setExclusivePackEnabled(
            getActivityContext(),
            homeData2?.exclusivePackEnabled ?: false
        )
        AppPreferences.setCarnivalCombo(
            getActivityContext(),
            homeData2?.carnivalComboEnabled ?: false
        )
        AppPreferences.setDorvaLixEnabled(
            getActivityContext(),
            homeData2?.dorvaLixEnabled ?: false
        )
        AppPreferences.setShowScheduleTime(getActivityContext(), homeData2?.showScheduleTime ?: false)
        AppPreferences.setTalsaLin(getActivityContext(), homeData2?.talsaLinEnabled ?: false)
        // Only the first image is kept; a null or empty image list gives null.
        GVApplication.firstImage = homeData?.images?.getOrNull(0)
        AppPreferences.setAttractionNew(getActivityContext(), homeData2?.attractionNewFlag ?: false)
    }


    /**
     * Schedules a BannerRotateTask on a new Timer, first after 3000 ms and then every 3000 ms, and
     * keeps that Timer in the timer field.
     */
    fun startBannerRotation() {
        val bannerRotateTask = BannerRotateTask()
        val timer2 = Timer()
        this.timer = timer2
        timer2.schedule(bannerRotateTask, 3000, 3000)
    }

    fun saveProfileCategoryData(gvProfileCategoryData: GVProfileCategoryData) {
        // Only a statusCode of 1000 is applied. Each section is copied only when present, so a
        // response missing, say, visitReason leaves the earlier cached visitReason in place rather
        // than clearing it.
        if (gvProfileCategoryData.statusCode == 1000) {

            val cpm: List<GVProfileCategoryData.UserListInterestItem>? =
                gvProfileCategoryData.data?.userListInterest
            if (cpm != null) {
                GVApplication.userListInterest = cpm
            }

            // The whole data block is also cached as profileData, beside the single sections taken
            // from it.
            val projectListModels: GVProfileCategoryData.Data? = gvProfileCategoryData.data
            if (projectListModels != null) {
                GVApplication.profileData = projectListModels
            }
            val getInTouchList: GVProfileCategoryData.CommunicationData? =
                gvProfileCategoryData.data?.getInTouch
            if (getInTouchList != null) {
                GVApplication.getInTouch = getInTouchList
            }
            val heardAbout: GVProfileCategoryData.CommunicationData? =
                gvProfileCategoryData.data?.hearAbout
            if (heardAbout != null) {
                GVApplication.hearAbout = heardAbout
            }
            val visitReason: GVProfileCategoryData.VisitReasonData? =
                gvProfileCategoryData.data?.visitReason
            if (visitReason != null) {
                GVApplication.visitReason = visitReason
            }

            val entertainment: GVProfileCategoryData.CommunicationData? =
                gvProfileCategoryData.data?.entertainment
            if (entertainment != null) {
                GVApplication.entertainment = entertainment
            }
            val unsubscribeNews: GVProfileCategoryData.UnsubscribeNewsletterData? =
                gvProfileCategoryData.data?.unsubscribeNewsletter
            if (unsubscribeNews != null) {
                GVApplication.unsubscribeNewsLetter = unsubscribeNews
            }

            val familyRelation: List<GVProfileCategoryData.FamilyRealtion>? =
                gvProfileCategoryData.data?.familyRelation
            if (familyRelation != null) {
                GVApplication.familyRelation = familyRelation
            }
        }
    }

    /**
     * Each button path sends this with its own category under the fixed event name login_screen
     * and screen name OnBoarding; for example the guest button sends Category browse_guest.
     */
    fun logScreenEvent(category: String) {
        val eventParams = Bundle()
        eventParams.putString("Category", category)
        eventParams.putString("screenName", "OnBoarding")
        AnalyticsHelper.logEvent("login_screen", eventParams, getActivityContext())
    }

}
