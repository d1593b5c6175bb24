/*
 * Binds three views of a GVSearchAccountDialogFragment, for resending the OTP, closing the account
 * dialog and going to the next step, to methods on that fragment, and removes the bindings in
 * unbind. The fragment supplies its inflated root for the lookups. Each click is debounced, so a
 * burst of taps on resendOtp calls resendOTP() once until the main thread re-enables clicks.
 */
package com.calretor.globalvillage.ui.cart;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVSearchAccountDialogFragment_ViewBinding implements Unbinder {
    public GVSearchAccountDialogFragment target;
    public View resendOtpView;
    public View accountCloseView;
    public View goNextView;

    /**
     * Throws IllegalStateException at the first id missing from the root, in the order resendOtp,
     * accountClose, goNext.
     */
    @UiThread
    public GVSearchAccountDialogFragment_ViewBinding(final GVSearchAccountDialogFragment target,
            View source) {
        this.target = target;
        View view;
        // The method is resendOTP with an upper-case suffix, unlike the resendOtp id.
        view = Utils.findRequiredView(source, R.id.resendOtp, "method 'resendOTP'");
        resendOtpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.resendOTP();
            }
        });
        view = Utils.findRequiredView(source, R.id.accountClose, "method 'accountClose'");
        accountCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.accountClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.goNext, "method 'goNext'");
        goNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goNext();
            }
        });
    }

    /**
     * Clears target first, so only the first call succeeds, then removes the three listeners that
     * hold the fragment.
     */
    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        resendOtpView.setOnClickListener(null);
        resendOtpView = null;
        accountCloseView.setOnClickListener(null);
        accountCloseView = null;
        goNextView.setOnClickListener(null);
        goNextView = null;
    }
}
