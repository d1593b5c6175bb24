/*
 * Wires four views of a GVUpSellCrossSellActivity through Butter Knife: back, adding to the cart,
 * skipping and viewing all. The constructor finds each view beneath a root, stores it and attaches
 * a debouncing listener that calls the matching method. unbind nulls the target first, then
 * removes each listener and reference in the same order. Because the debounce flag is shared by
 * all such listeners, tapping skip and then addtoCart before the posted re-enable runs calls only
 * skip().
 */
package com.calretor.globalvillage.ui.cart;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVUpSellCrossSellActivity_ViewBinding implements Unbinder {
    public GVUpSellCrossSellActivity target;
    public View ivBackView;
    public View addtoCartView;
    public View skipView;
    public View viewAllView;

    /**
     * Uses the window's decor view as the root, so the layout must already be set or the first
     * lookup throws.
     */
    @UiThread
    public GVUpSellCrossSellActivity_ViewBinding(GVUpSellCrossSellActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GVUpSellCrossSellActivity_ViewBinding(final GVUpSellCrossSellActivity target, View source) {
        this.target = target;
        View view;
        // Unlike the other screens, ivBack here calls onBack() rather than back().
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBack'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
        // The id is spelled addtoCart with a lower-case t, while the method is addToCart(); use
        // the exact id when editing the layout.
        view = Utils.findRequiredView(source, R.id.addtoCart, "method 'addToCart'");
        addtoCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addToCart();
            }
        });
        view = Utils.findRequiredView(source, R.id.skip, "method 'skip'");
        skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.skip();
            }
        });
        view = Utils.findRequiredView(source, R.id.viewAll, "method 'viewAll'");
        viewAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewAll();
            }
        });
    }

    /**
     * A second call throws IllegalStateException because target is already null; the four
     * listeners are removed so that none of them still holds the activity.
     */
    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        addtoCartView.setOnClickListener(null);
        addtoCartView = null;
        skipView.setOnClickListener(null);
        skipView = null;
        viewAllView.setOnClickListener(null);
        viewAllView = null;
    }
}
