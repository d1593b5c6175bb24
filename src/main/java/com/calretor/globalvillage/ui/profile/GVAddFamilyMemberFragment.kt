/*
 * A bottom sheet that collects a family member's name, relationship, date of birth and gender, and
 * posts them through addFamilyMember. The relationship list is not shown here: selectRelationship
 * hands the list from the arguments to the host's callback, and the host returns a pick through
 * setRelationship. A reply with status 1000 sets saved, calls onSaveClick and dismisses the sheet.
 * onDismiss then reports saved to the host listener, so a form closed without saving reports
 * false.
 */
package com.calretor.globalvillage.ui.profile

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.GVBaseBottomSheetDialogFragment
import com.calretor.globalvillage.model.GVFamilyMember
import com.calretor.globalvillage.model.GVRelationship
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.family_member.GVAddEditFamilyMemberRequest
import com.calretor.globalvillage.network.response.user.GVUserDataResponse
import com.calretor.globalvillage.network.response.user.GVUserRelationResponse
import com.calretor.globalvillage.utils.GVUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar

/**
 * The form that adds a family member, or edits one (IS_EDIT with FAMILY_MEMBER_DATA): name,
 * relationship (picked by the host from RELATIONSHIP_LIST), date of birth and gender. Save sends
 * the member (add-family-member); the host reloads the profile when the form closes.
 */
class GVAddFamilyMemberFragment : GVBaseBottomSheetDialogFragment() {

    interface OnDismissListener {
        fun onDismiss(dismissed: Boolean)
    }

    /**
     * These callbacks are plain fields set by the host; any that is null is skipped.
     */
    private var onDismissListener: OnDismissListener? = null
    private var onCancelListener: (() -> Unit)? = null
    private var onRelationshipClick: ((ArrayList<GVRelationship>) -> Unit)? = null
    private var onSaveClick: ((tid: String, isNeedEdit: Boolean) -> Unit)? = null

    /**
     * Null outside edit mode, so memberId in the request is null for a new member.
     */
    private var member: GVFamilyMember? = null
    private var relationship: GVRelationship? = null
    private var dateOfBirth: String? = null
    /**
     * "1" and "2" are the values the two gender views map to; null sends no gender.
     */
    private var genderId: String? = null
    /**
     * Set only by a successful save; onDismiss passes it to the host.
     */
    private var saved = false

    fun setOnDismissListener(listener: OnDismissListener?) {
        onDismissListener = listener
    }

    fun setOnCancelListener(listener: (() -> Unit)?) {
        onCancelListener = listener
    }

    fun setOnRelationshipClick(listener: ((ArrayList<GVRelationship>) -> Unit)?) {
        onRelationshipClick = listener
    }

    fun setOnSaveClick(listener: ((tid: String, isNeedEdit: Boolean) -> Unit)?) {
        onSaveClick = listener
    }

    override fun getLayoutRes(): Int = R.layout.fragment_add_family_member

    override fun setUpViews(view: View, savedInstanceState: Bundle?) {
        // Unless IS_EDIT is true, FAMILY_MEMBER_DATA is ignored even when present, and the title
        // reads as adding.
        val isEdit = arguments?.getBoolean("IS_EDIT") == true
        member = if (isEdit) arguments?.getSerializable("FAMILY_MEMBER_DATA") as? GVFamilyMember else null
        GVUtils.setTextSafely(
            view.findViewById<TextView>(R.id.tvAddMemberTitle),
            getString(if (member != null) R.string.edit_family_member else R.string.add_family_member)
        )
        member?.let {
            GVUtils.setTextSafely(view.findViewById<TextView>(R.id.etMemberName), it.name)
            relationship = it.relationship
            dateOfBirth = it.dob
        }
        // Fills the relationship and date fields from the values just loaded.
        showChoices()
    }

    private fun showChoices() {
        // Returns when the view is gone, so a pick that arrives after closing only updates the
        // fields.
        val view = view ?: return
        GVUtils.setTextSafely(view.findViewById<TextView>(R.id.relationShip), relationship?.name)
        GVUtils.setTextSafely(view.findViewById<TextView>(R.id.userDob), dateOfBirth)
        // Selection follows genderId: "1" marks mail, "2" marks feMail, anything else neither.
        view.findViewById<View>(R.id.mail).isSelected = genderId == "1"
        view.findViewById<View>(R.id.feMail).isSelected = genderId == "2"
    }

    /** The relationship picked in the host's list. */
    fun selectRelationship(item: GVRelationship) = setRelationship(item)

    fun setRelationship(item: GVRelationship) {
        relationship = item
        showChoices()
    }

    fun selectTilesType() = selectRelationship()

    fun selectRelationship() {
        val relations = arguments?.getSerializable("RELATIONSHIP_LIST") as? GVUserRelationResponse
        // An absent or unreadable RELATIONSHIP_LIST gives the host an empty list, not null.
        onRelationshipClick?.invoke(ArrayList(relations?.data ?: emptyList()))
    }

    fun addDob() {
        val now = Calendar.getInstance()
        // DatePicker months count from 0, hence the month + 1 in the format. For example, 5 March
        // 2010 comes as month 2 and is stored as "05-03-2010", day first.
        DatePickerDialog(requireContext(), { _, year, month, day ->
            dateOfBirth = String.format("%02d-%02d-%04d", day, month + 1, year)
            showChoices()
        }, now.get(Calendar.YEAR) - 10, now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).apply {
            // The picker opens ten years before today, and maxDate at the current time blocks
            // future dates.
            datePicker.maxDate = now.timeInMillis
        }.show()
    }

    fun selectMail() {
        genderId = "1"
        showChoices()
    }

    fun selectFeMail() {
        genderId = "2"
        showChoices()
    }

    fun removeFilter() = dismiss()

    fun saveFamilyMember() {
        val name = GVUtils.getViewText(requireView().findViewById<TextView>(R.id.etMemberName))
        // Name is checked before relationship, so only the first missing one is reported; date of
        // birth and gender may be empty and go as null.
        when {
            name == null -> showMessage(getString(R.string.enter_member_name))
            relationship == null -> showMessage(getString(R.string.select_relationship))
            else -> {
                val request = GVAddEditFamilyMemberRequest.FamilyMemberRequest(
                    memberId = member?.id,
                    uuid = GVUtils.getAndroidId(requireContext()),
                    name = name,
                    relationship = relationship?.name,
                    dob = dateOfBirth,
                    genderid = genderId
                )
                // hideLoader runs in both callbacks, so the loader is cleared on every outcome.
                showLoader()
                // Retrofit on Android runs the call off the main thread and delivers these
                // callbacks on it, so the views can be touched inside them.
                GVAPIRetrofitClient.createApiServices(requireContext(), true).addFamilyMember(request)
                    .enqueue(object : Callback<GVUserDataResponse> {
                        override fun onResponse(call: Call<GVUserDataResponse>, response: Response<GVUserDataResponse>) {
                            hideLoader()
                            val body = response.body()
                            if (body?.statusCode == 1000) {
                                saved = true
                                // The id passed is the edited member's id, or an empty string for
                                // a new member, and isNeedEdit is always false.
                                onSaveClick?.invoke(member?.id ?: "", false)
                                dismiss()
                            } else {
                                // A null body, as with an HTTP error status, falls back to the
                                // generic message.
                                showMessage(body?.message ?: getString(R.string.something_went_wrong))
                            }
                        }

                        override fun onFailure(call: Call<GVUserDataResponse>, t: Throwable) {
                            hideLoader()
                            showMessage(getString(R.string.something_went_wrong))
                        }
                    })
            }
        }
    }

    /**
     * A cancel also leads to onDismiss, so the host can get both onCancelListener and
     * onDismissListener for one close.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelListener?.invoke()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(saved)
    }
}
