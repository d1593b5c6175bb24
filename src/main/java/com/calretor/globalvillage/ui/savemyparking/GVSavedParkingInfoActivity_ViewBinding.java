/*
 * Connects seven views of the saved parking info screen to four activity methods, with three pairs
 * of views sharing a handler: both close buttons call removeParking, both direction views call
 * gotoDirection and both pay views call payParking. It can bind against the whole window or
 * against a given root view. Each view keeps its own field even when it shares a handler, so
 * unbind can clear every listener. unbind may run only once.
 */
package com.calretor.globalvillage.ui.savemyparking;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVSavedParkingInfoActivity_ViewBinding implements Unbinder {
  public GVSavedParkingInfoActivity target;

  public View closeBtn1View;

  public View closeBtn2View;

  public View getDirectionView;

  public View getDirectionWithoutView;

  public View backView;

  public View payForParkingView;

  public View payForParkingWithoutView;

  /**
   * Uses the window's decor view as source so lookups cover the activity's entire view hierarchy.
   * The content must already be set, or the required lookups below throw.
   */
  @UiThread
  public GVSavedParkingInfoActivity_ViewBinding(GVSavedParkingInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GVSavedParkingInfoActivity_ViewBinding(final GVSavedParkingInfoActivity target,
      final View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.closeBtn1, "method 'removeParking'");
    closeBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.removeParking();
      }
    });
    // A second view with the same handler needs its own lookup and listener, and both ids must
    // exist in the layout because each lookup is required.
    view = Utils.findRequiredView(source, R.id.closeBtn2, "method 'removeParking'");
    closeBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.removeParking();
      }
    });
    view = Utils.findRequiredView(source, R.id.getDircetion, "method 'gotoDirection'");
    getDirectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoDirection();
      }
    });
    view = Utils.findRequiredView(source, R.id.getDircetionWithout, "method 'gotoDirection'");
    getDirectionWithoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoDirection();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.payForParking, "method 'payParking'");
    payForParkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.payParking();
      }
    });
    view = Utils.findRequiredView(source, R.id.payForParkingWithout, "method 'payParking'");
    payForParkingWithoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.payParking();
      }
    });
  }

  /**
   * Every one of the seven fields is cleared here, including both views of each shared pair.
   * Leaving one set would keep its listener, and through it the activity, reachable from that
   * view.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeBtn1View.setOnClickListener(null);
    closeBtn1View = null;
    closeBtn2View.setOnClickListener(null);
    closeBtn2View = null;
    getDirectionView.setOnClickListener(null);
    getDirectionView = null;
    getDirectionWithoutView.setOnClickListener(null);
    getDirectionWithoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    payForParkingView.setOnClickListener(null);
    payForParkingView = null;
    payForParkingWithoutView.setOnClickListener(null);
    payForParkingWithoutView = null;
  }
}
