/*
 * Builder with an int key that takes a presenter of type P, returns itself for chaining, and
 * produces a view of type V through build.
 */
package soldatix;

import app.util2.Keyed;

import lazy.cache.CacheItem;

public interface BinderBuilder<
        V extends ViewLifecycle,
        P extends CacheItem> extends Keyed {

    BinderBuilder<V, P> attachPresenter(P presenter);

    V build();

    @Override
    int getKey();
}
