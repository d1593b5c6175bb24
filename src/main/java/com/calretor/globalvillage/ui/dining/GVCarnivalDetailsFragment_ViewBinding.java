/*
 * Wires seven views of the carnival details fragment's layout to fragment methods, so a tap on
 * each one calls the matching no-argument method, such as directionClick or writeReview. The
 * constructor finds each view under the given root, stores it in its own field and attaches a
 * debounced listener. unbind later detaches those listeners and clears the fields. unbind must be
 * called at most once, and only after the constructor has completed.
 */
package com.calretor.globalvillage.ui.dining;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.Keep;

public final class GVCarnivalDetailsFragment_ViewBinding implements Unbinder {
  public GVCarnivalDetailsFragment target;

  public View btnDirectionView;

  public View closeSheetView;

  public View viewGalleryView;

  public View interestLikeView;

  public View addToRouteView;

  public View tvSeeAllReviewView;

  public View tvWriteReviewView;

  @Keep
  public GVCarnivalDetailsFragment_ViewBinding(final GVCarnivalDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent under source, and the quoted text names the
    // method in that error. A failure at any later lookup leaves the listeners already set on
    // earlier views attached.
    view = Utils.findRequiredView(source, R.id.btnDirection, "method 'directionClick'");
    btnDirectionView = view;
    // DebouncingOnClickListener drops a tap that arrives while a previous tap is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.directionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeSheet, "method 'close'");
    closeSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewGallery, "method 'openGallery'");
    viewGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openGallery();
      }
    });
    view = Utils.findRequiredView(source, R.id.interestLike, "method 'favoriteSelect'");
    interestLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.favoriteSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.addToRoute, "method 'addToRoute'");
    addToRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addToRoute();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSeeAllReview, "method 'seeAllReview'");
    tvSeeAllReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.seeAllReview();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWriteReview, "method 'writeReview'");
    tvWriteReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.writeReview();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null)  throw new IllegalStateException("Bindings already cleared.");
    // The listeners capture the constructor's target parameter, not this field, so clearing the
    // field alone does not release the fragment. Detaching each listener below is what does.
    target = null;

    btnDirectionView.setOnClickListener(null);
    btnDirectionView = null;
    closeSheetView.setOnClickListener(null);
    closeSheetView = null;
    viewGalleryView.setOnClickListener(null);
    viewGalleryView = null;
    interestLikeView.setOnClickListener(null);
    interestLikeView = null;
    addToRouteView.setOnClickListener(null);
    addToRouteView = null;
    tvSeeAllReviewView.setOnClickListener(null);
    tvSeeAllReviewView = null;
    tvWriteReviewView.setOnClickListener(null);
    tvWriteReviewView = null;
  }
}
