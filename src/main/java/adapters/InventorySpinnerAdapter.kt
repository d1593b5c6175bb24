/*
 * Shows a list that may be null in a spinner, using the platform dropdown item and the label
 * function's text for each item. A null list counts as zero items, so the spinner is empty.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

/** A spinner of [items], each shown by [labelProvider]. */
class InventorySpinnerAdapter<T>(
    private val context: Context,
    private val items: List<T>?,
    private val labelProvider: (T) -> String
) : BaseAdapter() {

    override fun getCount() = items?.size ?: 0

    override fun getItem(position: Int): T? = items?.get(position)

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled view is reused as it is, and the cast below relies on the dropdown layout
        // being a single TextView.
        val view = convertView ?: LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)
        (view as TextView).text = items?.get(position)?.let(labelProvider)
        return view
    }
}
