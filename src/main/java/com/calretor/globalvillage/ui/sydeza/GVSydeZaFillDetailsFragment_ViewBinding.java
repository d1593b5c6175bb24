/*
 * Connects twelve views of a fragment's form to twelve separate click handlers on the fragment.
 * The constructor binds them one after another in a fixed order: each view is found in the given
 * root, stored and given a listener that forwards the click. Unbind walks the same list, removing
 * each listener and clearing its field. Binding must finish before unbind runs, and unbind may be
 * called once only.
 */
package com.calretor.globalvillage.ui.sydeza;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

public final class GVSydeZaFillDetailsFragment_ViewBinding implements Unbinder {
  public GVSydeZaFillDetailsFragment target;

  /**
   * These view fields are read only by unbind within this class.
   */
  public View childDob;

  public View parentsDob;

  public View parentsNationality;

  public View parentsCountryResidence;

  public View parentsEmirateResidence;

  public View selectedCategories;

  public View selectedGrade;

  public View parentsMale;

  public View parentsFeMale;

  public View childMale;

  public View childFeMale;

  public View saveKidsDetails;

  @UiThread
  public GVSydeZaFillDetailsFragment_ViewBinding(
      final GVSydeZaFillDetailsFragment target, View source) {
    this.target = target;

    View view;
    // A missing id stops binding here with IllegalStateException naming kidsDob. If a later id
    // such as saveKidsDetails were missing, the eleven views before it would already hold
    // listeners that unbind never reaches, because the constructor never returns an instance.
    view = Utils.findRequiredView(source, R.id.childDob, "method 'kidsDob'");
    childDob = view;
    // Every listener captures the final target parameter, not the field, so clearing the field in
    // unbind does not silence a listener that is still attached; only removing the listener does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.kidsDob();
      }
    });
    view = Utils.findRequiredView(source, R.id.parentsDob, "method 'addDob'");
    parentsDob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addDob();
      }
    });
    view = Utils.findRequiredView(source, R.id.parentsNationality, "method 'nationalityClick'");
    parentsNationality = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nationalityClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.parentsCountryResidence, "method 'countryResidenceClick'");
    parentsCountryResidence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.countryResidenceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.parentsEmirateResidence, "method 'emirateResidenceClick'");
    parentsEmirateResidence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.emirateResidenceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.selectedCategories, "method 'selectBookingType'");
    selectedCategories = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectBookingType();
      }
    });
    view = Utils.findRequiredView(source, R.id.selectedGrade, "method 'selectGradeType'");
    selectedGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectGradeType();
      }
    });
    // The two parent choices and the two child choices each get their own handler, and this
    // binding does not make either pair exclusive.
    view = Utils.findRequiredView(source, R.id.parentsMale, "method 'selectMale'");
    parentsMale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectMale();
      }
    });
    view = Utils.findRequiredView(source, R.id.parentsFeMale, "method 'selectFeMale'");
    parentsFeMale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectFeMale();
      }
    });
    // The call must match the fragment's method name exactly, so renaming selectchildMale there
    // means changing it here too.
    view = Utils.findRequiredView(source, R.id.childMale, "method 'selectchildMale'");
    childMale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectchildMale();
      }
    });
    view = Utils.findRequiredView(source, R.id.childFeMale, "method 'selectchildFeMale'");
    childFeMale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectchildFeMale();
      }
    });
    // Save is bound last. The debouncing listener ignores a second tap that arrives before the
    // main thread re-enables clicks, so one quick double tap calls saveKidsForm only once.
    view = Utils.findRequiredView(source, R.id.saveKidsDetails, "method 'saveKidsForm'");
    saveKidsDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveKidsForm();
      }
    });
  }

  @Override
  public void unbind() {
    // Target is cleared first so that a repeated unbind fails at this check, not with a
    // NullPointerException on an already-cleared view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removal follows binding order, but nothing depends on that order: each pair only detaches a
    // listener and drops the view.
    childDob.setOnClickListener(null);
    childDob = null;
    parentsDob.setOnClickListener(null);
    parentsDob = null;
    parentsNationality.setOnClickListener(null);
    parentsNationality = null;
    parentsCountryResidence.setOnClickListener(null);
    parentsCountryResidence = null;
    parentsEmirateResidence.setOnClickListener(null);
    parentsEmirateResidence = null;
    selectedCategories.setOnClickListener(null);
    selectedCategories = null;
    selectedGrade.setOnClickListener(null);
    selectedGrade = null;
    parentsMale.setOnClickListener(null);
    parentsMale = null;
    parentsFeMale.setOnClickListener(null);
    parentsFeMale = null;
    childMale.setOnClickListener(null);
    childMale = null;
    childFeMale.setOnClickListener(null);
    childFeMale = null;
    saveKidsDetails.setOnClickListener(null);
    saveKidsDetails = null;
  }
}
