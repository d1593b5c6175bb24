/*
 * Wires seven views of a match details fragment to handlers on it. They cover the match list,
 * gallery, ticket close, view-all, purchase, directions and a missed-match link. Each id is looked
 * up under the given root and must exist there. The view is kept in a field and gets a debouncing
 * listener that calls the fragment through the captured constructor parameter. unbind, valid once,
 * reverses this in the same order.
 */
package com.calretor.globalvillage.ui.fifa;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

public final class GVFifaDetailsFragment_ViewBinding implements Unbinder {
  public GVFifaDetailsFragment target;

  public View matchSeeAll;

  public View viewGallery;

  public View closeTicket;

  public View tvViewAll;

  public View buyFifa;

  public View getDirection;

  public View missedMatchUrl;

  @UiThread
  public GVFifaDetailsFragment_ViewBinding(final GVFifaDetailsFragment target, View source) {
    this.target = target;

    View view;
    // If matchSeeAll is missing, this quoted text goes into the exception message, naming the
    // handler matchSeeall as spelled.
    view = Utils.findRequiredView(source, R.id.matchSeeAll, "method 'matchSeeall'");
    matchSeeAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.matchSeeall();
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
    view = Utils.findRequiredView(source, R.id.closeTicket, "method 'closeTicket'");
    closeTicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.closeTicket();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvViewAll, "method 'viewAll'");
    tvViewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.viewAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.buyFifa, "method 'clickBuyFifa'");
    buyFifa = view;
    // All seven listeners share one debouncing switch. Tapping buyFifa and then getDirection
    // before the main thread re-enables clicks runs only clickBuyFifa.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.clickBuyFifa();
      }
    });
    view = Utils.findRequiredView(source, R.id.getDirection, "method 'getDirection'");
    getDirection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.getDirection();
      }
    });
    view = Utils.findRequiredView(source, R.id.missedMatchUrl, "method 'missedMatchUrl'");
    missedMatchUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.missedMatchUrl();
      }
    });
  }

  /**
   * Throws if called twice. Otherwise it drops the target first, then removes each listener before
   * nulling its field, as the field is the only handle on the view.
   */
  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    matchSeeAll.setOnClickListener(null);
    matchSeeAll = null;
    viewGallery.setOnClickListener(null);
    viewGallery = null;
    closeTicket.setOnClickListener(null);
    closeTicket = null;
    tvViewAll.setOnClickListener(null);
    tvViewAll = null;
    buyFifa.setOnClickListener(null);
    buyFifa = null;
    getDirection.setOnClickListener(null);
    getDirection = null;
    missedMatchUrl.setOnClickListener(null);
    missedMatchUrl = null;
  }
}
