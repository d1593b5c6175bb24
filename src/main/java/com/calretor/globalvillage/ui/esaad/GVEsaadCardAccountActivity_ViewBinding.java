/*
 * Attaches the add-card view of an account activity to addNewCard and removes it on unbind. The
 * one-argument constructor searches the activity's whole window.
 */
package com.calretor.globalvillage.ui.esaad;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

public final class GVEsaadCardAccountActivity_ViewBinding implements Unbinder {
  public GVEsaadCardAccountActivity target;

  public View addCard;

  /**
   * Uses the window's decor view as the root, so it must run after the content view is set, or the
   * addCard lookup throws.
   */
  @UiThread
  public GVEsaadCardAccountActivity_ViewBinding(GVEsaadCardAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GVEsaadCardAccountActivity_ViewBinding(final GVEsaadCardAccountActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.addCard, "method 'addNewCard'");
    addCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.addNewCard();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    addCard.setOnClickListener(null);
    addCard = null;
  }
}
