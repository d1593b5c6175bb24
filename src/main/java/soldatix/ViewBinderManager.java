/*
 * Creates ViewLifecycle objects from a set of BinderBuilder instances held in an m_2 container
 * made by KeyedArrays.indexByKey. ViewBinderManagerBuilder collects a PresenterProvider and the
 * builders, fills in four default builders when none are set, and buildRegistry passes itself to
 * the constructor. createBinder takes the builder that h returns for a view type and gives it the
 * presenter. For ViewBinderBuilder instances it also passes the shared provider, then calls build.
 */
package soldatix;

import androidx.collection.m_2;

import app.util2.KeyedArrays;

import lazy.cache.CacheItem;

import provider.PresenterProvider;

import ui.items.ImageTextItemView;
import ui.items.NotificationBadgeView;
import ui.items.PositionView;
import ui.items.StaticItemView;

import util.Checks;

public class ViewBinderManager {

    public m_2<BinderBuilder> binderTypes;
    public final PresenterProvider presenterProvider;

    /**
     * Reads both fields straight from the builder, so calling this constructor directly instead of
     * through buildRegistry skips the default builders.
     */
    @SuppressWarnings("all")
    public ViewBinderManager(ViewBinderManagerBuilder builder) {

        presenterProvider = getPresenterProvider(builder);
        binderTypes = KeyedArrays.indexByKey(getBinderTypes(builder), BinderBuilder.class);
    }

    /**
     * The same builder instance serves every call for its view type, so each call sets that
     * instance up again before build.
     */
    @SuppressWarnings("all") /* Unchecked Casts */
    public ViewLifecycle createBinder(int viewType, CacheItem presenter) {

        final BinderBuilder binderBuilder = binderTypes.h(viewType);
        // When h gives null, the exception message reads the presenter's class name, so a null
        // presenter raises NullPointerException here instead.
        if (binderBuilder == null)
            throw new IllegalStateException(
                "Unknown ViewBinder Type for Presenter: "
                    + presenter.getClass().getSimpleName());

        binderBuilder.attachPresenter(presenter);
        if (binderBuilder instanceof ViewBinderBuilder)
            ((ViewBinderBuilder)binderBuilder).withPresenter(presenterProvider);

        return binderBuilder.build();
    }

    private static PresenterProvider getPresenterProvider(ViewBinderManagerBuilder builder) {
        return builder.presenterProvider;
    }

    private static BinderBuilder[] getBinderTypes(ViewBinderManagerBuilder builder) {
        return builder.binderTypes;
    }

    public static class ViewBinderManagerBuilder {

        /**
         * Stays null unless setPresenterProvider is called, and is then passed as is to every
         * ViewBinderBuilder.
         */
        public PresenterProvider presenterProvider;
        public BinderBuilder<? extends ViewLifecycle, ? extends CacheItem>[] binderTypes;


        public ViewBinderManagerBuilder setPresenterProvider(PresenterProvider provider) {
            this.presenterProvider = provider;
            return this;
        }

        @SafeVarargs
        public final ViewBinderManagerBuilder setBinderTypes(
            BinderBuilder<? extends ViewLifecycle, ? extends CacheItem>... binderTypes) {

            this.binderTypes = binderTypes;
            return this;
        }

        public ViewBinderManager buildRegistry() {

            // Only a null array is replaced by the defaults; an empty array passed to
            // setBinderTypes is kept as is.
            if (binderTypes == null)
                binderTypes = new BinderBuilder[] {
                    new ImageTextItemView.Builder(),
                    new PositionView.Builder(),
                    new NotificationBadgeView.Builder(),
                    new StaticItemView.Builder() };

            Checks.checkNotNull(binderTypes);
            return new ViewBinderManager(this);
        }
    }
}
