package com.calretor.globalvillage.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls [onLoadMore] when the list is scrolled down to its last loaded item, while no load is
 * running, the last page has not been reached, and fewer items are loaded than
 * [getTotalItemCount] reports.
 */
abstract class EndlessScrollListener(
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

    /** Starts loading the next page. */
    abstract fun onLoadMore()

    /** The total number of items the server has, across all pages. */
    abstract fun getTotalItemCount(): Int

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = layoutManager.childCount
        val loadedItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        if (!isLoading() && !isLastPage()) {
            // The last loaded item is on screen when the first visible position plus the number
            // of visible items reaches the loaded count.
            if (firstVisibleItemPosition >= 0 &&
                visibleItemCount + firstVisibleItemPosition >= loadedItemCount &&
                loadedItemCount < getTotalItemCount()
            ) {
                onLoadMore()
            }
        }
    }
}
