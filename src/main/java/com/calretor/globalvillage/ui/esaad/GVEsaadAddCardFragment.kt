/*
 * Collects an Esaad card number and photos of the card's front and back, then creates the card and
 * uploads the photos in one chained call. Picked photo URIs are kept in front and back and shown
 * in their image views. onBtnAddCard checks the number and the front photo, creates the card and,
 * only on status 1000, sends the photos. When both steps succeed, the hosting
 * GVEsaadCardAccountActivity reloads its list and this fragment is popped.
 */
package com.calretor.globalvillage.ui.esaad

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.GVBaseFragment
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.card.GVCreateCardRequest
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Adds an Esaad card: its number and photos of its front (needed) and back. The card is created,
 * then its photos are uploaded; the account screen then shows it.
 */
class GVEsaadAddCardFragment : GVBaseFragment() {

    private var front: Uri? = null
    private var back: Uri? = null
    private val calls = CompositeDisposable()

    override fun getLayoutResId(): Int = R.layout.fragment_esaad_add_card

    fun pickFrontImage() = pick(FRONT)

    fun pickBackImage() = pick(BACK)

    private fun pick(side: Int) {
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), side)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled pick, or one with no URI, goes to the base class; a kept pick does not. Any
        // request code other than FRONT sets the back photo.
        if (resultCode != Activity.RESULT_OK || data?.data == null) return super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FRONT) front = data.data else back = data.data
        view?.findViewById<ImageView>(if (requestCode == FRONT) R.id.frontCardImage else R.id.backCardImage)?.setImageURI(data.data)
    }

    /** Taps beside the fields put the keyboard away. */
    fun containerClick() {
        (activityContext.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    fun onBtnAddCard() {
        val number = view?.findViewById<EditText>(R.id.esaadCardNumber)?.text?.toString()?.trim().orEmpty()
        // A blank or whitespace-only number stops here with a toast. The back photo is optional
        // and is sent as null when absent.
        if (number.isEmpty()) return showToast(getString(R.string.enter_card_number), 2)
        val frontImage = front ?: return showToast(getString(R.string.add_front_image), 2)
        val api = GVAPIRetrofitClient.createApiServices(activityContext, true)
        showProgressDialog()
        // Each step maps to an error text, where empty means success. A create status other than
        // 1000 yields its message and skips the upload; an upload status other than 1000 yields
        // the upload's message.
        calls.add(api.createEsaadSaadCard(GVCreateCardRequest(number, CARD_TYPE))
            .flatMap { created ->
                if (created.statusCode != 1000) Observable.just(created.message ?: "")
                else api.updateCardImage(CARD_TYPE, part("front_card", frontImage), back?.let { part("back_card", it) })
                    .map { if (it.statusCode == 1000) "" else it.message ?: "" }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ error ->
                dismissProgressDialog()
                if (error.isNotEmpty()) return@subscribe showToast(error, 2)
                (activityContext as? GVEsaadCardAccountActivity)?.loadCards()
                parentFragmentManager.popBackStack()
            }, { dismissProgressDialog() }))
    }

    private fun part(name: String, image: Uri): MultipartBody.Part {
        // The whole image is read into memory. A null stream throws here, inside flatMap, so the
        // error reaches the subscriber's error handler, which only dismisses the dialog.
        val bytes = activityContext.contentResolver.openInputStream(image)!!.use { it.readBytes() }
        return MultipartBody.Part.createFormData(name, "$name.jpg", bytes.toRequestBody("image/*".toMediaTypeOrNull()))
    }

    override fun onDestroyView() {
        // clear disposes pending calls so no callback touches a view that is gone, and leaves the
        // container usable if the view is created again.
        calls.clear()
        super.onDestroyView()
    }

    companion object {
        private const val FRONT = 5101
        private const val BACK = 5102
        private const val CARD_TYPE = "esaad"
    }
}
