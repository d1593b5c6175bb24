/*
 * Card item that shows a queue position as a title, with a subtitle in some cases. The range
 * bounds are copied from the presenter when the view is built. createView finds the title and
 * subtitle and then notifies the presenter; updateRange or setPosition later write the title text.
 */
package ui.items;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.salesforce.android.service.common.ui.views.SalesforceTextView;

import java.text.NumberFormat;

import soldatix.BinderBuilder;
import presenters.PositionPresenter;
import chat.ui.ResourceIds;
import util.Preconditions;

import u.n0_2;
import u.p0_2;

/**
 * A card item that displays a single position value and the corresponding range.
 *
 */
public class PositionView implements CardItemView {
    public final PositionPresenter presenter;
    public View rootView;
    public SalesforceTextView titleView;
    public SalesforceTextView subtitleView;

    /**
     * Read once from the presenter in the constructor, so later presenter changes are not
     * reflected here.
     */
    public int rangeStart = 0;
    public int rangeEnd = 0;

    /**
     * Updates the title and subtitle for the given position relative to the presenter's range.
     */
    public void updateRange(int position, int queueLength) {
        // Set again on every call, even in branches that then hide the subtitle.
        subtitleView.setText(rootView.getResources().getString(ResourceIds.string.position_subtitle_text));
        // Worked example with rangeStart 5 and rangeEnd 100: position 0 with queueLength 3 shows
        // the at-start text, position 3 shows a count of 5, position 150 shows the beyond-range
        // text, and position 40 shows whatever l2.a_2.e returns. Position 0 with an empty queue
        // skips this branch and, with rangeStart 5, shows 5.
        if (position <= 0 && queueLength > 0) {
            subtitleView.setVisibility(View.GONE);
            titleView.setText(rootView.getResources().getString(ResourceIds.string.position_at_start));
        } else if (position < rangeStart) {
            subtitleView.setVisibility(View.VISIBLE);
            // The number selects the plural form and is formatted for the default locale, so 1500
            // may read "1,500".
            titleView.setText(rootView.getResources()
                    .getQuantityString(ResourceIds.plurals.queue_position, rangeStart, NumberFormat.getInstance().format(rangeStart)));
        } else if (position > rangeEnd) {
            subtitleView.setVisibility(View.GONE);
            titleView.setText(rootView.getResources().getString(ResourceIds.string.position_beyond_range));
        } else {
            // position is within the range
            subtitleView.setVisibility(View.VISIBLE);
            int visiblePosition = l2.a_2.e(position, rangeStart, rangeEnd);
            titleView.setText(rootView.getResources()
                    .getQuantityString(ResourceIds.plurals.queue_position, visiblePosition, NumberFormat.getInstance().format(visiblePosition)));
        }
    }

    @Override
    public void createView(LayoutInflater inflater, @p0_2 ViewGroup container) {
        rootView = inflater.inflate(ResourceIds.layout.item_position, container, true);
        titleView = rootView.findViewById(ResourceIds.id.position_title);
        subtitleView = rootView.findViewById(ResourceIds.id.position_subtitle);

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

    /**
     * Overwrites any title set by updateRange and leaves the subtitle as it was.
     */
    public void setPosition(int position) {
        // Start at 1, not 0
        String positionBadge = "#" + NumberFormat.getInstance().format(position + 1);
        // Position 0 shows "#1"; 1234 shows "#1,235" under a locale that groups thousands with
        // commas.
        titleView.setText(positionBadge);
    }

    public static class Builder implements BinderBuilder<PositionView, PositionPresenter> {
        public PositionPresenter presenter;

        @Override
        public PositionView build() {
            Preconditions.checkNotNull(presenter);
            return new PositionView(this);
        }

        @Override
        public PositionView.Builder attachPresenter(PositionPresenter presenter) {
            this.presenter = presenter;
            return this;
        }

        @Override
        public int getKey() {
            return 3;
        }
    }

    public PositionView(Builder builder) {
        presenter = builder.presenter;
        rangeStart = presenter.getRangeStart();
        rangeEnd = presenter.getRangeEnd();
    }
}
