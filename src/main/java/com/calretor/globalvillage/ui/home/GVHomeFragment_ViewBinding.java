/*
 * Connects eighteen views of the home fragment's layout to its handler methods with debounced
 * click listeners, and removes all of them on unbind. Every id is required, so the constructor
 * throws at the first missing one and leaves the views after it unbound. The four shake views all
 * call shakeLayout(), so a tap anywhere in that block has one effect. Each field keeps its view so
 * unbind can remove the listener without searching the hierarchy again.
 */
package com.calretor.globalvillage.ui.home;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

public final class GVHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to reject a second call.
   */
  public GVHomeFragment target;

  public View viewRedirection;

  public View viewVipLayout;

  public View viewChatFab;

  public View viewShakeLayout;

  /**
   * Icon, title and description of the shake block each keep their own field although they share a
   * handler, because each view got its own listener that unbind must remove.
   */
  public View viewShakeIcon;

  public View viewShakeHomeTitle;

  public View viewShakeHomeDescription;

  public View viewSosLayout;

  public View viewDorvaLixLayout;

  public View viewNotificationLayout;

  public View viewSeeAllHappenNow;

  public View viewEditInterest;

  public View viewVipAdvantagesViewDetails;

  public View viewSearchLayout;

  public View viewAddParking;

  public View viewRemoveSpot;

  public View viewNavigateSpot;

  public View viewFifaSeeAll;

  @UiThread
  public GVHomeFragment_ViewBinding(final GVHomeFragment target, View source) {
    this.target = target;

    View view;
    // becoRedirec is used as named; the string appears only in the error thrown when redirection
    // is missing.
    view = Utils.findRequiredView(source, R.id.redirection, "method 'becoRedirec'");
    viewRedirection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.becoRedirec();
      }
    });
    view = Utils.findRequiredView(source, R.id.vipLayout, "method 'goToVip'");
    viewVipLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToVip();
      }
    });
    view = Utils.findRequiredView(source, R.id.chatFab, "method 'openChat'");
    viewChatFab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.shakeLayout, "method 'shakeLayout'");
    viewShakeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shakeLayout();
      }
    });
    // Second of four views bound to shakeLayout(); each carries its own listener instance, so
    // removing one leaves the others active.
    view = Utils.findRequiredView(source, R.id.shakeIcon, "method 'shakeLayout'");
    viewShakeIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shakeLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.shakeHomeTitle, "method 'shakeLayout'");
    viewShakeHomeTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shakeLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.shakeHomeDescription, "method 'shakeLayout'");
    viewShakeHomeDescription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shakeLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.sosLayout, "method 'callSoS'");
    viewSosLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callSoS();
      }
    });
    // The dorvaLixLayout view calls callguestServices, not a method named after the layout, so
    // renaming either side means updating this line and its error string.
    view = Utils.findRequiredView(source, R.id.dorvaLixLayout, "method 'callguestServices'");
    viewDorvaLixLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callguestServices();
      }
    });
    view = Utils.findRequiredView(source, R.id.notificationLayout, "method 'showNotifications'");
    viewNotificationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showNotifications();
      }
    });
    view = Utils.findRequiredView(source, R.id.seeAllHappenNow, "method 'seeAllHappenNowClick'");
    viewSeeAllHappenNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seeAllHappenNowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.editInterest, "method 'editInterestClick'");
    viewEditInterest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editInterestClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vipAdvantagesViewDetails, "method 'exclusivePacks'");
    viewVipAdvantagesViewDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exclusivePacks();
      }
    });
    // The whole search layout, not only a field inside it, opens globalSearch on tap.
    view = Utils.findRequiredView(source, R.id.searchLayout, "method 'globalSearch'");
    viewSearchLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.globalSearch();
      }
    });
    // Parking add, remove and navigate each call their own handler; the binding forwards every
    // tap, so any check on whether a spot exists has to happen inside those methods.
    view = Utils.findRequiredView(source, R.id.addParking, "method 'addParkingClick'");
    viewAddParking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addParkingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.removeSpot, "method 'deleteParkingClick'");
    viewRemoveSpot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteParkingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.navigateSpot, "method 'navigateToParkingClick'");
    viewNavigateSpot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToParkingClick();
      }
    });
    // Last lookup: a missing fifaSeeAll throws only after the seventeen earlier listeners are
    // already attached to their views.
    view = Utils.findRequiredView(source, R.id.fifaSeeAll, "method 'clickBuyFifa'");
    viewFifaSeeAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBuyFifa();
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second unbind because the first one nulled target, so callers must keep unbind
    // to one call per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Every view that got a listener in the constructor is cleared here; a binding added above
    // needs a matching pair of lines below, or its listener keeps the fragment reachable.
    viewRedirection.setOnClickListener(null);
    viewRedirection = null;
    viewVipLayout.setOnClickListener(null);
    viewVipLayout = null;
    viewChatFab.setOnClickListener(null);
    viewChatFab = null;
    viewShakeLayout.setOnClickListener(null);
    viewShakeLayout = null;
    viewShakeIcon.setOnClickListener(null);
    viewShakeIcon = null;
    viewShakeHomeTitle.setOnClickListener(null);
    viewShakeHomeTitle = null;
    viewShakeHomeDescription.setOnClickListener(null);
    viewShakeHomeDescription = null;
    viewSosLayout.setOnClickListener(null);
    viewSosLayout = null;
    viewDorvaLixLayout.setOnClickListener(null);
    viewDorvaLixLayout = null;
    viewNotificationLayout.setOnClickListener(null);
    viewNotificationLayout = null;
    viewSeeAllHappenNow.setOnClickListener(null);
    viewSeeAllHappenNow = null;
    viewEditInterest.setOnClickListener(null);
    viewEditInterest = null;
    viewVipAdvantagesViewDetails.setOnClickListener(null);
    viewVipAdvantagesViewDetails = null;
    viewSearchLayout.setOnClickListener(null);
    viewSearchLayout = null;
    viewAddParking.setOnClickListener(null);
    viewAddParking = null;
    viewRemoveSpot.setOnClickListener(null);
    viewRemoveSpot = null;
    viewNavigateSpot.setOnClickListener(null);
    viewNavigateSpot = null;
    viewFifaSeeAll.setOnClickListener(null);
    viewFifaSeeAll = null;
  }
}
