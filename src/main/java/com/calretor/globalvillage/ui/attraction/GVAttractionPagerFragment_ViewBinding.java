/*
 * Binds the minus and plus views of the pager layout to the fragment's riplyMainItemMinus and
 * riplyMainItemPlus through debounced listeners. unbind nulls target, then both listeners and
 * fields, and throws if called again.
 */
package com.calretor.globalvillage.ui.attraction;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVAttractionPagerFragment_ViewBinding implements Unbinder {
  public GVAttractionPagerFragment target;

  public View riplyMainItemMinusView;

  public View riplyMainItemPlusView;

  @UiThread
  public GVAttractionPagerFragment_ViewBinding(final GVAttractionPagerFragment target, View source) {
    this.target = target;

    View view;
    // The id, the description and the fragment method all use the spelling riplyMainItemMinus;
    // only the call has to match the fragment.
    view = Utils.findRequiredView(source, R.id.riplyMainItemMinus, "method 'riplyMainItemMinus'");
    riplyMainItemMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.riplyMainItemMinus();
      }
    });
    view = Utils.findRequiredView(source, R.id.riplyMainItemPlus, "method 'riplyMainItemPlus'");
    riplyMainItemPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.riplyMainItemPlus();
      }
    });
  }

  @Override
  public void unbind() {
    GVAttractionPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The check above has already nulled target, so these lines run only on the first call.
    riplyMainItemMinusView.setOnClickListener(null);
    riplyMainItemMinusView = null;
    riplyMainItemPlusView.setOnClickListener(null);
    riplyMainItemPlusView = null;
  }
}
