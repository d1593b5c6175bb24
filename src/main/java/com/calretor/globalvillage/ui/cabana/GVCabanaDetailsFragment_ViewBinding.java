/*
 * Connects the book, VIP-book and close views of a GVCabanaDetailsFragment layout to its bookNow,
 * bookNowVip and closeBooking methods. The constructor looks up each required view, keeps it in a
 * field for later teardown and installs a debounced listener that forwards the click to the
 * target. unbind clears those listeners and fields and throws if called a second time.
 */
package com.calretor.globalvillage.ui.cabana;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

public final class GVCabanaDetailsFragment_ViewBinding implements Unbinder {
    public GVCabanaDetailsFragment target;
    public View bookNowButton;
    public View bookNowVipButton;
    public View closeBookingButton;

    @UiThread
    public GVCabanaDetailsFragment_ViewBinding(GVCabanaDetailsFragment target, View view) {
        this.target = target;
        View bookNow = Utils.findRequiredView(view, R.id.bookNow, "method 'bookNow'");
        this.bookNowButton = bookNow;
        bookNow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // DebouncingOnClickListener ignores clicks until the main thread runs its
                // re-enable post, and that flag is static. A quick tap on bookNow followed by
                // vipBook in the same frame therefore runs only bookNow.
                target.bookNow();
            }
        });
        View vipBook = Utils.findRequiredView(view, R.id.vipBook, "method 'bookNowVip'");
        this.bookNowVipButton = vipBook;
        vipBook.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.bookNowVip();
            }
        });
        View closeBooking = Utils.findRequiredView(view, R.id.closeBooking, "method 'closeBooking'");
        this.closeBookingButton = closeBooking;
        closeBooking.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.closeBooking();
            }
        });
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag. Null means unbind already ran, so a repeat call throws
        // here before it can dereference the view fields that were already nulled.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        this.bookNowButton.setOnClickListener(null);
        this.bookNowButton = null;

        this.bookNowVipButton.setOnClickListener(null);
        this.bookNowVipButton = null;

        this.closeBookingButton.setOnClickListener(null);
        this.closeBookingButton = null;
    }
}
