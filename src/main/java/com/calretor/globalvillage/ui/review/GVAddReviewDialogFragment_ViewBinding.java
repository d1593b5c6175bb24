/*
 * Wires four views of the review dialog's layout to methods on the fragment. The constructor finds
 * each view by id under source, stores it in a field and gives it a debouncing click listener that
 * calls one fragment method. unbind removes those listeners and drops the references, and may run
 * only once.
 */
package com.calretor.globalvillage.ui.review;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVAddReviewDialogFragment_ViewBinding implements Unbinder {
  public GVAddReviewDialogFragment target;

  public View clearSearchView;

  public View attachImageView;

  public View containerView;

  public View submitReviewView;

  @UiThread
  public GVAddReviewDialogFragment_ViewBinding(final GVAddReviewDialogFragment target,
      final View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and its message names the handler,
    // so a layout without this view fails when binding rather than later.
    view = Utils.findRequiredView(source, R.id.llClearSearch, "method 'removeFilter'");
    clearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.removeFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.attachImage, "method 'addImageClick'");
    attachImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llContainer, "method 'containerClick'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.containerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmitReview, "method 'addReview'");
    submitReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addReview();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listeners hold the constructor's target parameter rather than the field, so clearing
    // them is what stops the views from referencing the fragment.
    clearSearchView.setOnClickListener(null);
    clearSearchView = null;
    attachImageView.setOnClickListener(null);
    attachImageView = null;
    containerView.setOnClickListener(null);
    containerView = null;
    submitReviewView.setOnClickListener(null);
    submitReviewView = null;
  }
}
