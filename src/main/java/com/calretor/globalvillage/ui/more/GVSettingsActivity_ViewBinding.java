/*
 * Wires eight views of a GVSettingsActivity to its methods by id and removes those links on
 * unbind. The one-argument constructor uses the activity's decor view as the source. The
 * two-argument one looks up each id there, and Utils.findRequiredView throws when an id is absent,
 * naming the bound method in its message. Each view is kept in its own field so unbind can clear
 * its listener and drop the reference. The target field doubles as the bound flag that unbind
 * checks.
 */
package com.calretor.globalvillage.ui.more;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

/**
 * Binds back, the two language rows (each row and its switch) and the three text sizes of GVSettingsActivity.
 * Written in the form of the generated bindings; the layout must hold every id bound here.
 */
public final class GVSettingsActivity_ViewBinding implements Unbinder {
  public GVSettingsActivity target;

  public View ivBackView;
  public View langArabicView;
  public View langArabicCheckView;
  public View langEnglishView;
  public View langEnglishCheckView;
  public View rlLargeTextView;
  public View rlMediumTextView;
  public View rlSmallTextView;
  @UiThread
  public GVSettingsActivity_ViewBinding(GVSettingsActivity target) {
    // The decor view holds the layout only after the activity's content is set, so binding earlier
    // fails on the first required id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GVSettingsActivity_ViewBinding(final GVSettingsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
    // The Arabic row and its check view both call selectArabic(), so a tap on either has the same
    // effect; the English pair below works the same way with selectEnglish().
    view = Utils.findRequiredView(source, R.id.langArabic, "method 'selectArabic'");
    langArabicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectArabic();
      }
    });
    view = Utils.findRequiredView(source, R.id.langArabicCheck, "method 'selectArabic'");
    langArabicCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectArabic();
      }
    });
    view = Utils.findRequiredView(source, R.id.langEnglish, "method 'selectEnglish'");
    langEnglishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectEnglish();
      }
    });
    view = Utils.findRequiredView(source, R.id.langEnglishCheck, "method 'selectEnglish'");
    langEnglishCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectEnglish();
      }
    });
    // Each of the three text-size rows calls its own method; this binding only forwards taps and
    // keeps no record of which size was chosen.
    view = Utils.findRequiredView(source, R.id.rlLargeText, "method 'largeTextSelect'");
    rlLargeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.largeTextSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMediumText, "method 'mediumTextSelect'");
    rlMediumTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.mediumTextSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSmallText, "method 'smallTextSelect'");
    rlSmallTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.smallTextSelect();
      }
    });
  }

  @Override
  public void unbind() {
    GVSettingsActivity target = this.target;
    // target is read and cleared first, so a second unbind throws here rather than calling
    // setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener releases the anonymous class that captured the final target, so no
    // view keeps the activity reachable after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    langArabicView.setOnClickListener(null);
    langArabicView = null;
    langArabicCheckView.setOnClickListener(null);
    langArabicCheckView = null;
    langEnglishView.setOnClickListener(null);
    langEnglishView = null;
    langEnglishCheckView.setOnClickListener(null);
    langEnglishCheckView = null;
    rlLargeTextView.setOnClickListener(null);
    rlLargeTextView = null;
    rlMediumTextView.setOnClickListener(null);
    rlMediumTextView = null;
    rlSmallTextView.setOnClickListener(null);
    rlSmallTextView = null;
  }
}
