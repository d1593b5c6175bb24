/*
 * Shows the details of one cabana and starts its booking. The cabana comes from the
 * application-wide cache or from the fragment arguments in setupViews, and again from the
 * controller when render receives CabanaLoaded. Every source writes the shared cabana field, and
 * bindData draws the whole screen from it: the image pager and indicator, title, HTML description,
 * features, optional menu, and the booking and VIP views. Taps on images open the image gallery
 * container fragment, while the booking handlers pass the cabana and the IS_FROM_HOME flag to
 * GVContainerActivity.
 */
package com.calretor.globalvillage.ui.cabana

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapters3.OnboardingAdapter
import butterknife.OnClick
import com.rd.PageIndicatorView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.adapters.ColoredTextAdapter
import com.calretor.globalvillage.adapters.dining.DiningMenuAdapter
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.network.response.cabana.GVCabanaDetailsResponse
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.home.mvi.GVHomeController
import com.calretor.globalvillage.ui.home.mvi.HomeEvent
import com.calretor.globalvillage.ui.home.mvi.HomeState
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.HtmlImageGetter2
import com.calretor.globalvillage.utils.applyRecyclerPadding
import com.calretor.globalvillage.utils.clearItemDecorations
import com.calretor.globalvillage.utils.disableNestedScrolling
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.setVisibleOrGone as setVisible
import com.calretor.globalvillage.utils.show
import com.calretor.globalvillage.views.GVTextView

class GVCabanaDetailsFragment : GVBaseViewModelFragment<HomeEvent, HomeState,GVHomeController>(GVHomeController::class.java) {
    /**
     * Filled from multiple_image in bindData and read by openGallery, so it holds the images of
     * the last bind.
     */
    var selectedImageGallery: List<String>? = null
    private var menuAdapter: DiningMenuAdapter? = null
    /**
     * Null means nothing to show. bindData then sends a Navigate event, and bookNow does nothing.
     */
    private var cabana: GVCabanaDetailsResponse.CabanaData? = null
    /**
     * Read from the arguments in setupViews and forwarded unchanged in both booking intents.
     */
    private var isFromHome: Boolean = false


    /**
     * Copies the image list into an ArrayList so the bundle can store it as Serializable. The
     * position lets the gallery open on the tapped page, for example 2 for the third image.
     */
    private fun openGallery(position: Int) {
        val arguments = Bundle()
        arguments.putSerializable("DATA", selectedImageGallery?.toMutableList() as ArrayList<String>)
        arguments.putInt("POSITION", position)

        GVUtils.openContainerFragment(42, this.getString(
            R.string.text_image_gallery), this.activityContext, arguments)
    }

    /**
     * Any menu item tap sends the whole menu list, not just the tapped entry. The mapped copy is
     * what gets stored as Serializable.
     */
    private fun openMenuGallery(list: List<String>){
        val imageList = list.map { it }
        val arguments = Bundle()

        arguments.putSerializable("DATA", imageList as java.io.Serializable)

        GVUtils.openContainerFragment(42, this.getString(
            R.string.text_image_gallery), this.activityContext,
            arguments
        )
    }

    /**
     * Loading shows the progress dialog and Idle hides it. CabanaLoaded hides it before binding,
     * so the dialog is gone even if binding is skipped. Any other state does nothing here.
     */
    override fun render(state: HomeState) {
        when(state){
            is HomeState.Loading -> showProgressDialog()
            is HomeState.Idle ->  dismissProgressDialog()
            is HomeState.CabanaLoaded->{
                dismissProgressDialog()
                onDetailsLoaded(state.response)
            }
        }

    }

    private fun onDetailsLoaded(response: GVCabanaDetailsResponse) {

            val statusCode = response.statusCode

            // Only status 1000 rebinds. A null or any other status, such as 500, keeps the
            // previous cabana and views as they were.
            if (statusCode != null && 1000 == statusCode){
                cabana = response.data
                // Caching it lets setupViews in a later instance prefer this copy over its
                // arguments.
                GVApplication.instance.cabanaData = cabana
                bindData()
            }
    }

    private fun showVipInfo() {
        // Only a true is_vip reveals the VIP block. False or null leaves the layout's own
        // visibility untouched.
        if (cabana?.is_vip == true) {
            val llVipInfo = requireView().findViewById<LinearLayout>(ViewIds.vipInfoLayout)
            llVipInfo?.show()
            GVUtils.setTextSafely(requireView().findViewById<GVTextView>(ViewIds.vipMessage), cabana?.vip_message)
            GVUtils.setTextSafely(requireView().findViewById<GVTextView>(ViewIds.vipCtaButton), cabana?.vip_cta_btn_message)

        }
    }




    /**
     * Called both from onViewModelBound and after a successful load, so it can run more than once
     * for the same view. With a null cabana it only sends the navigate event.
     */
    private fun bindData() {
            if (cabana != null) {
                // Runs only when multiple_image is non-null. Otherwise the pager, indicator and
                // gallery keep their earlier state.
                cabana?.multiple_image?.let{
                    selectedImageGallery = it

                    val viewPager = requireView().findViewById<ViewPager2>(ViewIds.imagePager)
                    // Each page tap opens the full gallery at that page's index.
                    viewPager.adapter = OnboardingAdapter(selectedImageGallery, ImageView.ScaleType.CENTER_CROP) { _, position ->
                        openGallery(position)
                    }

                    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {

                        }

                        // Keeps the dot indicator on the same index as the visible page.
                        override fun onPageSelected(position: Int) {
                            requireView().findViewById<PageIndicatorView>(ViewIds.pageIndicator)
                                .setSelection(position)
                        }

                        override fun onPageScrollStateChanged(state: Int) {

                        }
                    })

                    val indicator = requireView().findViewById<PageIndicatorView>(ViewIds.pageIndicator)
                    // One dot per image, so three images give three dots, and a null list gives
                    // zero.
                    indicator.count = selectedImageGallery?.size ?: 0
                    GVUtils.applyRtlRotation(activityContext, indicator)
                    val viewGallery = requireView().findViewById<LinearLayout>(ViewIds.viewGallery)
                    // The gallery row only appears for two or more images. A single image shows
                    // only the pager.
                    viewGallery.setVisible((selectedImageGallery?.size ?: 0) > 1)
                }

                GVUtils.setTextSafely(requireView().findViewById<GVTextView>(ViewIds.cabanaTitle), cabana?.title)

                // Loads images embedded in the HTML body into the description view.
                val imgGetter = HtmlImageGetter2(activityContext, requireView().findViewById(ViewIds.description))
                // A null body is bound as an empty string. Links inside it open through
                // GVUtils.openLink.
                GVUtils.setHtmlTextEllipsized(requireView().findViewById<GVTextView>(ViewIds.description),(cabana?.body ?: ""),object: GVUtils.LinkClickListener{
                    override fun onLinkClick(id: String?, value: String?) {
                        GVUtils.openLink(value, activityContext)
                    }

                }, imgGetter)





                // Both an empty list and a null list hide the features title. Only a non-empty
                // list sets the title text and fills the list with green entries.
                cabana?.features?.let{ features->
                    if (features.isEmpty()) {
                        requireView().findViewById<GVTextView>(ViewIds.inclusionsTitle).hide()
                    } else {
                        val txvInclusionsTitle = requireView().findViewById<GVTextView>(ViewIds.inclusionsTitle)
                        txvInclusionsTitle.show()
                        GVUtils.setTextSafely(txvInclusionsTitle, this.getString(R.string.features))
                        val adapter = ColoredTextAdapter(activityContext, features, R.color.green)
                        requireView().findViewById<RecyclerView>(ViewIds.inclusionsList).adapter = adapter
                    }
                }?:kotlin.run{
                    requireView().findViewById<GVTextView>(ViewIds.inclusionsTitle).hide()
                }

                val menuAvailable = cabana?.menu_enable
                // The menu is bound only when menu_enable equals exactly 1. Null or any other
                // value leaves the menu title and container as they were.
                if (menuAvailable != null && menuAvailable == 1){

                    GVUtils.setTextSafely(
                        requireView().findViewById<GVTextView>(ViewIds.menuTitle), getString(R.string.menu_cabana))

                    bindMenu(cabana?.menu)
                }

                    // With booking enabled, the VIP block and the button with the cabana_booking
                    // text are shown. Otherwise the button is hidden and the VIP block is not
                    // touched.
                    if (cabana?.is_booking_enable == true) {
                        showVipInfo()
                        val txvBuy = requireView().findViewById<GVTextView>(ViewIds.bookNow)
                        GVUtils.setTextSafely(txvBuy, cabana?.cabana_booking)
                        txvBuy.show()
                    } else {
                        requireView().findViewById<GVTextView>(ViewIds.bookNow).hide()}


                    // Without a cabana or its layout there is nothing to show, so navigate away
                    val mainContainer = requireView().findViewById<RelativeLayout>(ViewIds.itemLayout)
                    if (mainContainer != null) {
                        mainContainer.show()
                    } else {
                        sendIntent(HomeEvent.Navigate(false))
                    }

    } else {
            sendIntent(HomeEvent.Navigate(false))
        }

    }

    /**
     * A null or empty list hides the whole menu container. Otherwise it sets up spacing and an
     * adapter.
     */
    private fun bindMenu(list: List<String>?) {
        if (list.isNullOrEmpty()){
            requireView().findViewById<LinearLayout>(ViewIds.menuContainer).hide()
        }else {
            requireView().findViewById<LinearLayout>(ViewIds.menuContainer).show()
            val context = activityContext
            val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.menuList)
            // Decorations are cleared first because bindData can run more than once, and each run
            // adds spacing again.
            recyclerView?.clearItemDecorations()
            recyclerView?.applyRecyclerPadding(
                paddingSize = GVUtils.getDimenPx(context, R.dimen.margin_normal_xx),
                spaceSize = GVUtils.getDimenPx(context, R.dimen.margin_medium),
                isRtl = AppPreferences.instance.getLanguageCode(context)
                    .startsWith("ar", ignoreCase = true)
            )

            menuAdapter = DiningMenuAdapter(context){

                openMenuGallery(
                    list
                )

            }
            recyclerView?.adapter = menuAdapter
            // Items are set after the adapter is attached, so the list draws them straight away.
            menuAdapter?.setItems(list)
        }
    }

    @OnClick(R.id.bookNow)
    fun bookNow(){
        // Does nothing without a cabana, so no booking screen opens with empty details.
        if (cabana != null) {
            val intent = Intent(activityContext, GVContainerActivity::class.java)
            intent.putExtra("FRAGMENT_ID", 78)
            intent.putExtra("FRAGMENT_NAME", activityContext.resources.getString(R.string.reserve_cabana_))
            intent.putExtra("CABANA_DETAILS",cabana)
            intent.putExtra("IS_FROM_HOME",isFromHome)
            startActivity(intent)
        }
    }

    @OnClick(R.id.txv_buy_vip)
    fun bookNowVip(){
        // Unlike bookNow this has no null check. It also adds IF_FROM_CABANA_VIP and finishes the
        // host activity after starting the booking screen.
        val intent = Intent(activityContext, GVContainerActivity::class.java)
        intent.putExtra("FRAGMENT_ID", 78)
        intent.putExtra("FRAGMENT_NAME", activityContext.resources.getString(R.string.reserve_cabana_))
        intent.putExtra("CABANA_DETAILS",cabana)
        intent.putExtra("IF_FROM_CABANA_VIP",true)
        intent.putExtra("IS_FROM_HOME",isFromHome)
        startActivity(intent)
        activity?.finish()
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {

        // The application cache wins over the arguments. If the cache already holds a cabana, a
        // CABANA argument is ignored.
        val cabanaData = GVApplication.instance.cabanaData
        if (cabanaData != null) {
            cabana = cabanaData
        } else {
            arguments?.getSerializable("CABANA")?.let {
                cabana = it as GVCabanaDetailsResponse.CabanaData
            }
        }

        arguments?.let {
            // A missing IS_FROM_HOME key reads as false.
            isFromHome = it.getBoolean("IS_FROM_HOME")
        }

        requireView().findViewById<RecyclerView>(ViewIds.inclusionsList).disableNestedScrolling()
        requireView().findViewById<RecyclerView>(ViewIds.exclusionsList).disableNestedScrolling()
        // The header background is changed only when a user type is stored.
        if(AppPreferences.instance.getUserType(activityContext)!=null) {
            requireView().findViewById<LinearLayout>(ViewIds.headerLayout).background =
                GVUtils.getCompatDrawable(
                    activityContext,
                    R.drawable.circle_header_transparent_moderate
                )
        }
    }

    override  fun onViewModelBound() {
        // Binds whatever setupViews found. With no cabana, the screen navigates away at once.
        bindData()
    }

    @OnClick(R.id.closeBooking)
    fun closeBooking(){
        // Closes the whole host activity, not just this fragment.
        activityContext.finish()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_cabana_details
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

}
