/*
 * Keeps an ordered list of feed items behind a RecyclerView and decides which neighbouring items
 * are drawn as one group. Two items group when both are Message2 with the same id inside the time
 * window, or when both are plain Timestamped items inside the window. Inserting, appending and
 * binding switch TailAware holders into or out of the grouped state, based on the item that comes
 * next. The RecyclerView and its LinearLayoutManager are cached on attach and cleared on detach,
 * so holder lookups, bottom checks and scrolling do nothing while no view is attached. Instances
 * are made through Builder, which fills in defaults for every field except the ViewHolderFactory.
 */
package chat.feed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.AdapterCallbacks;
import app.adapter.DelegatingAdapter;
import app.adapter.InflaterFactory;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import validation.Checks;

public class MessageFeedAdapter implements AdapterCallbacks<RecyclerView.ViewHolder>, MessageFeed {
    /**
     * One minute in milliseconds, used when the builder is given no window.
     */
    public static final long DEFAULT_WINDOW_MS = 60000L;
    public final ViewHolderFactory viewHolderFactory;
    public final InflaterFactory inflaterFactory;
    public final DelegatingAdapter<RecyclerView.ViewHolder> adapter;
    /**
     * Largest gap in milliseconds between two timestamps for their items to still group.
     */
    public final long window;
    /**
     * The backing list, whose indexes are the adapter positions; setMessages replaces this
     * reference with the caller's list.
     */
    public List<Object> messages = new ArrayList<>();
    @Nullable
    public RecyclerView recyclerView;
    @Nullable
    public LinearLayoutManager layoutManager;

    public MessageFeedAdapter(Builder builder) {
        viewHolderFactory = builder.viewHolderFactory;
        inflaterFactory = builder.inflaterFactory;
        adapter = builder.adapter;
        // Registers this object as the delegating adapter's callbacks.
        adapter.setCallbacks(this);
        window = builder.window;
    }

    @Override
    public void add(Object item, int insertionPoint) {

        int lastIndex = messages.size();
        // The prefix increment makes this true for an insertion point equal to the size or one
        // more than it. When the new item groups with the current last item, that item's holder is
        // activated because it now has a grouped successor.
        if ((insertionPoint == lastIndex || insertionPoint == ++lastIndex)
                && shouldGroup(getLastItem(), item)) {
            activateHolder(getLastViewHolder());
        }
        messages.add(insertionPoint, item);
        // The position sent to the adapter is the first index of an element equal to item, which
        // differs from insertionPoint when an equal element sits earlier in the list.
        adapter.notifyItemInserted(messages.indexOf(item));
    }

    @Override
    public void notifyChanged(Object item) {
        // Items not in the list are ignored, so no change is sent for them.
        if (!messages.contains(item)) {
            return;
        }
        int index = messages.indexOf(item);

        adapter.notifyItemChanged(index);
    }

    /**
     * Returns false while no layout manager is cached. Example: with 10 items, a last visible
     * position of 8 gives 9 >= 9, which is true, while a last visible position of 7 gives false.
     */
    @Override
    public boolean isAtBottom() {
        //Check if the second to last message is visible
        return layoutManager != null
                && layoutManager.findLastVisibleItemPosition() + 1 >= getItemCount() - 1;
    }

    public void append(Object item) {
        // Grouping is judged against the last item before the new one is added, so the old last
        // holder is activated when the new item continues its group.
        if (shouldGroup(getLastItem(), item)) {
            activateHolder(getLastViewHolder());
        }
        messages.add(item);
        adapter.notifyItemInserted(messages.indexOf(item));
    }

    /**
     * Moves the first equal element to position 0, or inserts item there if it is absent; no
     * adapter notification is sent.
     */
    public void moveToTop(Object item) {
        messages.remove(item);
        messages.add(0, item);
    }

    public void clear() {
        messages.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = messages.get(position);
        return viewHolderFactory.getViewType(item);
    }

    @Nullable
    public RecyclerView.ViewHolder getLastViewHolder() {
        // Returns null when unattached or empty, and also when no holder is laid out at the last
        // position.
        if (recyclerView != null && !messages.isEmpty()) {
            return recyclerView.findViewHolderForAdapterPosition(messages.size() - 1);
        }
        return null;
    }

    @Nullable
    public Object getItem(int position) {
        // Out-of-range positions give null instead of throwing, which lets callers ask for one
        // past the end.
        if (messages.isEmpty() || position >= messages.size() || position < 0) {
            return null;
        }
        return messages.get(position);
    }

    public final void activateHolder(RecyclerView.ViewHolder holder) {
        // Only TailAware holders have a grouped state; null and other holders are left unchanged.
        if (holder != null && holder instanceof TailAware) {
            ((TailAware) holder).activate();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The cast needs a LinearLayoutManager, because isAtBottom calls
        // findLastVisibleItemPosition; a layout manager of another type throws ClassCastException
        // here.
        this.layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = messages.get(position);
        // A holder is shown grouped when its item groups with the one after it. The last item's
        // successor comes back as null, so its holder is always deactivated here.
        if (shouldGroup(item, getItem(position + 1))) {
            activateHolder(holder);
        } else {
            deactivateHolder(holder);
        }
        // Binds using the holder's own view type, which was fixed when the holder was created for
        // the type from getItemViewType.
        viewHolderFactory.bindViewHolder(holder, holder.getItemViewType(), item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = inflaterFactory.create(parent.getContext());
        return viewHolderFactory.createViewHolder(parent, viewType, inflater);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // The cache is cleared only for the RecyclerView stored here, so a detach from some other
        // view leaves the current one in place.
        if (this.recyclerView == recyclerView) {
            this.recyclerView = null;
            this.layoutManager = null;
        }
    }

    /**
     * Example with the default window: two non-Message2 Timestamped items 30000 ms apart group. A
     * Message2 next to a plain Timestamped item never groups. Two Message2 items group only if
     * their ids are equal and their times fall inside the window.
     */
    public final boolean shouldGroup(@Nullable Object obj1, @Nullable Object obj2) {
        if (obj1 == null || obj2 == null) {
            return false;
        } else if (areBothInstances(obj1, obj2, Message2.class)) {
            return isSameMessage((Message2) obj1, (Message2) obj2);
        } else if (areBothInstances(obj1, obj2, Timestamped.class)) {
            return !isAnyInstance(obj1, obj2, Message2.class)
                    && isWithinWindow((Timestamped) obj1, (Timestamped) obj2);
        }
        return false;
    }

    @Override
    public void remove(Object item) {
        if (!messages.contains(item)) {
            return;
        }
        int position = messages.indexOf(item);
        // Removes by index, so the element dropped is the one at the position that is notified
        // below.
        messages.remove(position);

        // When the last item is removed, the item now last has no successor, so its holder loses
        // the grouped state.
        if (position == messages.size()) {
            deactivateHolder(getLastViewHolder());
        }

        adapter.notifyItemRemoved(position);
    }

    /**
     * Removing and then appending moves item to the end, and its grouping with the new item before
     * it is checked again.
     */
    public void refresh(Object item) {
        remove(item);
        append(item);
    }

    @Override
    public void scrollToEnd() {
        // With an empty list this asks for position -1.
        scrollTo(getItemCount() - 1);
    }

    public void scrollTo(final int position) {
        if (recyclerView != null) {
            // Posting runs the scroll later from the view's message queue instead of during this
            // call. The null check is repeated because a detach can clear the field before the
            // runnable runs.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (recyclerView != null) {
                        recyclerView.smoothScrollToPosition(position);
                    }
                }
            });
        }
    }

    public void setMessages(List<Object> messages) {
        // The list is stored, not copied, so later add and remove calls change the caller's list
        // as well.
        this.messages = messages;
        adapter.notifyDataSetChanged();
    }

    public final void deactivateHolder(RecyclerView.ViewHolder holder) {
        if (holder != null && holder instanceof TailAware) {
            ((TailAware) holder).deactivate();
        }
    }

    @Override
    public int indexOf(Object item) {
        return messages.indexOf(item);
    }

    public void attachTo(RecyclerView recyclerView) {
        // Only sets the adapter; recyclerView and layoutManager are filled in by
        // onAttachedToRecyclerView.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    public boolean contains(Object item) {
        return messages.contains(item);
    }

    @Nullable
    public Object getLastItem() {
        // Null when the list is empty, since getItem rejects index -1.
        return getItem(messages.size() - 1);
    }

    public final boolean isWithinWindow(@NonNull Timestamped n1, @NonNull Timestamped n2) {
        // Only the forward difference n2 minus n1 is compared, so an n2 earlier than n1 always
        // counts as inside the window. Example: with a window of 60000, n1 at 0 and n2 at 60000
        // gives true, and n2 at 60001 gives false.
        return n2.getTimestamp()
                .getTime() - n1.getTimestamp()
                .getTime() <= window;
    }

    public final boolean isSameMessage(@NonNull Message2 m1, @NonNull Message2 m2) {
        // Ids are compared with equals called on m1's id, so m1 must have a non-null id.
        return isWithinWindow(m1, m2) && m1.getId().equals(m2.getId());
    }

    public final boolean isAnyInstance(@NonNull Object obj1, @NonNull Object obj2,
                                       Class cls) {
        return cls.isInstance(obj1) || cls.isInstance(obj2);
    }

    public final boolean areBothInstances(@NonNull Object obj1, @NonNull Object obj2,
                                          Class cls) {
        return cls.isInstance(obj1) && cls.isInstance(obj2);
    }

    public static class Builder {
        public ViewHolderFactory viewHolderFactory;
        public InflaterFactory inflaterFactory;
        public DelegatingAdapter<RecyclerView.ViewHolder> adapter;
        /**
         * Boxed so that build can tell an unset window apart from a window of zero.
         */
        public Long window;

        public Builder() {

        }

        public MessageFeedAdapter build() {
            // Only the ViewHolderFactory is required; the other fields get defaults when they are
            // left null.
            Checks.checkNotNull(viewHolderFactory,
                    "Please provide a ViewHolderFactory instance to the MessageFeedAdapter.");
            if (inflaterFactory == null) {
                inflaterFactory = new InflaterFactory();
            }
            if (adapter == null) {
                adapter = new DelegatingAdapter<>();
            }
            if (window == null) {
                window = DEFAULT_WINDOW_MS;
            }

            return new MessageFeedAdapter(this);
        }

        public Builder setAdapter(DelegatingAdapter<RecyclerView.ViewHolder> adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder setInflaterFactory(InflaterFactory inflaterFactory) {
            this.inflaterFactory = inflaterFactory;
            return this;
        }

        public Builder setWindow(long window) {
            this.window = window;
            return this;
        }

        public Builder setViewHolderFactory(ViewHolderFactory viewHolderFactory) {
            this.viewHolderFactory = viewHolderFactory;
            return this;
        }
    }
}
