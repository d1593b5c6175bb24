/*
 * Shows slots in a RecyclerView and keeps a selection of slots whose priorities form one unbroken
 * run. A tap on an available row goes to selectSlot, which grows or shrinks selectedSlots and then
 * passes that same list to onItemSelected. bindSlot reads selectedSlots to colour each row, so the
 * selection is the state that the click path and the drawing path share. The click path never
 * notifies the adapter itself, so a row's highlight only changes after refresh, setSlots or
 * clearSelectedSlots triggers a rebind.
 */
package slot.ui

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.network.response.slot.GVRamadanMajlisResponse
import com.calretor.globalvillage.network.response.slot.GVSlotResponse
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.views.GVTextView

/**
 * slotList drives both the rows and the neighbour search, dailyProgram carries the priority and
 * weight rules, ramadanMajlis supplies the message for the no-neighbour dialog, and onItemSelected
 * receives each updated selection.
 */
class SlotAdapter(
    private val activityContext: Context,
    private var slotList: List<GVSlotResponse.Slot>?,
    private val dailyProgram: GVSlotResponse.Program?,
    private var ramadanMajlis: GVRamadanMajlisResponse.RamadanMajlisData? = null,
    private val onItemSelected: (
        (ArrayList<GVSlotResponse.Slot?>) ->
        Unit
    )? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * selectSlot finds slots here by id, but bindSlot and the contains checks rely on Slot
     * equality, so both must agree for a highlight to match the selection.
     */
    private val selectedSlots = ArrayList<GVSlotResponse.Slot?>()
    private var onItemRemove: ((GVSlotResponse.Slot?) -> Unit)? = null
    private var showDailyDialog: (() -> Unit)? = null

    fun setOnItemRemoveListener(onItemRemove: ((GVSlotResponse.Slot?) -> Unit)? = null) {
        this.onItemRemove = onItemRemove
    }

    fun setShowDailyDialogListener(showDailyDialog: (() -> Unit)? = null) {
        this.showDailyDialog = showDailyDialog
    }

    private fun selectSlot(selectedSlot: GVSlotResponse.Slot?) {
        // Ids are compared ignoring case, so ids that differ only in letter case count as the same
        // slot.
        val alreadySelected =
            (selectedSlots.firstOrNull { it?.id.equals(selectedSlot?.id, true) } != null)
        if (!alreadySelected) {
            // Once something is selected, a slot is accepted only at either end of the run. With
            // priorities 3 and 4 selected, tapping 5 or 2 adds it, while tapping 7 changes nothing
            // but still reaches the callback below.
            if (selectedSlots.size > 0) {
                val slotSerialNo = selectedSlot?.priority ?: 0

                val maxSelected = selectedSlots.maxOf { it?.priority ?: 0 }
                val minSelected = selectedSlots.minOf { it?.priority ?: 0 }

                if ((slotSerialNo == maxSelected + 1) || (slotSerialNo == minSelected - 1)) {
                    selectedSlots.add(selectedSlot)
                }
            } else {
                // A first tap selects the tapped slot together with its neighbour. Every available
                // slot with priority +1 is preferred, and priority -1 is used only when none
                // exists. For example, tapping 6 gives 6 and 7, or gives 6 and 5 if 7 is
                // unavailable.
                val slotSerialNo = selectedSlot?.priority ?: 0

                // find available neighbouring slots
                val nextSlots = slotList?.filter { it.priority == (slotSerialNo + 1) && it.isAvailable == true }
                val previousSlots =
                    slotList?.filter { it.priority == (slotSerialNo - 1) && it.isAvailable == true }

                // Check if there are no neighboring slots
                if (nextSlots.isNullOrEmpty() && previousSlots.isNullOrEmpty()) {
                    // Display the dialog if there are no neighboring slots
                    if (ramadanMajlis?.twoHrMessage?.isNullOrBlank() == false) {
                        // The return skips the callback. If there are no neighbours and no
                        // message, nothing is added, and the callback still runs with an empty
                        // list.
                        showTwoHrDialog()
                        return
                    }
                }

                if (!nextSlots.isNullOrEmpty()) {
                    selectedSlots.add(selectedSlot)
                    selectedSlots.addAll(nextSlots)
                } else if (!previousSlots.isNullOrEmpty()) {
                    selectedSlots.add(selectedSlot)
                    selectedSlots.addAll(previousSlots)
                }
            }
        } else {
            //already exists
            if (selectedSlots.size == 2) {
                selectedSlots.clear()
            } else {
                // In a longer run, a slot that has selected, available neighbours on both sides is
                // kept, which stops the run from splitting. With 3, 4 and 5 selected, tapping 4
                // does nothing, while tapping 5 leaves 3 and 4.
                val slotSerialNo = selectedSlot?.priority ?: 0

                // keep the slot if it sits between two selected neighbours
                val nextSlot =
                    selectedSlots.firstOrNull { it?.priority == (slotSerialNo + 1) && it?.isAvailable == true }
                val previousSlot =
                    selectedSlots.firstOrNull { it?.priority == (slotSerialNo - 1) && it?.isAvailable == true }
                if (nextSlot != null && previousSlot != null) {
                    return
                }
                selectedSlots.remove(selectedSlot)
            }
        }
        // The listener gets the adapter's own list, which later taps keep changing.
        onItemSelected?.invoke(selectedSlots)
    }


    private fun onSlotClick(slot: GVSlotResponse.Slot?) {
        if (selectedSlots.contains(slot)) {
            removeSlot(slot)
        } else {
            addSlot(slot)
        }
    }

    private fun removeSlot(slot: GVSlotResponse.Slot?) {
        if (dailyProgram?.hasPriority == true) {
            val slotSerialNo = slot?.priority ?: 0

            val previousSlot = selectedSlots.firstOrNull { it?.priority == (slotSerialNo - 1) }
            val nextSlot = selectedSlots.firstOrNull { it?.priority == (slotSerialNo + 1) }

            if (previousSlot != null && nextSlot != null)
                return
        }
        selectedSlots.remove(slot)
        onItemSelected?.invoke(selectedSlots)
    }

    private fun addSlot(slot: GVSlotResponse.Slot?) {
        val allowedSlots = dailyProgram?.maxWeightCount ?: 0
        val selectedCount = selectedSlots.sumOf { it?.weightCount ?: 0 }
        if (allowedSlots > selectedCount) {
            if (canSelectSlot(slot)) {
                selectedSlots.add(slot)
                onItemSelected?.invoke(selectedSlots)
            }
        } else {
            showDailyDialog?.invoke()
        }
    }

    private fun addSlotWithPriority(selectedSlot: GVSlotResponse.Slot?) {
        val allowedSlots = dailyProgram?.maxWeightCount ?: 0
        val slotSerialNo = selectedSlot?.priority ?: 0

        // find available slots with the same priority
        val nextSlots = slotList?.filter { it.priority == (slotSerialNo + 0) && it.isAvailable == true }
        val previousSlots = slotList?.filter { it.priority == (slotSerialNo + 0) && it.isAvailable == true }

        if(!nextSlots.isNullOrEmpty()){
            selectedSlots.add(selectedSlot)
            selectedSlots.addAll(nextSlots)
        }else if(!previousSlots.isNullOrEmpty()){
            selectedSlots.add(selectedSlot)
            selectedSlots.addAll(previousSlots)
        }else{
            showDailyDialog?.invoke()
        }

        onItemSelected?.invoke(selectedSlots)
    }

    private fun canSelectSlot(slot: GVSlotResponse.Slot?): Boolean {
        if (dailyProgram?.hasPriority == true && selectedSlots.isNotEmpty() && !selectedSlots.contains(
                slot
            )
        ) {
            val slotSerialNo = slot?.priority ?: 0
            val previousSlot = selectedSlots.firstOrNull { it?.priority == (slotSerialNo - 1) }
            return if (previousSlot != null) {
                true
            } else {
                val nextSlot = selectedSlots.firstOrNull { it?.priority == (slotSerialNo + 1) }
                nextSlot != null
            }
        }
        return true
    }

    /**
     * Replacing the list leaves selectedSlots as it is, so rows in the new list are only
     * highlighted if they equal slots that are already selected.
     */
    fun setSlots(slotList: List<GVSlotResponse.Slot>?){
        this.slotList = slotList
        notifyDataSetChanged()
    }

    fun clearSelectedSlots(slot: GVSlotResponse.Slot?) {
        // The argument is not read. Every selected slot is dropped, and all rows are redrawn.
        selectedSlots.clear()
        notifyDataSetChanged()
    }

    private fun showTwoHrDialog() {
        // Because the dialog cannot be cancelled, only the close button dismisses it.
        val dialog = Dialog(activityContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.layout_dialog_close)
        val message = dialog.findViewById(R.id.okayDialogMessage) as TextView
        message.text = ramadanMajlis?.twoHrMessage
        val closeBtn = dialog.findViewById(R.id.closeBtn) as ImageView
        closeBtn.setOnClickListener { view: View? -> dialog.dismiss() }
        dialog.show()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With no list nothing is bound, which matches getItemCount returning 0.
        slotList?.let {
            val slotHolder = holder as SlotViewHolder
            // The item is looked up by the holder's adapterPosition, not by the position argument.
            slotHolder.bindSlot(it[slotHolder.adapterPosition])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.list_item_slot, parent, false)
        return SlotViewHolder(itemView)
    }


    override fun getItemCount(): Int  = slotList?.size ?: 0

    /**
     * An inner class, so each row can reach selectedSlots, activityContext and selectSlot in the
     * adapter.
     */
    inner class SlotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindSlot(slot: GVSlotResponse.Slot?) {

            val slotName = itemView.findViewById<GVTextView>(R.id.slotName)
            GVUtils.setTextSafely(slotName, slot?.slotName?.trim())


            // Availability sets the base look. Unavailable rows are also dimmed to half opacity
            // and get the disabled background and text colour.
            if(slot?.isAvailable == true){
                itemView.alpha = 1F
                itemView.background = GVUtils.getCompatDrawable(activityContext, R.drawable.green_button_stroke_radius)
            }else{
                itemView.alpha = 0.5F
                itemView.background = GVUtils.getCompatDrawable(activityContext, R.drawable.slot_disable_bg)
                itemView.findViewById<GVTextView>(R.id.slotName)?.setTextColor(GVUtils.getCompatColor(activityContext, R.color.text_color))
            }

            // Selection overrides the base look with the orange fill and white text. The else
            // branch sets the green stroke and normal text colour again, because recycled views
            // may still carry a previous row's selected styling.
            if(selectedSlots.contains(slot)){
                itemView.background = GVUtils.getCompatDrawable(activityContext, R.drawable.orange_button_solid_radius)
                itemView.findViewById<GVTextView>(R.id.slotName)?.setTextColor(GVUtils.getCompatColor(activityContext, com.belsatra.outdoor.sdk.R.color.white))
            }else if(slot?.isAvailable == true){
                itemView.background = GVUtils.getCompatDrawable(activityContext, R.drawable.green_button_stroke_radius)
                itemView.findViewById<GVTextView>(R.id.slotName)?.setTextColor(GVUtils.getCompatColor(activityContext, R.color.text_color))
            }

            // Taps on unavailable rows are ignored, so selectSlot only ever receives available
            // slots.
            itemView.setOnClickListener {
                if(slot?.isAvailable == true){
                    selectSlot(slot)
                }
            }
        }
    }

    /**
     * Rebinds every row so the colours follow the current selectedSlots. It must be called after a
     * tap, since selectSlot does not notify the adapter.
     */
    fun refresh() {
        notifyDataSetChanged()
    }
}
