/*
 * Card item view that shows an image and a title and is never selectable. A Builder collects the
 * presenter and builds the view. createView inflates the layout, looks up the image and title
 * views and then hands the view to the presenter; onDestroyView tells the presenter the view is
 * gone.
 */
package ui.items;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.salesforce.android.service.common.ui.views.SalesforceTextView;

import soldatix.BinderBuilder;
import presenters.ImageTextItemPresenter;
import chat.ui.ResourceIds;
import util.Preconditions;

import u.n0_2;
import u.p0_2;

/**
 * A generic card item that displays an image along with title.
 */
public class ImageTextItemView implements CardItemView {
    public final ImageTextItemPresenter presenter;
    public View itemView;
    public ImageView imageView;
    public SalesforceTextView titleView;

    @Override
    public void createView(LayoutInflater inflater, @p0_2 ViewGroup container) {
        // With attachToRoot true, inflate returns the root it was given. When container is
        // non-null, itemView is therefore the container, and the lookups below search its whole
        // subtree.
        itemView = inflater.inflate(ResourceIds.layout.item_image_text, container, true);
        imageView = itemView.findViewById(ResourceIds.id.image_text_item_image);
        titleView = itemView.findViewById(ResourceIds.id.image_text_item_title);

        // Called last, so the presenter finds imageView and titleView already set.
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
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public static class Builder implements BinderBuilder<ImageTextItemView, ImageTextItemPresenter> {
        public ImageTextItemPresenter presenter;

        @Override
        public ImageTextItemView build() {
            Preconditions.checkNotNull(presenter);
            return new ImageTextItemView(this);
        }

        @Override
        public Builder attachPresenter(ImageTextItemPresenter presenter) {
            this.presenter = presenter;
            return this;
        }

        @Override
        public int getKey() {
            // Fixed key 2; the other item builders here use 3, 4 and 5.
            return 2;
        }
    }

    public ImageTextItemView(Builder builder) {
        presenter = builder.presenter;
    }
}
