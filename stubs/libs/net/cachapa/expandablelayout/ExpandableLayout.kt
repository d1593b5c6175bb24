// Stand-in for net.cachapa.expandablelayout:expandablelayout (ExpandableLayout), which no registry
// serves at the version the app names. Called members only: a layout whose children show when it
// is expanded and hide when it is collapsed (without the library's animation).
package net.cachapa.expandablelayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ExpandableLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val isExpanded: Boolean get() = visibility == VISIBLE

    fun expand() {
        visibility = VISIBLE
    }

    fun collapse() {
        visibility = GONE
    }
}
