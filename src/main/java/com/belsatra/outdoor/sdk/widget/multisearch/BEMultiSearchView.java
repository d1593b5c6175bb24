package com.belsatra.outdoor.sdk.widget.multisearch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsatra.outdoor.sdk.R;
import com.belsatra.outdoor.sdk.map.BeCo;
import com.belsatra.outdoor.sdk.model.BEPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Route editor: one row per way point, in the order of the SDK's way point slots. Row 0 is the
 * source, the last row the destination and the rows between are stops. A row is filled by the
 * search screen (onStopAddButtonClick with the row's slot); the user's location counts as a point
 * with id -1. Adding a stop moves the destination one slot up, and at most limit rows are shown.
 */
public class BEMultiSearchView extends LinearLayout {

    private final List<BEPoint> points = new ArrayList<>();
    private LinearLayout llRows;
    private View tvSwap, tvAddStop, tvDone;
    private MultiSearchBarListener listener;
    private int limit = 2;
    private boolean addState = false;
    private BEPoint currentLocation;
    private int currentLocationPosition = -1;

    public BEMultiSearchView(@NonNull Context context) {
        super(context);
        buildView(context);
    }

    public BEMultiSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        buildView(context);
    }

    public BEMultiSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildView(context);
    }

    private void buildView(Context context) {
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_be_multi_search, this);
        llRows = findViewById(R.id.beMultiRows);
        tvSwap = findViewById(R.id.beMultiSwap);
        tvAddStop = findViewById(R.id.beMultiAddStop);
        tvDone = findViewById(R.id.beMultiDone);
        findViewById(R.id.beMultiBack).setOnClickListener(v -> {
            hide();
            if (listener != null) {
                listener.onBackButtonClick();
            }
        });
        tvSwap.setOnClickListener(v -> switchPoints());
        tvAddStop.setOnClickListener(v -> addStop());
        tvDone.setOnClickListener(v -> done());
        points.add(null);
        points.add(null);
        render();
    }

    public void setListener(MultiSearchBarListener listener) {
        this.listener = listener;
    }

    /**
     * Most rows shown, source and destination included.
     */
    public void setLimit(int limit) {
        this.limit = limit;
        render();
    }

    /**
     * Puts the point in the row of that slot; a slot past the last row adds a row after it.
     */
    public void setData(int position, BEPoint point) {
        while (points.size() <= position) {
            points.add(null);
        }
        points.set(position, point);
        if (point != null && point.getId() == -1) {
            currentLocation = point;
            currentLocationPosition = position;
        } else if (position == currentLocationPosition) {
            currentLocation = null;
            currentLocationPosition = -1;
        }
        render();
        if (listener != null) {
            listener.onFirstCurrent(currentLocationPosition == 0);
        }
    }

    /**
     * The user's location becomes the source.
     */
    public void setCurrentLocation(BEPoint point) {
        setData(0, point);
    }

    public boolean hasCurrentLocation() {
        return currentLocationPosition != -1;
    }

    /**
     * Slot of the user's location, -1 when it is not on the route.
     */
    public int getCurrentLocationPosition() {
        return currentLocationPosition;
    }

    public void show() {
        render();
        visible();
    }

    /**
     * Shows the editor with the point as destination.
     */
    public void show(BEPoint point) {
        setData(points.size() - 1, point);
        visible();
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void visible() {
        setVisibility(VISIBLE);
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Back to an empty source and destination; the user's location stays as source when known.
     */
    public void clear() {
        points.clear();
        points.add(currentLocation);
        points.add(null);
        currentLocationPosition = currentLocation != null ? 0 : -1;
        render();
    }

    public void clearMultiSearchView() {
        addState = false;
        clear();
    }

    public void clearAndHide() {
        clearMultiSearchView();
        hide();
    }

    /**
     * Editing an existing route: the done button stays offered.
     */
    public void setToAddState() {
        addState = true;
        render();
    }

    /**
     * The editor holds no listeners or resources outside its views, so a pause has nothing to
     * release.
     */
    public void onPause() {
    }

    /**
     * Drops the listener, which is the host activity.
     */
    public void onDestroy() {
        listener = null;
    }

    private void switchPoints() {
        BeCo.getInstance().switchWayPoints();
        Collections.swap(points, 0, 1);
        if (currentLocationPosition != -1) {
            currentLocationPosition = 1 - currentLocationPosition;
        }
        render();
        if (listener != null) {
            listener.onFirstCurrent(currentLocationPosition == 0);
            listener.updateRouteRequest();
        }
    }

    private void addStop() {
        int destination = points.size() - 1;
        BeCo beCo = BeCo.getInstance();
        beCo.addToWayPoint(beCo.getWayPoint(destination), destination + 1);
        beCo.addToWayPoint(null, destination);
        points.add(destination, null);
        if (currentLocationPosition == destination) {
            currentLocationPosition++;
        }
        render();
        if (listener != null) {
            listener.onStopAddButtonClick(destination);
        }
    }

    private void removeStop(int position) {
        points.remove(position);
        BeCo.getInstance().removeWayPoint(position);
        if (currentLocationPosition == position) {
            currentLocation = null;
            currentLocationPosition = -1;
        } else if (currentLocationPosition > position) {
            currentLocationPosition--;
        }
        render();
        if (listener != null && points.size() == 2 && points.get(0) != null && points.get(1) != null) {
            listener.resetRouteRequest();
        }
    }

    private void done() {
        if (points.contains(null) || listener == null) {
            return;
        }
        int stops = points.size() - 2;
        String stopsText = stops == 1 ? points.get(1).getName() : stops + " Stops";
        listener.onRouteDone(points.get(0).getName(), stopsText, points.get(points.size() - 1).getName());
    }

    private void render() {
        llRows.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int last = points.size() - 1;
        for (int i = 0; i <= last; i++) {
            final int position = i;
            View row = inflater.inflate(R.layout.item_be_multi_search_row, llRows, false);
            TextView tvName = row.findViewById(R.id.beRowName);
            View tvRemove = row.findViewById(R.id.beRowRemove);
            BEPoint point = points.get(i);
            tvName.setText(point == null ? null : point.getName());
            tvName.setHint(i == 0 ? R.string.be_choose_start : (i == last ? R.string.be_choose_destination : R.string.be_choose_stop));
            tvName.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onStopAddButtonClick(position);
                }
            });
            tvRemove.setVisibility(i == 0 || i == last ? GONE : VISIBLE);
            tvRemove.setOnClickListener(v -> removeStop(position));
            llRows.addView(row);
        }
        tvSwap.setVisibility(points.size() == 2 && !points.contains(null) ? VISIBLE : GONE);
        tvAddStop.setVisibility(points.size() < limit ? VISIBLE : GONE);
        tvDone.setVisibility(addState || points.size() > 2 ? VISIBLE : GONE);
    }

    public interface MultiSearchBarListener {
        void onRouteDone(String startPoint, String distance, String endPoint);

        void onFirstCurrent(boolean value);

        void onBackButtonClick();

        void updateRouteRequest();

        void resetRouteRequest();

        void onStopAddButtonClick(int number);
    }
}
