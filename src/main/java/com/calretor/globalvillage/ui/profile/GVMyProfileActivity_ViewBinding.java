/*
 * Binds twelve views of GVMyProfileActivity to its click handlers and detaches them in unbind.
 * Lookups are rooted at the given source, or at the window's decor view when only the activity is
 * passed. Each view found is kept in a field and given a debouncing listener that calls a
 * no-argument method on the target. Two pairs of views share a handler: langEnglish and
 * langEnglishCheck both call selectEnglish, and langArabic and langArabicCheck both call
 * selectArabic. A tap on a language label or on its check mark therefore has the same effect.
 */
package com.calretor.globalvillage.ui.profile;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class GVMyProfileActivity_ViewBinding implements Unbinder {
  /**
   * Null only after unbind; that null is the only guard against a second unbind.
   */
  public GVMyProfileActivity target;

  public View ivBackView;

  public View editPersonalDataView;

  public View langEnglishView;

  public View langEnglishCheckView;

  public View langArabicView;

  public View langArabicCheckView;

  public View noDataFmailyView;

  public View addFamilyMemberView;

  public View changePasswordLayoutView;

  public View registerdCardView;

  public View addYourCardView;

  public View btnDeleteAccountView;

  @UiThread
  public GVMyProfileActivity_ViewBinding(GVMyProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GVMyProfileActivity_ViewBinding(final GVMyProfileActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.editPersonalData, "method 'goToEditProfile'");
    editPersonalDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToEditProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.langEnglish, "method 'selectEnglish'");
    langEnglishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectEnglish();
      }
    });
    // This is the second binding for selectEnglish. The library's debounce guard is shared across
    // listeners, so a tap on the label followed at once by a tap on the check mark is dropped
    // until the re-enable task runs on the main thread.
    view = Utils.findRequiredView(source, R.id.langEnglishCheck, "method 'selectEnglish'");
    langEnglishCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectEnglish();
      }
    });
    view = Utils.findRequiredView(source, R.id.langArabic, "method 'selectArabic'");
    langArabicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectArabic();
      }
    });
    view = Utils.findRequiredView(source, R.id.langArabicCheck, "method 'selectArabic'");
    langArabicCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectArabic();
      }
    });
    // The id and handler names cross: noDataFmaily calls addFamilyMember, while the
    // addFamilyMember id calls addNewFamilyMember. Match views to handlers by the quoted method
    // string.
    view = Utils.findRequiredView(source, R.id.noDataFmaily, "method 'addFamilyMember'");
    noDataFmailyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addFamilyMember();
      }
    });
    view = Utils.findRequiredView(source, R.id.addFamilyMember, "method 'addNewFamilyMember'");
    addFamilyMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addNewFamilyMember();
      }
    });
    view = Utils.findRequiredView(source, R.id.changePasswordLayout, "method 'changePassword'");
    changePasswordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.registerdCard, "method 'registerdCard'");
    registerdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.registerdCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.addYourCard, "method 'addYourCard'");
    addYourCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addYourCard();
      }
    });
    // Account deletion runs through a debounced listener, so a quick second tap does not call
    // deleteAccount again before the re-enable task runs.
    view = Utils.findRequiredView(source, R.id.btnDeleteAccount, "method 'deleteAccount'");
    btnDeleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteAccount();
      }
    });
  }

  @Override
  public void unbind() {
    // Runs before any view is touched, so a repeated unbind gets this message instead of a
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each pair clears the listener before the field; doing it the other way round would lose the
    // reference needed to detach the listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    editPersonalDataView.setOnClickListener(null);
    editPersonalDataView = null;
    langEnglishView.setOnClickListener(null);
    langEnglishView = null;
    langEnglishCheckView.setOnClickListener(null);
    langEnglishCheckView = null;
    langArabicView.setOnClickListener(null);
    langArabicView = null;
    langArabicCheckView.setOnClickListener(null);
    langArabicCheckView = null;
    noDataFmailyView.setOnClickListener(null);
    noDataFmailyView = null;
    addFamilyMemberView.setOnClickListener(null);
    addFamilyMemberView = null;
    changePasswordLayoutView.setOnClickListener(null);
    changePasswordLayoutView = null;
    registerdCardView.setOnClickListener(null);
    registerdCardView = null;
    addYourCardView.setOnClickListener(null);
    addYourCardView = null;
    btnDeleteAccountView.setOnClickListener(null);
    btnDeleteAccountView = null;
  }
}
