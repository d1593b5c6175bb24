/*
 * Binds seven clickable views of a GVCabanaSlotBookingFragment layout to seven no-argument
 * handlers on the fragment: selectDate, selectTime, noPlus, noMinus, checkAvailability, noHrsPlus
 * and noHrsMinus. The constructor handles one view at a time: find the required view under the
 * given root, store it in its field, then attach a debounced listener that calls the matching
 * handler. unbind nulls the target first, then removes every listener and nulls every field.
 * Adding a view here means adding both a lookup in the constructor and a clearing step in unbind.
 */
package com.calretor.globalvillage.ui.cabana;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

public final class GVCabanaSlotBookingFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. Its being non-null is the only state that shows
     * the bindings are live.
     */
    public GVCabanaSlotBookingFragment target;
    public View selectDateView;
    public View selectTimeView;
    public View noPlusView;
    public View noMinusView;
    public View checkAvailabilityButton;
    public View noHrsPlusView;
    public View noHrsMinusView;

    @UiThread
    public GVCabanaSlotBookingFragment_ViewBinding(GVCabanaSlotBookingFragment target, View view) {
        this.target = target;
        View slotSelectDate = Utils.findRequiredView(view, R.id.slotSelectDate, "method 'selectDate'");
        this.selectDateView = slotSelectDate;
        slotSelectDate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The call goes to the constructor's captured target parameter, not to this field.
                // A listener left attached after unbind would still invoke the fragment, which is
                // why unbind detaches each one.
                target.selectDate();
            }
        });
        View slotSelectTime = Utils.findRequiredView(view, R.id.slotSelectTime, "method 'selectTime'");
        this.selectTimeView = slotSelectTime;
        slotSelectTime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.selectTime();
            }
        });
        // noPlus and noMinus, and later noHrsPlus and noHrsMinus, are separate views with separate
        // handlers. Because of the shared debounce flag, a second tap on any of them within the
        // same frame is dropped, whichever view it lands on.
        View noPlus = Utils.findRequiredView(view, R.id.noPlus, "method 'noPlus'");
        this.noPlusView = noPlus;
        noPlus.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.noPlus();
            }
        });
        View noMinus = Utils.findRequiredView(view, R.id.noMinus, "method 'noMinus'");
        this.noMinusView = noMinus;
        noMinus.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.noMinus();
            }
        });
        // The btnCheckAvailability id is also bound in the cabana booking binding. Lookups are
        // scoped to the passed view, so each screen gets its own button and there is no clash.
        View btnCheckAvailability = Utils.findRequiredView(view, R.id.btnCheckAvailability, "method 'checkAvailability'");
        this.checkAvailabilityButton = btnCheckAvailability;
        btnCheckAvailability.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.checkAvailability();
            }
        });
        View noHrsPlus = Utils.findRequiredView(view, R.id.noHrsPlus, "method 'noHrsPlus'");
        this.noHrsPlusView = noHrsPlus;
        noHrsPlus.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.noHrsPlus();
            }
        });
        View noHrsMinus = Utils.findRequiredView(view, R.id.noHrsMinus, "method 'noHrsMinus'");
        this.noHrsMinusView = noHrsMinus;
        noHrsMinus.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.noHrsMinus();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws here. It cannot reach the null field dereferences below.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        this.selectDateView.setOnClickListener(null);
        this.selectDateView = null;

        this.selectTimeView.setOnClickListener(null);
        this.selectTimeView = null;

        this.noPlusView.setOnClickListener(null);
        this.noPlusView = null;

        this.noMinusView.setOnClickListener(null);
        this.noMinusView = null;

        this.checkAvailabilityButton.setOnClickListener(null);
        this.checkAvailabilityButton = null;

        this.noHrsPlusView.setOnClickListener(null);
        this.noHrsPlusView = null;

        this.noHrsMinusView.setOnClickListener(null);
        // This is the last field cleared. Each of the seven fields set in the constructor has a
        // matching clear above, so none keeps its view.
        this.noHrsMinusView = null;
    }
}
