/*
 * A fragment that shows either an empty add-parking panel or the details of one saved parking
 * spot, and passes taps on to callbacks its host supplies. setupViews reads the parking record and
 * the new-parking flag from the arguments, then setupParkingViews picks the layout, fills it and
 * attaches click listeners. Each listener calls a handler that invokes one stored callback,
 * passing the current parkingData where the callback takes one. The callbacks are set through the
 * setters, and a callback left null makes its taps do nothing. The render and onViewModelBound
 * hooks are empty, so HomeState never changes this screen.
 */
package app.home.alerts

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.network.response.parking.GVMyParkingResponse.MyParkingData
import com.calretor.globalvillage.ui.home.mvi.GVHomeController
import com.calretor.globalvillage.ui.home.mvi.HomeEvent
import com.calretor.globalvillage.ui.home.mvi.HomeState
import com.calretor.globalvillage.utils.hide as hideView
import com.calretor.globalvillage.utils.show as showView

class ParkingSpotFragment  : GVBaseViewModelFragment<HomeEvent, HomeState, GVHomeController>(GVHomeController::class.java) {

    /**
     * Stays null if there are no arguments or if the stored value is not a MyParkingData; every
     * callback receives it as-is, so callers must accept null.
     */
    private var parkingData: MyParkingData? = null
    /**
     * Only true selects the add-parking layout; null and false both lead to the parked layout.
     */
    private var isNewParking: Boolean? = null
    /**
     * Each callback is read when the tap happens, so a setter may run before or after setupViews;
     * a null callback turns its taps into no-ops.
     */
    private var addParking: (() -> Unit)? = null
    private var parkingDelete: ((MyParkingData?) -> Unit)? = null
    private var parkingSpotDelete: ((MyParkingData?) -> Unit)? =null
    private var findMyParking: ((MyParkingData?) -> Unit)? = null
    private var getDirection: ((MyParkingData?) -> Unit)? = null
    private var payParking: ((MyParkingData?) -> Unit)? = null

    override fun getLayoutResId(): Int {
        return R.layout.layout_my_parking_spot
    }

    override fun onViewModelBound() {}

    override fun render(state: HomeState) {}

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // The as? cast leaves parkingData null instead of throwing when the value has another
        // type.
        arguments?.getSerializable("PARKING_DATA")?.let {
            parkingData = it as? MyParkingData
        }
        // getBoolean returns false for a missing key, so any present Bundle gives a value here and
        // a missing flag means the parked layout.
        arguments?.getBoolean("IS_NEW_PARKING")?.let {
            isNewParking = it
        }
        // setupParkingViews uses requireView, so it must run once the view exists, as it does
        // here.
        setupParkingViews()
    }

    // Shows the add-parking layout for a new parking, otherwise fills in the saved spot.
    fun setupParkingViews() {

        // The five add targets all invoke addParking, while the two frames invoke parkingDelete
        // with parkingData, which may still be null.
        if (isNewParking == true) {
            requireView().findViewById<LinearLayout>(ViewIds.newCarParkingLayout).showView()
            requireView().findViewById<LinearLayout>(ViewIds.parkedCarLayout).hideView()

            requireView().findViewById<FrameLayout>(ViewIds.flSlotNoParked)?.setOnClickListener { onNewCarSlotClick(it) }
            requireView().findViewById<FrameLayout>(ViewIds.flParkedNoParked)?.setOnClickListener { onNewCarFrameClick(it) }
            requireView().findViewById<TextView>(ViewIds.set_parking_spot).setOnClickListener { onAddParkingClick(it) }
            requireView().findViewById<LinearLayout>(ViewIds.newCarParkingLayout).setOnClickListener { onNewCarLayoutClick(it) }
            requireView().findViewById<RelativeLayout>(ViewIds.natural_parking_banner).setOnClickListener { onParkingBannerClick(it) }
            requireView().findViewById<LinearLayout>(ViewIds.ll_photo_slot).setOnClickListener { onAddSlotClick(it) }
            requireView().findViewById<AppCompatImageView>(ViewIds.iv_parked_car).setOnClickListener { onAddPhotoClick(it) }
        } else {
            requireView().findViewById<LinearLayout>(ViewIds.newCarParkingLayout).hideView()
            requireView().findViewById<LinearLayout>(ViewIds.parkedCarLayout).showView()

            // With null parkingData the parked layout is shown empty, and none of the listeners
            // below are attached.
            parkingData?.let {
                requireView().findViewById<TextView>(ViewIds.tv_parking_building_name).text = it.name
                // Only a null note hides the view; an empty string shows a blank note.
                if (it.note != null) {
                    requireView().findViewById<TextView>(ViewIds.parkingNote).text = it.note
                } else {
                    requireView().findViewById<TextView>(ViewIds.parkingNote).hideView()
                }

                // The label is the slot_no string followed directly by slotNumber, with no
                // separator added here; for slot "B12" the text ends in "B12". Null or empty hides
                // the view.
                if (!it.slotNumber.isNullOrEmpty()) {
                    requireView().findViewById<TextView>(ViewIds.myParkingSlotNumber).text = getHostContext().resources.getString(R.string.slot_no) + it.slotNumber
                    requireView().findViewById<TextView>(ViewIds.myParkingSlotNumber).showView()
                } else {
                    requireView().findViewById<TextView>(ViewIds.myParkingSlotNumber).hideView()
                }

                // The tags hold the same record, but the click handlers read the parkingData
                // field, not the tags.
                requireView().findViewById<FrameLayout>(ViewIds.flSlotNoParked).tag = parkingData
                requireView().findViewById<FrameLayout>(ViewIds.flParkedNoParked).tag = parkingData
                requireView().findViewById<RelativeLayout>(ViewIds.ayo_parking_view).tag = parkingData

                // If extra is null, or directions is false or null, the button is hidden; the same
                // rule applies to payPark below.
                if (it.extra?.directions == true) {
                    requireView().findViewById<TextView>(ViewIds.getDircetion)?.showView()
                } else {
                    requireView().findViewById<TextView>(ViewIds.getDircetion)?.hideView()
                }

                if (it.extra?.payPark == true) {
                    requireView().findViewById<TextView>(ViewIds.payForParking)?.showView()
                } else {
                    requireView().findViewById<TextView>(ViewIds.payForParking)?.hideView()
                }


                requireView().findViewById<FrameLayout>(ViewIds.flSlotNoParked)?.setOnClickListener { onSlotFrameClick(it) }
                requireView().findViewById<FrameLayout>(ViewIds.flParkedNoParked)?.setOnClickListener { onDeleteParkingClick(it) }
                requireView().findViewById<TextView>(ViewIds.deleted_spot)?.setOnClickListener { onParkingSpotDeleteClick(it) }
                // The whole parked container opens findMyParking, and child views with their own
                // listeners take their own taps.
                requireView().findViewById<LinearLayout>(ViewIds.parkedCarLayout)?.setOnClickListener { onFindMyParkingClick(it) }
                requireView().findViewById<RelativeLayout>(ViewIds.ayo_parking_view)?.setOnClickListener { onParkedSpotClick(it) }
                requireView().findViewById<TextView>(ViewIds.getDircetion)?.setOnClickListener { onGetDirectionClick(it) }
                requireView().findViewById<TextView>(ViewIds.payForParking)?.setOnClickListener { onPayParkingClick(it) }
            }
        }
    }

    /**
     * The setters only store the function, and a later call replaces the earlier one.
     */
    fun setAddParking(addParking: (() -> Unit)?) {
        this.addParking = addParking
    }

    fun setParkingDelete(parkingDelete: ((MyParkingData?) -> Unit)?) {
        this.parkingDelete = parkingDelete
    }

    fun setParkingSpotDelete(parkingSpotDelete: ((MyParkingData?) -> Unit)?) {
        this.parkingSpotDelete = parkingSpotDelete
    }

    fun setFindMyParking(findMyParking: ((MyParkingData?) -> Unit)?) {
        this.findMyParking = findMyParking
    }

    fun setGetDirection(getDirection: ((MyParkingData?) -> Unit)?) {
        this.getDirection = getDirection
    }

    fun setPayParking(payParking: ((MyParkingData?) -> Unit)?) {
        this.payParking = payParking
    }

    /**
     * Only calls super; the data and callbacks survive view destruction and are reused when the
     * view is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The handlers ignore the tapped View and act only on the fragment's fields.
     */
    private fun onAddPhotoClick(it: View?) {
        addParking?.invoke()
    }

    private fun onAddSlotClick(it: View?) {
        addParking?.invoke()
    }

    private fun onParkingBannerClick(it: View?) {
        addParking?.invoke()
    }

    private fun onNewCarLayoutClick(it: View?) {
        addParking?.invoke()
    }

    private fun onAddParkingClick(it: View?) {
        addParking?.invoke()
    }

    /**
     * The frame handlers and onDeleteParkingClick all go to the same parkingDelete callback.
     */
    private fun onNewCarFrameClick(it: View?) {
        parkingDelete?.invoke(parkingData)
    }

    private fun onNewCarSlotClick(it: View?) {
        parkingDelete?.invoke(parkingData)
    }

    private fun onSlotFrameClick(it: View?) {
        parkingDelete?.invoke(parkingData)
    }

    private fun onPayParkingClick(it: View?) {
        payParking?.invoke(parkingData)
    }

    private fun onGetDirectionClick(it: View?) {
        getDirection?.invoke(parkingData)
    }

    private fun onParkedSpotClick(it: View?) {
        findMyParking?.invoke(parkingData)
    }

    private fun onFindMyParkingClick(it: View?) {
        findMyParking?.invoke(parkingData)
    }

    private fun onDeleteParkingClick(it: View?) {
        parkingDelete?.invoke(parkingData)
    }

    /**
     * Uses the separate parkingSpotDelete callback, which is reached only from the deleted_spot
     * text in the parked layout.
     */
    private fun onParkingSpotDeleteClick(it: View?) {
        parkingSpotDelete?.invoke(parkingData)
    }
}
