/*
 * Connects the ivBack view of GVMyOffersPromosActivity to its back method. The constructor finds
 * the view under source, stores it in backView and attaches a debouncing listener. unbind may run
 * once: it clears target, then detaches and drops the view.
 */
package com.calretor.globalvillage.ui.promo;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVMyOffersPromosActivity_ViewBinding implements Unbinder {
  public GVMyOffersPromosActivity target;

  public View backView;

  @UiThread
  public GVMyOffersPromosActivity_ViewBinding(GVMyOffersPromosActivity target) {
    // The window's decor view is the lookup root, so ivBack is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GVMyOffersPromosActivity_ViewBinding(final GVMyOffersPromosActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;



    backView.setOnClickListener(null);
    backView = null;
  }
}
