/*
 * Gives screen fragments a shared base. On attach it records the host activity, then inflates the
 * layout from getLayoutResId and binds views with ButterKnife. It then calls setupViews, which
 * runs initViews and then onViewReady. onDestroyView undoes this: it dismisses any progress dialog
 * before unbinding. The other helpers all go through activityContext: permission checks and lazily
 * built permission requests, toasts and dialog builders, one tracked progress dialog, cart and
 * navigation intents, logout, status bar styling and chat setup. Every helper needs onAttach to
 * have run first, because activityContext is a lateinit field set there.
 */
package com.calretor.globalvillage.base

import android.Manifest
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import butterknife.Unbinder
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.dialogs.GVCommonDialog
import com.calretor.globalvillage.dialogs.GVDialog
import com.calretor.globalvillage.dialogs.GVLocationListDialog
import com.calretor.globalvillage.dialogs.GVOkayCancelDialog
import com.calretor.globalvillage.dialogs.GVProgressDialog
import com.calretor.globalvillage.dialogs.GVSelbeVanDialog
import com.calretor.globalvillage.fcm.GVFCMDeleteTokenService
import com.calretor.globalvillage.model.GVExploreCategory
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.cart.GVAddCartItemRequest
import com.calretor.globalvillage.network.response.cart.GVAddToCartResponse
import com.calretor.globalvillage.network.response.review.GVReviewListResponse
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.onboarding.GVOnBoardingActivity
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.salesforce.android.chat.core.ChatConfiguration
import com.salesforce.android.chat.core.model.ChatUserData
import com.salesforce.android.chat.ui.model.PreChatTextInputField
import com.salesforce.android.chat.ui.model.QueueStyle
import chat.ui.ChatUiConfiguration
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.fondesa.kpermissions.extension.permissionsBuilder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class GVBaseFragment : Fragment() {
    /**
     * Set in onViewCreated and released in onDestroyView; reading it before the view is bound
     * throws, since it is lateinit.
     */
    lateinit var unBinder: Unbinder
    /**
     * The JVM getter is renamed so it does not clash with the explicit getActivityContext function
     * below, which would otherwise have the same JVM signature.
     */
    @get:JvmName("activityContextField")
    lateinit var activityContext: AppCompatActivity
    /**
     * The one progress dialog this fragment tracks. It is null before the first show, after a
     * failed show, after a successful dismiss and after onDestroyView.
     */
    private var progressDialogue: Dialog? = null

    /**
     * Each request below is built by the kpermissions builder on first access and then reused for
     * the life of the fragment instance.
     */
    protected val callRequest by lazy {
        permissionsBuilder(android.Manifest.permission.CALL_PHONE)
            .build()
    }

    protected val locationRequest by lazy {
        permissionsBuilder(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        ).build()
    }

    /**
     * This one asks for camera and write storage; the 11 and 13 variants below ask for read
     * storage and media images instead.
     */
    protected val cameraStorageRequest by lazy {
        permissionsBuilder(
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).build()
    }

    protected val cameraStorageRequest11 by lazy {
        permissionsBuilder(
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        ).build()
    }

    protected val cameraStorageRequest13 by lazy {
        permissionsBuilder(
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_MEDIA_IMAGES
        ).build()
    }

    /**
     * All three camera requests ask for CAMERA only.
     */
    protected val cameraRequest by lazy {
        permissionsBuilder(android.Manifest.permission.CAMERA).build()
    }

    protected val cameraRequest11 by lazy {
        permissionsBuilder(android.Manifest.permission.CAMERA).build()
    }

    protected val cameraRequest13 by lazy {
        permissionsBuilder(android.Manifest.permission.CAMERA).build()
    }

    protected val locationRequest11 by lazy {
        if (Build.VERSION.SDK_INT < 29) {
            TODO("VERSION.SDK_INT < Q")
        } else permissionsBuilder(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        ).build()
    }

    /**
     * The cast throws ClassCastException if the host is not an AppCompatActivity, so every host
     * activity must be one.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityContext = context as AppCompatActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching it to the container, which leaves the attaching
        // to the fragment manager.
        retainInstance = true
        return inflater.inflate(getLayoutResId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding comes before setupViews so that bound views are ready when subclass setup code
        // reads them.
        unBinder = ButterKnife.bind(this, view)
        setupViews(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // The dialog is dismissed before unbinding, and its reference is dropped so the next view
        // starts with no dialog held.
        dismissProgressDialog()
        progressDialogue = null
        unBinder.unbind()
        super.onDestroyView()
    }

    /**
     * Null messages are dropped without a toast. addItemsToCart passes 2 for a refusal and 1 for
     * success.
     */
    fun showToast(message: String?, type: Int = 2) {
        if (message != null) {
            GVUtils.showShortToast(activityContext, message, type)
        }
    }

    fun showMessage(message: String?) = showToast(message)

    /**
     * Each of these accessors returns the same activityContext, so each throws if called before
     * onAttach.
     */
    fun getActivityContext(): AppCompatActivity = activityContext

    // The screens name the host under these too.
    fun requireActivityContext(): AppCompatActivity = activityContext

    fun getHostActivity(): AppCompatActivity = activityContext

    fun getHostContext(): Context = activityContext

    /**
     * Falls back to getLayoutId, which gives 0 unless overridden. A subclass must override one of
     * the two, because the id is passed straight to inflate.
     */
    open fun getLayoutResId(): Int = getLayoutId()

    open fun getLayoutId(): Int = 0

    /**
     * Screens set up their views under one of these names; each runs once, after binding.
     */
    open fun setupViews(view: View, savedInstanceState: Bundle?) {
        initViews(view, savedInstanceState)
        onViewReady(view, savedInstanceState)
    }

    open fun initViews(view: View, savedInstanceState: Bundle?) {}

    open fun onViewReady(view: View, savedInstanceState: Bundle?) {}

    open fun clearViewCache() {}

    /**
     * Returns null when the fragment has no view yet or its view is destroyed, and also when no
     * view has that id.
     */
    open fun getViewById(id: Int): View? = view?.findViewById(id)

    /**
     * Steps run in a fixed order. It starts the service that deletes the push token, nulls each
     * cached user value on the application object and the stored parking data, and clears shown
     * notifications. Only then does it rewrite preferences and restart at onboarding.
     */
    fun logout() {
        activityContext.startService(
            Intent(
                activityContext,
                GVFCMDeleteTokenService::class.java
            )
        )
        val app = GVApplication
        app.setUserProfile(null)
        app.setTicketList(null)
        app.setCartItems(null)
        app.setWalletData(null)
        app.setFavouriteList(null)
        app.setNotificationList(null)
        app.setOrderHistory(null)
        app.setBookingList(null)
        app.setUserPoints(null)
        app.setRouteList(null)
        app.setRouteData(null)
        app.setSavedSpots(null)
        app.setSavedEvents(null)
        app.setSavedOffers(null)
        app.setLoyaltyData(null)
        app.setUserSettings(null)
        AppPreferences.setParkingData(activityContext, null)
        cancelNotifications()
        GVUtils.requestMarketingCloudSdk()
        // The current user type is copied to the "old" slot before clear and reset run below,
        // because those calls wipe the stored type.
        if (AppPreferences.getUserType(activityContext) != null) {
            AppPreferences.setUserOldType(activityContext, AppPreferences.getUserType(activityContext))
            GVUtils.applyUserTypeAlias(activityContext, "000")
        }
        // the language choice survives the reset of the stored preferences
        val languageCode = AppPreferences.getLanguageCode(activityContext)
        // clear and reset run only after every value still needed (user type and language) has
        // been read.
        AppPreferences.clear(activityContext)
        AppPreferences.reset(activityContext)
        AppPreferences.setLanguageCode(activityContext, languageCode)
        // finishAffinity closes the activities of this task. The fragment then starts onboarding,
        // and the host is also finished explicitly.
        ActivityCompat.finishAffinity(activityContext)
        startActivity(Intent(activityContext, GVOnBoardingActivity::class.java))
        activityContext.finish()
    }

    /**
     * Cancels every notification this app has posted, so none from the previous user stays in the
     * shade.
     */
    private fun cancelNotifications() {
        (activityContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }

    /**
     * Starts the container activity with screen id 52, the route data that GVExploreCategory
     * builds from data, and a localized title string as extras.
     */
    fun openAddToRoute(data: Any?) {

        val locationIntent = Intent(activityContext, GVContainerActivity::class.java)
        locationIntent.putExtra("FRAGMENT_ID", 52)
        locationIntent.putExtra(
            "ADD_ROUTE_DATA",
            GVExploreCategory().createRouteData(data)
        )
        locationIntent.putExtra(
            "FRAGMENT_NAME",
            getString(R.string.add_to_your_route)
        )
        startActivity(locationIntent)

    }

    /**
     * [items] go into the user's cart, whose id is kept; [then] runs once the cart has them, a
     * refusal is said, and [onFailure] runs when the backend can't be reached.
     */
    fun addItemsToCart(items: List<GVAddCartItemRequest.CartItem>, onFailure: () -> Unit = {}, then: () -> Unit = {}) {
        // The progress dialog shown here is dismissed in both callbacks, before any toast or
        // caller callback runs.
        showProgressDialog()
        // The stored cart id is sent with the items, so they are added to the cart already on
        // record.
        GVAPIRetrofitClient.createApiServices(activityContext, true)
            .addItemsToCart(GVAddCartItemRequest(items = items, shopcartId = AppPreferences.getShopCartId(activityContext)))
            .enqueue(object : Callback<GVAddToCartResponse> {
                override fun onResponse(call: Call<GVAddToCartResponse>, response: Response<GVAddToCartResponse>) {
                    dismissProgressDialog()
                    val body = response.body()
                    // Any status other than 1000, including a null body, shows the header error
                    // message and otherwise the body message, then returns without calling then.
                    // For example, statusCode 1001 with errorMessage set toasts that message. If
                    // both texts are null, showToast shows nothing.
                    if (body?.statusCode != 1000) return showToast(body?.data?.header?.errorMessage ?: body?.message, 2)
                    // The returned cart id replaces the stored one, so the next call adds to the
                    // same cart.
                    AppPreferences.setShopCartId(activityContext, body.data?.shopCartId)
                    GVApplication.setCartData(body.data)
                    showToast(body.message, 1)
                    then()
                }

                // Reached only when no response arrives; the caller's onFailure runs after the
                // dialog is gone.
                override fun onFailure(call: Call<GVAddToCartResponse>, t: Throwable) {
                    dismissProgressDialog()
                    onFailure()
                }
            })
    }

    /**
     * From R on, the check goes through hasCameraPermission. Below M it returns true, since those
     * versions have no runtime permissions. Between the two, the same CAMERA check is made inline.
     */
    protected fun isCameraPermissionGranted(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            hasCameraPermission()
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            true
        } else ContextCompat.checkSelfPermission(
            activityContext,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

    }


    /**
     * Opens screen 61 in the container activity; data is put as an extra as it is, even when null.
     */
    fun openAllReviews(data: GVReviewListResponse.ReviewListData?) {
        val locationIntent = Intent(activityContext, GVContainerActivity::class.java)
        locationIntent.putExtra("FRAGMENT_ID", 61)
        locationIntent.putExtra("ALL_REVIEW_DATA", data)
        locationIntent.putExtra(
            "FRAGMENT_NAME",
            getString(R.string.reviews)
        )
        startActivity(locationIntent)
    }

    private fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            activityContext,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun hasCallPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            activityContext,
            Manifest.permission.CALL_PHONE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Both fine and coarse location must be granted. Below M the result stays true, because
     * permissions are granted at install there.
     */
    fun hasLocationPermission(): Boolean {
        var hasLocationPermission = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val fineLocationRight: Int = ContextCompat.checkSelfPermission(
                activityContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            val coarseLocationRight: Int = ContextCompat.checkSelfPermission(
                activityContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            hasLocationPermission = (fineLocationRight == PackageManager.PERMISSION_GRANTED
                    && coarseLocationRight == PackageManager.PERMISSION_GRANTED)
        }
        return hasLocationPermission
    }

    /**
     * True only when both CAMERA and READ_EXTERNAL_STORAGE are granted.
     */
    private fun hasCameraAndReadStoragePermission(): Boolean {

        val cameraRight = ContextCompat.checkSelfPermission(
            activityContext,
            Manifest.permission.CAMERA
        )
        val storageRight = ContextCompat.checkSelfPermission(
            activityContext,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        return cameraRight == PackageManager.PERMISSION_GRANTED &&
                storageRight == PackageManager.PERMISSION_GRANTED
    }


    /**
     * From R on, the write-storage check becomes camera plus read storage. Below M it returns
     * true. Between the two, camera and write storage must both be granted.
     */
    protected fun hasCameraAndWriteStoragePermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return hasCameraAndReadStoragePermission()
        }
        var hasCameraAndWriteStoragePermission = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val cameraRight = ContextCompat.checkSelfPermission(
                activityContext,
                Manifest.permission.CAMERA
            )
            val storageRight = ContextCompat.checkSelfPermission(
                activityContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            hasCameraAndWriteStoragePermission = (cameraRight == PackageManager.PERMISSION_GRANTED &&
                    storageRight == PackageManager.PERMISSION_GRANTED)
        }
        return hasCameraAndWriteStoragePermission
    }

    /**
     * Each dialog helper creates its dialog on the host activity, runs the caller's block on it to
     * configure it, and returns the AlertDialog that build gives. Being inline, the block is
     * inlined at the call site.
     */
    inline fun showLocationListDialog(func: GVLocationListDialog.() -> Unit): AlertDialog {
        val dialog = GVLocationListDialog(activityContext).apply {
            func()
        }.build()
        return dialog
    }

    inline fun showCommonDialog(func: GVCommonDialog.() -> Unit): AlertDialog {
        return GVCommonDialog(activityContext).apply {
            func()
        }.build()
    }

    inline fun showSelbeVanDialog(func: GVSelbeVanDialog.() -> Unit): AlertDialog {
        return GVSelbeVanDialog(activityContext).apply {
            func()
        }.build()
    }

    inline fun showOkayCancelDialog(func: GVOkayCancelDialog.() -> Unit): AlertDialog {
        return GVOkayCancelDialog(activityContext).apply {
            func()
        }.build()
    }

    inline fun showDialog(func: GVDialog.() -> Unit): AlertDialog {
        return GVDialog(activityContext).apply {
            func()
        }.build()
    }


    fun showProgressDialog() {

        // When a dialog is already showing, no second dialog is created, so at most one
        // progress dialog is held.
        if (progressDialogue?.isShowing == true) {
            progressDialogue!!.isShowing
        } else {
            try {
                // If creating or showing the dialog throws, the field is reset to null, so a later
                // call tries again with a new dialog.
                progressDialogue = GVProgressDialog(activityContext)
                progressDialogue!!.show()
            } catch (e: Exception) {
                progressDialogue = null
                e.printStackTrace()
            }
        }

    }

    fun showLoading() = showProgressDialog()

    /** A message in a dialog closed with okay; [type] is the toast type of callers that pass one. */
    fun showDialogMessage(message: String?, type: Int = 2) = GVCommonDialog(activityContext).run {
        // The title is hidden and the only button just closes the dialog; the type argument is not
        // used here.
        hideTitle()
        setDescription(message)
        setConfirmText(activityContext.getString(R.string.okay))
        setOnConfirmClick { dismiss() }
        build().show()
    }

    fun hideLoading() = dismissProgressDialog()

    /**
     * Does nothing when no dialog is held or it is not showing. The reference is cleared only
     * after a successful dismiss; a held dialog that is not showing keeps its reference until
     * onDestroyView nulls it.
     */
    fun dismissProgressDialog() {
        if (progressDialogue != null && progressDialogue!!.isShowing) {
            try {
                progressDialogue!!.dismiss()
                progressDialogue = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Looks up the platform's status_bar_height dimen by name. If the identifier is not found,
     * resourceId is 0 and the method returns 0.
     */
    fun getStatusBarHeight(): Int {
        val resourceId =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    fun setStatusBarColor(color: Int) {
        val window: Window = activityContext.window
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // finally change the color
        window.statusBarColor = color
    }

    /**
     * Pre-fills the pre-chat form from stored user data; with no stored user, each field starts
     * empty. All three visible fields are required, and email also uses the email input type and
     * maps to the transcript field Email__c.
     */
    private fun buildChatConfiguration(): ChatConfiguration.Builder {
        var firstName = ""
        var lastName = ""
        var email = ""
        val userData = AppPreferences.getUserData(activityContext)
        if (userData != null) {
            firstName = userData.firstname
            lastName = userData.lastname
            email = userData.mail

        }
        val firstNameField = PreChatTextInputField.Builder()
            .initialValue(firstName)
            .required(true)
            .build(
                activityContext.resources.getString(R.string.first_name),
                activityContext.resources.getString(R.string.first_name)
            )

        val lastnameField = PreChatTextInputField.Builder()
            .initialValue(lastName)
            .required(true)
            .build(
                activityContext.resources.getString(R.string.last_name),
                activityContext.resources.getString(R.string.last_name)
            )

        val emailField = PreChatTextInputField.Builder()
            .initialValue(email)
            .required(true)
            .inputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            .mapToChatTranscriptFieldName("Email__c")
            .build(
                activityContext.resources.getString(R.string.email_address),
                activityContext.resources.getString(R.string.email_address)
            )

        // A fourth entry with fixed texts is sent along with the visible fields; its description
        // states the user does not see it.
        val customField = ChatUserData(
            "Hidden Custom Data",
            "The user doesn't see this information",
            true, arrayOf()
        )

        val builder = ChatConfiguration
            .Builder(
                "YOUR_ORG_ID",
                "YOUR_BUTTON_ID",
                "YOUR_DEPLOYMENT_ID",
                "c.la3-c1-fra.salesforceliveagent.com"
            )
        // The three form fields and the hidden entry are given in this order; the builder is
        // returned unbuilt so buildChatSettings can finish it.
        builder.chatUserData(firstNameField, lastnameField, emailField, customField)
        return builder


    }

    /**
     * Builds the core configuration and wraps it in UI settings that show estimated wait time
     * while queued and turn offline messages off.
     */
    fun buildChatSettings(): ChatUiConfiguration {
        return ChatUiConfiguration.Builder()
            .setConfiguration(buildChatConfiguration().build())
            .setQueueStyle(QueueStyle.EstimatedWaitTime)
            .setOfflineMessages(false)
            .build()
    }
}
