/*
 * Wires nine clickable views of a restaurant details fragment to handler methods on that fragment,
 * and can later detach them. The constructor looks up each view by resource id under the given
 * root and keeps it in a field. It then installs a debouncing listener that forwards the click to
 * the matching fragment method. unbind may run once, after the constructor, and clears the target,
 * each listener and each view field.
 */
package com.calretor.globalvillage.ui.dining;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

public final class GVRestaurantDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its marker that bindings were
   * already cleared.
   */
  public GVRestaurantDetailsFragment target;

  public View emergencyNumber;

  public View btnDirection;

  public View llReserveTable;

  public View closeSheet;

  public View viewGallery;

  public View interestLike;

  public View addToRoute;

  public View tvSeeAllReview;

  public View tvWriteReview;

  /**
   * The source must be the inflated root that contains every id below. Lookup stops at the first
   * missing id, and views already wired before that point keep their listeners.
   */
  @UiThread
  public GVRestaurantDetailsFragment_ViewBinding(final GVRestaurantDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent under source, and the
    // quoted text names the handler so the message shows which binding needed the view.
    view = Utils.findRequiredView(source, R.id.emergencyNumber, "method 'callVipReservation'");
    emergencyNumber = view;
    // The debouncing listener drops a click while a click from any such listener is still pending
    // re-enable on the main thread, so a fast double tap runs callVipReservation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        // The call goes through the captured constructor parameter, not the field, so nulling the
        // field in unbind does not stop this listener; removing the listener does.
        target.callVipReservation();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDirection, "method 'directionClick'");
    btnDirection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.directionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llReserveTable, "method 'reserveTableClick'");
    llReserveTable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.reserveTableClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeSheet, "method 'close'");
    closeSheet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewGallery, "method 'openGallery'");
    viewGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.openGallery();
      }
    });
    view = Utils.findRequiredView(source, R.id.interestLike, "method 'favoriteSelect'");
    interestLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.favoriteSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.addToRoute, "method 'addToRoute'");
    addToRoute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.addToRoute();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSeeAllReview, "method 'seeAllReview'");
    tvSeeAllReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.seeAllReview();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWriteReview, "method 'writeReview'");
    tvWriteReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.writeReview();
      }
    });
  }

  /**
   * Call at most once. A second call finds target null and throws instead of dereferencing the
   * already-nulled view fields.
   */
  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed before its field is nulled, because the field is this object's only
    // reference to the view.
    emergencyNumber.setOnClickListener(null);
    emergencyNumber = null;
    btnDirection.setOnClickListener(null);
    btnDirection = null;
    llReserveTable.setOnClickListener(null);
    llReserveTable = null;
    closeSheet.setOnClickListener(null);
    closeSheet = null;
    viewGallery.setOnClickListener(null);
    viewGallery = null;
    interestLike.setOnClickListener(null);
    interestLike = null;
    addToRoute.setOnClickListener(null);
    addToRoute = null;
    tvSeeAllReview.setOnClickListener(null);
    tvSeeAllReview = null;
    tvWriteReview.setOnClickListener(null);
    tvWriteReview = null;
  }
}
