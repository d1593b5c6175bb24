package com.calretor.globalvillage.ui.raffle;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import viewbinding.ViewClickListener;
import viewbinding.ViewFinder;

import annotation.UiThreadOnly;

/**
 * Binds seven profile form controls, each to one no-argument method on the activity. Field and
 * method names differ, e.g. titlesView calls selectTilesType and emirateView calls
 * emirateResidenceClick.
 */
public final class GVRaffleProfileUpdateActivity_ViewBinding implements Unbinder {
  public GVRaffleProfileUpdateActivity target;

  public View titlesView;

  public View dateOfBirthView;

  public View nationalityView;

  public View countryView;

  public View emirateView;

  public View saveProfileView;

  public View mobileCodeView;

  @UiThreadOnly
  public GVRaffleProfileUpdateActivity_ViewBinding(GVRaffleProfileUpdateActivity target) {
    // The decor view is the search root, so the activity must have set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThreadOnly
  public GVRaffleProfileUpdateActivity_ViewBinding(final GVRaffleProfileUpdateActivity target,
      View source) {
    this.target = target;

    // One local is reused for all seven lookups; each result goes to its own field before the next
    // find.
    View view;
    view = ViewFinder.find(source, R.id.titles, "method 'selectTilesType'");
    titlesView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void handleClick(View clickedView) {
        target.selectTilesType();
      }
    });
    // The date, nationality, country and emirate inputs are wired for clicks, so their handlers
    // run on tap.
    view = ViewFinder.find(source, R.id.etDateOfBirth, "method 'userDob'");
    dateOfBirthView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void handleClick(View clickedView) {
        target.userDob();
      }
    });
    view = ViewFinder.find(source, R.id.etNationality, "method 'nationalityClick'");
    nationalityView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void handleClick(View clickedView) {
        target.nationalityClick();
      }
    });
    view = ViewFinder.find(source, R.id.etCountry, "method 'countryClick'");
    countryView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void handleClick(View clickedView) {
        target.countryClick();
      }
    });
    view = ViewFinder.find(source, R.id.etEmirate, "method 'emirateResidenceClick'");
    emirateView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void handleClick(View clickedView) {
        target.emirateResidenceClick();
      }
    });
    // Here saveProfile maps to saveProfile, while the user-info binding maps the same id to
    // saveUsers.
    view = ViewFinder.find(source, R.id.saveProfile, "method 'saveProfile'");
    saveProfileView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void handleClick(View clickedView) {
        target.saveProfile();
      }
    });
    view = ViewFinder.find(source, R.id.guestMobileCode, "method 'selectMobileCode'");
    mobileCodeView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void handleClick(View clickedView) {
        target.selectMobileCode();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind fails at the check above.
    this.target = null;



    // Every bound view is cleared in bind order. A binding added above needs a matching pair here,
    // or its listener keeps the activity reachable.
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
