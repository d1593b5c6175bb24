/*
 * Wires eight clickable views of GVRaffleUserInfoActivity, found by id under source, to handler
 * methods on that activity. It repeats the profile update binding's lookups for titles, date of
 * birth, nationality, country, emirate and mobile code. It adds skipProfile and maps the
 * saveProfile id to saveUsers. unbind nulls target, then detaches and drops each stored view, and
 * a second call throws.
 */
package com.calretor.globalvillage.ui.raffle;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVRaffleUserInfoActivity_ViewBinding implements Unbinder {
  public GVRaffleUserInfoActivity target;

  public View titlesView;

  public View dateOfBirthView;

  public View nationalityView;

  public View countryView;

  public View emirateView;

  public View mobileCodeView;

  public View skipProfileView;

  public View saveProfileView;

  @UiThread
  public GVRaffleUserInfoActivity_ViewBinding(GVRaffleUserInfoActivity target) {
    // The decor view root lets every id be found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GVRaffleUserInfoActivity_ViewBinding(final GVRaffleUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup reuses the local view, but every listener captures target instead, so
    // reassigning view does not rebind earlier controls.
    view = Utils.findRequiredView(source, R.id.titles, "method 'selectTilesType'");
    titlesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectTilesType();
      }
    });
    view = Utils.findRequiredView(source, R.id.etDateOfBirth, "method 'userDob'");
    dateOfBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.userDob();
      }
    });
    view = Utils.findRequiredView(source, R.id.etNationality, "method 'nationalityClick'");
    nationalityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.nationalityClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.etCountry, "method 'countryClick'");
    countryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.countryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.etEmirate, "method 'emirateResidenceClick'");
    emirateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.emirateResidenceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.guestMobileCode, "method 'selectMobileCode'");
    mobileCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectMobileCode();
      }
    });
    // skipProfile is bound before saveProfile, and both are bound only if every earlier id was
    // found.
    view = Utils.findRequiredView(source, R.id.skipProfile, "method 'skipProfile'");
    skipProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.skipProfile();
      }
    });
    // The saveProfile id triggers saveUsers here, so the field name and the handler name differ.
    view = Utils.findRequiredView(source, R.id.saveProfile, "method 'saveUsers'");
    saveProfileView = view;
    // Debouncing drops a quick second tap on save, so one double tap calls saveUsers once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.saveUsers();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the binding as cleared for the check above. The listeners still hold
    // the parameter, so they are removed next.
    this.target = null;



    titlesView.setOnClickListener(null);
    titlesView = null;
    dateOfBirthView.setOnClickListener(null);
    dateOfBirthView = null;
    nationalityView.setOnClickListener(null);
    nationalityView = null;
    countryView.setOnClickListener(null);
    countryView = null;
    emirateView.setOnClickListener(null);
    emirateView = null;
    mobileCodeView.setOnClickListener(null);
    mobileCodeView = null;
    // skipProfileView and saveProfileView are released last, matching their binding order.
    skipProfileView.setOnClickListener(null);
    skipProfileView = null;
    saveProfileView.setOnClickListener(null);
    saveProfileView = null;
  }
}
