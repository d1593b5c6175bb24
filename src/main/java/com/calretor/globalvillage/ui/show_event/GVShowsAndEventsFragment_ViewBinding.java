/*
 * Routes taps in the shows and events fragment: chatFab calls openChat(), and the two "see all"
 * links call seeAllSuggestedShows() and seeAllPopularShows(). Views are found by id in the given
 * root, stored, and given debounced listeners that call the fragment. unbind() clears the target,
 * then each listener and field, and throws on a second call.
 */
package com.calretor.globalvillage.ui.show_event;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

import androidx.annotation.UiThread;

public final class GVShowsAndEventsFragment_ViewBinding implements Unbinder {
  public GVShowsAndEventsFragment target;

  public View viewChatFab;

  public View viewTvSeeAllSuggestedShows;

  public View viewTvSeeAllPopularShows;

  @UiThread
  public GVShowsAndEventsFragment_ViewBinding(final GVShowsAndEventsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.chatFab, "method 'openChat'");
    viewChatFab = view;
    // The listener refers to the constructor's final target, so taps keep reaching the fragment
    // until unbind() removes the listener, even though the field is cleared first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSeeAllSuggestedShows, "method 'seeAllSuggestedShows'");
    viewTvSeeAllSuggestedShows = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seeAllSuggestedShows();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSeeAllPopularShows, "method 'seeAllPopularShows'");
    viewTvSeeAllPopularShows = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seeAllPopularShows();
      }
    });
  }

  @Override
  public void unbind() {
    GVShowsAndEventsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing all three listeners stops the views from calling the fragment after unbind(), and
    // nulling the fields means this binding holds no view.
    viewChatFab.setOnClickListener(null);
    viewChatFab = null;
    viewTvSeeAllSuggestedShows.setOnClickListener(null);
    viewTvSeeAllSuggestedShows = null;
    viewTvSeeAllPopularShows.setOnClickListener(null);
    viewTvSeeAllPopularShows = null;
  }
}
