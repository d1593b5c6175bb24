/*
 * Binds two buttons of the service status layout to payment handlers on the target fragment.
 * googlePayButton calls googlePay and the btnPay view calls washPay, each through a debounced
 * click listener. Both views must exist or construction throws, and unbind clears both and may be
 * called only once.
 */
package com.calretor.globalvillage.ui.wheelchair;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVWheelChairServiceStatusFragment_ViewBinding implements Unbinder {
	public GVWheelChairServiceStatusFragment target;

	public View googlePayButton;

	public View payButton;

	@UiThread
	public GVWheelChairServiceStatusFragment_ViewBinding(
			final GVWheelChairServiceStatusFragment target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.googlePayButton, "method 'googlePay'");
		googlePayButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.googlePay();
			}
		});
		// The local view variable is reused here; the first view is already kept in
		// googlePayButton so that unbind can reach it.
		view = Utils.findRequiredView(source, R.id.btnPay, "method 'washPay'");
		payButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.washPay();
			}
		});
	}

	@Override
	public void unbind() {
		if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		this.googlePayButton.setOnClickListener(null);
		this.googlePayButton = null;
		this.payButton.setOnClickListener(null);
		this.payButton = null;
	}
}
