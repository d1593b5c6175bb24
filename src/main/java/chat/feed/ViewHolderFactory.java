package chat.feed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The view type from getViewType is passed back to create and bind the holder.
 */
public interface ViewHolderFactory {
    int getViewType(Object item);

    RecyclerView.ViewHolder createViewHolder(final ViewGroup parent, int viewType,
                                             final LayoutInflater inflater);

    void bindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, Object item);
}
