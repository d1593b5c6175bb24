/*
 * Binds one button click and two touch handlers for the category exploring fragment. The add-stops
 * button gets a debouncing click listener. The root layout and favoriteExploreLayout both forward
 * every touch event to the same hideKeyBoardOnTouch method. unbind clears each kind of listener
 * with its matching setter.
 */
package com.calretor.globalvillage.ui.route;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVExploreCategoriesFragment_ViewBinding implements Unbinder {
  public GVExploreCategoriesFragment target;

  public View addStopsView;

  public View rootLayoutView;

  public View favoriteExploreLayoutView;

  /**
   * The lint suppression covers the touch listeners below, which handle touches without calling
   * performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public GVExploreCategoriesFragment_ViewBinding(final GVExploreCategoriesFragment target,
      final View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnAddStops, "method 'btnAddStops'");
    addStopsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnAddStops();
      }
    });
    view = Utils.findRequiredView(source, R.id.rootLayout, "method 'hideKeyBoardOnTouch'");
    rootLayoutView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        target.hideKeyBoardOnTouch();
        // Returning true consumes the event, so this view's own onTouchEvent is skipped. The
        // method runs for each event of a gesture (down, move, up), not once per tap.
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.favoriteExploreLayout, "method 'hideKeyBoardOnTouch'");
    favoriteExploreLayoutView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        target.hideKeyBoardOnTouch();
        return true;
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    addStopsView.setOnClickListener(null);
    addStopsView = null;
    rootLayoutView.setOnTouchListener(null);
    rootLayoutView = null;
    favoriteExploreLayoutView.setOnTouchListener(null);
    favoriteExploreLayoutView = null;
  }
}
