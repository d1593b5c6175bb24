/*
 * Connects eleven clickable views of a GVAddGuestActivity to no-argument methods on that activity
 * through Butter Knife. The constructor looks up each view by id beneath a root, keeps it in a
 * field and attaches a debouncing click listener that calls the matching method. unbind walks the
 * same views in the same order, removing each listener and dropping each reference. An instance
 * serves one bind and one unbind; a second unbind throws.
 */
package com.calretor.globalvillage.ui.cart;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVAddGuestActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first in unbind, so a null here is what marks the bindings
     * as already cleared.
     */
    public GVAddGuestActivity target;
    /**
     * Each View field holds a looked-up view; within this class it is read only by unbind, to
     * remove the listener attached here.
     */
    public View selectedTitlesView;
    public View guestMobileCodeView;
    public View saveGuestView;
    public View ivBackView;
    public View tvSignInView;
    public View etDateOfBirthView;
    public View mailView;
    public View feMailView;
    public View etNationalityView;
    public View etCountryView;
    public View etEmirateView;

    /**
     * Activity form: searches the whole window from its decor view, so it must run after the
     * layout is set; otherwise the first lookup, R.id.selectedTitles, finds nothing and throws
     * IllegalStateException.
     */
    @UiThread
    public GVAddGuestActivity_ViewBinding(GVAddGuestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in a fixed order and stop at the first missing id with IllegalStateException.
     * Views found before that point keep their listeners, and since no binding object is returned,
     * unbind can never clear them.
     */
    @UiThread
    public GVAddGuestActivity_ViewBinding(final GVAddGuestActivity target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.selectedTitles, "method 'selectTilesType'");
        selectedTitlesView = view;
        // Butter Knife's DebouncingOnClickListener shares one enabled flag across all its
        // instances: a click disables it and posts a re-enable to the main thread, so clicks on
        // any bound view that arrive before that post runs are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The call goes through the captured constructor parameter, not the target field,
                // so nulling the field in unbind does not stop it; only removing the listener
                // does.
                target.selectTilesType();
            }
        });
        view = Utils.findRequiredView(source, R.id.guestMobileCode, "method 'showCountry'");
        guestMobileCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showCountry();
            }
        });
        view = Utils.findRequiredView(source, R.id.saveGuest, "method 'submitGuest'");
        saveGuestView = view;
        // Because of the debounce, a double tap on saveGuest that lands before the re-enable runs
        // calls submitGuest() once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitGuest();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSignIn, "method 'signIn'");
        tvSignInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.signIn();
            }
        });
        view = Utils.findRequiredView(source, R.id.etDateOfBirth, "method 'userDob'");
        etDateOfBirthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.userDob();
            }
        });
        view = Utils.findRequiredView(source, R.id.mail, "method 'selectMail'");
        mailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectMail();
            }
        });
        view = Utils.findRequiredView(source, R.id.feMail, "method 'selectFeMail'");
        feMailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectFeMail();
            }
        });
        view = Utils.findRequiredView(source, R.id.etNationality, "method 'nationalityClick'");
        etNationalityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nationalityClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.etCountry, "method 'countryClick'");
        etCountryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.countryClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.etEmirate, "method 'emirateResidenceClick'");
        etEmirateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.emirateResidenceClick();
            }
        });
    }

    /**
     * Nulls target before touching the views, so a repeat call fails fast with
     * IllegalStateException instead of calling setOnClickListener on a view field that is already
     * null.
     */
    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        selectedTitlesView.setOnClickListener(null);
        selectedTitlesView = null;
        guestMobileCodeView.setOnClickListener(null);
        guestMobileCodeView = null;
        saveGuestView.setOnClickListener(null);
        saveGuestView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvSignInView.setOnClickListener(null);
        tvSignInView = null;
        etDateOfBirthView.setOnClickListener(null);
        etDateOfBirthView = null;
        mailView.setOnClickListener(null);
        mailView = null;
        feMailView.setOnClickListener(null);
        feMailView = null;
        etNationalityView.setOnClickListener(null);
        etNationalityView = null;
        etCountryView.setOnClickListener(null);
        etCountryView = null;
        etEmirateView.setOnClickListener(null);
        etEmirateView = null;
    }
}
