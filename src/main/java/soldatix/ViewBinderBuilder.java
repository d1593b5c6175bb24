/*
 * BinderBuilder with an extra step that takes a PresenterProvider. ViewBinderManager.createBinder
 * calls it after attachPresenter and before build.
 */
package soldatix;

import lazy.cache.CacheItem;

import provider.PresenterProvider;

public interface ViewBinderBuilder<
        V extends ViewLifecycle,
        P extends CacheItem>
            extends BinderBuilder<V, P> {

    ViewBinderBuilder<V, P> withPresenter(PresenterProvider presenter);
}
