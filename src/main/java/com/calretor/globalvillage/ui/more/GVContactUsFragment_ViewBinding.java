/*
 * Attaches click handlers from the contact sheet's layout to GVContactUsFragment: closing the
 * sheet, four call rows, the chat row, and a tap on the main panel that hides the keyboard. The
 * constructor looks up each view, keeps it in a field and sets a debounced listener on it. unbind
 * later clears those same fields, so the constructor and unbind must list the same views.
 */
package com.calretor.globalvillage.ui.more;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

/**
 * Binds the close row, the four numbers to call, the chat row and the form panel of GVContactUsFragment.
 * Written in the form of the generated bindings; the layout must hold every id bound here.
 */
public final class GVContactUsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public GVContactUsFragment target;

  public View rlcancelView;
  public View rlcontactushelpView;
  public View rllostfoundView;
  public View rlmedicalView;
  public View rlpoliceView;
  public View llchatView;
  public View llmainContentView;
  @UiThread
  public GVContactUsFragment_ViewBinding(final GVContactUsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the id and the method text when the
    // view is absent.
    view = Utils.findRequiredView(source, R.id.rl_cancel, "method 'closeSheet'");
    rlcancelView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has processed the current one, so a quick double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.closeSheet();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact_us_help, "method 'callContact'");
    rlcontactushelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The four call handlers receive the clicked row, unlike closeSheet, openChat and
        // hideKeyBoard, which take no argument.
        target.callContact(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lost_found, "method 'callLostFound'");
    rllostfoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callLostFound(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_medical, "method 'callMedical'");
    rlmedicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callMedical(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_police, "method 'callPolice'");
    rlpoliceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callPolice(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat, "method 'openChat'");
    llchatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mainContent, "method 'hideKeyBoard'");
    llmainContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.hideKeyBoard();
      }
    });
  }

  @Override
  public void unbind() {
    GVContactUsFragment target = this.target;
    // A second unbind throws rather than clearing the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener drops the views' reference to the fragment held through the anonymous
    // classes.
    rlcancelView.setOnClickListener(null);
    rlcancelView = null;
    rlcontactushelpView.setOnClickListener(null);
    rlcontactushelpView = null;
    rllostfoundView.setOnClickListener(null);
    rllostfoundView = null;
    rlmedicalView.setOnClickListener(null);
    rlmedicalView = null;
    rlpoliceView.setOnClickListener(null);
    rlpoliceView = null;
    llchatView.setOnClickListener(null);
    llchatView = null;
    llmainContentView.setOnClickListener(null);
    llmainContentView = null;
  }
}
