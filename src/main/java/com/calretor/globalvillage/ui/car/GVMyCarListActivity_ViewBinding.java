/*
 * Binds the back and add-car views of a GVMyCarListActivity to its back and addCar methods. The
 * one-argument constructor uses the window's decor view as the search root and delegates to the
 * two-argument one. That constructor finds each required view, stores it and attaches a debounced
 * listener. unbind reverses this and throws if run twice.
 */
package com.calretor.globalvillage.ui.car;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

public final class GVMyCarListActivity_ViewBinding implements Unbinder {
    public GVMyCarListActivity target;
    public View backButton;
    public View addCarButton;

    @UiThread
    public GVMyCarListActivity_ViewBinding(GVMyCarListActivity target) {
        // The decor view holds the activity's content. The content view must already be set, or
        // the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target marks the binding as cleared. The listener removals below still drop the
        // references held by the anonymous listeners.
        this.target = null;

        this.backButton.setOnClickListener(null);
        this.backButton = null;

        this.addCarButton.setOnClickListener(null);
        this.addCarButton = null;
    }

    @UiThread
    public GVMyCarListActivity_ViewBinding(GVMyCarListActivity target, View view) {
        this.target = target;
        View ivBack = Utils.findRequiredView(view, R.id.ivBack, "method 'back'");
        this.backButton = ivBack;
        ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back();
            }
        });
        View addCar = Utils.findRequiredView(view, R.id.addCar, "method 'addCar'");
        this.addCarButton = addCar;
        addCar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.addCar();
            }
        });
    }
}
