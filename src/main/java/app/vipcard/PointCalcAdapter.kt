/*
 * Shows a list of point items, each with a title, description, points per item and a quantity
 * stepper, and keeps a separate selection of the items picked with a quantity above zero. Binding
 * looks up each row's entry in the selection by title, ignoring case, and uses it to set the
 * quantity text and to enable or disable plus and minus. Each click changes the quantity text,
 * stores the new quantity on the row's point object, replaces that point's entry in the selection
 * and passes the selection to the optional callback. The next click starts from the quantity shown
 * in the row's text view.
 */
package app.vipcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.network.response.buy.GVSelbeVanPointResponse
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.htmlToText as toDisplayText
import com.calretor.globalvillage.views.GVTextView

/**
 * pointsList supplies the rows. pointsListItems is the selection: this adapter edits it in place
 * and replaces it with a new empty list when it is null. onSelectedPoints receives that same
 * selection list after each change.
 */
class PointCalcAdapter(
    val activityContext: Context,
    private val pointsList: List<GVSelbeVanPointResponse>?, private var pointsListItems : ArrayList<GVSelbeVanPointResponse>? = ArrayList(), private var onSelectedPoints : (( pointsList: ArrayList<GVSelbeVanPointResponse>?) -> Unit)? = null
) : RecyclerView.Adapter<PointCalcAdapter.PointViewHolder>() {
    /**
     * Holds no view references, so every row view is found by id on each bind and on each click.
     */
    inner class PointViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    // Helper to enable/disable and change opacity
    fun setButtonState(button: View?, isEnabled: Boolean) {
        /**
         * A null button is skipped. A disabled button is drawn at 0.3 alpha so it looks dimmed.
         */
        button?.isEnabled = isEnabled
        if (isEnabled) {
            button?.alpha = 1.0f // Fully opaque when enabled
        } else {
            button?.alpha = 0.3f // 30% opaque when disabled
        }
    }

    fun containsPoint(point: GVSelbeVanPointResponse): Boolean {
        // Returns false when the selection is null or has no entry whose title matches, ignoring
        // case.
        return pointsListItems?.any { it.title.equals(point.title, ignoreCase = true) } == true
    }


    override fun onBindViewHolder(holder: PointViewHolder, position: Int) {
        // The !! holds because getItemCount is 0 for a null list, so RecyclerView binds no rows
        // then.
        val currentPoint = pointsList!![position]

        // A null maximum becomes 0. The click handlers below capture this value.
        val maxItemQuantity = currentPoint.maxItemQuantity?.toInt() ?: 0

        // The point is kept as the button tag so the click handlers can read it back.
        holder.itemView.findViewById<AppCompatImageView>(ViewIds.plusBtn)?.tag = currentPoint
        holder.itemView.findViewById<AppCompatImageView>(ViewIds.minusBtn)?.tag = currentPoint

        GVUtils.setTextSafely(holder.itemView.findViewById<GVTextView>(ViewIds.txtTitle), currentPoint.title?.toDisplayText())
        GVUtils.setTextSafely(holder.itemView.findViewById<GVTextView>(ViewIds.txtDescription), currentPoint.description?.toDisplayText()?.trim())
        // Drops everything from the first dot, so "12.0" and "12.75" both show as "12".
        if (currentPoint?.pointsPerItem?.contains(".") == true) {
            GVUtils.setTextSafely(holder.itemView.findViewById<GVTextView>(ViewIds.txtPoints), currentPoint.pointsPerItem?.substringBefore("."))
        } else {
            GVUtils.setTextSafely(holder.itemView.findViewById<GVTextView>(ViewIds.txtPoints), currentPoint.pointsPerItem)
        }

        val selectedItem = pointsListItems?.find {
            it.title.equals(currentPoint.title, ignoreCase = true)
        }

        // With no matching entry the row shows 0 and only plus is enabled. An entry at the
        // maximum, for example 3 of 3, disables plus. Any other nonzero quantity enables both
        // buttons.
        if (!pointsListItems.isNullOrEmpty()) {

            if (selectedItem != null) {

                val selectedQty = selectedItem.quantity

                if (selectedQty == 0) {

                    // Case 1 → 0 selected
                    setButtonState(holder.itemView.findViewById<AppCompatImageView>(ViewIds.plusBtn), true)
                    setButtonState(holder.itemView.findViewById<AppCompatImageView>(ViewIds.minusBtn), false)

                } else if (selectedQty == (currentPoint.maxItemQuantity ?: "0").toInt()) {

                    // Case 2 → All selected
                    GVUtils.setTextSafely(
                        holder.itemView.findViewById<GVTextView>(ViewIds.quantityText),
                        selectedItem?.quantity?.toString()
                    )

                    setButtonState(holder.itemView.findViewById<AppCompatImageView>(ViewIds.plusBtn), false)
                    setButtonState(holder.itemView.findViewById<AppCompatImageView>(ViewIds.minusBtn), true)

                } else {

                    // Case 3 → Any quantity
                    GVUtils.setTextSafely(
                        holder.itemView.findViewById<GVTextView>(ViewIds.quantityText),
                        selectedItem?.quantity?.toString()
                    )

                    setButtonState(holder.itemView.findViewById<AppCompatImageView>(ViewIds.plusBtn), true)
                    setButtonState(holder.itemView.findViewById<AppCompatImageView>(ViewIds.minusBtn), true)
                }

            } else {

                // Default
                GVUtils.setTextSafely(holder.itemView.findViewById<GVTextView>(ViewIds.quantityText), "0")
                setButtonState(holder.itemView.findViewById<AppCompatImageView>(ViewIds.plusBtn), true)
                setButtonState(holder.itemView.findViewById<AppCompatImageView>(ViewIds.minusBtn), false)
            }

        } else {

            // Default
            GVUtils.setTextSafely(holder.itemView.findViewById<GVTextView>(ViewIds.quantityText), "0")
            setButtonState(holder.itemView.findViewById<AppCompatImageView>(ViewIds.plusBtn), true)
            setButtonState(holder.itemView.findViewById<AppCompatImageView>(ViewIds.minusBtn), false)
        }

        // These local handlers close over this holder and this bind's maximum. Rebinding the row
        // installs new ones in place of the previous listeners.
        fun onPlusClicked(view: View) {

            // Starts from the displayed count, not from the selection, so the text must match the
            // stored quantity.
            val quantity =
                GVUtils.getViewText(holder.itemView.findViewById<GVTextView>(ViewIds.quantityText))?.toInt()
                    ?: 0

            val newQuantity = quantity + 1

            GVUtils.setTextSafely(
                holder.itemView.findViewById<GVTextView>(ViewIds.quantityText),
                newQuantity.toString()
            )

            // Minus always enable when quantity > 0
            setButtonState(
                holder.itemView.findViewById<AppCompatImageView>(ViewIds.minusBtn),
                newQuantity > 0
            )

            val clickedPoint = holder.itemView.findViewById<AppCompatImageView>(ViewIds.plusBtn)?.tag as GVSelbeVanPointResponse

            // Example with a maximum of 3: text "2" becomes 3, the selection holds the point with
            // quantity 3, and plus is disabled. A null maximum gives 0, which a count of 1 or more
            // never equals, so plus stays enabled.
            updatePointQuantity(clickedPoint, newQuantity)

            // Plus disable only when max reached
            setButtonState(
                holder.itemView.findViewById<AppCompatImageView>(ViewIds.plusBtn),
                newQuantity != maxItemQuantity
            )

        }

        fun onMinusClicked(view: View) {

            val quantity =
                GVUtils.getViewText(holder.itemView.findViewById<GVTextView>(ViewIds.quantityText))?.toInt()
                    ?: 0

            // From "1" this gives 0, which disables minus and, through updatePointQuantity,
            // removes the point from the selection.
            val newQuantity = quantity - 1

            GVUtils.setTextSafely(
                holder.itemView.findViewById<GVTextView>(ViewIds.quantityText),
                newQuantity.toString()
            )

            // When minus clicked → plus clickable again
            setButtonState(
                holder.itemView.findViewById<AppCompatImageView>(ViewIds.plusBtn),
                true
            )

            // Minus disable if quantity becomes 0
            setButtonState(
                holder.itemView.findViewById<AppCompatImageView>(ViewIds.minusBtn),
                newQuantity > 0
            )

            val clickedPoint = holder.itemView.findViewById<AppCompatImageView>(ViewIds.minusBtn)?.tag as GVSelbeVanPointResponse

            updatePointQuantity(clickedPoint, newQuantity)
        }

        // Passing function references registers this bind's handlers as the buttons' listeners.
        holder.itemView.findViewById<AppCompatImageView>(ViewIds.plusBtn)
            ?.setOnClickListener(::onPlusClicked)
        holder.itemView.findViewById<AppCompatImageView>(ViewIds.minusBtn)
            ?.setOnClickListener(::onMinusClicked)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_point_calc, parent, false)
        return PointViewHolder(view)
    }


    /**
     * Sets quantity on the passed object itself. From a click this is the row's element of
     * pointsList, so that list carries the count too.
     */
    fun updatePointQuantity(point: GVSelbeVanPointResponse, quantity: Int) {

        // Ensure list is initialized
        if (pointsListItems == null) {
            pointsListItems = arrayListOf()
        }

        // Assign latest quantity
        point.quantity = quantity

        // Remove existing entry by title
        val iterator = pointsListItems?.iterator()

        // Removes every entry whose title matches, ignoring case, so after the add below at most
        // one entry for this title remains.
        while (iterator?.hasNext() == true) {
            val item = iterator.next()

            if (item.title.equals(point.title, ignoreCase = true)) {
                iterator.remove()
            }
        }

        // Only add if quantity is greater than 0 → it means user selected
        if (quantity > 0) {
            pointsListItems?.add(point)
        }
        // The callback gets the live selection list, not a copy, so later clicks keep changing the
        // list it was given.
        onSelectedPoints?.invoke(pointsListItems)
    }


    /**
     * Zero for a null list, so no rows are bound.
     */
    override fun getItemCount(): Int  = pointsList?.size ?: 0

}
