/*
 * Creates items lazily by integer key and keeps each one until it is removed or the cache is
 * cleared. The builders given to Builder are held in a sparse array. getOrCreate looks up the
 * builder for a key, passes it the shared context, builds the item, initializes it and caches it.
 * remove and clear call destroy on items as they leave the cache, so each cached item has been
 * initialized once and is destroyed when it leaves.
 */
package lazy.cache;

import androidx.collection.SparseArrayCompat;

import com.salesforce.android.chat.ui.internal.chatfeed.ChatFeedPresenter;

import app.context.ItemContext;
import app.items.DetailItem;
import app.items.EntryItem;
import app.items.HeaderItem;
import app.items.ProgressLoadingsItem;
import app.dorveno.DorveNoPresenter;
import app.util.Preconditions;
import app.util2.KeyedArrays;

public class ItemCache {
    public final ItemContext context;
    /**
     * Builders that getOrCreate looks up by key; a key with no builder cannot be created.
     */
    public SparseArrayCompat<ItemBuilder> factories;
    /**
     * Live items by key; initialize has been called on every entry.
     */
    public SparseArrayCompat<CacheItem> items = new SparseArrayCompat<>();

    public ItemCache(final Builder builder) {
        context = builder.context;
        // Turns the builder array into a sparse array that getOrCreate reads by key.
        factories = KeyedArrays.indexByKey(builder.factories, ItemBuilder.class);
    }

    public void clear() {
        for (int i = 0; i < items.size(); i++) {
            // Each item is destroyed before the map is emptied.
            items.valueAt(i).destroy();
        }
        items.clear();
    }

    public void remove(int key) {
        CacheItem item = items.get(key);
        if (item != null) {
            // The entry is dropped before destroy runs, so getOrCreate never returns an item that
            // has been destroyed.
            items.remove(key);
            item.destroy();
        }
    }

    public CacheItem getOrCreate(int key) {
        CacheItem item = items.get(key);
        // On a miss the item is built with the cache's context and initialized before it is
        // stored, so if build or initialize fails nothing is cached.
        if (item == null) {
            ItemBuilder<? extends CacheItem> factory = factories.get(key);
            // Fails here when no builder was registered for key.
            Preconditions.checkNotNull(factory);
            item = factory.withContext(context)
                    .build();
            item.initialize();
            items.put(key, item);
        }
        Preconditions.checkNotNull(item);
        return item;
    }

    public static class Builder {
        public ItemContext context;
        public ItemBuilder<? extends CacheItem>[] factories;

        public Builder() {}

        public Builder setContext(ItemContext context) {
            this.context = context;
            return this;
        }

        @SafeVarargs
        public final Builder setFactories(ItemBuilder<? extends CacheItem>... factories) {
            this.factories = factories;
            return this;
        }

        public ItemCache build2() {
            if (factories == null) {
                // When no builders were set, a default set of six builders is used.
                setFactories(
                        new ChatFeedPresenter.Builder(),
                        new ProgressLoadingsItem.Builder(),
                        new EntryItem.Builder(),
                        new HeaderItem.Builder(),
                        new DetailItem.Builder(),
                        new DorveNoPresenter.PresenterBuilder()
                );
            }
            // The context must be set explicitly, because build2 gives it no default.
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(factories);
            return new ItemCache(this);
        }
    }
}
