/*
 * Shows the details of a car wash or wheelchair booking passed in the launching Intent and lets
 * the user rate it with an emoji and a written comment. setupViews reads boolean flags from the
 * Intent to choose which serialized model to cast and which detail panel to fill, storing
 * serviceId or wheelServiceId and userId in fields that later calls read. Once the controller is
 * bound, requestBookingStatus asks for the car wash booking status, and renderState shows either
 * an image pager or a completion panel. An emoji list writes feedbackRating, which sendFeedback
 * combines with the typed message into a SubmitFeedback intent; FeedbackSuccess swaps the form for
 * a success view and clears stored ids.
 */
package com.calretor.globalvillage.ui.carwash

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import butterknife.OnClick

import com.google.android.material.textfield.TextInputEditText
import com.rd.PageIndicatorView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.GVBaseViewModelActivity
import com.calretor.globalvillage.model.GVStaticItem
import com.calretor.globalvillage.network.request.carwash.GVCarWashBookingStatus
import com.calretor.globalvillage.network.request.carwash.GVCarWashFeedbackRequest
import com.calretor.globalvillage.network.response.FeaturedImages
import com.calretor.globalvillage.network.response.dorvalix.DataItem
import com.calretor.globalvillage.network.response.dorvalix.GVCarWashBookingResponse
import com.calretor.globalvillage.ui.home.GVHomeActivity
import com.calretor.globalvillage.ui.parking.mvi.GVParkingController
import com.calretor.globalvillage.ui.parking.mvi.ParkingIntent
import com.calretor.globalvillage.ui.parking.mvi.ParkingState
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.addItemSpacing
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.setDefaultLayoutManager as initRecyclerView
import com.calretor.globalvillage.utils.show
import com.calretor.globalvillage.views.GVTextView

import app.adapters2.FeedbackEmojiAdapter
import pager.ImagePagerAdapter

/**
 * Bound to the parking MVI controller, so every request here is a ParkingIntent sent through
 * dispatchIntent and every result arrives as a ParkingState in renderState.
 */
class GVCarWashFeedbackActivity :
    GVBaseViewModelActivity<ParkingIntent, ParkingState, GVParkingController>(GVParkingController::class.java) {

    /**
     * Set only by the car wash branches; a non-null value sends sendFeedback down the car wash
     * path, and a non-empty value lets requestBookingStatus dispatch.
     */
    private var serviceId: String?  = null
    /**
     * Set only by the wheelchair branches; sendFeedback reads it only when serviceId is null.
     */
    private var wheelServiceId: String?  = null
    /**
     * Copied from the booking; attached to the feedback request only when no user data is stored
     * in AppPreferences.
     */
    private var userId: String?  = null
    /**
     * Null until an emoji is tapped, and sendFeedback refuses to submit while it is null; it holds
     * the tapped item's enTitle, which FeedbackSuccess compares against "1" to "5".
     */
    private var feedbackRating: String? = null
    /**
     * URL list built by setupImagePager and serialized by openImageGallery for the gallery screen.
     */
    var selectedImageGallery: List<String>? = null


    override fun getLayoutResId(): Int = R.layout.activity_car_wash_feedback

    /**
     * The first if/else-if chain is tested in order, so when several flags are set only the first
     * match runs; the pay flags form a second, independent chain that can overwrite ids and views
     * set by the first. The emoji list is built on every path.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        GVUtils.setTextSafely(findViewById<GVTextView>(R.id.tv_title), resources.getString(R.string.text_feedback))
        setupHeader()

        // Car wash entry from history with a DataItem; the feedback form keeps whatever visibility
        // the layout gives it.
        if (intent.getBooleanExtra("IS_FROM_WASH_HISTORY",false) ){
            // With no DATA extra nothing is filled and no id is stored; an extra of another type
            // makes the cast throw ClassCastException.
            val item = intent.getSerializableExtra("DATA")
            if (item != null) {
                item as DataItem
                serviceId = item.id
                userId = item?.userId

                // Reformats the yyyy-MM-dd creation date into day, full month name and four-digit
                // year.
                GVUtils.setTextSafely(findViewById<GVTextView>(R.id.tv_date), GVUtils.formatDate(item.createdAt, "yyyy-MM-dd", "dd MMMM yyyy"))
                GVUtils.setTextSafely(findViewById<AppCompatTextView>(R.id.tv_ref),  resources.getString(R.string.order_reference) + item.orderNumber)
                GVUtils.setTextSafely(findViewById<AppCompatTextView>(R.id.tv_location), item.parkingZone)

                // Hide parking slot if empty or null
                if (item.parkingSlot.isNullOrEmpty()) {
                    findViewById<RelativeLayout>(R.id.slotLayout).hide()
                } else {
                    GVUtils.setTextSafely(findViewById<AppCompatTextView>(R.id.tv_parking_slot), item.parkingSlot)
                }

                // Prefix and number are joined with no separator between them.
                GVUtils.setTextSafely(findViewById<AppCompatTextView>(R.id.tv_car_number), "${item?.carDetails?.platePrefix}${item?.carDetails?.plateNumber}")
                GVUtils.setTextSafely(findViewById<AppCompatTextView>(R.id.tv_car_type), item.carDetails?.carType)
                // Only this branch prefixes the amount with the aed string and a space; the other
                // branches show the raw amount.
                GVUtils.setTextSafely(findViewById<AppCompatTextView>(R.id.tv_amount), "${resources.getString(R.string.aed)} ${item.amount}")

                findViewById<LinearLayout>(R.id.carWashedDetails).show()
            }
        } else if (intent.getBooleanExtra("IS_WASH_HISTORY",false) ){
            val item = intent.getSerializableExtra("DATA")
            if (item != null) {
                item as GVCarWashBookingResponse.BookingData
                serviceId = item.id
                userId = item.userId
                GVUtils.setTextSafely(findViewById<GVTextView>(R.id.tv_date), GVUtils.formatDate(item.createdDate, "yyyy-MM-dd", "dd MMMM yyyy"))
                GVUtils.setTextSafely(findViewById<AppCompatTextView>(R.id.tv_ref), resources.getString(R.string.order_reference) + item.orderNumber)


                GVUtils.setTextSafely(findViewById<AppCompatTextView>(R.id.tv_location), item.parkingZone)

                if (item.parkingSlot.isNullOrEmpty()) {
                    findViewById<RelativeLayout>(R.id.slotLayout).hide()
                } else {
                    GVUtils.setTextSafely(findViewById<AppCompatTextView>(R.id.tv_parking_slot), item.parkingSlot)
                }

                GVUtils.setTextSafely(findViewById<AppCompatTextView>(R.id.tv_car_number), "${item.plate_prefix}${item.plate_number}")
                GVUtils.setTextSafely(findViewById<AppCompatTextView>(R.id.tv_car_type),   item.car_type)
                GVUtils.setTextSafely(findViewById<AppCompatTextView>(R.id.tv_amount), item.amount)

                findViewById<LinearLayout>(R.id.carWashedDetails).show()
                // Feedback form, send button and skip button are shown only when status equals the
                // string "8"; any other value, including null, hides all three.
                if (item.status.equals("8")){
                    findViewById<LinearLayout>(R.id.feedBackLayout).show() // Show Feedback View
                    findViewById<GVTextView>(R.id.btnSendFeedback).show()
                    findViewById<AppCompatTextView>(R.id.btnSkip).show()
                }else{
                    findViewById<LinearLayout>(R.id.feedBackLayout).hide()
                    findViewById<GVTextView>(R.id.btnSendFeedback).hide()
                    findViewById<AppCompatTextView>(R.id.btnSkip).hide()
                }
            }
        }else if (intent.getBooleanExtra("IS_VIEW_WASH_HISTORY",false) ){
            val item = intent.getSerializableExtra("DATA")
            if (item != null) {
                item as DataItem
                serviceId = item.id
                userId = item?.userId

                GVUtils.setTextSafely(findViewById<GVTextView>(R.id.tv_date), GVUtils.formatDate(item.createdAt, "yyyy-MM-dd", "dd MMMM yyyy"))
                GVUtils.setTextSafely(findViewById<AppCompatTextView>(R.id.tv_ref),  resources.getString(R.string.order_reference) + item.orderNumber)
                GVUtils.setTextSafely(findViewById<AppCompatTextView>(R.id.tv_location), item.parkingZone)

                // Hide parking slot if empty or null
                if (item.parkingSlot.isNullOrEmpty()) {
                    findViewById<RelativeLayout>(R.id.slotLayout).hide()
                } else {
                    GVUtils.setTextSafely(findViewById<AppCompatTextView>(R.id.tv_parking_slot), item.parkingSlot)
                }

                GVUtils.setTextSafely(findViewById<AppCompatTextView>(R.id.tv_car_number), "${item?.carDetails?.platePrefix}${item?.carDetails?.plateNumber}")
                GVUtils.setTextSafely(findViewById<AppCompatTextView>(R.id.tv_car_type), item.carDetails?.carType)
                GVUtils.setTextSafely(findViewById<AppCompatTextView>(R.id.tv_amount),  item.amount)

                findViewById<LinearLayout>(R.id.carWashedDetails).show()
                findViewById<LinearLayout>(R.id.feedBackLayout).hide()
                findViewById<GVTextView>(R.id.btnSendFeedback).hide()
                findViewById<AppCompatTextView>(R.id.btnSkip).hide()
            }
        }else if (intent.getBooleanExtra("IS_FROM_WHEEL_HISTORY",false) ){
            val item = intent.getSerializableExtra("DATA")
            if (item != null) {
                item as DataItem
                wheelServiceId = item.id
                userId = item?.userId

                GVUtils.setTextSafely(findViewById<GVTextView>(R.id.tv_date_wheel), GVUtils.formatDate(item.createdAt, "yyyy-MM-dd", "dd MMMM yyyy"))
                // Uses a literal "Ref no: " label instead of the order_reference string used by
                // the car wash branches.
                GVUtils.setTextSafely(findViewById<GVTextView>(R.id.tv_ref_wheel),  "Ref no: " + item.orderNumber)
                GVUtils.setTextSafely(findViewById<GVTextView>(R.id.tv_location_wheel),  item.parkingZone)

                GVUtils.setTextSafely(findViewById<GVTextView>(R.id.tv_amount_wheel),  item.amount)
                findViewById<LinearLayout>(R.id.wheelChairDetails).show()

            }
        }else if (intent.getBooleanExtra("IS_VIEW_WHEEL_HISTORY",false) ){
            val item = intent.getSerializableExtra("DATA")
            if (item != null) {
                item as DataItem
                wheelServiceId = item.id
                userId = item?.userId
                GVUtils.setTextSafely(findViewById<GVTextView>(R.id.tv_date_wheel), GVUtils.formatDate(item.createdAt, "yyyy-MM-dd", "dd MMMM yyyy"))
                GVUtils.setTextSafely(findViewById<GVTextView>(R.id.tv_location_wheel),  item.location.toString())
                GVUtils.setTextSafely(findViewById<GVTextView>(R.id.tv_ref_wheel),  "Ref no: " + item.orderNumber)
                GVUtils.setTextSafely(findViewById<GVTextView>(R.id.tv_location_wheel),  item.parkingZone)

                GVUtils.setTextSafely(findViewById<GVTextView>(R.id.tv_amount_wheel),  item.amount)
                findViewById<LinearLayout>(R.id.wheelChairDetails).show()
                findViewById<LinearLayout>(R.id.feedBackLayout).hide()
                findViewById<GVTextView>(R.id.btnSendFeedback).hide()
                findViewById<AppCompatTextView>(R.id.btnSkip).hide()

            }
        } else if (intent.getBooleanExtra("IS_FROM_WASH_ALERT",false)) {

            val item = intent.getSerializableExtra("DATA")
            if (item != null) {
                item as GVCarWashBookingResponse.BookingData
                serviceId = item.id
                userId = item?.userId
                GVUtils.setTextSafely(findViewById<GVTextView>(R.id.tv_date), GVUtils.formatDate(item.createdDate, "yyyy-MM-dd", "dd MMMM yyyy"))
                GVUtils.setTextSafely(findViewById<AppCompatTextView>(R.id.tv_ref),  resources.getString(R.string.order_reference) + item.orderNumber)
                GVUtils.setTextSafely(findViewById<AppCompatTextView>(R.id.tv_location), item.parkingZone)

                // Hide parking slot if empty or null
                if (item.parkingSlot.isNullOrEmpty()) {
                    findViewById<RelativeLayout>(R.id.slotLayout).hide()
                } else {
                    GVUtils.setTextSafely(findViewById<AppCompatTextView>(R.id.tv_parking_slot), item.parkingSlot)
                }

                GVUtils.setTextSafely(findViewById<AppCompatTextView>(R.id.tv_car_number), "${item.plate_prefix}${item.plate_number}")
                GVUtils.setTextSafely(findViewById<AppCompatTextView>(R.id.tv_car_type),   item.car_type)
                GVUtils.setTextSafely(findViewById<AppCompatTextView>(R.id.tv_amount), item.amount)
                findViewById<LinearLayout>(R.id.carWashedDetails).show()
            }
        } else if (intent.getBooleanExtra("IS_FROM_WHEEL_ALERT",false)) {
            val item = intent.getSerializableExtra("DATA")
            if (item != null) {
                item as GVCarWashBookingResponse.BookingData
                wheelServiceId = item.id
                userId = item?.userId

                GVUtils.setTextSafely(findViewById<GVTextView>(R.id.tv_date_wheel), GVUtils.formatDate(item.createdDate, "yyyy-MM-dd", "dd MMMM yyyy"))
                GVUtils.setTextSafely(findViewById<GVTextView>(R.id.tv_ref_wheel),  "Ref no: " + item.orderNumber)
                GVUtils.setTextSafely(findViewById<GVTextView>(R.id.tv_location_wheel),  item.locationName)

                GVUtils.setTextSafely(findViewById<GVTextView>(R.id.tv_amount_wheel),  item.amount)
                findViewById<LinearLayout>(R.id.wheelChairDetails).show()
            }
        }

        // Checked after the first chain regardless of its outcome, and reads the CARWASH_DATA key,
        // not DATA.
        if (intent.getBooleanExtra("IS_FROM_WASH_PAY",false)){
            val item = intent.getSerializableExtra("CARWASH_DATA")
            if (item != null) {
                item as GVCarWashBookingResponse.BookingData
                serviceId = item.id
                userId = item?.userId
                // Completion panel is used when the image list is empty or imageVisibility is
                // anything but true; a null list with visibility true goes to setupImagePager,
                // which treats it as empty.
                if (item.images?.size==0 || item.imageVisibility != true) {
                    findViewById<LinearLayout>(R.id.CompletedLayout).show()
                    findViewById<ConstraintLayout>(R.id.washCompletedFeedBack).hide()
                }else {
                    setupImagePager(item.images)
                }
                GVUtils.setTextSafely(findViewById<GVTextView>(R.id.tv_date), GVUtils.formatDate(item.createdDate, "yyyy-MM-dd", "dd MMMM yyyy"))
                GVUtils.setTextSafely(findViewById<AppCompatTextView>(R.id.tv_ref),  resources.getString(R.string.order_reference) + item.orderNumber)


                GVUtils.setTextSafely(findViewById<AppCompatTextView>(R.id.tv_location), item.parkingZone)

                if (item.parkingSlot.isNullOrEmpty()) {
                    findViewById<RelativeLayout>(R.id.slotLayout).hide()
                } else {
                    GVUtils.setTextSafely(findViewById<AppCompatTextView>(R.id.tv_parking_slot), item.parkingSlot)
                }

                GVUtils.setTextSafely(findViewById<AppCompatTextView>(R.id.tv_car_number), "${item.plate_prefix}${item.plate_number}")
                GVUtils.setTextSafely(findViewById<AppCompatTextView>(R.id.tv_car_type),   item.car_type)
                GVUtils.setTextSafely(findViewById<AppCompatTextView>(R.id.tv_amount), item.amount)
                findViewById<LinearLayout>(R.id.carWashedDetails).show()
            }
        }else if (intent.getBooleanExtra("IS_FROM_WHEEL_PAY",false)){
            val item = intent.getSerializableExtra("CARWASH_DATA")
            if (item != null) {
                item as GVCarWashBookingResponse.BookingData
                wheelServiceId = item.id
                userId = item?.userId

                GVUtils.setTextSafely(findViewById<GVTextView>(R.id.tv_date_wheel), GVUtils.formatDate(item.createdDate, "yyyy-MM-dd", "dd MMMM yyyy"))
                GVUtils.setTextSafely(findViewById<GVTextView>(R.id.tv_ref_wheel),  "Ref no: " + item.orderNumber)
                GVUtils.setTextSafely(findViewById<GVTextView>(R.id.tv_location_wheel),  item.locationName)

                GVUtils.setTextSafely(findViewById<GVTextView>(R.id.tv_amount_wheel),  item.amount)
                findViewById<LinearLayout>(R.id.wheelChairDetails).show()
            }
            // Runs even when CARWASH_DATA is missing, since it sits outside the null check, so the
            // completed message and panel always appear for this flag.
            GVUtils.setTextSafely(findViewById<AppCompatTextView>(R.id.tv_car_wash_tasks_status),  "Your wheelchair request has been completed!")
            findViewById<LinearLayout>(R.id.CompletedLayout).show()
            findViewById<ConstraintLayout>(R.id.washCompletedFeedBack).hide()

        }

        // Built for every entry path, even those that hide the feedback form.
        setupFeedbackList()

    }
    /**
     * Skip returns to home, overwrites the guest user id and all three stored service ids with
     * empty strings, and then finishes this screen.
     */
    @OnClick(R.id.ll_skip)
    fun sendSkip() {
        startActivity(Intent(getActivityContext(), GVHomeActivity::class.java))
        AppPreferences.setGuestUserId(getActivityContext(), "")
        AppPreferences.setServiceId(getActivityContext(), "")
        AppPreferences.setWheelServiceId(getActivityContext(), "")
        AppPreferences.setTrolleyServiceId(getActivityContext(), "")
        finish()
    }



    /**
     * Validation order is message first, then rating; each failure shows a message and returns
     * without dispatching anything.
     */
    @OnClick(R.id.ll_submit)
    fun sendFeedback() {

        val feedbackDetailsEt = findViewById<TextInputEditText>(R.id.message)
        // Treated as missing only when GVUtils.getViewText returns null for the message field.
        if (GVUtils.getViewText(feedbackDetailsEt) == null) {
            showMessage(getActivityContext().resources.getString(R.string.please_provide_details))
            return
        }

        if (feedbackRating == null) {
            showMessage(getActivityContext().resources.getString(R.string.please_select_rating))
            return
        }
        // A non-null serviceId picks the car wash request even when it is empty, whereas
        // requestBookingStatus skips empty ids.
        if (serviceId!=null){
            dispatchIntent(ParkingIntent.SubmitFeedback(
                GVCarWashFeedbackRequest().apply {

                    serviceId = this@GVCarWashFeedbackActivity.serviceId
                    // userId is set only when no user data is stored; otherwise the request keeps
                    // its own default for that field.
                    if (AppPreferences.getUserData(getActivityContext()) == null) {
                        userId = this@GVCarWashFeedbackActivity.userId
                    }
                    rating = feedbackRating
                    feedback = GVUtils.getViewText(findViewById<TextInputEditText>(R.id.message))
                }
            ))
            // The cached car wash feedback data is cleared right after dispatch, not when
            // FeedbackSuccess arrives.
            GVApplication.setCarWashFeedbackData(null)
        }
        else{
            // Wheelchair path; it sends wheelServiceId, which is still null when no wheelchair
            // branch ran.
            dispatchIntent(ParkingIntent.SubmitFeedback(
                GVCarWashFeedbackRequest().apply {
                    serviceId = wheelServiceId
                    if (AppPreferences.getUserData(getActivityContext()) == null) {
                        userId = this@GVCarWashFeedbackActivity.userId
                    }
                    rating = feedbackRating
                    feedback = GVUtils.getViewText(findViewById<TextInputEditText>(R.id.message))
                }
            ))
            GVApplication.setWheelchairFeedbackData(null)
            // Also clears the stored wheelchair service id here; the car wash service id is
            // cleared later in FeedbackSuccess.
            AppPreferences.setWheelServiceId(getActivityContext(), "")
        }


    }

    /**
     * The back arrow goes through onBackPressed so the payment redirect below also applies to it.
     */
    @OnClick(R.id.img_back2_)
    fun callBack() {
        onBackPressed()
    }

    /**
     * The default back handling runs first; only the IS_FROM_WASH_PAY entry then opens the home
     * screen, and the wheelchair payment flag gets no redirect.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (intent.getBooleanExtra("IS_FROM_WASH_PAY",false)){
            startActivity(Intent(getActivityContext(), GVHomeActivity::class.java))
            finish()
        }

    }

    /**
     * Starts the status lookup once the controller is bound; it relies on setupViews having stored
     * serviceId from the Intent beforehand.
     */
    override fun onViewModelBound() {
        requestBookingStatus()
    }


    /**
     * Configures rcvFeedback with item spacing taken from margin_normal_xx, passing true as the
     * last argument when the stored language code equals "ar", ignoring case.
     */
    private fun setupFeedbackList() {
        findViewById<RecyclerView>(R.id.rcvFeedback)?.initRecyclerView()
        findViewById<RecyclerView>(R.id.rcvFeedback)?.addItemSpacing(
            GVUtils.getDimenPx(getActivityContext(), R.dimen.margin_normal_xx),
            0,
            AppPreferences.getLanguageCode(getActivityContext()).equals("ar", true))

        // Each tap replaces feedbackRating with the tapped item's enTitle; a null item sets it
        // back to null, so sendFeedback rejects the submission.
        findViewById<RecyclerView>(R.id.rcvFeedback)?.adapter = FeedbackEmojiAdapter(
            getActivityContext(),
            GVStaticItem().getFeedBackList(getActivityContext())) { item ->

                feedbackRating = item?.enTitle
            }
    }

    /**
     * Only car wash bookings are queried, since only the car wash branches set serviceId; null or
     * empty ids dispatch nothing.
     */
    fun requestBookingStatus() {
        if (!serviceId.isNullOrEmpty()) {
            dispatchIntent(ParkingIntent.BookingRequested(GVCarWashBookingStatus().apply { serviceId = this@GVCarWashFeedbackActivity.serviceId }))
        }
    }

    /**
     * Loading shows the progress dialog and every other state dismisses it; Failure does nothing
     * more, so no error message is shown.
     */
    override fun renderState(state: ParkingState) {
        when (state) {
            is ParkingState.Loading -> {
                showProgressDialog()
            }

            is ParkingState.Failure -> {
                dismissProgressDialog()

            }

            is ParkingState.Success -> {
                dismissProgressDialog()

                // Same image test as the payment branch. With null data, size==0 compares null to
                // 0 and is false, while imageVisibility != true is true, so the completion panel
                // is shown.
                if (state.response.data?.images?.size==0 || state.response.data?.imageVisibility != true){
                    findViewById<ConstraintLayout>(R.id.washCompletedFeedBack).hide()
                    findViewById<LinearLayout>(R.id.CompletedLayout).show()
                    // Any status other than "8", including missing data, switches the text to "In
                    // Progress..." and the washing image; with "8" the layout's completed text and
                    // image remain.
                    if (state.response.data?.status != "8"){
                        GVUtils.setTextSafely(findViewById<AppCompatTextView>(R.id.tv_car_wash_tasks_status),  "In Progress...")
                        findViewById<AppCompatImageView>(R.id.img_car_wash).setImageResource(R.drawable.ic_car_washing)

                    }
                }else{
                    // Non-empty images with visibility true are shown in the pager.
                    setupImagePager(state.response.data?.images)
                }
            }

            is ParkingState.FeedbackSuccess -> {
                dismissProgressDialog()
                // Hides the details and the form, then reveals feedBackSuccess below after setting
                // its emoji and message.
                findViewById<LinearLayout>(R.id.topLayout).hide() // Hide the view
                findViewById<LinearLayout>(R.id.feedBackLayout).hide() // Hide the view
                 // Ratings outside "1" to "5" leave img_feedback with its layout drawable; the
                 // tint below applies either way.
                 if (feedbackRating != null) {
                    when (feedbackRating) {
                        "1" -> findViewById<AppCompatImageView>(R.id.img_feedback).setImageResource(R.drawable.ic_very_poor_emoji)
                        "2" -> findViewById<AppCompatImageView>(R.id.img_feedback).setImageResource(R.drawable.ic_poor_emoji)
                        "3" -> findViewById<AppCompatImageView>(R.id.img_feedback).setImageResource(R.drawable.ic_average_emoji)
                        "4" -> findViewById<AppCompatImageView>(R.id.img_feedback).setImageResource(R.drawable.ic_good_emoji)
                        "5" -> findViewById<AppCompatImageView>(R.id.img_feedback).setImageResource(R.drawable.ic_excellent_emoji)
                    }
                }
                // Context.getColor is available only from API 23, so older devices skip the orange
                // tint.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    findViewById<AppCompatImageView>(R.id.img_feedback).setColorFilter((getActivityContext().getColor(R.color.orange)))
                }
                // The success text comes from the server response message.
                GVUtils.setTextSafely(findViewById<AppCompatTextView>(R.id.tv_feedback_message), state.response.message)
                findViewById<LinearLayout>(R.id.feedBackSuccess).show() // Show the view

                // Clears the guest id and car wash service id; the wheelchair id was already
                // cleared in sendFeedback, and the trolley id is left unchanged.
                AppPreferences.setGuestUserId(getActivityContext(), "")
                AppPreferences.setServiceId(getActivityContext(), "")

            }

        }
    }

    /**
     * Styles the header from the stored user type and extends it under a transparent status bar.
     */
    private fun setupHeader() {
        // The title's parent view is taken as the header whose background and height are changed.
        val headerLayout: View? = findViewById<GVTextView>(R.id.tv_title).parent as RelativeLayout
        headerLayout?.let {
            val userLevel = AppPreferences.getUserType(getActivityContext())
            // Tier colour and badge are applied only when a user type is stored; otherwise the
            // header keeps its layout background.
            userLevel?.let { level ->
                it.setBackgroundColor(Color.parseColor(GVUtils.getTierColorHex(level)))
                findViewById<RelativeLayout>(R.id.rl_user).setBackground(
                    GVUtils.getCompatDrawable(
                        getActivityContext(),
                        R.drawable.circle_header_transparent
                    )
                )
                findViewById<AppCompatImageView>(R.id.img_user_level).setImageDrawable(
                    GVUtils.getCompatDrawable(
                        getActivityContext(),
                        GVUtils.getTierBadgeRes(level)
                    )
                )

            }
            // System UI is hidden and the status bar made transparent, so the header draws beneath
            // it.
            hideSystemUi()
            setStatusBarColor(Color.TRANSPARENT)
            // Set layout height = original height + twice the status bar height
            val params = it.layoutParams
            // Adds twice the status bar height; for example, a 150 px header with a 24 px status
            // bar becomes 198 px.
            params.height = params.height + getStatusBarHeight()*2
        }
    }

    /**
     * Shows the pager with its indicator and stores the URLs used by the gallery screen.
     */
    private fun setupImagePager(images: List<FeaturedImages>?) {

        // Entries whose url is null are dropped from the gallery list; a null image list yields an
        // empty list.
        val galleryImages: List<String> = images
            .orEmpty()
            .mapNotNull { it.url }

        findViewById<ConstraintLayout>(R.id.washCompletedFeedBack).show()
        selectedImageGallery = galleryImages
        // The adapter receives the original FeaturedImages list; tapping a page opens the gallery
        // at that page index, and the second callback does nothing.
        findViewById<ViewPager2>(R.id.view_pager_carWash).adapter = ImagePagerAdapter(getActivityContext(), images, ImageView.ScaleType.CENTER_CROP,
            { _, position ->
                openImageGallery(position)
            },
            { _, _ -> }
        )
        // Keeps the indicator's selected dot in step with the current page.
        findViewById<ViewPager2>(R.id.view_pager_carWash).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Update indicator after page change

                findViewById<PageIndicatorView>(R.id.pageIndicator_carWash).selection = position

            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Dot count is the full image list size, or 0 when the list is null.
        findViewById<PageIndicatorView>(R.id.pageIndicator_carWash).count = images?.size?:0
        // Applies GVUtils' RTL rotation to the indicator.
        GVUtils.applyRtlRotation(getActivityContext(), findViewById<PageIndicatorView>(R.id.pageIndicator_carWash))

    }

    /**
     * Opens the gallery screen at the tapped position.
     */
    private fun openImageGallery(position: Int) {
        val bundle = Bundle()
        // The URL list is copied into a mutable list and cast to ArrayList so it can be stored
        // with putSerializable.
        bundle.putSerializable("DATA", selectedImageGallery?.toMutableList() as ArrayList<String>)
        bundle.putInt("POSITION", position)
        // Passes screen id 42, the gallery title and the bundle to GVUtils.navigateToScreen.
        GVUtils.navigateToScreen(42, getString(R.string.text_image_gallery), getActivityContext(), bundle)


    }

}
