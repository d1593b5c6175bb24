/*
 * Wires seven clickable views of GVRaffleProfileUpdateActivity, found by id under source, to
 * handler methods on that activity. The constructor looks up each id in turn, keeps the view in a
 * field and attaches a debouncing listener that calls the target. A missing id stops construction
 * with an error. unbind nulls target as the cleared marker, then detaches and drops every stored
 * view, and calling it twice throws.
 */
package com.calretor.globalvillage.ui.raffle;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVRaffleProfileUpdateActivity_ViewBinding implements Unbinder {
  public GVRaffleProfileUpdateActivity target;

  public View titlesView;

  public View dateOfBirthView;

  public View nationalityView;

  public View countryView;

  public View emirateView;

  public View saveProfileView;

  public View mobileCodeView;

  @UiThread
  public GVRaffleProfileUpdateActivity_ViewBinding(GVRaffleProfileUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GVRaffleProfileUpdateActivity_ViewBinding(final GVRaffleProfileUpdateActivity target,
      View source) {
    this.target = target;

    View view;
    // R.id.titles is handled by selectTilesType, so the field name and the handler name differ.
    view = Utils.findRequiredView(source, R.id.titles, "method 'selectTilesType'");
    titlesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectTilesType();
      }
    });
    // A click on etDateOfBirth runs userDob, and the binding attaches nothing else to this view.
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
    // Here the saveProfile id calls the activity's saveProfile, whereas in the user-info binding
    // the same id calls saveUsers.
    view = Utils.findRequiredView(source, R.id.saveProfile, "method 'saveProfile'");
    saveProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.saveProfile();
      }
    });
    // guestMobileCode is the last lookup, so any earlier missing id aborts construction before
    // this view is bound.
    view = Utils.findRequiredView(source, R.id.guestMobileCode, "method 'selectMobileCode'");
    mobileCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectMobileCode();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    // The listeners capture the constructor's target parameter, so clearing this field alone does
    // not stop clicks; the removals below do that.
    this.target = null;



    // Views are released in the same order they were bound.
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
    saveProfileView.setOnClickListener(null);
    saveProfileView = null;
    mobileCodeView.setOnClickListener(null);
    mobileCodeView = null;
  }
}
