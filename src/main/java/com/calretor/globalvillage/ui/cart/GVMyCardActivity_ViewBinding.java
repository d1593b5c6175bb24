/*
 * Connects three views of a GVMyCardActivity to its methods through Butter Knife: going back,
 * adding a new card and paying with a card. Each view is found beneath a root, stored, and given a
 * debouncing listener that calls the method. unbind clears the target and then detaches all three
 * listeners in the same order.
 */
package com.calretor.globalvillage.ui.cart;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVMyCardActivity_ViewBinding implements Unbinder {
    public GVMyCardActivity target;
    public View ivBackView;
    public View addNewCardView;
    public View payCardView;

    /**
     * Starts the search from the window's decor view, so it belongs after the layout is set;
     * otherwise the first lookup, R.id.ivBack, throws.
     */
    @UiThread
    public GVMyCardActivity_ViewBinding(GVMyCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups stop at the first missing id with IllegalStateException, and the views bound before
     * it keep their listeners.
     */
    @UiThread
    public GVMyCardActivity_ViewBinding(final GVMyCardActivity target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.addNewCard, "method 'addNewCard'");
        addNewCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addNewCard();
            }
        });
        // The payCard view calls showCvvDialog() rather than paying directly, so a card payment
        // starts with that dialog.
        view = Utils.findRequiredView(source, R.id.payCard, "method 'showCvvDialog'");
        payCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showCvvDialog();
            }
        });
    }

    /**
     * A second call throws IllegalStateException because target is already null.
     */
    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        addNewCardView.setOnClickListener(null);
        addNewCardView = null;
        payCardView.setOnClickListener(null);
        payCardView = null;
    }
}
