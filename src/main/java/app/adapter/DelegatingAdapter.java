package app.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter that hands its items, view types and holders to the callbacks set on it.
 * Item ids are the adapter's own (none, unless stable ids are set up by a subclass).
 */
public class DelegatingAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private AdapterCallbacks<VH> callbacks;

    public void setCallbacks(AdapterCallbacks<VH> callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public int getItemCount() {
        return callbacks.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return callbacks.getItemViewType(position);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return callbacks.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        callbacks.onBindViewHolder(holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        callbacks.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        callbacks.onDetachedFromRecyclerView(recyclerView);
    }
}
