/*
 * Shows the guest service categories returned by GVGuestServiceController and sends each tap to a
 * booking, active-booking, history, detail or sign-up screen. The controller receives
 * DorvaLixIntent values, and every DorvaLixState it emits is passed to render; a successful
 * response goes on to showDorvaLix, which groups products into sections and gives the list adapter
 * four tap callbacks. Each callback branches on the category slug. The signed-in user and the
 * stored service ids live in AppPreferences, and the current car-wash booking lives in
 * GVApplication.carWashBooking. Both are read when a tap happens, not when the list is drawn.
 */
package com.calretor.globalvillage.ui.dorvalix

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsLogger
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.app.AppConfig
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.dialogs.GVCommonDialog
import com.calretor.globalvillage.network.response.dorvalix.GVDorvaLixListResponse
import com.calretor.globalvillage.ui.carwash.GVCarWashFeedbackActivity
import com.calretor.globalvillage.ui.carwash.GVCarWashServicingActivity
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.common.GVFullScreenActivity
import com.calretor.globalvillage.ui.dorvalix.mvi.GVGuestServiceController
import com.calretor.globalvillage.ui.dorvalix.mvi.DorvaLixIntent
import com.calretor.globalvillage.ui.dorvalix.mvi.DorvaLixState
import com.calretor.globalvillage.ui.profile.GVEditProfileActivity
import com.calretor.globalvillage.ui.register.GVRegisterActivity
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.DorvaLixSection
import com.calretor.globalvillage.utils.hide as hideView
import com.calretor.globalvillage.utils.show as showView
import parking.ui.CarWashAdapter
import parking.ui.DorvaLixAdapter
import parking.ui.WheelChairAdapter

/**
 * Binds the base MVI fragment to GVGuestServiceController. The controller class is passed to the
 * base constructor, and the three type arguments fix which intents sendIntent accepts and which
 * states render receives.
 */
class GVDorvaLixFragment :
    GVBaseViewModelFragment<DorvaLixIntent, DorvaLixState, GVGuestServiceController>(
        GVGuestServiceController::class.java
    ) {

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // "DorvaLix" is the screen name reported to analytics.
        AnalyticsLogger.logScreen(getHostActivity(), "DorvaLix")
    }

    /**
     * Load is sent before SetUserId, so the controller gets the load request first. A signed-in
     * user sends an empty id. A guest sends the stored guest id, or an empty id if none is stored.
     */
    override fun onViewModelBound() {
        sendIntent(DorvaLixIntent.Load)
        val user = AppPreferences.getUserData(getHostActivity())

        if (user != null) {
            sendIntent(DorvaLixIntent.SetUserId(""))
        } else {
            sendIntent(DorvaLixIntent.SetUserId(AppPreferences.getGuestUserId(getHostActivity()) ?: ""))
        }
    }

    /**
     * Idle and Error only close the progress dialog, so an error draws nothing and the previous
     * list stays on screen. Any other state type falls through to the empty else branch.
     */
    override fun render(state: DorvaLixState) {
        when (state) {
            is DorvaLixState.Loading -> showProgressDialog()
            is DorvaLixState.Idle -> dismissProgressDialog()
            is DorvaLixState.Error -> dismissProgressDialog()
            is DorvaLixState.Success -> {
                dismissProgressDialog()
                // Only a non-null response with status code 1000 is drawn. Any other code leaves
                // the list as it was, with the progress dialog already closed.
                state.response?.let { response ->
                    if (response.statusCode == 1000) {
                        showDorvaLix(response.data)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * A null list returns without touching the view. The grouped map is keyed by category name, so
     * if two categories share a name, associate keeps only the last one. A category whose products
     * all carry a different category name still appears, with an empty list. For example, category
     * "Car Wash" with products in "car wash" and "Trolley" gives one section holding only the
     * first product, because the names are compared ignoring case.
     */
    fun showDorvaLix(dorvaLixResponse: MutableList<GVDorvaLixListResponse.ServicesCategory>?) {
        dorvaLixResponse?.let {

            // Categories without products are skipped; each category keeps only its own products
            val grouped = dorvaLixResponse.filter { item -> !item.products.isNullOrEmpty() }.associate { item ->
                item.category to item.products?.filter { product ->
                    product.category.equals(item.category, ignoreCase = true)
                }
            }

            // One section is built for each map entry in insertion order. The order the user sees
            // comes only from DorvaLixSectionComparator in the adapter call below.
            val dataList= mutableListOf<DorvaLixSection>()
            grouped.forEach { (item, list) ->
                dataList.add(DorvaLixSection(list,item))
            }

            // If the fragment has no view at this point, both lookups return null and nothing is
            // shown or bound.
            view?.findViewById<RecyclerView>(ViewIds.id.guestServiceList)?.showView()
            // The adapter gets four callbacks, each receiving a product. The first opens the
            // booking screens, the second the current-booking or list screens, the third the
            // history screens, and the fourth the full-screen detail.
            view?.findViewById<RecyclerView>(ViewIds.id.guestServiceList)
                ?.adapter = DorvaLixAdapter(
                getHostActivity(),
                dataList.sortedWith(DorvaLixSectionComparator()),
                {
                    // Slugs are matched exactly and case-sensitively. A product with any other
                    // slug does nothing on this tap.
                    when (it.categorySlug) {
                        "car-wash" -> {
                            // The service id is written to preferences before the screen starts,
                            // and every car-wash branch of the second callback writes it the same
                            // way.
                            AppPreferences.setServiceId(requireContext(), it.serviceId)
                            startActivity(
                                Intent(
                                    getHostActivity(),
                                    GVContainerActivity::class.java
                                ).apply {
                                    // Every GVContainerActivity launch in this file passes
                                    // FRAGMENT_ID and FRAGMENT_NAME. The ids used here are 1101,
                                    // 1102, 1103, 90, 91 and 92.
                                    putExtra(
                                        "FRAGMENT_ID",
                                        1101
                                    )
                                    // Sending the whole product as an extra compiles only because
                                    // Products is Parcelable or Serializable, and the same holds
                                    // for every "PRODUCTS" and "DATA" extra below.
                                    putExtra("PRODUCTS", it)
                                    // This path takes the category id from the product itself,
                                    // while showCarWashList uses the id of the enclosing category.
                                    putExtra("CATEGORY_ID", it.categoryId)
                                    putExtra("FRAGMENT_NAME", getString(R.string.car_wash))
                                })
                        }

                        "wheel-chair" -> {
                            AppPreferences.setWheelServiceId(requireContext(), it.serviceId)
                            // Wheel-chair and trolley products share openProduct. Only the stored
                            // preference key and the isTrolley flag differ between them.
                            openProduct(it, false)
                        }

                        "trolly" -> {
                            AppPreferences.setTrolleyServiceId(requireContext(), it.serviceId)
                            openProduct(it, true)
                        }

                    }


                }, {

                    when (it.categorySlug) {
                        "car-wash" -> {

                            AppPreferences.setServiceId(requireContext(), it.serviceId)
                            // The branches are checked in order: "7", then "5", then "6". When
                            // carWashBooking is null, the receiver of equals is null and the
                            // result is false, so a missing booking reaches else. For example,
                            // status "6" opens the servicing screen, while status "2" or no
                            // booking opens container 1103.
                            when {
                                GVApplication.carWashBooking?.status.equals("7") -> {
                                    startActivity(
                                        Intent(
                                            getHostActivity(),
                                            GVCarWashFeedbackActivity::class.java
                                        ).putExtra("DATA", GVApplication.carWashBooking)
                                            .putExtra("IS_WASH_HISTORY", true)

                                    )
                                }

                                GVApplication.carWashBooking?.status.equals("5") -> {
                                    startActivity(
                                        Intent(
                                            getHostActivity(),
                                            GVCarWashServicingActivity::class.java
                                        ).putExtra("DATA", GVApplication.carWashBooking)
                                    )
                                }

                                GVApplication.carWashBooking?.status.equals("6") -> {
                                    startActivity(
                                        Intent(
                                            getHostActivity(),
                                            GVCarWashServicingActivity::class.java
                                        ).putExtra("DATA", GVApplication.carWashBooking)
                                    )
                                }

                                else -> {
                                    // This launch uses the nullable context rather than
                                    // getHostActivity. It passes no product or category, only the
                                    // id and title.
                                    val intent =
                                        Intent(context, GVContainerActivity::class.java)
                                    intent.putExtra(
                                        "FRAGMENT_ID",
                                        1103
                                    )
                                    intent.putExtra(
                                        "FRAGMENT_NAME",
                                        getString(R.string.car_wash)
                                    )
                                    startActivity(intent)
                                }
                            }
                        }

                        "wheel-chair" -> {
                            // Wheel-chair and trolley both open container 91. Only the trolley
                            // branch adds TROLLEY_SERVICE; this branch sets no flag at all.
                            AppPreferences.setWheelServiceId(requireContext(), it.serviceId)
                            val intent = Intent(context, GVContainerActivity::class.java)
                            intent.putExtra(
                                "FRAGMENT_ID",
                                91
                            )
                            intent.putExtra(
                                "FRAGMENT_NAME",
                                getString(R.string.wheel_chair)
                            )
                            startActivity(intent)
                        }

                        "trolly" -> {
                            AppPreferences.setTrolleyServiceId(requireContext(), it.serviceId)
                            val intent = Intent(context, GVContainerActivity::class.java)
                            intent.putExtra(
                                "FRAGMENT_ID",
                                91
                            )
                            intent.putExtra(AppConfig.TROLLEY_SERVICE, true)
                            intent.putExtra(
                                "FRAGMENT_NAME", getString(R.string.trolley)
                            )
                            startActivity(intent)
                        }
                    }
                }, {
                    // Only car-wash and wheel-chair have a history screen. A trolley product does
                    // nothing on this tap.
                    when (it.categorySlug) {
                        "car-wash" -> {
                            val intent =
                                Intent(
                                    getHostActivity(),
                                    GVContainerActivity::class.java
                                )
                            intent.putExtra(
                                "FRAGMENT_ID",
                                1102
                            )
                            intent.putExtra(
                                "FRAGMENT_NAME", getString(R.string.car_wash_history)
                            )
                            intent.putExtra(
                                "CATEGORY_ID", it.categoryId
                            )
                            startActivity(intent)
                        }

                        "wheel-chair" -> {
                            // Id 92 with the wheelchair_history title is the same launch made by
                            // the history callback in showWheelChairList.
                            val intent =
                                Intent(
                                    getHostActivity(),
                                    GVContainerActivity::class.java
                                )
                            intent.putExtra(
                                "FRAGMENT_ID",
                                92
                            )
                            intent.putExtra(
                                "FRAGMENT_NAME", getString(R.string.wheelchair_history)
                            )
                            intent.putExtra(
                                "CATEGORY_ID", it.categoryId
                            )
                            startActivity(intent)
                        }
                    }
                },
                {

                    // This callback does not look at the slug. Every product opens the same
                    // full-screen detail, carrying its node id, category id and slug next to the
                    // product itself.
                    val intent = Intent(
                        getHostActivity(),
                        GVFullScreenActivity::class.java
                    )
                    intent.putExtra(
                        "FRAGMENT_ID",
                        88
                    )
                    intent.putExtra(
                        "DATA", it
                    )

                    intent.putExtra(
                        "NODE_ID", it.nid
                    )
                    intent.putExtra(
                        "CATEGORY_ID", it.categoryId
                    )
                    intent.putExtra(
                        "CATEGORY_SLUG", it.categorySlug
                    )
                    startActivity(intent)
                })
        }
    }


    /**
     * Draws separate car-wash and wheel-chair lists from the same response type that render uses.
     * Nothing happens for a null response or a status code other than 1000, and other slugs are
     * skipped. A slug that appears twice rebinds its list, so the later category wins.
     */
    fun handleServicesResponse(
        dorvaLixListResponse: GVDorvaLixListResponse?,
    ) {
        if (dorvaLixListResponse != null) {

            if (dorvaLixListResponse.statusCode == 1000) {
                dorvaLixListResponse.data?.forEach { serviceCategory ->

                    if (serviceCategory.categorySlug == "car-wash") {

                        // The category's own id goes with the list, and both of that list's
                        // callbacks pass it on as CATEGORY_ID.
                        showCarWashList(
                            serviceCategory.products, serviceCategory.categoryId
                        )
                    } else if (serviceCategory.categorySlug == "wheel-chair") {
                        showWheelChairList(
                            serviceCategory.products,
                            serviceCategory.categoryId
                        )
                    }

                }
            }
        }
    }

    /**
     * requireView throws IllegalStateException when the fragment has no view, and products!!
     * throws NullPointerException when products is null. So this method must run while the view
     * exists, with a non-null list.
     */
    fun showCarWashList(products: MutableList<GVDorvaLixListResponse.Products>?, categoryId: String?) {
        requireView().findViewById<LinearLayout>(ViewIds.id.carWashLayout).showView()
        view?.findViewById<RecyclerView>(ViewIds.id.carWashList)?.showView()
        // The first callback opens container 1101 with the tapped product, and the second opens
        // the car-wash history. Unlike the showDorvaLix path, neither one stores a service id.
        view?.findViewById<RecyclerView>(ViewIds.id.carWashList)?.adapter = CarWashAdapter(
            getHostActivity(),
            products!!,
            {

                val intent =
                    Intent(
                        getHostActivity(),
                        GVContainerActivity::class.java
                    )
                intent.putExtra(
                    "FRAGMENT_ID",
                    1101
                )
                intent.putExtra("PRODUCTS", it)
                intent.putExtra("CATEGORY_ID", categoryId)
                intent.putExtra("FRAGMENT_NAME", getString(R.string.car_wash))
                startActivity(intent)
            }

        ) {

            val intent =
                Intent(
                    getHostActivity(),
                    GVContainerActivity::class.java
                )
            intent.putExtra(
                "FRAGMENT_ID",
                1102
            )
            intent.putExtra("CATEGORY_ID", categoryId)
            intent.putExtra("FRAGMENT_NAME", getString(R.string.car_wash_history))
            startActivity(intent)
        }
    }

    /**
     * Follows the same view and non-null list rules as showCarWashList. The product tap goes
     * through the sign-in and mobile-number checks, and the second callback opens the wheelchair
     * history.
     */
    fun showWheelChairList(products: MutableList<GVDorvaLixListResponse.Products>?, categoryId: String?) {
        requireView().findViewById<LinearLayout>(ViewIds.id.wheelChairLayout).showView()
        view?.findViewById<RecyclerView>(ViewIds.id.wheelChairList)?.showView()
        view?.findViewById<RecyclerView>(ViewIds.id.wheelChairList)?.adapter = WheelChairAdapter(
            getHostActivity(),
            products!!,
            {
                // The user is read at tap time, so signing in after the list was drawn still
                // counts.
                val user = AppPreferences.getUserData(getHostActivity())
                if (user != null) {
                    // Only null counts as missing here. An empty mobile number still opens
                    // container 90, whereas openProduct treats empty the same as null.
                    if (user.mobilenumber != null) {
                        val intent =
                            Intent(
                                getHostActivity(),
                                GVContainerActivity::class.java
                            )
                        intent.putExtra(
                            "FRAGMENT_ID",
                            90
                        )
                        intent.putExtra("PRODUCTS", it)
                        // The booking and register paths pass the id under "CATEGORY", while the
                        // history paths use "CATEGORY_ID".
                        intent.putExtra("CATEGORY", categoryId)
                        intent.putExtra(
                            "FRAGMENT_NAME", getString(R.string.wheel_chair)
                        )
                        startActivity(intent)
                    } else {
                        // The dialog hides its title and image and shows a close button. Confirm
                        // opens profile editing with the current user data and then closes the
                        // dialog, and cancel only closes it.
                        val dialog = GVCommonDialog(getHostActivity())
                        dialog.hideTitle()
                        dialog.hideDialogImage()
                        dialog.showCloseButton()
                        dialog.setDescription(getHostActivity().resources.getString(R.string.add_mobile_in_profile))
                        dialog.setDescriptionColor(R.color.blue)
                        dialog.setConfirmText(getHostActivity().resources.getString(R.string.add_mobile_number))
                        dialog.setDialogImage(R.drawable.ic_home_logo)
                        dialog.setOnConfirmClick {
                            val intent =
                                Intent(
                                    getHostActivity(),
                                    GVEditProfileActivity::class.java
                                )
                            intent.putExtra(
                                "USER_DATA", AppPreferences.getUserData(
                                    getHostActivity()
                                )
                            )
                            startActivity(intent)
                            dialog.dismiss()
                        }

                        dialog.setOnCancelClick {
                            dialog.dismiss()
                        }
                        dialog.create().show()
                    }
                } else {
                    // A user who is not signed in goes to registration instead, with the product
                    // and category attached and IS_FROM_GUESTSERVICE set.
                    val intent = Intent(getHostActivity(), GVRegisterActivity::class.java)
                    intent.putExtra("IS_FROM_GUESTSERVICE", true)
                    intent.putExtra("PRODUCTS", it)
                    intent.putExtra("CATEGORY", categoryId)
                    startActivity(intent)
                }
            }

        ) {

            val intent =
                Intent(
                    getHostActivity(),
                    GVContainerActivity::class.java
                )
            intent.putExtra(
                "FRAGMENT_ID",
                92
            )
            intent.putExtra("CATEGORY_ID", categoryId)
            intent.putExtra("FRAGMENT_NAME", getString(R.string.wheelchair_history))
            startActivity(intent)
        }
    }

    /**
     * Has three outcomes. A signed-in user with a non-empty mobile number opens container 90. A
     * signed-in user whose number is null or "" gets the add-number dialog. A user who is not
     * signed in goes to registration.
     */
    fun openProduct(pdt: GVDorvaLixListResponse.Products, isTrolley: Boolean) {
        val user = AppPreferences.getUserData(getHostActivity())
        if (user != null) {
            if (!user.mobilenumber.isNullOrEmpty()) {
                val intent =
                    Intent(
                        getHostActivity(),
                        GVContainerActivity::class.java
                    )
                intent.putExtra(
                    "FRAGMENT_ID",
                    90
                )
                intent.putExtra("PRODUCTS", pdt)
                intent.putExtra("CATEGORY", pdt.categoryId)
                // On this path the flag is always set, to true or false, and the title follows it.
                intent.putExtra(AppConfig.TROLLEY_SERVICE, isTrolley)
                if (isTrolley) intent.putExtra(
                    "FRAGMENT_NAME", getString(R.string.trolley)
                )
                else
                    intent.putExtra(
                        "FRAGMENT_NAME", getString(R.string.wheel_chair)
                    )
                startActivity(intent)
            } else {
                val dialog = GVCommonDialog(getHostActivity())
                dialog.hideTitle()
                dialog.hideDialogImage()
                dialog.showCloseButton()
                // Only the description text changes with isTrolley. The dialog's buttons and
                // actions stay the same.
                if (isTrolley) {
                    dialog.setDescription(getHostActivity().resources.getString(R.string.add_mobile_in_profile_trolley))
                } else {
                    dialog.setDescription(getHostActivity().resources.getString(R.string.add_mobile_in_profile))
                }
                dialog.setDescriptionColor(R.color.blue)
                dialog.setConfirmText(getHostActivity().resources.getString(R.string.add_mobile_number))
                dialog.setDialogImage(R.drawable.ic_home_logo)
                dialog.setOnConfirmClick {
                    val intent =
                        Intent(
                            getHostActivity(),
                            GVEditProfileActivity::class.java
                        )
                    intent.putExtra(
                        "USER_DATA", AppPreferences.getUserData(
                            getHostActivity()
                        )
                    )
                    startActivity(intent)
                    dialog.dismiss()
                }

                dialog.setOnCancelClick {
                    dialog.dismiss()
                }
                dialog.create().show()
            }
        } else {
            // The register intent carries no TROLLEY_SERVICE flag, so only the product and its
            // category id travel with it.
            val intent = Intent(getHostActivity(), GVRegisterActivity::class.java)

            intent.putExtra("IS_FROM_GUESTSERVICE", true)
            intent.putExtra("PRODUCTS", pdt)
            intent.putExtra("CATEGORY", pdt.categoryId)

            startActivity(intent)
        }
    }

    /**
     * Inflated by the base fragment. It must contain every view id this class looks up:
     * guestServiceList, carWashLayout, carWashList, wheelChairLayout and wheelChairList.
     */
    override fun getLayoutResId(): Int {
        return R.layout.fragment_guest_services
    }

    /**
     * The user is read again on every resume, so a sign-in or sign-out made elsewhere is sent to
     * the controller. Load is not re-sent here. On first display this may repeat the id sent from
     * onViewModelBound.
     */
    override fun onResume() {
        // super.onResume runs first, and only then is the user read and the id sent.
        super.onResume()
        val user = AppPreferences.getUserData(getHostActivity())


        if (user != null) {
            sendIntent(DorvaLixIntent.SetUserId(""))
        } else {
            sendIntent(DorvaLixIntent.SetUserId(AppPreferences.getGuestUserId(getHostActivity()) ?: ""))
        }
    }

}
