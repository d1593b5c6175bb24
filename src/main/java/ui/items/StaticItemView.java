/*
 * Selectable card item with an image and a title, built through a Builder that requires a
 * presenter. createView inflates the static item layout, finds the image and title views and then
 * calls presenter.onViewCreated. onDestroyView calls presenter.onViewDestroyed, the state hooks
 * are empty and the back-press hook returns false.
 */
package ui.items;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.salesforce.android.service.common.ui.views.SalesforceTextView;

import soldatix.BinderBuilder;
import presenters.StaticItemPresenter;
import chat.ui.ResourceIds;
import util.Preconditions;

import u.n0_2;
import u.p0_2;

public class StaticItemView implements CardItemView {
    public final StaticItemPresenter presenter;
    public View itemView;
    public ImageView imageView;
    public SalesforceTextView titleView;

    @Override
    public void createView(LayoutInflater inflater, @p0_2 ViewGroup container) {
        // Because attachToRoot is true, inflate returns a non-null container, and the two lookups
        // search its subtree.
        itemView = inflater.inflate(ResourceIds.layout.item_static, container, true);
        imageView = itemView.findViewById(ResourceIds.id.static_item_image);
        titleView = itemView.findViewById(ResourceIds.id.static_item_title);

        presenter.onViewCreated(this);
    }

    @Override
    public void onCreate(@n0_2 Bundle outState) {

    }

    @Override
    public void onSaveState(@n0_2 Bundle outState) {

    }

    @Override
    public void onDestroyView() {
        presenter.onViewDestroyed(this);
    }

    @Override
    public Boolean isSelectable() {
        // This item reports true, unlike ImageTextItemView, which reports false.
        return true;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public static class Builder implements BinderBuilder<StaticItemView, StaticItemPresenter> {
        public StaticItemPresenter presenter;

        @Override
        public StaticItemView build() {
            // attachPresenter must have been called before build.
            Preconditions.checkNotNull(presenter);
            return new StaticItemView(this);
        }

        @Override
        public Builder attachPresenter(StaticItemPresenter presenter) {
            this.presenter = presenter;
            return this;
        }

        @Override
        public int getKey() {
            // Key 5, distinct from the other item builders' 2, 3 and 4.
            return 5;
        }
    }

    public StaticItemView(Builder builder) {
        presenter = builder.presenter;
    }
}
