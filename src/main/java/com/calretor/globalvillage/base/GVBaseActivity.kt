/*
 * Sets up every screen in the app and wires it to the Marketing Cloud push SDK. onCreate locks the
 * orientation on old devices, inflates the layout, binds views with ButterKnife, runs the
 * setupViews hooks and then asks the SDK for its push module. When the module arrives, the token
 * and device id are stored in AppPreferences, and completeRegistrationIfReady sends one install
 * registration through Retrofit; a response with code "200" sets the SDK profile id.
 * attachBaseContext and applyOverrideConfiguration apply the stored language and font style to
 * each screen and pin the font scale. The class also holds permission checks and requests, dialog
 * builders, a progress dialog and clearSession, which ends the logged-in state.
 */
package com.calretor.globalvillage.base

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AlertDialog
import butterknife.ButterKnife
import butterknife.Unbinder
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.dialogs.GVCommonDialog
import com.calretor.globalvillage.dialogs.GVDialog
import com.calretor.globalvillage.dialogs.GVDialogClose
import com.calretor.globalvillage.dialogs.GVNewCommonDialog
import com.calretor.globalvillage.dialogs.GVOkayCancelDialog
import com.calretor.globalvillage.dialogs.GVProgressDialog
import com.calretor.globalvillage.dialogs.GVRadioSelectionDialog
import com.calretor.globalvillage.fcm.GVFCMDeleteTokenService
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.salesforce.GVUserDownloadRequest
import com.calretor.globalvillage.network.response.salesforce.GVSalesforceDownloadResponse
import com.calretor.globalvillage.ui.onboarding.GVOnBoardingActivity
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.salesforce.android.chat.core.ChatConfiguration
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.fondesa.kpermissions.extension.permissionsBuilder
import java.util.Locale

abstract class GVBaseActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate and released in onDestroy; as a lateinit, reading it before onCreate
     * throws UninitializedPropertyAccessException.
     */
    lateinit var unBinder: Unbinder

    /**
     * The JvmName rename keeps the generated getter from clashing on the JVM with the explicit
     * getActivityContext below; both return the same reference, which onCreate sets to this.
     */
    @get:JvmName("activityContextField")
    lateinit var activityContext: AppCompatActivity

    fun getActivityContext(): AppCompatActivity = activityContext

    /**
     * Null means no progress dialog is held: showProgressDialog creates one only while this is
     * null, and dismissProgressDialog resets it to null after a successful dismiss.
     */
    private var progressDialogue: Dialog? = null

    /**
     * Whatever this returns goes to setContentView; subclasses override either this or
     * getLayoutId, and the default chain ends at 0.
     */
    open fun getLayoutResId(): Int = getLayoutId()

    open fun getLayoutId(): Int = 0


    /**
     * Screens set up their views under one of these names; each runs once, after binding.
     */
    open fun setupViews(savedInstanceState: Bundle?) {
        // initViews runs before onCreateView, and both are empty by default, so a subclass that
        // overrides setupViews without calling super skips both hooks.
        initViews(savedInstanceState)
        onCreateView(savedInstanceState)
    }

    open fun initViews(savedInstanceState: Bundle?) {}

    open fun onCreateView(savedInstanceState: Bundle?) {}

    open fun clearFindViewByIdCache() {}

    /**
     * Each call searches the content view again and returns null when no view has the id.
     */
    open fun findCachedViewById(id: Int): View? = findViewById(id)

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Portrait is forced in code only below API 26; on newer versions onCreate leaves
        // requestedOrientation untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)

        // Set before the layout, binding and setupViews, because the hooks, permission checks,
        // dialog builders and preference calls all read activityContext.
        activityContext = this
        setContentView(getLayoutResId())
        // Binding must follow setContentView so the annotated views exist to be found.
        unBinder = ButterKnife.bind(this)

        setupViews(savedInstanceState)
        // Runs on every screen creation, after the views are ready; the SDK callback fires later,
        // and the isAppInstalled flag keeps registration from being sent again.
        initSfmcSdk()
    }

    override fun onDestroy() {
        // Views are unbound before super.onDestroy tears the activity down.
        unBinder.unbind()
        super.onDestroy()
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // The incoming uiMode (such as night mode) is kept while every other field is copied from
        // the base resources, and the font scale is forced to 1.0; a device set to 1.3 still lays
        // text out at 1.0.
        overrideConfiguration?.let {
            val uiMode = it.uiMode
            it.setTo(baseContext.resources.configuration)
            it.uiMode = uiMode
            it.fontScale = 1.0f
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(newBase: Context?) {
        // The !! throws if the framework passes null; the stored language and font style are read
        // here so that each screen's resources come from the localized context.
        val languageCode = AppPreferences.getLanguageCode(newBase!!)
        val fontStyle = AppPreferences.getFontStyle(newBase)
        super.attachBaseContext(GVUtils.createLocalizedContext(newBase, languageCode, fontStyle))
    }

    private fun initSfmcSdk() {
        // The activity is captured so the companion callbacks get an explicit reference to this
        // instance.
        val activity = this
        SFMCSdk.requestSdk { sdk ->
            onSdkReady(activity, sdk)
        }
    }

    fun enterFullscreen() {
        // Hides both the status bar and the navigation bar and lays content out behind them;
        // IMMERSIVE keeps them hidden until the user swipes from an edge.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE
    }

    fun hideSystemUi() = enterFullscreen()

    fun showSystemUi() {
        // Keeps the same layout flags but drops the hide flags, so the bars come back while
        // content stays laid out behind them.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    }

    fun setStatusBarColor(color: Int) {
        window.apply {
            // The statusBarColor set below takes effect only when the window draws the system bar
            // backgrounds, which this flag turns on.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = color
        }
    }

    fun getStatusBarHeight(): Int {
        // Looks up the platform dimension by name; getIdentifier returns 0 when the name is not
        // found, and this method then returns 0 instead of throwing.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    /**
     * Builds a new ChatConfiguration on every call from fixed organization, button, deployment and
     * pod values; nothing is cached.
     */
    fun getChatConfiguration(): ChatConfiguration {
            val organizationId = "YOUR_ORGANIZATION_ID"
            val buttonId = "YOUR_BUTTON_ID"
            val deploymentId = "YOUR_DEPLOYMENT_ID"
            val liveAgentPod = "c.la3-c1-fra.salesforceliveagent.com"
            return ChatConfiguration
                .Builder(organizationId, buttonId, deploymentId, liveAgentPod)
                .build()

    }

    /**
     * Below API 23, permissions are granted at install time, so the check reports true.
     */
    fun isFineLocationGranted(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ContextCompat.checkSelfPermission(activityContext, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED

    fun hasCameraAndStoragePermissions(): Boolean {
        val cameraGranted = ContextCompat.checkSelfPermission(activityContext, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
        val storageGranted = ContextCompat.checkSelfPermission(activityContext, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED
        return cameraGranted && storageGranted
    }

    /**
     * The checks depend on the API level: 33 and up need CAMERA plus READ_MEDIA_IMAGES; 30 to 32
     * delegate to hasCameraAndStoragePermissions; 23 to 29 check CAMERA plus READ_EXTERNAL_STORAGE
     * inline; below 23 the result is true. For example, an API 31 device returns true only if both
     * camera and external storage read are granted.
     */
    fun hasStoragePermissions(): Boolean =
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                ContextCompat.checkSelfPermission(activityContext, Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(activityContext, Manifest.permission.READ_MEDIA_IMAGES) ==
                        PackageManager.PERMISSION_GRANTED

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> hasCameraAndStoragePermissions()

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                val cameraGranted = ContextCompat.checkSelfPermission(activityContext, Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED
                val storageGranted =
                    ContextCompat.checkSelfPermission(activityContext, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                            PackageManager.PERMISSION_GRANTED
                cameraGranted && storageGranted
            }

            else -> true
        }

    /**
     * Background location exists as a separate permission only from API 29, so earlier versions
     * report true.
     */
    fun isBackgroundLocationGranted(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
                ContextCompat.checkSelfPermission(activityContext, Manifest.permission.ACCESS_BACKGROUND_LOCATION) ==
                PackageManager.PERMISSION_GRANTED

    /**
     * Each request is built on first access and reused for the life of this activity instance, so
     * it must first be touched after the activity is attached.
     */
    val locationRequest by lazy {
        permissionsBuilder(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).build()
    }

    val locationBackgroundRequest by lazy {
        permissionsBuilder(
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        ).build()
    }


    /**
     * cameraRequest11 and cameraRequest13 ask for the same permissions that hasStoragePermissions
     * checks on API 30 to 32 and on 33 and up.
     */
    val cameraRequest11 by lazy {
        permissionsBuilder(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).build()
    }

    val cameraRequest13 by lazy {
        permissionsBuilder(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES
        ).build()
    }

    val deepArRequest11 by lazy {
        permissionsBuilder(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
        ).build()
    }

    val cameraRequest by lazy {
        permissionsBuilder(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).build()
    }

    /**
     * Unlike deepArRequest11, this request asks for WRITE_EXTERNAL_STORAGE in place of
     * READ_EXTERNAL_STORAGE.
     */
    val deepArRequest by lazy {
        permissionsBuilder(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
        ).build()
    }



    fun cancelAllNotifications() {
        // Removes every notification this app has posted, not only those from the current screen.
        val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        nm.cancelAll()
    }

    fun clearSession(isRedirect: Boolean) {
        // The token deletion service is started before the in-memory state is cleared.
        startService(Intent(activityContext, GVFCMDeleteTokenService::class.java))

        // Each setter gets null, which empties the session data that GVApplication holds in
        // memory.
        GVApplication.apply {
            setUserDetails(null)
            setLoginData(null)
            setAccessToken(null)
            setUserProfile(null)
            setMemberDetails(null)
            setUserPreferences(null)
            setCartDetails(null)
            setAccountDetails(null)
            setUserSettings(null)
            setLoyaltyDetails(null)
            setFavouriteList(null)
            setSessionId(null)
            setSelectedTickets(null)
        }

        cancelAllNotifications()
        GVUtils.requestMarketingCloudSdk()

        // Keep the selected language across the preference reset
        val currentLanguageCode = AppPreferences.getLanguageCode(activityContext)
        AppPreferences.clearAll(activityContext)
        AppPreferences.setLanguageCode(activityContext, currentLanguageCode)

        // finishAffinity closes the activities in this task, then onboarding starts as the next
        // screen and this one is finished.
        if (isRedirect) {
            ActivityCompat.finishAffinity(activityContext)
            startActivity(Intent(activityContext, GVOnBoardingActivity::class.java))
            finish()
        }
    }

    /**
     * A null message is dropped silently; type defaults to 2 and is passed through to
     * GVUtils.showShortToast unchanged.
     */
    fun showToast(message: String?, type: Int = 2) {
        if (message != null) {
            GVUtils.showShortToast(activityContext, message, type)
        }
    }

    fun showMessage(message: String?) = showToast(message)

    /**
     * Acts only while the dialog is showing; if dismiss throws, the stack trace is printed and the
     * reference is kept.
     */
    fun dismissProgressDialog() {
        if (progressDialogue != null && progressDialogue!!.isShowing) {
            try {
                progressDialogue!!.dismiss()
                progressDialogue = null
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

        }
    }

    /**
     * The lambda configures the builder as its receiver and the AlertDialog from build is
     * returned; the five builders below follow the same pattern with their own dialog types.
     */
    fun showNewCommonDialog(
        func: GVNewCommonDialog.() -> Unit,
    ): AlertDialog {
        val builder = GVNewCommonDialog(activityContext)
        builder.func()
        return builder.build()
    }

    fun showOkayCancelDialog(
        func: GVOkayCancelDialog.() -> Unit,
    ): AlertDialog {
        val builder = GVOkayCancelDialog(activityContext)
        builder.func()
        return builder.build()
    }

    fun showRadioSelectionDialog(
        func: GVRadioSelectionDialog.() -> Unit,
    ): AlertDialog {
        val builder = GVRadioSelectionDialog(activityContext)
        builder.func()
        return builder.build()
    }

    fun showCommonDialog(
        func: GVCommonDialog.() -> Unit,
    ): AlertDialog {
        val builder = GVCommonDialog(activityContext)
        builder.func()
        return builder.build()
    }

    fun showDialogClose(
        func: GVDialogClose.() -> Unit,
    ): AlertDialog {
        val builder = GVDialogClose(activityContext)
        builder.func()
        return builder.build()
    }

    fun showDialog(
        func: GVDialog.() -> Unit,
    ): AlertDialog {
        val builder = GVDialog(activityContext)
        builder.func()
        return builder.build()
    }

    /**
     * A dialog is created and shown only when none is held; if creation or show throws, the field
     * may keep the new reference.
     */
    fun showProgressDialog() {
        if (progressDialogue != null) {
            progressDialogue!!.isShowing
        } else {
            try {
                progressDialogue = GVProgressDialog(this)
                progressDialogue!!.show()
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    private fun registerUserInstall() {
        // acceptedPushNotification is "1" when the app's notifications are enabled and "0"
        // otherwise; deviceLanguage is the language name in the current default locale, such as
        // "English".
        val downloadRequest = GVUserDownloadRequest().apply {
            uuid = GVUtils.getAndroidId(activityContext)
            deviceName = "Android"
            deviceType = "Mobile"
            systemToken = AppPreferences.getSystemToken(activityContext)
            deviceID = AppPreferences.getSfmcDeviceId(activityContext)
            deviceLanguage = Locale.getDefault().displayLanguage
            acceptedPushNotification =
                if (NotificationManagerCompat.from(activityContext).areNotificationsEnabled()) "1" else "0"
        }

        GVAPIRetrofitClient
            .createApiServices(activityContext)
            .userInstall(downloadRequest)
            .enqueue(object : Callback<GVSalesforceDownloadResponse> {
                // Success handling is delegated to DownloadCallback; only the failure path adds
                // work here.
                private val delegate = DownloadCallback()

                override fun onResponse(
                    call: Call<GVSalesforceDownloadResponse>,
                    response: Response<GVSalesforceDownloadResponse>,
                ) {
                    delegate.onResponse(call, response)
                }

                override fun onFailure(call: Call<GVSalesforceDownloadResponse>, throwable: Throwable) {
                    // completeRegistrationIfReady set the installed flag before sending, so
                    // resetting it on failure lets a later screen creation try again.
                    AppPreferences.setAppInstalled(activityContext, false)
                    delegate.onFailure(call, throwable)
                }
            })
    }

    class DownloadCallback : Callback<GVSalesforceDownloadResponse> {
        override fun onResponse(
            call: Call<GVSalesforceDownloadResponse>,
            response: Response<GVSalesforceDownloadResponse>,
        ) {
            // A null body gives a null code, and nothing happens; the profile id is set only when
            // the code equals "200" ignoring case and the id is non-null.
            val responseData = response.body()
            if ("200".equals(responseData?.code, ignoreCase = true)) {
                SFMCSdk.requestSdk { sdk ->
                    responseData?.id?.let { profileId ->
                        sdk.identity.setProfileId(profileId)
                    }
                }
            }
        }

        override fun onFailure(call: Call<GVSalesforceDownloadResponse>, throwable: Throwable) {
        }
    }

    private fun completeRegistrationIfReady() {
        // Registration needs all three conditions: not yet registered, a stored system token and a
        // stored device id.
        val isAlreadyRegistered = AppPreferences.isAppInstalled(activityContext)
        val systemToken = AppPreferences.getSystemToken(activityContext)
        val sfmcDeviceId = AppPreferences.getSfmcDeviceId(activityContext)

        if (!isAlreadyRegistered && systemToken != null && sfmcDeviceId != null) {
            // The flag is set before the request is sent, so screens created while it is in flight
            // do not send a second one.
            AppPreferences.setAppInstalled(activityContext, true)
            registerUserInstall()
        }
    }

    companion object {
        private fun onSdkReady(activity: GVBaseActivity, sdk: SFMCSdk) {
            sdk.mp { pushModule ->
                onPushModuleReady(activity, pushModule)
            }
        }

        private fun onPushModuleReady(activity: GVBaseActivity, pushModule: PushModuleInterface) {
            // Geofence messaging is enabled each time the push module is delivered, on every
            // screen creation.
            pushModule.regionMessageManager.enableGeofenceMessaging()
            // The token and device id are stored only when absent, so the first values saved stay
            // in place; completeRegistrationIfReady then reads them back from preferences.
            if (AppPreferences.getSystemToken(activity.activityContext) == null) {
                AppPreferences.setSystemToken(
                    activity.activityContext,
                    pushModule.registrationManager.getSystemToken()
                )
            }
            if (AppPreferences.getSfmcDeviceId(activity.activityContext) == null) {
                AppPreferences.setSfmcDeviceId(
                    activity.activityContext,
                    pushModule.registrationManager.getDeviceId()
                )
            }

            activity.completeRegistrationIfReady()
        }
    }



}
