/*
 * Lists the user's registered cars through the parking view model and opens either the car form or
 * parking payment for a car. onResume dispatches LoadMyCars each time the screen shows.
 * renderState turns Loading, Failure and MyCarsLoaded into progress handling and the list, and
 * ignores other parking states. A row tap opens a menu, and paying goes through a confirmation
 * dialog whose confirm handler calls selectCar.
 */
package com.calretor.globalvillage.ui.car

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import car.list.CarListAdapter2
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.AppConfig
import com.calretor.globalvillage.base.mvi.GVBaseViewModelActivity
import com.calretor.globalvillage.dialogs.GVCommonDialog
import com.calretor.globalvillage.network.response.car.GVMyCarListResponse
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.parking.mvi.GVParkingController
import com.calretor.globalvillage.ui.parking.mvi.ParkingIntent
import com.calretor.globalvillage.ui.parking.mvi.ParkingState
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.setVerticalLayoutManager
import com.calretor.globalvillage.utils.setVisibleOrGone

/**
 * The user's cars. A car's menu edits it on the car form or pays its parking; a car is added on
 * the car form.
 */
class GVMyCarListActivity :
    GVBaseViewModelActivity<ParkingIntent, ParkingState, GVParkingController>(GVParkingController::class.java) {

    override fun getLayoutResId(): Int = R.layout.activity_my_car_list

    override fun setupViews(savedInstanceState: Bundle?) {
        // Only the layout manager is set here; the adapter is replaced on every list reply.
        findViewById<RecyclerView>(R.id.rvMyCars).setVerticalLayoutManager()
    }

    /** Each time the screen shows, so a car just added is listed. */
    override fun onResume() {
        super.onResume()
        // When no user is stored, the id is sent as null.
        dispatchIntent(ParkingIntent.LoadMyCars(AppPreferences.getUserData(activityContext)?.uid))
    }

    override fun renderState(state: ParkingState) {
        when (state) {
            is ParkingState.Loading -> showProgressDialog()
            is ParkingState.Failure -> dismissProgressDialog()
            is ParkingState.MyCarsLoaded -> {
                dismissProgressDialog()
                showCars(state.response.data)
            }
            else -> Unit
        }
    }

    private fun showCars(cars: List<GVMyCarListResponse.UserCar>?) {
        // The empty-list notice shows for a null or empty list, and the list still gets a new
        // adapter.
        findViewById<View>(R.id.noCars).setVisibleOrGone(cars.isNullOrEmpty())
        // A row tap opens the menu unless the adapter passes a null car. The edit action skips the
        // menu and opens the form directly.
        findViewById<RecyclerView>(R.id.rvMyCars).adapter = CarListAdapter2(activityContext, cars) { car, _ ->
            car?.let { carMenu(it) }
        }.apply {
            setEditCarClickListener { car, _ -> openCarForm(car) }
        }
    }

    /** The row's menu: edit the car, or pay its parking. */
    private fun carMenu(car: GVMyCarListResponse.UserCar) {
        // Item 0 edits the car. Any other index, here only 1, goes to pay parking after
        // confirmation.
        AlertDialog.Builder(activityContext)
            .setItems(arrayOf(getString(R.string.text_edit_car), getString(R.string.pay_parking))) { _, which ->
                if (which == 0) openCarForm(car) else confirmCar(car)
            }
            .show()
    }

    /** Pay parking for this car? */
    private fun confirmCar(car: GVMyCarListResponse.UserCar) {
        val dialog = GVCommonDialog(activityContext)
        dialog.hideTitle()
        dialog.setDescription(getString(R.string.pay_parking_for_car, "${car.platePrefix} ${car.plateNumber}"))
        dialog.setConfirmText(getString(R.string.pay_parking))
        dialog.showCancelButton()
        dialog.setCancelText(getString(R.string.cancel))
        // Confirm goes through MyCarListEmptyCarSelect, which is given this activity and the car.
        // selectCar is public, so such a handler can call it.
        dialog.setOnConfirmClick(MyCarListEmptyCarSelect(dialog, this, car))
        dialog.setOnCancelClick(MyCarListEmptyCarDismiss(dialog))
        dialog.build().show()
    }

    /** Pays the parking of [car]. */
    fun selectCar(car: GVMyCarListResponse.UserCar) {
        // The car is put under DATA, the same key GVCarPayParkingFragment reads its car from.
        startActivity(
            Intent(activityContext, GVContainerActivity::class.java)
                .putExtra("FRAGMENT_ID", 803)
                .putExtra("FRAGMENT_NAME", getString(R.string.pay_parking))
                .putExtra("DATA", car)
        )
    }

    private fun openCarForm(car: GVMyCarListResponse.UserCar?) {
        // One form serves both adding and editing. A null car means add: it sets the title, makes
        // the addCarExtraKey flag true and leaves DATA null.
        startActivity(
            Intent(activityContext, GVContainerActivity::class.java)
                .putExtra("FRAGMENT_ID", 70)
                .putExtra("FRAGMENT_NAME", getString(if (car == null) R.string.add_car else R.string.text_edit_car))
                .putExtra(AppConfig.addCarExtraKey, car == null)
                .putExtra("DATA", car)
        )
    }

    fun back() = finish()

    /**
     * Adding passes no car, so the form opens empty.
     */
    fun addCar() = openCarForm(null)
}
