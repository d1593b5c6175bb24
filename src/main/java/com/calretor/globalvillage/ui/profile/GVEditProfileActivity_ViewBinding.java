/*
 * Binds twelve views of GVEditProfileActivity to its click handlers and removes those bindings in
 * unbind. The one-argument constructor roots every lookup at the activity window's decor view and
 * hands off to the two-argument one. That constructor finds each id's view, stores it in a field
 * and sets a debouncing listener that invokes a no-argument method on the target. Several ids
 * differ from their handler names, so the quoted method string, not the field name, is the
 * reliable link between a view and what it does.
 */
package com.calretor.globalvillage.ui.profile;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class GVEditProfileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it first and uses that null to reject a second call.
   */
  public GVEditProfileActivity target;

  public View titlesView;

  public View ivBackView;

  public View userDobView;

  public View mailView;

  public View feMailView;

  public View userMobileCodeView;

  public View userNationalityView;

  public View userCountryResidenceView;

  public View userEmirateResidenceView;

  public View saveProfileView;

  public View editImageView;

  public View mainView;

  @UiThread
  public GVEditProfileActivity_ViewBinding(GVEditProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GVEditProfileActivity_ViewBinding(final GVEditProfileActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titles, "method 'selectTilesType'");
    titlesView = view;
    // The debouncing listener ignores a second tap that lands before its re-enable task runs on
    // the main thread, so a quick double tap does not call selectTilesType twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectTilesType();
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
    view = Utils.findRequiredView(source, R.id.userDob, "method 'addDob'");
    userDobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addDob();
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
    view = Utils.findRequiredView(source, R.id.userMobileCode, "method 'selectMobileCode'");
    userMobileCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectMobileCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.userNationality, "method 'nationalityClick'");
    userNationalityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nationalityClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.userCountryResidence, "method 'countryResidenceClick'");
    userCountryResidenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.countryResidenceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.userEmirateResidence, "method 'emirateResidenceClick'");
    userEmirateResidenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.emirateResidenceClick();
      }
    });
    // Here the id and the handler differ: saveProfile calls updateProfile, and further down
    // editImage calls pickImage.
    view = Utils.findRequiredView(source, R.id.saveProfile, "method 'updateProfile'");
    saveProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.editImage, "method 'pickImage'");
    editImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pickImage();
      }
    });
    // This field takes the id's name, mainView, with no extra suffix; tapping that area calls
    // hideKeyBoard.
    view = Utils.findRequiredView(source, R.id.mainView, "method 'hideKeyBoard'");
    mainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hideKeyBoard();
      }
    });
  }

  @Override
  public void unbind() {
    // Checked before any view is touched, so a repeated unbind fails with this message and not
    // with a NullPointerException on a nulled field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its field is nulled. The anonymous listeners captured the
    // constructor's target parameter and would otherwise keep it reachable.
    titlesView.setOnClickListener(null);
    titlesView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    userDobView.setOnClickListener(null);
    userDobView = null;
    mailView.setOnClickListener(null);
    mailView = null;
    feMailView.setOnClickListener(null);
    feMailView = null;
    userMobileCodeView.setOnClickListener(null);
    userMobileCodeView = null;
    userNationalityView.setOnClickListener(null);
    userNationalityView = null;
    userCountryResidenceView.setOnClickListener(null);
    userCountryResidenceView = null;
    userEmirateResidenceView.setOnClickListener(null);
    userEmirateResidenceView = null;
    saveProfileView.setOnClickListener(null);
    saveProfileView = null;
    editImageView.setOnClickListener(null);
    editImageView = null;
    mainView.setOnClickListener(null);
    mainView = null;
  }
}
