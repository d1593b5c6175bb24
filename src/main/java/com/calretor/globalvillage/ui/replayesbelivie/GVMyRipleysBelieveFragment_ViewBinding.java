/*
 * Connects five views of GVMyRipleysBelieveFragment's inflated layout to the fragment's show
 * methods, one handler per view, for example theatre4D to showTheatre and retail to showRetails.
 * Only the two-argument constructor exists, so the caller passes the fragment's own root view as
 * source. Each view found there gets a debouncing listener. unbind must be called once, and it
 * removes all five listeners and nulls the fields.
 */
package com.calretor.globalvillage.ui.replayesbelivie;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVMyRipleysBelieveFragment_ViewBinding implements Unbinder {
  public GVMyRipleysBelieveFragment target;

  public View musumeAttraction;

  public View mirrorMaze;

  public View theatre4D;

  public View retail;

  public View powerUp;

  @UiThread
  public GVMyRipleysBelieveFragment_ViewBinding(GVMyRipleysBelieveFragment target, View source) {
    // source must already contain all five ids. The first missing one makes findRequiredView throw
    // with its quoted method text, for example 'method showMuseumAttraction' when musumeAttraction
    // is absent.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.musumeAttraction, "method 'showMuseumAttraction'");
    musumeAttraction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMuseumAttraction();
      }
    });
    view = Utils.findRequiredView(source, R.id.mirrorMaze, "method 'showMirrormaze'");
    mirrorMaze = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMirrormaze();
      }
    });
    view = Utils.findRequiredView(source, R.id.theatre4D, "method 'showTheatre'");
    theatre4D = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTheatre();
      }
    });
    view = Utils.findRequiredView(source, R.id.retail, "method 'showRetails'");
    retail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.powerUp, "method 'showPowerUp'");
    powerUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPowerUp();
      }
    });
  }

  @Override
  public void unbind() {
    // A repeated call finds target already null and throws IllegalStateException before touching
    // any view field.
    GVMyRipleysBelieveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    musumeAttraction.setOnClickListener(null);
    musumeAttraction = null;
    mirrorMaze.setOnClickListener(null);
    mirrorMaze = null;
    theatre4D.setOnClickListener(null);
    theatre4D = null;
    retail.setOnClickListener(null);
    retail = null;
    powerUp.setOnClickListener(null);
    powerUp = null;
  }
}
