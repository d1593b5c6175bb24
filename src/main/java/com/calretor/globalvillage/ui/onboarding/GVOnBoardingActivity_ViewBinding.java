/*
 * Wires the onboarding activity's sign-up, login and guest-browsing views to its signUp, login and
 * browseAsGuest methods. The constructor finds each view under a root view, keeps it in a field
 * and attaches a debounced click listener that calls into the target. unbind later detaches those
 * listeners and drops every reference, and it may run only once per binding.
 */
package com.calretor.globalvillage.ui.onboarding;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVOnBoardingActivity_ViewBinding implements Unbinder {
    public GVOnBoardingActivity target;

    public View btnSignUpView;

    public View btnLoginView;

    public View browseAsGuestView;

    @UiThread
    public GVOnBoardingActivity_ViewBinding(GVOnBoardingActivity target) {
        // The search starts at the window's decor view, so the content view must already be set.
        // Otherwise the first lookup fails and findRequiredView throws IllegalStateException
        // naming "method 'signUp'".
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GVOnBoardingActivity_ViewBinding(final GVOnBoardingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnSignUp, "method 'signUp'");
        btnSignUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.signUp();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnLogin, "method 'login'");
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.login();
            }
        });
        view = Utils.findRequiredView(source, R.id.browseAsGuest, "method 'browseAsGuest'");
        browseAsGuestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.browseAsGuest();
            }
        });
    }

    @Override
    public void unbind() {
        GVOnBoardingActivity target = this.target;
        // A second unbind finds target already null and throws here instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        btnSignUpView.setOnClickListener(null);
        btnSignUpView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        browseAsGuestView.setOnClickListener(null);
        browseAsGuestView = null;
    }
}
