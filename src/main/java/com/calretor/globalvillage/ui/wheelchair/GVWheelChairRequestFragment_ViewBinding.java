/*
 * Binds the view with id btnContinue so that a debounced click calls washContinue on the target
 * fragment. unbind clears the target, the listener and the field, and it throws if it runs twice.
 */
package com.calretor.globalvillage.ui.wheelchair;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVWheelChairRequestFragment_ViewBinding implements Unbinder {
	public GVWheelChairRequestFragment target;

	public View continueButton;

	@UiThread
	public GVWheelChairRequestFragment_ViewBinding(final GVWheelChairRequestFragment target,
			View source) {
		this.target = target;

		View view;
		// The field is named continueButton while the layout id is btnContinue; both refer to the
		// same view.
		view = Utils.findRequiredView(source, R.id.btnContinue, "method 'washContinue'");
		continueButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.washContinue();
			}
		});
	}

	@Override
	public void unbind() {
		if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		this.continueButton.setOnClickListener(null);
		this.continueButton = null;
	}
}
