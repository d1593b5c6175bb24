/*
 * Connects twenty-eight clickable views in the account fragment's layout to no-argument methods on
 * that fragment, and later disconnects them. The constructor looks up each id inside the source
 * view, keeps the found view in a field and gives it a debounced click listener that calls one
 * fragment method. unbind then clears target, and after that every listener and field in the same
 * order the constructor set them. The constructor must finish before any click can reach the
 * fragment, and unbind works only once per instance.
 */
package com.calretor.globalvillage.ui.account;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVAccountFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose methods the listeners call; unbind uses it as the already-unbound marker, and
   * it is null after the first unbind. The listeners capture the constructor parameter rather than
   * this field, so nulling this field alone does not stop clicks reaching the fragment.
   */
  public GVAccountFragment target;

  /**
   * One field per bound view, each kept so unbind can remove its listener; all 28 are non-null
   * from the end of the constructor until unbind, which dereferences them without checking.
   */
  public View emergencyLayoutView;

  public View myProfileView;

  public View myInterestsView;

  public View myCommunicationView;

  public View myFavoritesView;

  public View myPurchasesView;

  public View relWondersVillageView;

  public View vipPacksView;

  public View myPurchaseHistoryView;

  public View notificationLayoutView;

  public View logoutAppView;

  public View loginView;

  public View signUpView;

  public View myQueriesView;

  public View tvForgotPasswordView;

  public View rlSaveMyParkingView;

  public View eSaadCardView;

  public View reasonVisitView;

  public View btnSignInView;

  public View btnUAELoginView;

  public View fbLoginView;

  public View googleLoginView;

  public View twitterLoginView;

  public View myRoutesView;

  public View searchLayoutView;

  public View tvContactUsView;

  public View tvReportIssueView;

  public View myOffersPromosView;

  /**
   * Must be called on the main thread, with a source view tree that contains every id below; each
   * lookup searches source and its descendants.
   */
  @UiThread
  public GVAccountFragment_ViewBinding(final GVAccountFragment target, View source) {
    this.target = target;

    // Reused for each lookup; only the per-view fields keep the references once the constructor
    // returns.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source, and the
    // last argument only names the method in that message; lookups stop at the first missing id,
    // so later views get no listener.
    view = Utils.findRequiredView(source, R.id.emergencyLayout, "method 'callEmergency'");
    emergencyLayoutView = view;
    // A click that arrives before this listener's posted re-enable has run is dropped; in
    // ButterKnife that enabled flag is shared by all debouncing listeners, so two quick taps on
    // different views here call only the first method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Called with no arguments; the clicked view is ignored, so the fragment method cannot
        // tell which view fired it.
        target.callEmergency();
      }
    });
    view = Utils.findRequiredView(source, R.id.myProfile, "method 'goToProfile'");
    myProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToProfile();
      }
    });
    // The description and the call both use goToIntareast; renaming the fragment method means
    // editing the call, while the description only changes the error text.
    view = Utils.findRequiredView(source, R.id.myInterests, "method 'goToIntareast'");
    myInterestsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToIntareast();
      }
    });
    view = Utils.findRequiredView(source, R.id.myCommunication, "method 'goToCommunication'");
    myCommunicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToCommunication();
      }
    });
    view = Utils.findRequiredView(source, R.id.myFavorites, "method 'favorites'");
    myFavoritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.favorites();
      }
    });
    view = Utils.findRequiredView(source, R.id.myPurhcases, "method 'myPurchases'");
    myPurchasesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.myPurchases();
      }
    });
    view = Utils.findRequiredView(source, R.id.RelWondersVillage, "method 'wondersofvillage'");
    relWondersVillageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.wondersofvillage();
      }
    });
    view = Utils.findRequiredView(source, R.id.vipPacks, "method 'vipPacks'");
    vipPacksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.vipPacks();
      }
    });
    view = Utils.findRequiredView(source, R.id.myPurchaseHistory, "method 'showMyPurchaseHistory'");
    myPurchaseHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showMyPurchaseHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.notificationLayout, "method 'showNotifications'");
    notificationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showNotifications();
      }
    });
    view = Utils.findRequiredView(source, R.id.logoutApp, "method 'logoutDialog'");
    logoutAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.logoutDialog();
      }
    });
    // login, signUp, tvForgotPassword, btnSignIn, btnUAELogin and the three social login views are
    // all required, so the layout must contain every one of them even if only some are visible; a
    // hidden view is still found and bound.
    view = Utils.findRequiredView(source, R.id.login, "method 'login'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.signUp, "method 'signUp'");
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.signUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.myQueries, "method 'showMyQueries'");
    myQueriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showMyQueries();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgotPassword, "method 'forgotPasswordClick'");
    tvForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.forgotPasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSaveMyParking, "method 'saveMyParking'");
    rlSaveMyParkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.saveMyParking();
      }
    });
    view = Utils.findRequiredView(source, R.id.eSaadCard, "method 'eSaadAccount'");
    eSaadCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.eSaadAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.reasonVisit, "method 'reasonVist'");
    reasonVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.reasonVist();
      }
    });
    // The btnSignIn id is wired to submit, not to login; the login method above belongs to the
    // login view.
    view = Utils.findRequiredView(source, R.id.btnSignIn, "method 'submit'");
    btnSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUAELogin, "method 'getUAEProfile'");
    btnUAELoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getUAEProfile();
      }
    });
    // The three social sign-in views each get their own listener and call distinct methods; no
    // shared handler chooses between them.
    view = Utils.findRequiredView(source, R.id.fbLogin, "method 'facebookClick'");
    fbLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.facebookClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.googleLogin, "method 'googleSignInClick'");
    googleLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.googleSignInClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.twitterLogin, "method 'twitterSignInClick'");
    twitterLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.twitterSignInClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.myRoutes, "method 'myRoute'");
    myRoutesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.myRoute();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchLayout, "method 'globalSearch'");
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.globalSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvContactUs, "method 'openContactUs'");
    tvContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openContactUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReportIssue, "method 'openFeedback'");
    tvReportIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openFeedback();
      }
    });
    // Last binding. A new clickable view needs a field, a block here and a matching pair of lines
    // at the end of unbind.
    view = Utils.findRequiredView(source, R.id.myOffersPromos, "method 'showMyOffersPromos'");
    myOffersPromosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showMyOffersPromos();
      }
    });
  }

  /**
   * Clearing each listener is what stops a view from reaching the fragment, because every
   * anonymous listener holds the constructor's target. Nulling the field afterwards drops this
   * binding's own reference to the view.
   */
  @Override
  public void unbind() {
    GVAccountFragment target = this.target;
    // Checking target first makes a second unbind fail fast instead of dereferencing view fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view loses its listener before its field is cleared; swapping the two lines would
    // dereference null.
    emergencyLayoutView.setOnClickListener(null);
    emergencyLayoutView = null;
    myProfileView.setOnClickListener(null);
    myProfileView = null;
    myInterestsView.setOnClickListener(null);
    myInterestsView = null;
    myCommunicationView.setOnClickListener(null);
    myCommunicationView = null;
    myFavoritesView.setOnClickListener(null);
    myFavoritesView = null;
    myPurchasesView.setOnClickListener(null);
    myPurchasesView = null;
    relWondersVillageView.setOnClickListener(null);
    relWondersVillageView = null;
    vipPacksView.setOnClickListener(null);
    vipPacksView = null;
    myPurchaseHistoryView.setOnClickListener(null);
    myPurchaseHistoryView = null;
    notificationLayoutView.setOnClickListener(null);
    notificationLayoutView = null;
    logoutAppView.setOnClickListener(null);
    logoutAppView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
    myQueriesView.setOnClickListener(null);
    myQueriesView = null;
    tvForgotPasswordView.setOnClickListener(null);
    tvForgotPasswordView = null;
    rlSaveMyParkingView.setOnClickListener(null);
    rlSaveMyParkingView = null;
    eSaadCardView.setOnClickListener(null);
    eSaadCardView = null;
    reasonVisitView.setOnClickListener(null);
    reasonVisitView = null;
    btnSignInView.setOnClickListener(null);
    btnSignInView = null;
    btnUAELoginView.setOnClickListener(null);
    btnUAELoginView = null;
    fbLoginView.setOnClickListener(null);
    fbLoginView = null;
    googleLoginView.setOnClickListener(null);
    googleLoginView = null;
    twitterLoginView.setOnClickListener(null);
    twitterLoginView = null;
    myRoutesView.setOnClickListener(null);
    myRoutesView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    tvContactUsView.setOnClickListener(null);
    tvContactUsView = null;
    tvReportIssueView.setOnClickListener(null);
    tvReportIssueView = null;
    // The order here mirrors the constructor. A view bound there but left out here would keep
    // calling the fragment after unbind.
    myOffersPromosView.setOnClickListener(null);
    myOffersPromosView = null;
  }
}
