/*
 * Connects the search fragment's three controls: todayShow to showTodayShows(), allShows to
 * showAllShows() and filter to filter(). The constructor resolves each id under source and sets a
 * debounced click listener that calls the fragment. Call unbind() once; after that the fragment no
 * longer receives these clicks.
 */
package com.calretor.globalvillage.ui.show_event;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

import androidx.annotation.UiThread;

public final class GVShowAndEventSearchFragment_ViewBinding implements Unbinder {
  public GVShowAndEventSearchFragment target;

  public View viewTodayShow;

  public View viewAllShows;

  public View viewFilter;

  @UiThread
  public GVShowAndEventSearchFragment_ViewBinding(final GVShowAndEventSearchFragment target,
      View source) {
    this.target = target;

    View view;
    // Lookups run in order and stop with an exception at the first missing id. If the layout
    // lacked filter, for example, todayShow and allShows would already have their listeners set.
    view = Utils.findRequiredView(source, R.id.todayShow, "method 'showTodayShows'");
    viewTodayShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showTodayShows();
      }
    });
    view = Utils.findRequiredView(source, R.id.allShows, "method 'showAllShows'");
    viewAllShows = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAllShows();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter, "method 'filter'");
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filter();
      }
    });
  }

  @Override
  public void unbind() {
    GVShowAndEventSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only views whose lookup succeeded reach this point, since a failed lookup aborts the
    // constructor, so all three fields are non-null here.
    viewTodayShow.setOnClickListener(null);
    viewTodayShow = null;
    viewAllShows.setOnClickListener(null);
    viewAllShows = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;
  }
}
