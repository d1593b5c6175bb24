/*
 * Declares the calls a DelegatingAdapter passes on to one implementation: item count, view types,
 * holder creation and binding, attach and detach.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What a DelegatingAdapter hands each of its calls to.
 */
public interface AdapterCallbacks<VH extends RecyclerView.ViewHolder> {

    int getItemCount();

    int getItemViewType(int position);

    /**
     * DelegatingAdapter does not pass this call on, so its item ids stay its own.
     */
    long getItemId(int position);

    VH onCreateViewHolder(ViewGroup parent, int viewType);

    void onBindViewHolder(VH holder, int position);

    void onAttachedToRecyclerView(RecyclerView recyclerView);

    void onDetachedFromRecyclerView(RecyclerView recyclerView);
}
