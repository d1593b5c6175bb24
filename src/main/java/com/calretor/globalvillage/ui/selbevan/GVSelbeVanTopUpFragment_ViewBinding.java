/*
 * Wires six views of the top-up fragment's layout to handler methods on that fragment. The
 * constructor finds each view by id in the source view, keeps it in a field and attaches a click
 * listener that calls the matching method on the target. unbind reverses this by dropping the
 * target, each listener and each field, and it may run only once per binding.
 */
package com.calretor.globalvillage.ui.selbevan;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVSelbeVanTopUpFragment_ViewBinding implements Unbinder {
	public GVSelbeVanTopUpFragment target;

	public View scanCardView;

	public View chatFab;

	public View topUpAddToCart;

	public View selectCardView;

	public View mainView;

	public View howMuchPointOnCardView;

	@UiThread
	public GVSelbeVanTopUpFragment_ViewBinding(final GVSelbeVanTopUpFragment target,
			View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the layout has no view with this id, so a missing view fails
		// at construction rather than on a later click; the quoted text names the handler in that
		// error.
		view = Utils.findRequiredView(source, R.id.scanCard, "method 'scanCard'");
		scanCardView = view;
		// The debouncing listener drops clicks that arrive before the main thread re-enables it
		// after a click, so a quick double tap runs scanCard once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.scanCard();
			}
		});
		view = Utils.findRequiredView(source, R.id.chatFab, "method 'openChat'");
		chatFab = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.openChat();
			}
		});
		view = Utils.findRequiredView(source, R.id.topUpAddToCart, "method 'validateMedia'");
		topUpAddToCart = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.validateMedia();
			}
		});
		view = Utils.findRequiredView(source, R.id.selectCard, "method 'selectCard'");
		selectCardView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.selectCard();
			}
		});
		view = Utils.findRequiredView(source, R.id.mainView, "method 'hideKeyBoard'");
		mainView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.hideKeyBoard();
			}
		});
		view = Utils.findRequiredView(source, R.id.howMuchPointOnCard, "method 'howMuchPointOnCard'");
		howMuchPointOnCardView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.howMuchPointOnCard();
			}
		});
	}

	@Override
	public void unbind() {
		// Because the target is cleared first, a second unbind throws here before it reaches the
		// view fields, which are already null by then.
		if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Removing each listener drops the view's reference to the fragment held by the anonymous
		// listener.
		this.scanCardView.setOnClickListener(null);
		this.scanCardView = null;
		this.chatFab.setOnClickListener(null);
		this.chatFab = null;
		this.topUpAddToCart.setOnClickListener(null);
		this.topUpAddToCart = null;
		this.selectCardView.setOnClickListener(null);
		this.selectCardView = null;
		this.mainView.setOnClickListener(null);
		this.mainView = null;
		this.howMuchPointOnCardView.setOnClickListener(null);
		this.howMuchPointOnCardView = null;
	}
}
