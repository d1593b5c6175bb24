/*
 * Binds eight tappable views of the show and event details fragment to its handler methods:
 * directions, table reservation, closing the sheet, the gallery, the interest like, adding to a
 * route, and seeing all or writing reviews. The constructor finds each view by id under the given
 * root, stores it and sets a debounced listener that calls the matching method on target. unbind()
 * clears target, then for each stored view removes the listener and nulls the field. Construct it
 * after inflating a layout that holds all eight ids, and call unbind() exactly once afterwards.
 */
package com.calretor.globalvillage.ui.show_event;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

import androidx.annotation.UiThread;

public final class GVShowAndEventDetailsFragment_ViewBinding implements Unbinder {
  public GVShowAndEventDetailsFragment target;

  public View viewBtnDirection;

  public View viewLlReserveTable;

  public View viewCloseSheet;

  public View viewViewGallery;

  public View viewInterestLike;

  public View viewAddToRoute;

  public View viewTvSeeAllReview;

  public View viewTvWriteReview;

  @UiThread
  public GVShowAndEventDetailsFragment_ViewBinding(final GVShowAndEventDetailsFragment target,
      View source) {
    // The field is kept only so unbind() can detect a repeat call; the listeners below use the
    // captured parameter instead.
    this.target = target;

    View view;
    // Each lookup fails at once when the id is absent, and the description text is what appears in
    // that error.
    view = Utils.findRequiredView(source, R.id.btnDirection, "method 'directionClick'");
    viewBtnDirection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.directionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llReserveTable, "method 'reserveTableClick'");
    viewLlReserveTable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reserveTableClick();
      }
    });
    // closeSheet calls close(). Like the others it is debounced, so a double tap does not call
    // close() twice.
    view = Utils.findRequiredView(source, R.id.closeSheet, "method 'close'");
    viewCloseSheet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewGallery, "method 'openGallery'");
    viewViewGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openGallery();
      }
    });
    view = Utils.findRequiredView(source, R.id.interestLike, "method 'favoriteSelect'");
    viewInterestLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.favoriteSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.addToRoute, "method 'addToRoute'");
    viewAddToRoute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addToRoute();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSeeAllReview, "method 'seeAllReview'");
    viewTvSeeAllReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seeAllReview();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWriteReview, "method 'writeReview'");
    viewTvWriteReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.writeReview();
      }
    });
  }

  @Override
  public void unbind() {
    GVShowAndEventDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed because each one holds the fragment through its captured target, which
    // would otherwise keep the fragment reachable for as long as these views are.
    viewBtnDirection.setOnClickListener(null);
    viewBtnDirection = null;
    viewLlReserveTable.setOnClickListener(null);
    viewLlReserveTable = null;
    viewCloseSheet.setOnClickListener(null);
    viewCloseSheet = null;
    viewViewGallery.setOnClickListener(null);
    viewViewGallery = null;
    viewInterestLike.setOnClickListener(null);
    viewInterestLike = null;
    viewAddToRoute.setOnClickListener(null);
    viewAddToRoute = null;
    viewTvSeeAllReview.setOnClickListener(null);
    viewTvSeeAllReview = null;
    viewTvWriteReview.setOnClickListener(null);
    viewTvWriteReview = null;
  }
}
