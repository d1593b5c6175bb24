/*
 * Connects four views of a card-adding fragment to its handlers: two image pickers for the card's
 * front and back, the add button, and a click on the main container. The constructor finds each id
 * under the root, stores it and installs a debouncing listener that calls the fragment. unbind,
 * allowed once, clears the target, then every listener and field.
 */
package com.calretor.globalvillage.ui.esaad;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

public final class GVEsaadAddCardFragment_ViewBinding implements Unbinder {
  public GVEsaadAddCardFragment target;

  public View frontCard;

  public View backCard;

  public View btnAddCard;

  public View linMainLayout;

  @UiThread
  public GVEsaadAddCardFragment_ViewBinding(final GVEsaadAddCardFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.frontCard, "method 'pickFrontImage'");
    frontCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.pickFrontImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.backCard, "method 'pickBackImage'");
    backCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.pickBackImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddCard, "method 'onBtnAddCard'");
    btnAddCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onBtnAddCard();
      }
    });
    // The outer layout is itself clickable, so taps outside the three controls reach
    // containerClick. The debouncing switch is shared with the other listeners, so a tap here
    // right after a button tap, before the main thread re-enables clicks, is dropped.
    view = Utils.findRequiredView(source, R.id.linMainLayout, "method 'containerClick'");
    linMainLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.containerClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Fails fast on a second call, since the view fields below would already be null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    frontCard.setOnClickListener(null);
    frontCard = null;
    backCard.setOnClickListener(null);
    backCard = null;
    btnAddCard.setOnClickListener(null);
    btnAddCard = null;
    linMainLayout.setOnClickListener(null);
    linMainLayout = null;
  }
}
