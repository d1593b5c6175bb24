/*
 * Shows a won promo in a fully expanded bottom sheet, with its code, a QR image of the code and a
 * confetti burst that repeats while the sheet is resumed. The promo is read from the fragment
 * arguments in onCreate, before the views are filled in onViewCreated, and every later step reads
 * that same object. The call-to-action button does something different for each exitType. "points"
 * loads the inventory and either redeems the promo directly or opens the selbevan screen.
 * "product" redeems the promo through the raffle or shake endpoint, chosen by type. "discount"
 * applies the code as a coupon to the cart and then leaves for checkout. All network calls share
 * one progress dialog. A successful redemption greys out the button and reveals the QR overlay,
 * which opens an enlarged QR sheet.
 */
package com.calretor.globalvillage.ui.shakewin

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.zxing.WriterException
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.dialogs.GVProgressDialog
import com.calretor.globalvillage.model.GVPromoCodeData
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.promo.GVApplyPromoCodeRquest
import com.calretor.globalvillage.network.request.promo.GVPromoRedeemRequest
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.calretor.globalvillage.network.response.cart.GVAddToCartResponse
import com.calretor.globalvillage.network.response.user.GVInventoryResponse
import com.calretor.globalvillage.ui.cart.GVCheckoutDetailsActivity
import com.calretor.globalvillage.ui.promo.GVSelbevanPointAddActivity
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.show
import com.calretor.globalvillage.views.GVTextView
import com.calretor.globalvillage.views.QrCodeBottomSheet

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.xml.KonfettiView

import qrcode.QrCodeEncoder

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import nl.dionsegijn.konfetti.core.emitter.Emitter

import nl.dionsegijn.konfetti.core.models.Size as ParticleSize

class GVPromoDetailsFragment : BottomSheetDialogFragment() {

    /**
     * Filled only in onCreate. The "SHAKE_PROMOCODE_DATA" argument must be present, because a
     * missing or null value makes the non-null cast there throw.
     */
    private var promoCodeData: GVPromoCodeData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        promoCodeData = arguments?.getSerializable("SHAKE_PROMOCODE_DATA") as GVPromoCodeData
    }

    /**
     * The expand step has to wait for the show listener, because the bottom sheet container exists
     * only once the dialog is showing.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            configureBottomSheet(it as BottomSheetDialog)
        }
        return dialog
    }

    /**
     * Main-looper handler that drives the confetti loop. onResume posts to it, and onPause and
     * onDestroy remove from it.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    // Replays the confetti every two seconds while the fragment is resumed.
    private val celebrationTask = object : Runnable {
        // Reposts itself after each burst, so the loop runs until removeCallbacks is called. The
        // first run happens at once, through post in onResume.
        override fun run() {
            showConfetti()
            mainHandler.postDelayed(this, 2000L)
        }
    }

    override fun onResume() {
        super.onResume()
        // Starts the loop on every resume and tells the host activity, if it is the shake screen,
        // that the details sheet is up.
        mainHandler.post(celebrationTask)
        (activity as? GVShakeWinActivity)?.setPromoDetailsShowing(true)
    }

    override fun onPause() {
        super.onPause()
        // Without this removal the runnable would keep firing while the sheet is paused. The last
        // party is also stopped so that no particles are left on screen.
        mainHandler.removeCallbacks(celebrationTask)
        konfettiParty?.let { party ->
            view?.findViewById<KonfettiView>(R.id.KonfettiView)?.stop(party)
        }
        (activity as? GVShakeWinActivity)?.setPromoDetailsShowing(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Repeats the pause cleanup. The stop call only has an effect if a view is still attached
        // at this point.
        mainHandler.removeCallbacks(celebrationTask)
        konfettiParty?.let { party ->
            view?.findViewById<KonfettiView>(R.id.KonfettiView)?.stop(party)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must happen here so that the @OnClick handler on QROverlay is wired.
        // populateViews relies on fragmentView, which onCreateView has already set.
        unbinder = ButterKnife.bind(this, view)
        populateViews()
    }

    /**
     * Released in onDestroyView so the bindings do not outlive the view.
     */
    private var unbinder: Unbinder? = null

    /**
     * Root view kept from onCreateView, which populateViews searches for its widgets.
     */
    private var fragmentView: View? = null
    /**
     * The most recently started confetti party, kept so the lifecycle callbacks can stop it.
     */
    private var konfettiParty: Party? = null
    private var progressDialog: Dialog? = null
    /**
     * When true, a successful coupon ends the activity with RESULT_OK instead of opening checkout.
     * It starts as false.
     */
    private var isFromCheckout: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        fragmentView = inflater.inflate(R.layout.fragment_shake_win_promo_details, container, false)
        return fragmentView!!
    }

    override fun onDestroyView() {
        unbinder?.unbind()
        super.onDestroyView()
    }

    fun showProgress() {
        // The null check keeps repeated calls from stacking dialogs. Any failure to create or show
        // the dialog, such as having no context after detach, is only logged.
        if (progressDialog != null) return
        try {
            progressDialog = GVProgressDialog(requireContext()).also { it.show() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismissProgress() {
        try {
            // The field is cleared only when the dialog was showing. Clearing it is what lets the
            // next showProgress create a new dialog.
            if (progressDialog?.isShowing == true) {
                progressDialog?.dismiss()
                progressDialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun copyPromoCode() {
        GVUtils.showShortToast(
            activity,
            getString(R.string.promo_code_copied),
            0
        )
        // Copies the text currently shown in the view, not the field. The toast appears before the
        // clipboard is written.
        val promoCode = requireView().findViewById<GVTextView>(R.id.promoCode).text
        val clipboard =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", promoCode)
        clipboard.setPrimaryClip(clip)
    }

    private fun applyPromoCoupon(promoCodeData: GVPromoCodeData?) {
        showProgress()
        // Sends the saved shop cart id together with the promo code. A failed call or an empty
        // body only hides the progress dialog and shows no message.
        val service = GVAPIRetrofitClient.createApiServices(requireContext(), true)
        val request = GVApplyPromoCodeRquest()
        request.shopcartId = AppPreferences.getShopCartId(requireContext())
        request.couponcode = promoCodeData?.promocode

        service.applyCoupon(request)
            .enqueue(object : Callback<GVAddToCartResponse> {
                override fun onResponse(
                    call: Call<GVAddToCartResponse>,
                    response: Response<GVAddToCartResponse>,
                ) {
                    dismissProgress()
                    response.body()?.let { addToCartResponse ->
                        handleAddToCartResponse(addToCartResponse, promoCodeData)
                    }
                }

                override fun onFailure(call: Call<GVAddToCartResponse>, t: Throwable) {
                    dismissProgress()
                }
            })
    }

    private fun handleAddToCartResponse(
        response: GVAddToCartResponse,
        promoCodeData: GVPromoCodeData?,
    ) {
        // The callback can arrive after the fragment has left its activity, so requireContext
        // below would throw without this guard. Any status other than 1000 shows the server
        // message and stops.
        if (!isAdded) return
        if (response.statusCode != 1000) {
            GVUtils.showShortToast(
                requireContext(),
                response.message,
                1000
            )
            return
        }

        // Cart id and cart data are saved before any navigation, so they are already stored when
        // this activity finishes.
        AppPreferences.setShopCartId(requireContext(), response.data?.shopCartId)
        GVApplication.setCartData(response.data)

        if (isFromCheckout) {
            finishWithResult()
            return
        }

        // The host activity is finished after opening checkout, so going back does not return to
        // this sheet.
        startActivity(Intent(requireContext(), GVCheckoutDetailsActivity::class.java))
        requireActivity().finish()
    }

    private fun finishWithResult() {
        requireActivity().setResult(Activity.RESULT_OK, null)
        requireActivity().finish()
    }

    private fun loadInventory(promoCodeData: GVPromoCodeData?) {
        showProgress()
        // A missing body is passed on as null and handled by the guard in handleInventoryResponse.
        val service = GVAPIRetrofitClient.createApiServices(requireContext())
        service.getInventoryData()
            .enqueue(object : Callback<GVInventoryResponse> {
                override fun onResponse(
                    call: Call<GVInventoryResponse>,
                    response: Response<GVInventoryResponse>,
                ) {
                    dismissProgress()
                    handleInventoryResponse(response.body(), promoCodeData)
                }

                override fun onFailure(call: Call<GVInventoryResponse>, t: Throwable) {
                    dismissProgress()
                }
            })
    }

    private fun handleInventoryResponse(
        response: GVInventoryResponse?,
        promoCodeData: GVPromoCodeData?,
    ) {
        // A detached fragment, a null body or any status other than 1000 stops the flow silently.
        if (!isAdded || response == null || response.statusCode != 1000) return

        // For example, an item with iswonderpass 0, medialistbalanceflag 1, actualmediacode "A1"
        // and isBlocked() 0 is kept. The same item with actualmediacode " " is dropped.
        val inventoryList = ArrayList<GVInventoryResponse.InventoryData>()
        response.data?.forEach {
            // An item qualifies only if it is a selbevan or has a media-list balance, has a
            // non-blank actualmediacode, and is not blocked. A null data list gives an empty
            // result, which sends the flow to direct redemption.
            val isEligible =
                (it.iswonderpass == 1 || it.medialistbalanceflag == 1) &&
                        !it.actualmediacode.isNullOrBlank() &&
                        it.isBlocked() == 0
            if (isEligible) inventoryList.add(it)
        }

        // Navigation always runs, even when the list is empty, and an empty list switches to
        // direct redemption.
        navigateToSelbeVan(promoCodeData, inventoryList)
    }

    private fun navigateToSelbeVan(
        promoCodeData: GVPromoCodeData?,
        inventoryList: ArrayList<GVInventoryResponse.InventoryData>,
    ) {
        // With nothing eligible, the promo is redeemed directly by type. A type other than
        // "raffle" or "shakenwin" does nothing. Otherwise the sheet closes first and the filtered
        // list goes to the selbevan screen.
        if (inventoryList.isEmpty()) {
            when {
                "raffle".equals(promoCodeData?.type, ignoreCase = true) ->
                    redeemPromo(promoCodeData)
                "shakenwin".equals(promoCodeData?.type, ignoreCase = true) ->
                    redeemShakePromo()
            }
        } else {
            // The sheet is dismissed before the new screen starts, so it is not left over the
            // selbevan screen.
            closeDialog()
            val intent = Intent(requireContext(), GVSelbevanPointAddActivity::class.java)
            intent.putExtra("PROMO_DATA", promoCodeData)
            intent.putExtra("INVENTORY_DATA", inventoryList)
            // Only the shake type gets this extra. For a raffle promo the extra is absent.
            if ("shakenwin".equals(promoCodeData?.type, ignoreCase = true)) intent.putExtra("IS_SHAKE_WIN", true)
            startActivity(intent)
        }
    }

    private fun redeemPromo(promoCodeData: GVPromoCodeData?) {
        val request = GVPromoRedeemRequest().apply {
            // Only the rid and a fixed platform value are sent, with the rid taken from the
            // parameter.
            rid = promoCodeData?.rid
            platform = "android"
        }

        showProgress()
        GVAPIRetrofitClient.createApiServices(requireContext())
            .redeemPromo(request)
            .enqueue(object : Callback<GVBaseResponse> {
                override fun onResponse(
                    call: Call<GVBaseResponse>,
                    response: Response<GVBaseResponse>,
                ) {
                    dismissProgress()
                    // Shares the result handling with redeemShakePromo, so both paths end in
                    // markPromoCollected on success.
                    handleRedeemResponse(response.body())
                }

                override fun onFailure(call: Call<GVBaseResponse>, t: Throwable) {
                    dismissProgress()
                }
            })
    }

    /**
     * This reads the field rather than taking a parameter. It sends the same request shape as
     * redeemPromo but to the shake endpoint.
     */
    private fun redeemShakePromo() {
        val request = GVPromoRedeemRequest().apply {
            rid = promoCodeData?.rid
            platform = "android"
        }

        showProgress()
        GVAPIRetrofitClient.createApiServices(requireContext())
            .redeemShakePromo(request)
            .enqueue(object : Callback<GVBaseResponse> {
                override fun onResponse(
                    call: Call<GVBaseResponse>,
                    response: Response<GVBaseResponse>,
                ) {
                    dismissProgress()
                    // Same result handling as redeemPromo.
                    handleRedeemResponse(response.body())
                }

                override fun onFailure(call: Call<GVBaseResponse>, t: Throwable) {
                    dismissProgress()
                }
            })
    }

    private fun handleRedeemResponse(response: GVBaseResponse?) {
        // Failures give no feedback. Success shows the server message and then locks the button as
        // collected.
        if (!isAdded || response == null || response.statusCode != 1000) return

        GVUtils.showShortToast(
            requireContext(),
            response.message,
            1000
        )
        markPromoCollected()
    }

    private fun configureBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        // design_bottom_sheet is the Material container id inside BottomSheetDialog, and the !!
        // throws if it is missing. Expanding it shows the whole sheet without dragging.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun showConfetti() {
        // Four entries of the same size, so every particle is small.
        val sizes = arrayListOf(
            ParticleSize.SMALL,
            ParticleSize.SMALL,
            ParticleSize.SMALL,
            ParticleSize.SMALL
        )

        val colors = listOf(15685395, 16763136, 13303838, 11832815)

        // Particles leave in all directions at speeds from 0 to 30. They start horizontally
        // centered and 30% down the view.
        val party = Party(
            spread = 360,
            speed = 0f,
            maxSpeed = 30f,
            damping = 0.9f,
            size = sizes,
            colors = colors,
            position = Position.Relative(0.5, 0.3),
            emitter = Emitter(100L, TimeUnit.MILLISECONDS).max(100)
        )

        // A new Party is built on each call, and only the latest one is kept for the lifecycle
        // stop calls.
        konfettiParty = party
        view?.findViewById<KonfettiView>(R.id.KonfettiView)?.stop(party)
        view?.findViewById<KonfettiView>(R.id.KonfettiView)?.start(party)
    }

    private fun populateViews() {
        val promoCta = fragmentView?.findViewById<TextView>(R.id.promoCta)
        val promoCodeLayout = fragmentView?.findViewById<LinearLayout>(R.id.promoCodeLayout)
        // Runs while the view is attached, since generateQrCode calls requireView.
        generateQrCode(promoCodeData?.promocode)

        GVUtils.setTextSafely(fragmentView?.findViewById(R.id.promoCode), promoCodeData?.promocode)
        GVUtils.setTextSafely(fragmentView?.findViewById(R.id.wonText), promoCodeData?.title)
        GVUtils.setTextSafely(
            fragmentView?.findViewById(R.id.termsConditions),
            promoCodeData?.termsTitle
        )
        GVUtils.setTextSafely(
            fragmentView?.findViewById(R.id.validity),
            promoCodeData?.offerExpiryDate
        )
        GVUtils.setTextSafely(
            fragmentView?.findViewById(R.id.promotionMessage),
            promoCodeData?.description
        )
        GVUtils.setTextSafely(fragmentView?.findViewById(R.id.promoCta), promoCodeData?.cta)

        fragmentView?.findViewById<View>(R.id.copyImage)?.setOnClickListener {
            copyPromoCode()
        }
        fragmentView?.findViewById<View>(R.id.closeDialog)?.setOnClickListener {
            closeDialog()
        }
        fragmentView?.findViewById<View>(R.id.termsConditions)?.setOnClickListener {
            openTermsPage()
        }

        // Layout by exitType: "points" and "product" hide the code row, "store" hides the button,
        // and "discount" keeps both. Any other value or null leaves both visible.
        when (promoCodeData?.exitType) {
            "points" -> {
                promoCodeLayout?.hide()
            }

            "product" -> {
                promoCodeLayout?.hide()
            }

            "store" -> {
                promoCta?.hide()
            }

            "discount" -> {

            }
        }

        promoCta?.setOnClickListener {
            // Example: exitType "product" with type "Raffle" matches ignoring case and calls
            // redeemPromo. If the type is neither raffle nor shakenwin, nothing happens. "store"
            // and any other exitType do nothing.
            when (promoCodeData?.exitType) {
                "points" -> loadInventory(promoCodeData)
                "product" -> {
                    when {
                        "raffle".equals(promoCodeData?.type, ignoreCase = true) ->
                            redeemPromo(promoCodeData)

                        "shakenwin".equals(
                            promoCodeData?.type,
                            ignoreCase = true
                        ) -> redeemShakePromo()
                    }
                }

                "store" -> {}
                "discount" -> applyPromoCoupon(promoCodeData)
            }

        }
    }

    private fun openTermsPage() {
        // Adds the webview query parameter to the terms link. A missing title becomes an empty
        // string.
        val url = "${promoCodeData?.termsUrl}?webview=true"
        val title = promoCodeData?.termsTitle ?: ""
        GVUtils.openWebView(url, title, requireContext())
    }

    private fun markPromoCollected() {
        // Disables the button and reveals the QR overlay. The overlay is the @OnClick target, so
        // the enlarged QR can be opened from that point on.
        view?.findViewById<View>(R.id.promoCta)?.isEnabled = false
        view?.findViewById<AppCompatImageView>(R.id.QROverlay)?.show()
        view?.findViewById<View>(R.id.promoCta)?.background =
            GVUtils.getCompatDrawable(requireActivity(), R.drawable.button_solid_gray_out)
        val promoCtaView = view?.findViewById<GVTextView>(R.id.promoCta)
        GVUtils.setTextSafely(promoCtaView, promoCodeData?.collectedCta)

        // For shake promos the button text is then chosen by exitType. "points" and "product" use
        // collectedCta, "discount" uses cta_used, and any other value hides the button.
        if ("shakenwin".equals(promoCodeData?.type, ignoreCase = true)) {
            val ctaView = view?.findViewById<GVTextView>(R.id.promoCta)
            GVUtils.setTextSafely(ctaView, promoCodeData?.collectedCta)
            if ("shakenwin".equals(
                    promoCodeData?.type,
                    ignoreCase = true
                )
            ) {
                when {
                    "points".equals(promoCodeData?.exitType, ignoreCase = true) ||
                            "product".equals(
                                promoCodeData?.exitType,
                                ignoreCase = true
                            ) -> {
                        val promoCollectedBTN =
                            view?.findViewById<TextView>(R.id.promoCta) ?: return
                        promoCollectedBTN.text = promoCodeData?.collectedCta
                    }

                    "discount".equals(
                        promoCodeData?.exitType,
                        ignoreCase = true
                    ) -> {
                        val promoCollectedBTN =
                            view?.findViewById<TextView>(R.id.promoCta) ?: return
                        promoCollectedBTN.text = promoCodeData?.cta_used
                    }

                    else -> {
                        view?.findViewById<GVTextView>(R.id.promoCta)?.hide()
                    }
                }
            }
        }
    }

    private fun closeDialog() {
        // Dismisses only this sheet. The host activity stays open.
        dismiss()
    }

    private fun generateQrCode(
        promoCodeII: String?,
    ) {
        try {
            // A null code is replaced by the fixed string on this line before encoding.
            val promoCode = promoCodeII ?: "TEST"
            val qrCodeEncoder = QrCodeEncoder(
                promoCode,
                null,
                "TEXT_TYPE",
                155,
            )

            // Black on white for the QR image.
            qrCodeEncoder.setForegroundColor(GVUtils.getCompatColor(requireContext(), R.color.black))
            qrCodeEncoder.setBackgroundColor(Color.WHITE)
            val qrCodeImage = qrCodeEncoder.getBitmap()

            val qrImage = requireView().findViewById<AppCompatImageView>(R.id.mediaBarcode)
            qrImage.setImageBitmap(qrCodeImage)
            val progress: ProgressBar = requireView().findViewById(R.id.mediaBarcodeProgress)
            // The spinner is hidden only after the bitmap is set. If a WriterException is thrown
            // it stays visible, and the exception is only logged.
            progress.hide()
        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }

    /**
     * Wired by the ButterKnife bind in onViewCreated. The view is hidden until markPromoCollected
     * shows it.
     */
    @OnClick(R.id.QROverlay)
    fun onMediaClick() {
        val bottomSheetFragment = QrCodeBottomSheet()
        val bundle = Bundle()
        // Passes the promo code and a fixed black color to the enlarged QR sheet, which is shown
        // over the activity's fragment manager.
        bundle.putString("BARCODE", promoCodeData?.promocode)
        bundle.putString("QRCODECOLOR", "#000000")
        bottomSheetFragment.arguments = bundle

        bottomSheetFragment.show(requireActivity().supportFragmentManager, "GVQrCodeFragment")
    }
}
