package lazy.cache;

import app.context.ItemContext;
import app.util2.Keyed;

/**
 * Supplies one kind of CacheItem, looked up by its key.
 */
public interface ItemBuilder<P extends CacheItem> extends Keyed {
    @Override
    int getKey();

    P build();

    /**
     * Sets the context before build; ItemCache chains the two calls.
     */
    public ItemBuilder<P> withContext(ItemContext context);
}
