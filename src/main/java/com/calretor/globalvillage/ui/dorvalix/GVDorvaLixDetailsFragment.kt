/*
 * Shows one guest service's page and starts its booking. Once the view model is bound, it sends a
 * Details intent with the NODE_ID argument. render shows the progress dialog on Loading; on
 * DetailsLoaded it fills the title and description and keeps the image list. For any other state
 * it only dismisses the dialog. bookView reads the DATA product argument, and openGallery reads
 * the images kept from the last DetailsLoaded.
 */
package com.calretor.globalvillage.ui.dorvalix

import android.content.Intent
import android.os.Bundle
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.AppConfig
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.network.response.dorvalix.GVDorvaLixListResponse.Products
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.dorvalix.mvi.DorvaLixIntent
import com.calretor.globalvillage.ui.dorvalix.mvi.DorvaLixState
import com.calretor.globalvillage.ui.dorvalix.mvi.GVGuestServiceController
import com.calretor.globalvillage.ui.register.GVRegisterActivity
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils

/**
 * A guest service's page (full screen, NODE_ID): what it is and its pictures, and booking it as
 * the guest services list does.
 */
class GVDorvaLixDetailsFragment :
    GVBaseViewModelFragment<DorvaLixIntent, DorvaLixState, GVGuestServiceController>(GVGuestServiceController::class.java) {

    private var images: List<String>? = null

    override fun getLayoutResId(): Int = R.layout.fragment_guest_service_details

    override fun onViewModelBound() {
        sendIntent(DorvaLixIntent.Details(arguments?.getString("NODE_ID")))
    }

    override fun render(state: DorvaLixState) {
        when (state) {
            is DorvaLixState.Loading -> showProgressDialog()
            is DorvaLixState.DetailsLoaded -> {
                dismissProgressDialog()
                val details = state.response.data
                images = details?.images
                GVUtils.setTextSafely(requireView().findViewById(R.id.tvServiceTitle), details?.title)
                GVUtils.setTextSafely(requireView().findViewById(R.id.tvServiceDescription), details?.description)
            }
            else -> dismissProgressDialog()
        }
    }

    /** Car wash is booked at once; a wheelchair or trolley needs a signed-in user. */
    fun bookView() {
        // The product comes from the DATA argument, not from the loaded details, so without it the
        // tap does nothing.
        val product = arguments?.getSerializable("DATA") as Products? ?: return
        val isCarWash = product.categorySlug == "car-wash"
        // Only a car wash skips the sign-in check. Any other slug with no stored user goes to
        // registration with the product and its category, and this screen stays open.
        if (!isCarWash && AppPreferences.getUserData(activityContext) == null) {
            startActivity(
                Intent(activityContext, GVRegisterActivity::class.java)
                    .putExtra("IS_FROM_GUESTSERVICE", true)
                    .putExtra("PRODUCTS", product)
                    .putExtra("CATEGORY", product.categoryId)
            )
            return
        }
        startActivity(
            Intent(activityContext, GVContainerActivity::class.java)
                .putExtra("FRAGMENT_ID", if (isCarWash) 1101 else 90)
                .putExtra("FRAGMENT_NAME", getString(if (isCarWash) R.string.car_wash else R.string.wheel_chair))
                .putExtra("PRODUCTS", product)
                .putExtra("CATEGORY_ID", product.categoryId)
                .putExtra("CATEGORY", product.categoryId)
                .putExtra(AppConfig.trolleyKey, product.categorySlug == "trolly")
        )
        activityContext.finish()
    }

    fun close() = activityContext.finish()

    fun openGallery() {
        val bundle = Bundle()
        // Before any DetailsLoaded, or with no images in it, the gallery gets an empty list. It
        // always opens at position 0.
        bundle.putSerializable("DATA", ArrayList(images.orEmpty()))
        bundle.putInt("POSITION", 0)
        GVUtils.openFragmentContainer(42, getString(R.string.text_image_gallery), activityContext, bundle)
    }
}
