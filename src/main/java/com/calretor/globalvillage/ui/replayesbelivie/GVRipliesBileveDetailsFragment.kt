/*
 * Shows one attraction of the museum hub, chosen by the DATA argument. Values 2 and 3 go through
 * the controller, and their results come back through renderDetails. Value 4 is fetched here with
 * a direct Retrofit call. Whatever the source, showAttraction is the single place that fills the
 * details, requests reviews and builds the gallery. gotBuySelbeVan decides how the pass screen
 * opens: it may show the off-season dialog, show the buy message, open with no pass, reuse the
 * cached pass, or load the pass first and then open it.
 */
package com.calretor.globalvillage.ui.replayesbelivie

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.gallery.MuseumGalleryAdapter
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.dialogs.GVCommonDialog
import com.calretor.globalvillage.model.GVSelbeVan
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.response.beliveornot.GVMeuseumResponse
import com.calretor.globalvillage.network.response.beliveornot.GVPowerUpResponse
import com.calretor.globalvillage.network.response.buy.GVBuyItemsResponse
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.dining.GVPlaceDetailsFragment
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsAction
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsState
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.setVisibleOrGone
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * An attraction of the museum hub (DATA: 1 the museum, 2 the mirror maze, 3 the 4D theatre, 4 power
 * up): the attraction, the sections of its gallery and the buy-pass entry.
 */
class GVRipliesBileveDetailsFragment : GVPlaceDetailsFragment() {

    private var attraction: GVMeuseumResponse.GVMuseumItem? = null

    override fun requestDetails() {
        // The buy-pass entry is made visible for every attraction; with no view yet, this line
        // does nothing.
        view?.findViewById<View>(R.id.buyPass)?.visibility = View.VISIBLE
        // A missing DATA argument counts as 1, and any value other than 2, 3 or 4 loads the
        // museum.
        when (arguments?.getInt("DATA", 1)) {
            2 -> sendIntent(CarnivalDetailsAction.MirrorMaze(null))
            3 -> sendIntent(CarnivalDetailsAction.Theatre(null))
            4 -> loadPowerUp()
            else -> sendIntent(CarnivalDetailsAction.MuseumAttraction(null))
        }
    }

    override fun renderDetails(state: CarnivalDetailsState) {
        when (state) {
            is CarnivalDetailsState.MuseumAttractionLoaded -> showAttraction(state.list)
            is CarnivalDetailsState.MirrorMazeLoaded -> showAttraction(state.list)
            is CarnivalDetailsState.TheatreAttractionLoaded -> showAttraction(state.list)
            else -> {}
        }
    }

    private fun loadPowerUp() {
        showProgressDialog()
        // The power-up result skips renderDetails and goes straight to showAttraction.
        GVAPIRetrofitClient.createApiServices(activityContext).getPowerUp().enqueue(object : Callback<GVPowerUpResponse> {
            override fun onResponse(call: Call<GVPowerUpResponse>, response: Response<GVPowerUpResponse>) {
                dismissProgressDialog()
                // Only status code 1000 counts as success; any other code, like a failure, just
                // closes the progress dialog.
                if (response.body()?.statusCode == 1000) showAttraction(response.body()?.data)
            }

            override fun onFailure(call: Call<GVPowerUpResponse>, t: Throwable) {
                dismissProgressDialog()
            }
        })
    }

    private fun showAttraction(list: List<GVMeuseumResponse.GVMuseumItem>?) {
        // Only the first item is shown, and a null or empty list ends here before any state
        // changes.
        val item = list?.firstOrNull() ?: return
        // This check must come before requireView below, which would throw if a late response
        // arrived after the view was destroyed.
        if (view == null) return
        attraction = item
        routeItem = item
        showPlace(item.nid, item.title, item.body, item.fieldLocation, null, item.fieldImages, item.fieldBecoName, item.favoriteNodeField)
        requestReviews()
        // The gallery block hides when the item has no gallery entries, but the adapter is still
        // set.
        requireView().findViewById<View>(R.id.llItems).setVisibleOrGone(!item.fieldRbionGalleryExport.isNullOrEmpty())
        requireView().findViewById<RecyclerView>(R.id.rvItems).adapter = MuseumGalleryAdapter(activityContext, item.fieldRbionGalleryExport)
    }

    override fun onFavoriteChanged(favorite: Boolean) {
        attraction?.favoriteNodeField = if (favorite) "1" else "0"
    }

    override fun guestDialogActions(dialog: GVCommonDialog): Triple<() -> Unit, () -> Unit, () -> Unit> =
        Triple(RipliesGuestUserLoginAction(dialog, this), RipliesGuestUserCancelAction(dialog), RipliesGuestUserDismissAction(dialog))

    override fun reviewDialogActions(dialog: GVCommonDialog): Pair<() -> Unit, () -> Unit> =
        Pair(RipliesReviewAddedDismissAction(dialog), RipliesReviewAddedCloseAction(dialog))

    // ---- the bound views (GVRipliesBileveDetailsFragment_ViewBinding)

    /** The pass, as from the museum hub: not in the off season, after any buy message. */
    fun gotBuySelbeVan() {
        // The first matching case wins. Off season outranks everything, and a non-blank buy
        // message stops the pass from opening at all.
        when {
            AppPreferences.isOffSeasonEnabled(activityContext) -> showOffSeasonDialog()
            !GVApplication.getHomeData()?.buyMessage.isNullOrBlank() -> showToast(GVApplication.getHomeData()?.buyMessage)
            // When the attraction is marked new, the pass screen opens with no pass.
            AppPreferences.isAttractionNew(activityContext) -> openPass(null)
            // A pass cached earlier is reused without a network call.
            GVApplication.getSelbeVan() != null -> openPass(GVApplication.getSelbeVan())
            else -> loadPass()
        }
    }

    private fun showOffSeasonDialog() {
        val dialog = GVCommonDialog(activityContext)
        dialog.hideTitle()
        // The server's off-season message is used when present, with the bundled string as
        // fallback.
        dialog.setDescription(GVApplication.offSeasonMessage?.message ?: getString(R.string.off_season_dialog_buy))
        dialog.setConfirmText(getString(R.string.go_to_home))
        dialog.setDialogImage(R.drawable.ic_home_logo)
        dialog.setOnConfirmClick(RipliesOfSeason25DismissAction(dialog))
        dialog.setOnCloseClick(RipliesOfSeason25CloseAction(dialog))
        dialog.build().show()
    }

    private fun loadPass() {
        showProgressDialog()
        GVAPIRetrofitClient.createApiServices(activityContext).getEntryData().enqueue(object : Callback<GVBuyItemsResponse> {
            override fun onResponse(call: Call<GVBuyItemsResponse>, response: Response<GVBuyItemsResponse>) {
                dismissProgressDialog()
                val body = response.body()
                if (body?.statusCode == 1000) {
                    GVApplication.storeBuyItemsData(body.data)
                    // Only the first pass is cached; a null or empty list caches null, and then
                    // nothing opens.
                    GVApplication.storeSelbeVan(body.data?.selbeVan?.getOrNull(0))
                    // isAdded skips the opening if the fragment has left its activity before the
                    // response; the pass is read back from the cache just stored.
                    if (isAdded) GVApplication.getSelbeVan()?.let { openPass(it) }
                }
            }

            override fun onFailure(call: Call<GVBuyItemsResponse>, t: Throwable) {
                dismissProgressDialog()
            }
        })
    }

    private fun openPass(pass: GVSelbeVan?) {
        startActivity(Intent(activityContext, GVContainerActivity::class.java).apply {
            putExtra("FRAGMENT_ID", 24)
            putExtra("FRAGMENT_NAME", getString(R.string.attraction))
            // The pass is null when opened from the new-attraction case.
            putExtra("ATTRACTION_DATA", pass)
            putExtra("IS_BUY", true)
        })
    }
}
