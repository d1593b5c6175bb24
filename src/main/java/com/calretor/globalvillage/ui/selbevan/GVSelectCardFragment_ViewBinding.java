/*
 * Binds the add-new-card layout of the select-card fragment so that a debounced click calls
 * addNewCard on the target. The constructor throws if that view is absent, and unbind clears the
 * listener, the field and the target, throwing if called a second time.
 */
package com.calretor.globalvillage.ui.selbevan;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVSelectCardFragment_ViewBinding implements Unbinder {
	public GVSelectCardFragment target;

	public View addNewCardLayout;

	@UiThread
	public GVSelectCardFragment_ViewBinding(final GVSelectCardFragment target,
			View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.addNewCardLayout, "method 'addNewCard'");
		addNewCardLayout = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.addNewCard();
			}
		});
	}

	@Override
	public void unbind() {
		if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Without this step the view would keep the fragment reachable through the listener.
		this.addNewCardLayout.setOnClickListener(null);
		this.addNewCardLayout = null;
	}
}
