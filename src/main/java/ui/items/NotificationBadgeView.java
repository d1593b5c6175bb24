/*
 * Selectable card item showing an icon, a label, a count and a dot that can pulse. createView
 * inflates the layout and builds the pulse animator. bind fills the icon and label from an
 * AuxiliaryDataItem, and setCount and setPulsing update the count text and the dot. The dot shows
 * whenever a positive count has been set or the pulse is running.
 */
package ui.items;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.salesforce.android.service.common.ui.views.SalesforceTextView;

import icons.IconProvider;
import model.AuxiliaryDataItem;
import soldatix.ViewBinderBuilder;
import presenters.NotificationBadgePresenter;
import chat.ui.ResourceIds;
import util.Preconditions;

import u.n0_2;
import u.p0_2;

public class NotificationBadgeView implements CardItemView {
    /**
     * Counts above this show maxLabel instead of the number.
     */
    public static final Integer maxCount = 9;
    public static final String maxLabel = "9+";

    public final NotificationBadgePresenter presenter;
    public final IconProvider iconProvider;

    public View rootView;
    public ImageView iconView;
    public ImageView dotView;
    /**
     * countView is bound to the badge label id and shows the item label. descriptionView is bound
     * to the badge count id and shows the number.
     */
    public SalesforceTextView countView;
    public SalesforceTextView descriptionView;

    public Integer count;

    public ValueAnimator pulseAnimator;

    @Override
    public void createView(LayoutInflater inflater, @p0_2 ViewGroup container) {
        rootView = inflater.inflate(ResourceIds.layout.item_notification_badge, container, true);

        iconView = rootView.findViewById(ResourceIds.id.notification_badge_icon);
        dotView = rootView.findViewById(ResourceIds.id.notification_badge_indicator);
        countView = rootView.findViewById(ResourceIds.id.notification_badge_label);
        descriptionView = rootView.findViewById(ResourceIds.id.notification_badge_count);

        // Stays hidden until a positive count or a running pulse makes updateVisibility show it.
        dotView.setVisibility(View.INVISIBLE);

        // Fades the dot's alpha from 1.0 to 0.5 and back without end, taking 750 ms each way, so
        // one full pulse lasts 1.5 s.
        pulseAnimator = ValueAnimator.ofFloat(1.0f, 0.5f);
        pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setDuration(750);
        pulseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                dotView.setAlpha(value);
            }
        });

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
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public void bind(@p0_2 AuxiliaryDataItem auxiliaryDataItem) {
        // A null item leaves the views unchanged.
        if (auxiliaryDataItem != null) {
            countView.setText(auxiliaryDataItem.getLabel());
            iconView.setImageDrawable(iconProvider.getIcon(auxiliaryDataItem.getIconId()));
            rootView.setContentDescription(auxiliaryDataItem.getLabel());
        }
    }

    @Override
    public Boolean isSelectable() {
        return true;
    }

    private void updateVisibility() {
        boolean pulseAnimatorRunning = pulseAnimator != null && pulseAnimator.isRunning();
        // Example: with no pulse and a count of 0 the dot is invisible; with a count of 3 or a
        // running pulse it is visible.
        dotView.setVisibility(!pulseAnimatorRunning && count <= 0 ? View.INVISIBLE : View.VISIBLE);
    }

    public void setPulsing(Boolean pulse) {
        // Before createView there is no animator, so the call does nothing.
        if (pulseAnimator == null) {
            return;
        }

        // pulse is unboxed here, so it must not be null.
        if (pulse) {
            pulseAnimator.start();
        } else {
            pulseAnimator.cancel();
            // Cancel can stop partway through a fade, so the alpha is reset to fully opaque.
            dotView.setAlpha(1.0f);
        }

        updateVisibility();
    }

    public void setCount(Integer count) {
        // Zero or negative counts are ignored, so count and the shown text keep their last
        // positive value.
        if (count <= 0) {
            return;
        }

        this.count = count;
        Resources resources = descriptionView.getResources();
        // The count picks the plural form and is also a format argument, along with the label
        // currently in countView. bind should therefore run before setCount for the description to
        // name the item.
        String contentDescription = resources.getQuantityString(ResourceIds.plurals.notification_badge_description, count, count, countView.getText());

        // Example: 7 shows "7" and 12 shows "9+".
        descriptionView.setText(this.count <= maxCount ? this.count.toString() : maxLabel);
        rootView.setContentDescription(contentDescription);

        updateVisibility();
    }

    public static class Builder implements ViewBinderBuilder<NotificationBadgeView, NotificationBadgePresenter> {
        public NotificationBadgePresenter presenter;
        public IconProvider iconProvider;

        @Override
        public NotificationBadgeView build() {
            Preconditions.checkNotNull(presenter);
            Preconditions.checkNotNull(iconProvider);
            return new NotificationBadgeView(this);
        }

        @Override
        public Builder attachPresenter(NotificationBadgePresenter presenter) {
            this.presenter = presenter;
            return this;
        }

        /**
         * Sets the icon provider, which build checks along with the presenter.
         */
        @Override
        public Builder withPresenter(IconProvider iconProvider) {
            this.iconProvider = iconProvider;
            return this;
        }

        @Override
        public int getKey() {
            return 4;
        }
    }

    /**
     * count starts at 0 so updateVisibility has a value to compare before any setCount.
     */
    public NotificationBadgeView(Builder builder) {
        presenter = builder.presenter;
        iconProvider = builder.iconProvider;
        count = 0;
    }
}
