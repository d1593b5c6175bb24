/*
 * Shows the exclusive packs list and opens a pack's details when one is tapped. When the view
 * model is ready, the fragment sends a load event. The returned states drive render, which shows
 * or dismisses the progress dialog. On success, handleResponse checks the status code.
 * setExclusivePacksData then groups the services into category sections for the recycler adapter.
 * A tap on a service logs an analytics event and starts the full-screen activity with that service
 * as an extra. The chat button is hidden in setupViews, yet openChat stays bound to its click.
 */
package com.calretor.globalvillage.ui.exclusivepacks

import android.content.Intent
import android.os.Bundle
import android.view.View

import adapters.ExclusivePacksAdapter

import app.analytics2.AnalyticsHelper
import app.analytics2.AnalyticsLogger

import butterknife.OnClick

import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.network.response.exclusivepacks.GVExclusivePacksResponse
import com.calretor.globalvillage.ui.common.GVFullScreenActivity
import com.calretor.globalvillage.ui.exclusivepacks.mvi.ExclusivePacksEvent
import com.calretor.globalvillage.ui.exclusivepacks.mvi.ExclusivePacksState
import com.calretor.globalvillage.ui.exclusivepacks.mvi.GVExclusivePacksController
import com.calretor.globalvillage.utils.ExclusivePacksSection
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.addItemSpacing
import com.calretor.globalvillage.utils.hide

import kotlinx.android.synthetic.main.fragment_exclusive_packs.*

class GVExclusivePackFragment : GVBaseViewModelFragment<ExclusivePacksEvent, ExclusivePacksState, GVExclusivePacksController>(GVExclusivePacksController::class.java) {

    // The optional action is added to the bundle only when it is non-null, so events without an
    // action carry just the category and the screen name.
    fun trackEvent(eventCategory: String, action: String? = null) {
        AnalyticsHelper.logEvent("exclusive_packs_screen", Bundle().apply{
            putString("Category", eventCategory)
            action?.let { putString("Action", it) }
            putString("screenName", "ExclusivePacks")
        }, activityContext)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_exclusive_packs

    override fun onViewModelReady() {
        // Loading starts only once the view model exists, and every result comes back through
        // render rather than as a return value.
        sendIntent(ExclusivePacksEvent.LoadRequested)
    }

    override fun render(state: ExclusivePacksState) {
        // Idle and success both dismiss the dialog, but only success goes on to bind data.
        when(state){
            is ExclusivePacksState.LoadingState -> {
                showProgressDialog()
            }
            is ExclusivePacksState.IdleState -> {
                dismissProgressDialog()
            }
            is ExclusivePacksState.SuccessState -> {
                dismissProgressDialog()
                handleResponse(exclusivePacksResponse = state.response)
            }
        }
    }

    private fun handleResponse(exclusivePacksResponse: GVExclusivePacksResponse?) {

        // A null response or a null status code counts as failure. Only code 1000 counts as
        // success, so any other code leaves the list as it was.
        val isSuccess = exclusivePacksResponse?.statusCode?.let { statusCode ->
            1000 == statusCode
        } ?: false

        if (isSuccess) {
            exclusivePacksResponse?.data?.services?.let { dataset ->
                setExclusivePacksData(dataset)
            }
        }
    }

    /**
     * Groups the services by category name, builds the section list and sets the adapter on the recyclerview
     */
    private fun setExclusivePacksData(serviceList: List<GVExclusivePacksResponse.Service>?) {
        serviceList?.let { services ->
            val serviceListByCategoryName = mutableMapOf<String?, MutableList<GVExclusivePacksResponse.Service>>()

            // A category name gets one entry, keyed by its first spelling in any letter case.
            // Services with a null category name are grouped together under the null key.
            for (service in services) {
                // For example, the categories "Food", "food" and "Rides" give two keys: "Food"
                // with two services and "Rides" with one. The filter rescans the whole list for
                // each new key.
                if (serviceListByCategoryName.keys.none { it.equals(service.categoryName, ignoreCase = true) }) {
                    serviceListByCategoryName[service.categoryName] = services.filter {
                        it.categoryName.equals(service.categoryName, ignoreCase = true)
                    }.toMutableList()
                }
            }

            val dataAdapter = ArrayList<ExclusivePacksSection>()
            // mutableMapOf keeps insertion order, so the sections appear in the order in which
            // each category first occurs.
            for ((key, value) in serviceListByCategoryName) {
                dataAdapter.add(ExclusivePacksSection(value, key))
            }
            val adapter = ExclusivePacksAdapter(activityContext, dataAdapter)
            // If the view is not there, the adapter is still built but never attached.
            rv_exclusive_packs?.adapter = adapter

            adapter.setOnItemClickListener {
                openPackDetails(it)
            }
        }
    }

    /**
     * Handle Click actions on services items
     */
    private fun openPackDetails(service: GVExclusivePacksResponse.Service?) {

        // The slug becomes the event category, or an empty string when it is missing. The price
        // follows a fixed currency prefix in the action text.
        trackEvent(service?.slug ?: "", "AED ${service?.price}")

        // putExtra accepts the service only because it is Serializable or Parcelable. The
        // receiving screen reads it under the same key.
        val intent = Intent(activityContext, GVFullScreenActivity::class.java).apply {
            putExtra("FRAGMENT_ID", 16)
            putExtra("VIP_PACK", service)
        }
        startActivity(intent)
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        rv_exclusive_packs?.let {
            // The spacing is the medium margin dimension converted to pixels.
            val margin = GVUtils.getDimenPx(activityContext, R.dimen.margin_medium)
            (it).addItemSpacing(margin)
        }

        chatFab.hide()
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so coming back from a pack's details logs the screen view
        // again.
        AnalyticsLogger.logScreenView(activityContext, "ExclusivePacks")

    }

    @OnClick(R.id.chatFab)
    @Suppress("unused")
    fun openChat() {
        val header = activityContext.resources.getString(R.string.chat)
        // The chat helper receives this fixed string as its first argument, together with the
        // localized header and the refresh-image flag.
        val botToken = "https://chat2ai.cbots.live/static/standalone/bot.html?bot_key="

        GVUtils.openChatBot(
            botToken,
            header,
            activityContext,
            showRefreshImage = true
        )
    }

}
