/*
 * Drives a details screen through GVHomeController events and the HomeState values it sends back.
 * When the view model is bound, the fragment sends an idle event, then requests the country list,
 * the details and the user profile; renderState passes each loaded state to its own handler. A
 * details response with status 1000 is stored in GVApplication and then shown as an image pager,
 * title, HTML body, rules list, entry button, terms link and call-to-action text; any other status
 * shows the no-data view. bookNow later reads the stored details back from GVApplication, and
 * image taps open a gallery container built from selectedImageGallery.
 */
package com.calretor.globalvillage.ui.sydeza

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import butterknife.OnClick

import com.rd.PageIndicatorView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.adapters.ColoredTextAdapter
import com.calretor.globalvillage.adapters.dining.DiningMenuAdapter
import app.adapters3.OnboardingAdapter
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.model.GVCountry
import com.calretor.globalvillage.network.request.user.GVProfileRequest
import com.calretor.globalvillage.network.response.basic.GVCountryListResponse
import com.calretor.globalvillage.network.response.sydeza.GVSydeZaDetailsResponse
import com.calretor.globalvillage.network.response.user.GVUserDataResponse
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.home.mvi.GVHomeController
import com.calretor.globalvillage.ui.home.mvi.HomeEvent
import com.calretor.globalvillage.ui.home.mvi.HomeState
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.HtmlImageGetter2
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.show
import com.calretor.globalvillage.utils.setVisibleOrGone as setVisible
import com.calretor.globalvillage.utils.setOrangeUnderlinedLinks as setClickableSpans
import com.calretor.globalvillage.utils.setRecyclerPadding
import com.calretor.globalvillage.utils.setDefaultLayoutManager as setupRecyclerView
import com.calretor.globalvillage.utils.setupFixedRecyclerView
import com.calretor.globalvillage.views.GVTextView

import java.util.ArrayList

class GVSydeZaDetailsFragment : GVBaseViewModelFragment<HomeEvent, HomeState, GVHomeController>(
    GVHomeController::class.java
) {
    /**
     * Assigned in showDetails just before the pager adapter is created, so a page tap already
     * finds it set when openImageGallery copies it with a non-null assertion.
     */
    var selectedImageGallery: List<String>? = null
    private var menuAdapter: DiningMenuAdapter? = null
    private var isFromHome = false

    /**
     * Requests the country list for the current language.
     */
    override fun onViewModelBound() {
        sendIntent(HomeEvent.IdleIntent)
        val language = AppPreferences.getLanguageCode(activityContext)
        // The comparison ignores case, so "AR" also picks the Arabic file; any other code,
        // including null, falls through to the English file.
        val countryURL: String = if ("ar".equals(language, ignoreCase = true)) {
            "gv-user-country-listing-v1-ar.json"
        } else {
            "gv-user-country-listing-v1-en.json"
        }
        // The current epoch time in milliseconds, as text, is created fresh on each binding and
        // sent with the country list request.
        val timeStamp = System.currentTimeMillis().toString()
        sendIntent(HomeEvent.CountryListRequest(countryURL, timeStamp))
        sendIntent(HomeEvent.FetchKidsFestivalDetails)
        requestProfile()
    }

    private fun requestProfile() {
        // The profile request is sent only when user data is already stored; without it, no
        // ProfileLoaded state is requested from here.
        val userProfileResponse = AppPreferences.getUserData(activityContext)
        if (null != userProfileResponse){
            val profileRequest = GVProfileRequest()
            val data = GVProfileRequest.ProfileData()
            data.uid = userProfileResponse.uid
            profileRequest.data = data
            sendIntent(HomeEvent.ProfileRequest(profileRequest))
        }
    }

    private fun openImageGallery(position:Int){
        val bundle = Bundle()
        // The list is copied into a java.util.ArrayList because Bundle.putSerializable needs a
        // Serializable value; POSITION is the tapped pager page, so a tap on the third image
        // passes 2.
        val list = ArrayList<String>(this.selectedImageGallery!!)
        bundle.putSerializable("DATA",list)
        bundle.putInt("POSITION",position)
        val title = getString(R.string.text_image_gallery)
        // Same container id and "DATA" key as openImageGalleryList, so both routes open the same
        // gallery screen.
        GVUtils.openFragmentContainer(42, title, activityContext,bundle)
    }
    private fun openImageGalleryList(menus:List<String>) {
        // Builds the same serializable list as openImageGallery but adds no POSITION, so the
        // gallery gets the whole menu image list with no starting index.
        val list = ArrayList<String>()
        for(i in menus){
            list.add(i)
        }
        val bundle = Bundle()
        bundle.putSerializable("DATA",list)
        val title = getString(R.string.text_image_gallery)
        GVUtils.openFragmentContainer(42, title, activityContext,bundle)
    }

    /**
     * Renders the screen according to the given state.
     *
     * @param state - which have current state of UI.
     */
    override fun renderState(state: HomeState) {
        // Loading shows the progress dialog and every other handled state dismisses it; states not
        // listed here are ignored.
        if(state is HomeState.Loading){
            showProgressDialog()
        } else if (state is HomeState.Idle){
            dismissProgressDialog()
        } else if (state is HomeState.DetailsLoaded){
            dismissProgressDialog()
            handleDetailsResponse(state.response)
        } else if (state is HomeState.CountriesLoaded){
            dismissProgressDialog()
            handleCountryList(state.response)
        } else if (state is HomeState.ProfileLoaded){
            dismissProgressDialog()
            handleProfileResponse(state.response)
        }

    }

    /**
     * Calls this to store the country list in the application
     * @param countryResponse
     */
    private fun handleCountryList(countryResponse: GVCountryListResponse) {
        val status = countryResponse.statusCode
        // Only status code 1000 counts as success; a null or different code leaves the stored
        // country list unchanged.
        if (status != null && 1000 == status){
            GVApplication.addCountryListResponse(countryResponse.data as ArrayList<GVCountry>)
        }
    }

    private fun showDetails(gvSydeZaDetailsResponse: GVSydeZaDetailsResponse){
        //Adding data into application level
        GVApplication.setSydeZaDetails(gvSydeZaDetailsResponse.data)

        //Setting up the event basic image
        val data = gvSydeZaDetailsResponse.data
        data?.let { details ->
            val items = details.multiple_image
            // When multiple_image is null the pager is left alone and selectedImageGallery keeps
            // whatever value it had before.
            items?.let {
                this.selectedImageGallery = items
                val pager: ViewPager2 = requireView().findViewById(R.id.viewUserOnboarding)
                val adapter = OnboardingAdapter(items, ImageView.ScaleType.CENTER_CROP) { image, position ->
                    //Opening the Image gallery
                    openImageGallery(position)
                }
                pager.adapter = adapter
                // Keeps the dot indicator in step with the pager; only page selection matters, so
                // the other two callbacks are empty.
                pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                    override fun onPageSelected(position: Int) {
                        val pageIndicatorView: PageIndicatorView = requireView().findViewById(R.id.dotsIndicator)
                        pageIndicatorView.setSelection(position)
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                })
                val pageIndicatorView: PageIndicatorView = requireView().findViewById(R.id.dotsIndicator)
                pageIndicatorView.setCount(items.size)
                GVUtils.applyRtlRotation(activityContext, pageIndicatorView)
                val gallery:LinearLayout = requireView().findViewById<LinearLayout>(R.id.viewGallery)
                // The gallery row shows only when there is more than one image: one image hides
                // it, three show it.
                gallery.setVisible(items.size > 1)
            }
        }

        //Setting the title
        val title: GVTextView? = requireView().findViewById(R.id.tvTitle)
        GVUtils.setSafeText(title, data?.title)

        //Setting descriptions
        val body: GVTextView = requireView().findViewById(R.id.description)
        val htmlImageGetter = HtmlImageGetter2(activityContext, body)
        // A null body is passed as an empty string, and links inside the HTML open through
        // GVUtils.openLink.
        GVUtils.setHtmlTextEllipsized(body, data?.body?: "", object:GVUtils.LinkClickListener{
            override fun onLinkClick(text: String?, url: String?) {
                GVUtils.openLink(url, activityContext)
            }

        }, htmlImageGetter)

        // A non-empty features list shows the title with the rules string and fills the list with
        // green text; an empty or null list only hides the title.
        data?.features?.also {
            if(it.isNotEmpty()){
                val textView: GVTextView = requireView().findViewById(R.id.inclusionsTitle)
                textView.show()
                GVUtils.setSafeText(requireView().findViewById<GVTextView>(R.id.inclusionsTitle), getString(R.string.rules))
                val recyclerView: RecyclerView = requireView().findViewById(R.id.inclusionsList)
                val adapter = ColoredTextAdapter(activityContext, it, R.color.green)
                recyclerView.adapter = adapter

            } else {
                requireView().findViewById<GVTextView>(R.id.inclusionsTitle).hide()
            }
        } ?: run {
            requireView().findViewById<GVTextView>(R.id.inclusionsTitle).hide()
        }

        //setting up the enter now button
        val enterNow: GVTextView = requireView().findViewById(R.id.bookNow)
        // A null submissions_open counts as closed, which disables the button, grays it out and
        // shows the submission message.
        if(data?.submissions_open == true){
            enterNow.isEnabled = true
        } else {
            enterNow.isEnabled = false
            enterNow.background = GVUtils.getCompatDrawable(activityContext, R.drawable.button_gray_out)
            val submissionMessage: AppCompatTextView = requireView().findViewById(R.id.submissionMsg)
            submissionMessage.show()
            GVUtils.setSafeText(submissionMessage, data?.submissions_message)
        }


        //Handling the terms and conditions text
        if(data != null){
            val terms = data.terms_condition
            // The terms title is used both as the view text and as the clickable span, and a tap
            // opens the terms url with "?webview=true" appended.
            terms?.let {termsTitle->
                val tvTerms: GVTextView? = requireView().findViewById(R.id.termsAndConditionsKids)
                GVUtils.setSafeText(tvTerms, termsTitle.title)
                val title = termsTitle.title
                title?.let{
                    val textView: GVTextView? = requireView().findViewById(R.id.termsAndConditionsKids)
                    textView?.apply {
                        setClickableSpans(activityContext, *arrayOf(Pair(title, View.OnClickListener {
                            val eventTerms = termsTitle.url+"?webview=true"
                            GVUtils.openWebPage(eventTerms, title, activityContext)
                        })))
                    }
                }
            }
        }

        //Setting ENTER NOW text
        val cta = data?.cta_button_text
        // A missing cta_button_text falls back to the enter_now string, so the button is never
        // left with empty text from here.
        if(cta != null){
            val text: GVTextView? = requireView().findViewById(R.id.bookNow)
            GVUtils.setSafeText(text, cta)
        } else {
            val text: GVTextView? = requireView().findViewById(R.id.bookNow)
            GVUtils.setSafeText(text, getString(R.string.enter_now))
        }


        //Showing the main content
        val mainContent: RelativeLayout? = requireView().findViewById(R.id.itemLayout)
        // The main content is shown only on this success path; on a failed status
        // handleDetailsResponse never reaches this point.
        mainContent?.let {
            it.show()
        }

        //Removing the no data text
        val noData: GVTextView? = requireView().findViewById(R.id.no_data)
        // When the layout has a no_data view it is hidden; only when that view is missing is an
        // IdleIntent sent instead.
        noData?.let {
            it.hide()
        }?: run {
            sendIntent(HomeEvent.IdleIntent)
        }
    }

    /**
     * Calls this to handle the details response and display in the UI
     * @param gvSydeZaDetailsResponse
     */
    private fun handleDetailsResponse(gvSydeZaDetailsResponse: GVSydeZaDetailsResponse){
        val status = gvSydeZaDetailsResponse.statusCode
        // A null or non-1000 status shows the no-data view and returns early, so showDetails and
        // its GVApplication store are skipped.
        if (status == null || 1000 != status){
            //Showing the no data
            val textView: GVTextView = requireView().findViewById(R.id.no_data)
            textView.show()
            return
        }
        showDetails(gvSydeZaDetailsResponse)
    }



    private fun setupMenu(menus:List<String>?){
        // A null or empty menu list hides the whole menu container; otherwise the list gets the
        // default layout manager and padding.
        if(menus.isNullOrEmpty()){
            val rlMenu:LinearLayout = requireView().findViewById(R.id.menuContainer)
            rlMenu.hide()
        } else {
            val rlMenu:LinearLayout = requireView().findViewById(R.id.menuContainer)
            rlMenu.show()
            val rvMenu: RecyclerView? = requireView().findViewById(R.id.rvMenu)
            rvMenu?.setupRecyclerView()
            val language = AppPreferences.getLanguageCode(activityContext)
            // The padding call gets a right-to-left flag, which is true only when the stored
            // language code is "ar", ignoring case.
            rvMenu?.setRecyclerPadding(GVUtils.getDimenPx(activityContext, R.dimen.margin_normal_xx), GVUtils.getDimenPx(activityContext, R.dimen.margin_medium), language.equals("ar", ignoreCase = true))
            // A tap on any menu item opens the whole menu list as a gallery, not just the tapped
            // image.
            menuAdapter = DiningMenuAdapter(activityContext){
                //Open a fragment that shows the menu images.
                openImageGalleryList(menus)
            }
            rvMenu?.adapter = menuAdapter
            menuAdapter?.let { it.setItems(menus) }
        }
    }

    /**
     * Calls to store the user data of the profile response
     * @param profileResponse
     */
    private fun handleProfileResponse(profileResponse: GVUserDataResponse){
        // Only status code 1000 saves the returned profile; a null or other code leaves the stored
        // user data unchanged.
        val status = profileResponse.statusCode
        status?.let {
            if (1000 == status) {
                val profile = profileResponse.data
                AppPreferences.setUserData(activityContext,profile)
            }
        }
    }


    /**
     * Calls to book now clicked
     */
    @OnClick(R.id.btnBook)
    fun bookNow(){
        //Open fragment, share an object
        val intent = Intent(activityContext, GVContainerActivity::class.java)
        // The container activity receives fragment id 86, the stored form heading as its title and
        // the stored details object; if nothing was stored yet, both extras are null.
        intent.putExtra("FRAGMENT_ID", 86)
        val event= GVApplication.getSydeZaDetails()
        intent.putExtra("FRAGMENT_NAME", event?.kids_form_heading)
        intent.putExtra("DATA", GVApplication.getSydeZaDetails())
        startActivity(intent)
    }

    /**
     * Sets up the static views of the screen.
     */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        //Processing the UI
        val rvRules: RecyclerView = requireView().findViewById(R.id.inclusionsList)
        // The rules list is set up here once, before showDetails assigns its adapter.
        rvRules.setupFixedRecyclerView()
        val userLoginResponse = AppPreferences.getUserType(activityContext)
        // Any stored user type, whatever its value, swaps the header background; only null keeps
        // the layout's default.
        userLoginResponse?.let {
            val llBackGroundBlue:LinearLayout = requireView().findViewById(R.id.ll_background_blue)
            llBackGroundBlue.background = GVUtils.getCompatDrawable(activityContext, R.drawable.circle_header_transparent_moderate)
        }
    }


    @OnClick(R.id.ivClose)
    fun closeBooking(){
        // Closing finishes the whole host activity, not just this fragment.
        activityContext.finish()
    }

    /**
     * Calls to associate XML layout with Activity/Fragment.
     * Implements this layoutID to get the layout-root for the Activity/Fragment.
     *
     * @return - the layout's resource id.
     */
    override fun getLayoutResId(): Int {
        // The layout must contain every view id looked up with requireView().findViewById in this
        // fragment.
        return R.layout.fragment_kids_festival_details
    }

    /**
     * Calls while destruction of this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }
}
