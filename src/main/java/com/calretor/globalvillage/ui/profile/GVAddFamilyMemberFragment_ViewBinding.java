/*
 * Wires seven clickable views of GVAddFamilyMemberFragment's layout to the fragment's no-argument
 * handler methods, and later detaches them. The constructor looks up each id under the given root
 * view, keeps the view in a field and sets a debouncing listener that calls the matching method on
 * the target. unbind may run once; afterwards every field is null. Each listener captures the
 * constructor's target parameter rather than reading the field, so unbind has to clear the
 * listeners themselves to cut them off from the fragment.
 */
package com.calretor.globalvillage.ui.profile;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class GVAddFamilyMemberFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and relies on that null to
   * detect a second call.
   */
  public GVAddFamilyMemberFragment target;

  public View relationShipView;

  public View userDobView;

  public View closeAddMemberView;

  public View mailView;

  public View feMailView;

  public View ilRelationShipView;

  public View saveMemberView;

  @UiThread
  public GVAddFamilyMemberFragment_ViewBinding(final GVAddFamilyMemberFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.relationShip, "method 'selectTilesType'");
    relationShipView = view;
    // The debouncing listener ignores a second tap that lands before its re-enable task has run on
    // the main thread, so a quick double tap does not call selectTilesType twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectTilesType();
      }
    });
    view = Utils.findRequiredView(source, R.id.userDob, "method 'addDob'");
    userDobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addDob();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeAddMember, "method 'removeFilter'");
    closeAddMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.removeFilter();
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
    view = Utils.findRequiredView(source, R.id.ilRelationShip, "method 'selectRelationship'");
    ilRelationShipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectRelationship();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveMember, "method 'saveFamilyMember'");
    saveMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveFamilyMember();
      }
    });
  }

  @Override
  public void unbind() {
    // Checked before any view is touched, so a repeated unbind fails with this message and not
    // with a NullPointerException on an already-nulled view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    relationShipView.setOnClickListener(null);
    relationShipView = null;
    userDobView.setOnClickListener(null);
    userDobView = null;
    closeAddMemberView.setOnClickListener(null);
    closeAddMemberView = null;
    mailView.setOnClickListener(null);
    mailView = null;
    feMailView.setOnClickListener(null);
    feMailView = null;
    ilRelationShipView.setOnClickListener(null);
    ilRelationShipView = null;
    saveMemberView.setOnClickListener(null);
    saveMemberView = null;
  }
}
