package com.calretor.globalvillage.ui.parking;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import d6.c_2;
import d6.f_2;

import u.h1_2;

/**
 * The close icon is the only view bound for this dialog fragment.
 */
public final class GVParkingOptionsDialogFragment_ViewBinding implements Unbinder {
    public GVParkingOptionsDialogFragment target;

    public View ivCloseView;

    @h1_2
    public GVParkingOptionsDialogFragment_ViewBinding(GVParkingOptionsDialogFragment target,
            View source) {
        this.target = target;

        View view;
        view = f_2.e(source, R.id.ivClose, "method 'removeFilter'");
        ivCloseView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void b(View v) {
                target.removeFilter();
            }
        });
    }

    @Override
    public void unbind() {
        // Copy-then-null makes unbind one-shot: a second call sees null and throws
        // IllegalStateException.
        GVParkingOptionsDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listener drops the reference to the fragment that it captured.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
