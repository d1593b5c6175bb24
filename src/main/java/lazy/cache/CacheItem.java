package lazy.cache;

import android.content.Context;

/**
 * A presenter kept by ItemCache: a view attaches and detaches, the screen starts and stops it, and
 * the cache initializes it once when created and destroys it when removed.
 */
public interface CacheItem<V> {

    void attach(V view);

    void detach(V view);

    void onStart();

    void onStop();

    Context getApplicationContext();

    /**
     * Runs once before the cache stores the item; an item that needs no set-up does nothing.
     */
    default void initialize() {
    }

    /**
     * Runs when the cache drops the item; an item that holds nothing does nothing.
     */
    default void destroy() {
    }
}
