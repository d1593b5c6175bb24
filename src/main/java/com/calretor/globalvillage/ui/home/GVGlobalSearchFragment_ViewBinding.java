/*
 * Binds the search fragment's add-stops button to btnAddStops with a debounced click, and makes
 * touches on the root and favourites layouts call hideKeyBoardOnTouch. The touch listeners are not
 * debounced and run for every MotionEvent, so a single tap's down and up events each call the hide
 * method. unbind removes each listener with the same setter that installed it.
 */
package com.calretor.globalvillage.ui.home;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

public final class GVGlobalSearchFragment_ViewBinding implements Unbinder {
  public GVGlobalSearchFragment target;

  public View viewBtnAddStops;

  public View viewRootLayout;

  public View viewFavoriteExploreLayout;

  /**
   * Setting an OnTouchListener without calling performClick trips the accessibility lint check,
   * which this annotation silences.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public GVGlobalSearchFragment_ViewBinding(final GVGlobalSearchFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnAddStops, "method 'btnAddStops'");
    viewBtnAddStops = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnAddStops();
      }
    });
    view = Utils.findRequiredView(source, R.id.rootLayout, "method 'hideKeyBoardOnTouch'");
    viewRootLayout = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        target.hideKeyBoardOnTouch();
        // Returning true consumes the event, so the layout's own onTouchEvent is skipped and it
        // never reports a click of its own.
        return true;
      }
    });
    // The favourites layout gets the same handler as the root, so touching either one hides the
    // keyboard.
    view = Utils.findRequiredView(source, R.id.favoriteExploreLayout, "method 'hideKeyBoardOnTouch'");
    viewFavoriteExploreLayout = view;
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

    viewBtnAddStops.setOnClickListener(null);
    viewBtnAddStops = null;
    // Touch listeners are cleared with setOnTouchListener, matching how they were set; clearing
    // with setOnClickListener would leave them attached.
    viewRootLayout.setOnTouchListener(null);
    viewRootLayout = null;
    viewFavoriteExploreLayout.setOnTouchListener(null);
    viewFavoriteExploreLayout = null;
  }
}
