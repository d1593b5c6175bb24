/*
 * Runs an outdoor map screen that shows points of interest, builds walking routes through chosen
 * points, and guides the user along them by preview or live navigation. onCreate copies launch
 * extras into the static Constants fields, binds the location service and asks for the map.
 * onMapReady starts an SDK chain that runs onLoadFinished, then onMapLoadFinished, then
 * onGraphLoadFinished, and this ends in setupUI and mapUI. Location fixes arrive by local
 * broadcast in BELocationReceiver, which moves the user's marker and may start the parking flow.
 * Routes are held in the SDK's way point list, where index 0 is the source and the last index is
 * the destination; generateRoute turns that list into a new BERouteManager.
 */
package com.belsatra.outdoor.sdk.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Animatable2.AnimationCallback;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belsatra.outdoor.sdk.R;
import com.belsatra.outdoor.sdk.config.BEConfig;
import com.belsatra.outdoor.sdk.credentialprovider.BeCoCredentialProvider;
import com.belsatra.outdoor.sdk.exception.RouteRequestFailedException;
import com.belsatra.outdoor.sdk.map.info.WebViewFragment;
import com.belsatra.outdoor.sdk.map.search.BESearchActivity;
import com.belsatra.outdoor.sdk.map.shapes.BEMarker;
import com.belsatra.outdoor.sdk.math.MapMath;
import com.belsatra.outdoor.sdk.model.BENearestPoint;
import com.belsatra.outdoor.sdk.model.BENode;
import com.belsatra.outdoor.sdk.model.BEPoint;
import com.belsatra.outdoor.sdk.model.BEStep;
import com.belsatra.outdoor.sdk.utils.BitmapUtils;
import com.belsatra.outdoor.sdk.utils.CategoryResource;
import com.belsatra.outdoor.sdk.utils.Constants;
import com.belsatra.outdoor.sdk.utils.GPSUtils;
import com.belsatra.outdoor.sdk.utils.LanguageCode;
import com.belsatra.outdoor.sdk.utils.LayoutUtils;
import com.belsatra.outdoor.sdk.utils.MarkerUtils;
import com.belsatra.outdoor.sdk.widget.BEDirectionAssistView;
import com.belsatra.outdoor.sdk.widget.BEMultiRouteView;
import com.belsatra.outdoor.sdk.widget.BESearchBarView;
import com.belsatra.outdoor.sdk.widget.multisearch.BEMultiSearchView;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.UrlTileProvider;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Display google maps view activity and handle searchbar functionalities.
 */
public class BEMapActivity extends AppCompatActivity
        implements OnMapReadyCallback,
        BEValidateCallback,
        BEMapDataCallback,
        BEGraphCallback,
        BENearestPointCallback,
        BESearchBarView.SearchBarListener,
        BEMultiSearchView.MultiSearchBarListener,
        BEMultiRouteView.MultiRouteListener,
        GoogleMap.OnMarkerClickListener,
        GoogleMap.OnCameraMoveStartedListener,
        BENavigationManager.DirectionAssist {
    private static final String TAG = "BEMapActivity";
    /**
     * Measured size of the map view in pixels, written in onMapReady. They are public static, so
     * other code can read them without a reference to the activity; they are 0 until the first map
     * is ready.
     */
    public static int mapWidth;
    public static int mapHeight;
    // The request code used for ActivityCompat APIs
    private static final int REQUEST_PERMISSIONS_REQUEST_CODE = 5646;

    /**
     * Latest fix taken from BELocationReceiver. It is null until the first broadcast arrives, so
     * most readers check it first. setCamera and generateRoute read it whenever the multi search
     * bar uses the current location as a row.
     */
    private Location currentLocation;

    private BEMultiSearchView multiSearchBarView;
    private BESearchBarView searchBarView;
    private GoogleMap mMap;

    private BELocationReceiver mBELocationReceiver;
    /**
     * Map region built in mapUI from the SDK bounds. It limits the camera and decides whether a
     * fix counts as inside the area. While it is null, location broadcasts are dropped.
     */
    private LatLngBounds mainMapFocus;
    private BottomSheetBehavior<View> bottomSheetMarkerBehavior;
    private BottomSheetBehavior<View> bottomSheetRouteBehavior;
    private FloatingActionButton currentLocationButton;

    private LinearLayout bottomSheetRouteStart;
    private LinearLayout bottomSheetMarkerLayout;
    private LinearLayout layoutProgressBar;
    private LinearLayout layoutBottomRouteButtons;
    private LinearLayout bottomSheetRouteLayout;
    private TextView bottomSheetLocationName;
    private TextView bottomSheetLocationDescription;
    private TextView bottomSheetLocationCategory;
    private TextView bottomSheetRouteLocationName;
    private TextView bottomSheetRouteLocationDescription;
    private TextView bottomSheetRouteLocationCategory;
    /**
     * Replaced by a new manager on every generateRoute call and null until the first route.
     * Because the old reference is lost, callers clear its polylines before they generate a new
     * route.
     */
    private BERouteManager beRouteManager;
    private ImageView infoButton;
    private BEMultiRouteView selectedRouteView;
    private View floatingView;
    private BEDirectionAssistView directionAssistView;
    private BottomSheetBehavior<View> bottomSheetPreviewBehavior;
    private CardView cvPreviewControl;
    private TextView tvPreviewDistance;
    private TextView tvPreviewName;
    private GPSUtils gpsUtil;
    /**
     * True only between a tap on Preview and a tap on End. In parking mode, End reads it to tell a
     * preview from live navigation.
     */
    private boolean isPreview = false;
    /**
     * currentWayPointPosition is the index of the next stop shown on the preview card, and
     * lastWayPointDistValue is the distance to that stop. Both are reset to index 1 when a preview
     * or a navigation starts.
     */
    private double lastWayPointDistValue;
    private int currentWayPointPosition = 0;
    /**
     * Keeps the location button hidden during a preview, even when a new fix would otherwise show
     * it.
     */
    private boolean hideFabLocation = false;
    /**
     * The user's position marker. It is created on the first fix inside the bounds and removed
     * when a fix falls outside them, so re-entering the area creates a fresh marker.
     */
    private Marker mCurrentLocMarker;
    /**
     * Keyed by BEMarker.getMarkerId(). onMarkerClick looks markers up with the clicked Marker's
     * getId(), so the two ids must match for a tap to select anything.
     */
    private final HashMap<String, BEMarker> beMarkerMap = new HashMap<>();
    private BEMarker selectedMarker = null;
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected; it is null until the
     * asynchronous bind completes.
     */
    private BELocationService mBELocationService = null;
    /**
     * True from the Start tap until End is tapped or parking navigation ends. While it is true,
     * each fix lets the route manager drive the camera instead of only animating the marker.
     */
    private boolean isNavigationStarted = false;
    private AnimatedVectorDrawable animated;
    /**
     * Counts how many times the parking request has been handled. The request is sent only while
     * the count is 0, so later fixes do not repeat it.
     */
    private int parkingLoadCount = 0;
    /**
     * Point whose details the info button opens in the web view.
     */
    private BEPoint selectedPoint;
    private GPSReceiver mGPSReceiver;
    private VoiceAssistant voiceAssistant;

    /**
     * Records whether the multi search bar was visible when a preview or a navigation began, so
     * End can bring back the same bar.
     */
    public boolean fromMultiSearch = true;
    /**
     * Makes setMyLocationVisibilityState zoom to the user only once for the life of this activity.
     */
    private boolean alreadyExcecuted = false;

    /**
     * Layout params of the floating bar, read once in onCreate and shared by every handler. Its
     * height is set to 100, 400 or 600 for the different sheet states, and each change takes
     * effect only after setLayoutParams.
     */
    public CoordinatorLayout.LayoutParams params;

    /**
     * Set when a parking launch gives a latitude or longitude of exactly 0. It blocks the parking
     * request and shows a one-time snackbar when the first marker is drawn inside the bounds.
     */
    private boolean invalidPoints = false;
    /**
     * Way point names rebuilt inside the camera idle listener to decide which markers stay visible
     * when zoomed out.
     */
    public List<String> waypointList = new ArrayList<>();

    @Override
    @SuppressLint("StringFormatInvalid")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The language goes into a static field and is applied by changeLocale below. That call
        // comes before setContentView, so the layout's strings resolve in the chosen language.
        if (getIntent().hasExtra("language_code")) {
            Constants.language = intent.getStringExtra("language_code");
        } else {
            Constants.language = LanguageCode.ENGLISH.getLanguage();
        }
        if (getIntent().hasExtra("park_name_code")) {
            // A missing coordinate extra reads as 0, the same value as an explicit zero. Either
            // one marks the parking point as invalid, but the coordinates are still stored.
            if ((intent.getDoubleExtra("latitude_code", 0) == 0) || (intent.getDoubleExtra("longitude_code", 0) == 0)) {
                Log.e("Invaliod location", "Invalid location");
                invalidPoints = true;
            } else {
                Constants.isParkingLocation = true;
            }
            Constants.latitude = intent.getDoubleExtra("latitude_code", 0);
            Constants.longitude = intent.getDoubleExtra("longitude_code", 0);
            Constants.parkingLocation = intent.getStringExtra("park_name_code");
            Constants.isMultiPoint = false;
        } else {
            // Constants fields are static and outlive this activity, so a launch without parking
            // extras must clear a parking flag left by an earlier launch.
            Constants.isParkingLocation = false;
        }
        changeLocale(Constants.language);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow()
                .addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        /**
         * Create the broadcast receivers
         */
        mBELocationReceiver = new BELocationReceiver();
        // Both receivers are created here but only listen between onResume and onPause.
        mGPSReceiver = new GPSReceiver();
        setContentView(R.layout.activity_bemap);
        voiceAssistant = new VoiceAssistant(this);
        layoutProgressBar = findViewById(R.id.llLoader);
        TextView tvPoweredBy = findViewById(R.id.tvPoweredBy);
        String sdkVersion = BeCo.getSDKVersion();
        // The "powered by" text is formatted with the SDK version string.
        tvPoweredBy.setText(getString(R.string.powered_by, sdkVersion));
        ImageView imgLoader = findViewById(R.id.imgLoader);
        floatingView = findViewById(R.id.view_floatingbar);

        Drawable drawable = imgLoader.getDrawable();
        // The loader image must hold an AnimatedVectorDrawable; loaderStateHandler starts and
        // stops it through this reference.
        animated = (AnimatedVectorDrawable) drawable;

        //Get Support bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        //Initialization of util
        gpsUtil = new GPSUtils(this);
        //Binding Location Service
        bindService(new Intent(this, BELocationService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
        //Checking permission
        if (!checkPermissions()) {
            requestPermissions();
        }
        //Display fragment
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        //Getting the layout params for the floating bar view
        params = (CoordinatorLayout.LayoutParams) floatingView.getLayoutParams();
    }

    /**
     * Code to manage Service lifecycle.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            // The binder is cast to the service's local binder, so the service must run in this
            // process.
            BELocationService.LocalBinder binder = (BELocationService.LocalBinder) service;
            mBELocationService = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            mBELocationService = null;
        }
    };

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // init starts the SDK configuration, which reaches onLoadFinished or onError; the later
        // steps of the chain draw on mMap.
        init();
        mMap = googleMap;
        mMap.setOnMarkerClickListener(this);
        mMap.setOnCameraMoveStartedListener(this);
        // The map view is measured by the time the map is ready, so these read its real size
        // rather than 0.
        mapWidth = findViewById(R.id.map).getMeasuredWidth();
        mapHeight = findViewById(R.id.map).getMeasuredHeight();
        // If the style resource is missing, the exception is swallowed and the default map style
        // stays.
        try {
            // Customise the styling of the base map using a JSON object defined
            // in a raw resource file.
            mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.style_json));
        } catch (Resources.NotFoundException e) {
        }
    }

    /**
     * Starts the Intro View of the SDK, to fetch LOB and other information.
     */
    private void init() {
        // The loader stays up until a fix arrives in the receiver or a load step reports an error.
        loaderStateHandler(true);
        // This activity is passed as the callback, so configuration ends in onLoadFinished or
        // onError.
        BeCo.init().configure(this, new BeCoCredentialProvider(getResources().getString(R.string.be_apiKey)), this);
        // The GPS result is stored in the SDK and the start button is refreshed. Before setupUI
        // the button is null and that refresh does nothing.
        gpsUtil.turnGPSOn(isGPSEnabled -> {
            BeCo.getInstance().setGPS(isGPSEnabled);
            setStartButtonState();
        });
    }

   /**
     * Shows the animated loader.
     *
     * @param show is a boolean to whether to show or hide the loader.
     */
    private void loaderStateHandler(boolean show) {
        // Every show registers one more end callback, which restarts the animation so it loops.
        // Hiding clears all of these callbacks at once.
        if (show) {
            animated.registerAnimationCallback(new AnimationCallback() {
                @Override
                public void onAnimationEnd(Drawable drawable) {
                    animated.start();
                }
            });
            animated.start();
            layoutProgressBar.setVisibility(View.VISIBLE);
        } else {
            layoutProgressBar.setVisibility(View.GONE);
            animated.clearAnimationCallbacks();
        }
    }

   /**
     * Sets the value of disabled or enabled to the start button.
     */
    private void setStartButtonState() {
        // Returns without effect until setupUI has found the start button.
        if (bottomSheetRouteStart != null) {
            // Starting navigation is allowed only when the last fix was inside the map bounds and
            // GPS is on. The tag keeps this flag for the click listener, so the button stays
            // clickable but ignores taps while the flag is false.
            boolean enableStartButton = BeCo.getInstance().getIsWithinBounds() && BeCo.getInstance().getGPS();
            bottomSheetRouteStart.setTag(R.id.btn_sheet_start, enableStartButton);
            if (enableStartButton) {
                bottomSheetRouteStart.setBackgroundResource(R.drawable.bg_txt_fill_main);
            } else {
                bottomSheetRouteStart.setBackgroundResource(R.drawable.bg_txt_fill_grey);
            }
        }
    }

   /**
     * Responsible for setting up the UI.
     */
    private void setupUI() {
        // mapUI runs first so that beMarkerMap is filled before the intent handling at the end of
        // this method selects markers by name.
        mapUI();
        currentLocationButton = findViewById(R.id.fabLocation);

        //EditText field
        searchBarView = findViewById(R.id.beCoSearchBar);
        searchBarView.setListener(this);

        //Multi SearchBar
        multiSearchBarView = findViewById(R.id.beCoMultiSearchBar);
        multiSearchBarView.setListener(this);
        // The multi search bar is capped at 5 rows.
        multiSearchBarView.setLimit(5);

        //Multi Search Button
        selectedRouteView = findViewById(R.id.beCoMultiRouteView);
        selectedRouteView.setListener(this);

        //TextView in Bottom Sheet Behaviour on Markers
        bottomSheetLocationName = findViewById(R.id.bottom_sheet_txt_place);
        infoButton = findViewById(R.id.infoButton);
        TextView cancelButton = findViewById(R.id.btn_sheet_cancel);
        LinearLayout directionsButton = findViewById(R.id.btn_sheet_directions);
        bottomSheetLocationDescription = findViewById(R.id.bottom_sheet_txt_description);
        bottomSheetLocationCategory = findViewById(R.id.bottom_sheet_txt_category);

        bottomSheetMarkerLayout = findViewById(R.id.marker_bottom_sheet);
        bottomSheetMarkerBehavior = BottomSheetBehavior.from(bottomSheetMarkerLayout);

        //Direction Assistant
        directionAssistView = findViewById(R.id.beDirectionAssistView);

        //Preview
        LinearLayout llBottomSheetPreview = findViewById(R.id.llBottomSheetPreview);
        bottomSheetPreviewBehavior = BottomSheetBehavior.from(llBottomSheetPreview);
        cvPreviewControl = findViewById(R.id.cvPreviewControl);
        ImageView imgNext = findViewById(R.id.imgNext);
        ImageView imgPrev = findViewById(R.id.imgPrev);
        TextView tvPreviewEnd = findViewById(R.id.tvPreviewEnd);
        tvPreviewName = findViewById(R.id.tvPreviewName);
        tvPreviewDistance = findViewById(R.id.tvPreviewDistance);

        /* --------inflation-------- */
        currentLocationButton.setOnClickListener(view -> {
            if (currentLocation != null) {
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), 19));
            }
            if (beRouteManager != null) {
                beRouteManager.setIsTrackingLocation(true);
            }
        });

        // Steps the preview camera back or forward one step. The boolean tells updateDirectionView
        // which way the step went, so it can move the stop counter the right way.
        imgPrev.setOnClickListener(view -> {
            beRouteManager.moveCameraAlongPreview(mMap, false);
            updateDirectionView(false);
        });

        imgNext.setOnClickListener(view -> {
            beRouteManager.moveCameraAlongPreview(mMap, true);
            updateDirectionView(true);
        });

        // Opens details only when a point is selected and the license has an info domain.
        infoButton.setOnClickListener(view -> {
            if (selectedPoint != null && BeCo.getInstance().getLicenseInfo().getInfoDomain() != null) {
                WebViewFragment.display(getSupportFragmentManager(), selectedPoint);
            }
        });

        // End of a preview or a navigation. In parking mode, ending a preview only removes the
        // arrow, while ending a navigation also resets to the search state as Cancel Route does.
        // Otherwise, a preview clears only the arrow and a navigation clears the whole route. The
        // shared tail then stops navigation, hides the guidance views, removes the covered path
        // line, refits the camera and restores the normal user icon.
        tvPreviewEnd.setOnClickListener(view -> {
            hideFabLocation = false;
            setMyLocationVisibilityState(true);
            Log.e("isNavigationStarted","---------------"+isNavigationStarted);
            layoutBottomRouteButtons.setVisibility(View.VISIBLE);
            bottomSheetRouteLayout.setVisibility(View.VISIBLE);

            if (fromMultiSearch) {
                multiSearchBarView.visible();
            } else {
                selectedRouteView.visible();
            }

            if (Constants.isParkingLocation) {
                if (isPreview) {
                    beRouteManager.clearDirectionArrow();
                    isPreview = false;
                } else {
                    beRouteManager.clearNavigationRoute();
                    if (Constants.isParkingLocation == true) {
                        Constants.isMultiPoint = false;
                        params.height = 600;
                        floatingView.setLayoutParams(params);
                        multiSearchBarView.clearAndHide();
                        selectedRouteView.hide();
                        onBackButtonClick();
                        setCamera();
                    }
                }
            } else {
                 if (!isNavigationStarted) {
                     beRouteManager.clearDirectionArrow();
                 } else {
                     beRouteManager.clearNavigationRoute();
                 }
            }
            isNavigationStarted = false;
            directionAssistView.hide();
            cvPreviewControl.setVisibility(View.GONE);
            bottomSheetPreviewBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            beRouteManager.clearPolyLineFromTag("coveredPath");
            setCamera();
            if (mCurrentLocMarker != null) {
                mCurrentLocMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.getBitmap(BEMapActivity.this, R.drawable.ic_direction_icon)));
            }
        });

        // The preview control card rises with the preview sheet by up to 100; for example, a slide
        // offset of 0.5 moves it by 50.
        bottomSheetPreviewBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    changePreviewControlPosition(true, 100);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    changePreviewControlPosition(false, 0);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                changePreviewControlPosition(true, 100 * slideOffset);
            }
        });

        /* Listeners */
        bottomSheetMarkerBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Collapsing the marker sheet drops the search bar's point, so a later back action
                // treats it as having no selection.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    searchBarView.showDirectionImage();
                    searchBarView.hideCloseImage();
                    searchBarView.setPoint(null);
                }
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // The location button rises with the sheet by up to 160, in proportion to the
                    // slide offset.
                    changeMyLocationPosition(true, 160);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    changeMyLocationPosition(false, 0);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                changeMyLocationPosition(true, 160 * slideOffset);
            }
        });

        // The parking flag is static, so it is cleared here or a later launch would still behave
        // as parking.
        cancelButton.setOnClickListener(view -> {
            //Important to clear parking location
            if (Constants.isParkingLocation) {
                Constants.isParkingLocation = false;
            }
            closeBottomMarkerSheet();
            setCamera();
        });

        directionsButton.setOnClickListener(view -> {
            // The bar height is set to 400 before the route view appears.
            params.height = 400;
            floatingView.setLayoutParams(params);
            onNavigateButtonClick();
            setCamera();
        });

        /* --------Route Bottom Sheet Behaviour-------- */
        bottomSheetRouteLayout = findViewById(R.id.route_bottom_sheet);
        bottomSheetRouteBehavior = BottomSheetBehavior.from(bottomSheetRouteLayout);
        bottomSheetRouteBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    changeMyLocationPosition(true, 160);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    changeMyLocationPosition(false, 0);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                changeMyLocationPosition(true, 160 * slideOffset);
            }
        });

        bottomSheetRouteLocationName = findViewById(R.id.txt_place_on_route);
        bottomSheetRouteLocationDescription = findViewById(R.id.txt_detail_on_route);
        bottomSheetRouteLocationCategory = findViewById(R.id.txt_category_on_route);
        layoutBottomRouteButtons = findViewById(R.id.llBottomButtons);
        TextView tvCancelRoute = findViewById(R.id.route_bottom_sheet_cancel);
        TextView tvPreview = findViewById(R.id.btn_sheet_preview);
        bottomSheetRouteStart = findViewById(R.id.btn_sheet_start);

        // Leaves multi point mode, empties both route bars, and returns to the single search state
        // with the map refocused.
        tvCancelRoute.setOnClickListener(view -> {
            Constants.isMultiPoint = false;
            params.height = 600;
            floatingView.setLayoutParams(params);
            multiSearchBarView.clearAndHide();
            selectedRouteView.hide();
            onBackButtonClick();
            setCamera();
        });

        // Preview mode: hides the route sheet and the location button, records which bar was
        // visible for End, and shows the guidance views before initRoutePreview moves the camera.
        tvPreview.setOnClickListener(view -> {
            isPreview = true;
            hideFabLocation = true;
            setMyLocationVisibilityState(false);
            layoutBottomRouteButtons.setVisibility(View.GONE);
            bottomSheetRouteLayout.setVisibility(View.GONE);
            fromMultiSearch = multiSearchBarView.isVisible();
            multiSearchBarView.hide();
            selectedRouteView.hide();
            directionAssistView.visible();
            cvPreviewControl.setVisibility(View.VISIBLE);
            bottomSheetPreviewBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            initRoutePreview();
        });

        bottomSheetRouteStart.setOnClickListener(view -> {
            // A null tag counts as enabled. setStartButtonState sets the tag only once the button
            // exists, which is after its early call from init.
            boolean isAvailable = (Boolean) bottomSheetRouteStart.getTag(R.id.btn_sheet_start) == null || (Boolean) bottomSheetRouteStart.getTag(R.id.btn_sheet_start);
            if (isAvailable) {
                layoutBottomRouteButtons.setVisibility(View.GONE);
                bottomSheetRouteLayout.setVisibility(View.GONE);
                setMyLocationVisibilityState(false);
                fromMultiSearch = multiSearchBarView.isVisible();
                multiSearchBarView.hide();
                selectedRouteView.hide();
                bottomSheetPreviewBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                initRouteStart();
            }
        });
        // Places the preview card and the location button at their resting positions.
        changePreviewControlPosition(false, 0);
        changeMyLocationPosition(false, 0);

        // A way point launch starts multi point routing from the named points; it clears any
        // parking state and sets the current location flag, which defaults to true.
        if (getIntent().hasExtra("waypoint_intent")) {
            parkingLoadCount = 0;
            Constants.isParkingLocation = false;
            Constants.getCurrentLocOnce = true;
            Constants.isCurrentLocation = getIntent().getBooleanExtra("is_current_location", true);
            Constants.isMultiPoint = true;
            processIntent();
        } else if (getIntent().hasExtra("point_intent")){
            processIntentForPoint();
        }

        // Without an info domain the button is made invisible but still takes up its space.
        if (BeCo.getInstance().getLicenseInfo().getInfoDomain() == null) {
            infoButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Adds the given points as way points to the multi search view and builds the route.
     * The first and last points are the source and destination, the rest are stops.
     *
     * @param points the points to add, in order.
     */
    private void addPointsToMultiSearch(List<BEPoint> points) {
        // Needs at least two points, because the first and last are removed below. Each point is
        // written into the SDK way point list and the multi search row at the same index.
        searchBarView.setVisibility(View.GONE);
        multiSearchBarView.clear();
        checkAndSetGPS();
        setStartButtonState();
        int position = 0;
        for (BEPoint point : points) {
            BeCo.getInstance().addToWayPoint(point, position);
            multiSearchBarView.setData(position, point);
            position++;
        }
        multiSearchBarView.show();
        // The start button shows only in multi point mode when the route begins at the user's
        // location.
        if (Constants.isMultiPoint && Constants.isCurrentLocation) {
            bottomSheetRouteStart.setVisibility(View.VISIBLE);
        } else {
            bottomSheetRouteStart.setVisibility(View.INVISIBLE);
        }
        // The two removals leave only the stops. For example, [A, B, C, D] with size 4 becomes [B,
        // C, D] after remove(0), and then [B, C] after remove(2), since size - 2 is now the last
        // index.
        int size = points.size();
        /* Keep only the intermediate points */
        points.remove(0);
        points.remove(size - 2);
        bottomSheetMarkerBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // With exactly two way points there are no stops, and the route is built directly.
        // Otherwise onRouteDone shows the summary and rebuilds the route from the SDK list.
        if (BeCo.getInstance().getWayPointCount() == 2) {
            try {
                if (beRouteManager != null) {
                    beRouteManager.clearPolyLineMap();
                }
                generateRoute(BeCo.getInstance().getWayPoint(0), BeCo.getInstance().getWayPoint(size - 1), points);
            } catch (RouteRequestFailedException e) {
                showRouteFailedView();
            }
        } else {
            // The label is the stop's name for one stop, or a count such as "2 Stops" for two or
            // more.
            String stops = points.size() == 1 ? points.get(0).getName() : points.size() + " Stops";
            onRouteDone(BeCo.getInstance().getWayPoint(0).getName(), stops,
                    BeCo.getInstance().getWayPoint(size - 1).getName());
        }
    }

    /**
     * Reads the way point names from the intent and adds them when all of them are found.
     */
    private void processIntent() {
        // The caller checked the extra first, so the list is not null here.
        ArrayList<String> pointNames = new ArrayList<>(getIntent().getStringArrayListExtra("waypoint_intent"));
        List<BEPoint> points = new ArrayList<>();
        for (int i = 0; i < pointNames.size(); i++) {
            BEPoint point = BeCo.getInstance().findPointByName(pointNames.get(i));
            if (point != null) {
                points.add(point);
            }
        }
        // All or nothing: if any name matches no point, nothing is added at all.
        if (pointNames.size() != points.size()) {
            return;
        }
        // One name makes no route between points: it becomes the destination, as for a point
        // launch, and the directions button routes there from the user's location.
        if (points.size() == 1) {
            // Index 1 is the destination slot used everywhere a single point is chosen.
            BeCo.getInstance().addToWayPoint(points.get(0), 1);
            showBottomMarkerSheet(points.get(0));
        } else if (!points.isEmpty()) {
            addPointsToMultiSearch(points);
        }
    }

    /**
     * Adds the given start point followed by the way points found from the intent.
     *
     * @param startPoint the point placed first.
     */
    private void processIntent(BEPoint startPoint) {
        // Unlike the other overload, a missing list counts as empty and unmatched names are
        // skipped, so the route uses only the names that were found.
        ArrayList<String> pointNames = new ArrayList<>();
        if (getIntent().getStringArrayListExtra("waypoint_intent") != null) {
            pointNames = new ArrayList<>(getIntent().getStringArrayListExtra("waypoint_intent"));
        }
        List<BEPoint> points = new ArrayList<>();
        points.add(startPoint);
        for (int i = 0; i < pointNames.size(); i++) {
            BEPoint point = BeCo.getInstance().findPointByName(pointNames.get(i));
            if (point != null) {
                points.add(point);
            }
        }
        if (!points.isEmpty()) {
            addPointsToMultiSearch(points);
        }
    }

    /**
     * Selects the point named in the intent as destination and shows its marker sheet.
     */
    private void processIntentForPoint() {
        // The named point becomes destination index 1. An unknown name leaves the screen
        // unchanged.
        String pointName = getIntent().getStringExtra("point_intent");
        BEPoint point = BeCo.getInstance().findPointByName(pointName);
        if (point != null) {
            BeCo.getInstance().addToWayPoint(point, 1);
            showBottomMarkerSheet(point);
        }
    }

  /**
     * @return whether permission is granted or not.
     */
    private boolean checkPermissions() {
        // Only fine location is checked, although coarse location is requested with it.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests permission for location and provides user with a snackbar to allow the permission.
     */
    private void requestPermissions() {
        boolean shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION);

        // Provide an additional rationale to the user. This would happen if the user denied the
        // request previously, but didn't check the "Don't ask again" checkbox.
        if (shouldProvideRationale) {
            // The indefinite snackbar stays until the user taps OK, and only then is the
            // permission requested.
            Snackbar.make(findViewById(R.id.activity_main),
                    R.string.permission_rationale,
                    Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.ok, view -> {
                        // Request permission
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                                REQUEST_PERMISSIONS_REQUEST_CODE);
                    })
                    .show();
        } else {
            // Request permission. It's possible this can be auto answered if device policy
            // sets the permission in a given state or the user denied the request
            // previously and checked "Never ask again".
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    REQUEST_PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Fine location is requested first (coarse goes with it, as Android 12 requires), so only
        // the first result is read. An empty result array is ignored.
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The service is used directly, without the null check that onDestroy applies.
                mBELocationService.requestLocationUpdates();
            } else {
                // On denial, the snackbar offers the app's system settings page. NEW_TASK starts
                // that page in its own task.
                Snackbar.make(findViewById(R.id.activity_main),
                        R.string.permission_denied_explanation,
                        Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.settings, view -> {
                            // Build intent that displays the App settings screen.
                            Intent intent = new Intent();
                            intent.setAction(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package",
                                    getApplicationContext().getPackageName(), null);
                            intent.setData(uri);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        })
                        .show();
            }
        }
    }

    /**
     * Setup the map UI settings like zoom limits, focus region, tile overlay and markers.
     */
    private void mapUI() {
        // Without bounds, the map gets no zoom limits, tiles or markers, and mainMapFocus stays
        // null, so location broadcasts are ignored.
        if (BeCo.getInstance().getBounds() != null) {

            // The bounds list holds [west longitude, south latitude, east longitude, north
            // latitude]; latitude and longitude are swapped into LatLng order here.
            LatLng southwest = new LatLng((Double) BeCo.getInstance().getBounds().get(1), (Double) BeCo.getInstance().getBounds().get(0));
            LatLng northeast = new LatLng((Double) BeCo.getInstance().getBounds().get(3), (Double) BeCo.getInstance().getBounds().get(2));

            // The zoom range is limited to 17 to 21, the camera target cannot leave the region,
            // and rotation is turned off. The first camera fits the region with 50 pixels of
            // padding.
            mMap.setMinZoomPreference(17f);
            mMap.setMaxZoomPreference(21f);
            mainMapFocus = new LatLngBounds(southwest, northeast);
            mMap.setLatLngBoundsForCameraTarget(mainMapFocus); // Restricting the users camera movements" outside the region.
            mMap.getUiSettings().setRotateGesturesEnabled(false);
            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(mainMapFocus, 50));

            mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                @Override
                public void onCameraIdle() {
                    // The zoom is cut to a whole number, so 17.8 counts as 17 and hides a marker
                    // whose minimum is 18.
                    int currentZoom = (int) (mMap.getCameraPosition().zoom);
                    /**
                     * Using a for loop for the changing and displaying the marker
                     * dynamically depending on the current zoom level.
                     */
                    for (BEMarker beMarker : beMarkerMap.values()) {
                        // Below a marker's minimum zoom, the selected marker stays shown. With one
                        // way point, the other markers are hidden. With two or more, only markers
                        // named as way points stay shown. With none, the marker is hidden. At or
                        // above the minimum zoom, every marker is shown.
                        if (currentZoom < beMarker.getMinZoomLevel()) {
                            // The list is cleared for every marker and rebuilt only in the multi
                            // way point branch, so it always reflects the current way points.
                            waypointList.clear();
                            if (selectedMarker != null && beMarker.getMarkerTitle().equals(selectedMarker.getMarkerTitle())) {
                                beMarker.getMarker().setVisible(true);
                            }
                            if (BeCo.getInstance().getWayPointCount() >=1) {
                                if (BeCo.getInstance().getWayPointCount()==1) {
                                    if (selectedMarker != null && !beMarker.getMarkerTitle().equals(selectedMarker.getMarkerTitle())) {
                                        beMarker.getMarker().setVisible(false);
                                    }
                                }else {
                                    for (int i=0; i<BeCo.getInstance().getWayPointCount();i++) {
                                        if (BeCo.getInstance().getWayPoint(i) != null) {
                                            waypointList.add(BeCo.getInstance().getWayPoint(i).getName());
                                        }
                                    }
                                    if (waypointList.contains(beMarker.getMarkerTitle()))
                                        beMarker.getMarker().setVisible(true);
                                    else
                                        beMarker.getMarker().setVisible(false);
                                }
                            } else {
                                beMarker.getMarker().setVisible(false);
                            }
                        } else {
                            beMarker.getMarker().setVisible(true);
                        }
                    }
                }
            });

            // Tiles come from the SDK's tile url template: zoom, x, y.
            UrlTileProvider tileProvider = new UrlTileProvider(256, 256) {
                @Override
                public synchronized URL getTileUrl(int x, int y, int zoom) {
                    // The tile template is filled with zoom, x and y in that order. Locale.US
                    // keeps the numbers in ASCII digits whatever the device locale.
                    String tileUrl = String.format(Locale.US, BeCo.getInstance().getTileUrl(), zoom, x, y);
                    try {
                        return new URL(tileUrl);
                    } catch (MalformedURLException e) {
                        // A template that does not form a URL raises an error instead of returning
                        // null for that tile.
                        throw new AssertionError(e);
                    }
                }
            };
            // The overlay's z index of -500 keeps these tiles below every other map layer.
            mMap.addTileOverlay(new TileOverlayOptions()
                    .tileProvider(tileProvider)
                    .zIndex(-500f) // background
            );

            setUpMarkers();
        } else {
            Toast.makeText(this, R.string.location_fetch_issue, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts loading the map data once the SDK is configured.
     */
    @Override
    public void onLoadFinished() {
        /* Start getting the map data */
        BeCo.getInstance().getMapData(getResources().getString(R.string.be_environmentId), this);
    }

    /**
     * Hides the loader when the configuration fails.
     */
    @Override
    public void onError(BEErrorCode error) {
        loaderStateHandler(false);
    }

    /**
     * Requests the graph for the loaded map and starts location updates when permitted.
     */
    @Override
    public void onMapLoadFinished(String mapId) {
        // Loading the graph comes next, ending in onGraphLoadFinished or onGraphError. Location
        // updates start here once permission is held.
        BeCo.getInstance().getGraph(mapId, this);

        if (!checkPermissions()) {
            requestPermissions();
        } else {
            mBELocationService.requestLocationUpdates();
        }
    }

    /**
     * Hides the loader when loading the map data fails.
     */
    @Override
    public void onMapError(BEErrorCode error) {
        loaderStateHandler(false);
    }

    /**
     * Sets up the UI once the graph data is loaded.
     */
    @Override
    public void onGraphLoadFinished() {
        // With GPS on, the loader stays up until the first fix hides it; with GPS off, no fix is
        // expected, so it is hidden now.
        if (!gpsUtil.isGPSOn()) {
            loaderStateHandler(false);
        }
        setupUI();
        if (Constants.isParkingLocation == true) {
        }
    }

    /**
     * Hides the loader when loading the graph fails.
     */
    @Override
    public void onGraphError(BEErrorCode graphError) {
        loaderStateHandler(false);
    }

    /**
     * Listener for the marker clicked.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Taps select a point only while the single search bar shows, not while a route is being
        // edited or followed.
        if (searchBarView.getVisibility() == View.VISIBLE) {
            if (selectedMarker != null) {
                selectedMarker.onMarkerUnselected();
            }
            if (beMarkerMap != null) {
                BEMarker nextMarker = beMarkerMap.get(marker.getId());
                if (nextMarker != null) {
                    nextMarker.onMarkerSelected();
                    selectedMarker = nextMarker;
                    // The point is found by the marker's title and becomes destination index 1.
                    BEPoint point = BeCo.getInstance().findPointByName(nextMarker.getMarkerTitle());
                    BeCo.getInstance().addToWayPoint(point, 1);
                    showBottomMarkerSheet(point);
                }
            }
        }
        // Returning false keeps the map's default tap behaviour of centring on the marker and
        // opening its info window.
        return false;
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        // Reason 1 is REASON_GESTURE. A user drag stops camera tracking until the location button
        // is pressed.
        if (reason == 1 && beRouteManager != null) {
            beRouteManager.setIsTrackingLocation(false);
        }
    }

    public class BELocationReceiver extends BroadcastReceiver {
        private BELocationReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (mainMapFocus == null) {
                return;
            }
            // The fix is read from the broadcast extra and checked against the region. The result
            // goes both to the service and to the SDK, where setStartButtonState and the location
            // button read it.
            currentLocation = intent.getParcelableExtra("com.belsatra.outdoor.sdk.map.location");
            mBELocationService.currentLocationWithinBounds(mainMapFocus.contains(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude())));
            BeCo.getInstance().setIsWithBounds(mainMapFocus.contains(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude())));
            // In parking mode, the loader is hidden by the parking block below instead.
            if (currentLocation != null && !Constants.isParkingLocation) {
                loaderStateHandler(false);
            }
            if (currentLocationButton != null) {
                // The location button is shown only when a preview is not hiding it and the fix is
                // inside the bounds.
                setMyLocationVisibilityState(!hideFabLocation && BeCo.getInstance().getIsWithinBounds());
                if (Constants.isParkingLocation == true) {
                    // The parking request runs on the first fix that comes after setupUI while GPS
                    // is on. Its answer arrives in onParkingPointFinished.
                    if (parkingLoadCount == 0 && gpsUtil.isGPSOn()) {
                        loaderStateHandler(false);
                        if (!invalidPoints) {
                            BeCo.getInstance().getParkingPoint(getResources().getString(R.string.be_environmentId), Constants.latitude, Constants.longitude, BEMapActivity.this);
                            LatLng latLng = new LatLng(Constants.latitude, Constants.longitude);
                            MarkerOptions markerOption = new MarkerOptions();
                            markerOption.position(latLng);
                            String markerTitle = Constants.parkingLocation;
                            // Titles longer than 35 characters keep their first 34 characters plus
                            // an ellipsis. For example, a 40 character name becomes 34 characters
                            // followed by "…".
                            if (markerTitle.length() > 35) {
                                markerTitle = markerTitle.substring(0, 34);
                                markerTitle += "…";
                            }
                            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.convertXmlToSmallBitmap(R.drawable.ic_my_parking, markerTitle, "#000000")));
                            mMap.addMarker(markerOption);
                        }
                        parkingLoadCount++;
                    }
                }
            }
            if (BeCo.getInstance().getIsWithinBounds()) {
                if (mCurrentLocMarker == null) {
                    // The marker is flat and rotated to the fix's bearing, so it turns with the
                    // heading on the map.
                    mCurrentLocMarker = mMap.addMarker(new MarkerOptions()
                            .flat(true)
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.getBitmap(BEMapActivity.this, R.drawable.ic_direction_icon)))
                            .anchor(0.5f, 0.6f)
                            .position(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()))
                            .rotation(currentLocation.getBearing())
                    );
                    // The invalid destination warning shows once, on the first in-bounds marker,
                    // and then the flag is cleared.
                    if (invalidPoints) {
                        Snackbar.make(findViewById(R.id.activity_main),
                                R.string.invalid_dest,
                                Snackbar.LENGTH_LONG).show();
                        invalidPoints = false;
                    }
                }
                // During navigation the route manager moves both the camera and the marker;
                // otherwise only the marker is animated to the new fix.
                if (isNavigationStarted) {
                    beRouteManager.moveCameraAlongStart(mMap, mCurrentLocMarker, currentLocation.getBearing(), new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
                } else {
                    MarkerUtils.animateMarker(mCurrentLocMarker, currentLocation);
                }
            } else {
                // Leaving the region removes the marker and nulls it, so re-entering builds a
                // fresh one.
                if (mCurrentLocMarker != null)
                    mCurrentLocMarker.remove();
                mCurrentLocMarker = null;
            }
        }
    }

    public class GPSReceiver extends BroadcastReceiver {
        private GPSReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A change in location providers refreshes the stored GPS flag and the start button's
            // state.
            if (action.matches("android.location.PROVIDERS_CHANGED")) {
                checkAndSetGPS();
                setStartButtonState();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so broadcasts are handled only while the
        // activity is in the foreground.
        registerReceiver(mGPSReceiver, new IntentFilter("android.location.PROVIDERS_CHANGED"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mBELocationReceiver,
                new IntentFilter("com.belsatra.outdoor.sdk.map.broadcast"));
    }

    @Override
    public void onPause() {
        // The view is null if setupUI has not run yet.
        if (multiSearchBarView != null) {
            multiSearchBarView.onPause();
        }
        unregisterReceiver(mGPSReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBELocationReceiver);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (multiSearchBarView != null)
            multiSearchBarView.onDestroy();
        // The service may not be connected yet; the binding is released either way.
        if (mBELocationService != null)
            mBELocationService.removeLocationUpdates();
        // The binding is released whether or not the service ever connected.
        unbindService(mServiceConnection);
        if (voiceAssistant != null)
            voiceAssistant.shutdown();
        super.onDestroy();
    }

    /**
     * Shows the selected route view and generates the route through all way points.
     *
     * @param startPoint is the name of the source place.
     * @param distance   is the text shown between the source and destination.
     * @param endPoint   is the name of the destination place.
     */
    @Override
    public void onRouteDone(String startPoint, String distance, String endPoint) {
        multiSearchBarView.hide();
        selectedRouteView.show(startPoint, distance, endPoint);
        List<BEPoint> multiPoints = new ArrayList<>();
        // totalWayPoints is the index of the destination, and the stops are the indexes between it
        // and 0. For example, 4 way points give a route from index 0 to index 3 through 1 and 2.
        int totalWayPoints = BeCo.getInstance().getWayPointCount() - 1;
        for (int i = 1; i < totalWayPoints; i++) {
            multiPoints.add(BeCo.getInstance().getWayPoint(i));
        }
        /* Clearing the old polyline. */
        try {
            if (beRouteManager != null) {
                beRouteManager.clearPolyLineMap();
            }
            generateRoute(BeCo.getInstance().getWayPoint(0), BeCo.getInstance().getWayPoint(totalWayPoints), multiPoints);
        } catch (RouteRequestFailedException e) {
            showRouteFailedView();
        }
    }

    /**
     * Shows the start button when the value is true, otherwise hides it.
     *
     * @param value it is a boolean value to chekc if its first current location.
     */
    @Override
    public void onFirstCurrent(boolean value) {
        if (value)
            bottomSheetRouteStart.setVisibility(View.VISIBLE);
        else
            bottomSheetRouteStart.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request code 101 comes from onSearchClick; the sheet shows way point 1 and the
            // camera centres on the selected marker at the current zoom.
            if (requestCode == 101) {
                if (data != null) {
                    showBottomMarkerSheet(BeCo.getInstance().getWayPoint(1));
                    if (selectedMarker != null) {
                        float zoom = mMap.getCameraPosition().zoom;
                        CameraUpdate location = CameraUpdateFactory.newLatLngZoom(selectedMarker.getMarkerPosition(), zoom);
                        mMap.animateCamera(location);
                    }
                }
            } else if (requestCode == 988) {
                // Request code 988 carries the GPS result; OK sets GPS on, and a non-OK result in
                // the outer branch sets it off.
                BeCo.getInstance().setGPS(true);
                setStartButtonState();
            } else {
                // For any other code, the request code is the row position given by
                // startSearchActivityForResult, and that row is refilled from the same way point
                // index.
                multiSearchBarView.setData(requestCode, BeCo.getInstance().getWayPoint(requestCode));
                // A route is built here only when exactly two way points exist; longer routes wait
                // for the multi search view.
                if (BeCo.getInstance().getWayPointCount() == 2) {
                    try {
                        /* Clearing the old polyline. */
                        if (beRouteManager != null) {
                            if (beRouteManager.isPolyLineMapNotEmpty()) {
                                beRouteManager.clearPolyLineMap();
                            }
                        }
                        generateRoute(BeCo.getInstance().getWayPoint(0), BeCo.getInstance().getWayPoint(1), null);
                    } catch (RouteRequestFailedException e) {
                        showRouteFailedView();
                    }
                }
            }
        } else if (requestCode == 988) {
            BeCo.getInstance().setGPS(false);
            setStartButtonState();
        }
    }

    /**************************************************************************
     *                         DRAWING MAP ELEMENTS                           *
     **************************************************************************/


    /**
     * Sets the current camera focus according to the position of polyline on the maps.
     */
    private void setCamera() {
        // When a route exists, the camera fits every step's position, plus the user when the route
        // starts at the current location. Otherwise it shows the whole map region with 50 pixels
        // of padding.
        if (beRouteManager != null) {
            if (beRouteManager.getSteps() != null && !beRouteManager.getSteps().isEmpty()) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (BEStep step : beRouteManager.getSteps()
                ) {
                    builder.include(new LatLng(step.getCurrentPosition().getLatitude(), step.getCurrentPosition().getLongitude()));
                }
                if (multiSearchBarView.hasCurrentLocation()) {
                    builder.include(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
                }
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
                LatLngBounds bounds = builder.build();
                fitThePoints(mMap, bounds);
            } else {
                /**
                 * By default camera will be focused on the main map region.
                 * */
                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(mainMapFocus, 50));
            }
        } else {
            /**
             * By default camera will be focused on the main map region.
             * */
            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(mainMapFocus, 50));
        }
    }

    /**
     * Moves the camera to fit the given bounds and zooms out slightly.
     *
     * @param bounds is the latlngbounds restricting the region on the map.
     */
    public void fitThePoints(GoogleMap googleMap, LatLngBounds bounds) {
        // Fits the bounds with 30dp of padding and then zooms out a further 0.5. For example, a
        // fit at zoom 18.2 ends at 17.7, still subject to the minimum zoom of 17 set in mapUI.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, (int) LayoutUtils.dp2px(this, 30)));
        googleMap.moveCamera(CameraUpdateFactory.zoomTo(googleMap.getCameraPosition().zoom - 0.5f));
    }

    /**
     * Code to display Bottom marker sheet.
     *
     * @param point for which marker sheet is to be shown
     */
    private void showBottomMarkerSheet(BEPoint point) {
        Log.e("Markers","Marker zoom");
        // The point is stored in the search bar so that the directions button and
        // onBackButtonClick can read it later.
        searchBarView.setPoint(point);
        selectMarkerWithPoint(point);
        bottomSheetLocationName.setText(point.getName());
        bottomSheetLocationDescription.setText(point.getDescription());
        // English shows the category's own name; any other language shows its translated name.
        bottomSheetLocationCategory.setText(
                Constants.language.equals(LanguageCode.ENGLISH.getLanguage()) ?
                        point.getCategory().getName() :
                        point.getCategory().getNameTranslated());
        searchBarView.showCloseImage();
        searchBarView.hideDirectionImage();
        params.height = 600;
        floatingView.setLayoutParams(params);
        bottomSheetMarkerLayout.setVisibility(View.VISIBLE);
        bottomSheetMarkerBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        selectedPoint = point;
    }

    /**
     * Code to display Bottom route sheet.
     */
    private void showBottomRouteSheet() {
        // The name is taken from the last way point, which is the destination. The distance comes
        // from the route manager built just before.
        bottomSheetRouteLocationName.setText(BeCo.getInstance().getWayPoint(BeCo.getInstance().getWayPointCount() - 1).getName());
        bottomSheetRouteLocationCategory.setText(MapMath.distanceInKmAfterRounding(beRouteManager.getCurrentDist()));
        bottomSheetRouteLocationDescription.setText(MapMath.distanceInKmAfterRounding(beRouteManager.getCurrentDist()) + " " + getResources().getString(R.string.away));
        bottomSheetRouteLayout.setVisibility(View.VISIBLE);
        changeMyLocationPosition(true, 160);
        bottomSheetRouteBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        layoutBottomRouteButtons.setVisibility(View.VISIBLE);
    }

    /**
     * Creates route request to the map manager to display the PolyLine of route.
     *
     * @param start       is the source BE point.
     * @param end         is the destination BE point.
     * @param multiPoints multiple intermediate BE point.
     */
    public void generateRoute(BEPoint start, BEPoint end, List<BEPoint> multiPoints) throws RouteRequestFailedException {
        // A new manager is made for each request, and a failed request propagates to the caller,
        // which shows the failure view. The drawn polylines are tagged with the start and end ids
        // joined by a dash.
        beRouteManager = new BERouteManager(new BERouteRequest(start, end, multiPoints));
        /* If user is using current location of phone then
         * latitude longitude of current location should be used for defining start position of
         * polyline build.*/
        if (multiSearchBarView.hasCurrentLocation()) {
            // When the route starts at the user, the live fix and its row position are passed in;
            // otherwise null and -1 mean there is none.
            beRouteManager.setCurrentLocation(currentLocation, multiSearchBarView.getCurrentLocationPosition());
        } else {
            beRouteManager.setCurrentLocation(null, -1);
        }
        beRouteManager.getRoute();
        beRouteManager.drawStepsOnMap(mMap, start.getId() + "-" + end.getId());
        showBottomRouteSheet();
        setCamera();
    }

    private void updateDirectionView(boolean valueFound) {
        // The step position decides the card. On the last step it shows the destination, and in
        // parking mode navigation ends there. On the second to last step it shows the approach to
        // the destination. For example, with 10 steps, position 9 is the destination and position
        // 8 is the approach.
        if (beRouteManager.getCurrentPosition() == beRouteManager.getSteps().size() - 1) {
            directionAssistView.setDestinationPreview(voiceAssistant, BeCo.getInstance().getWayPoint(BeCo.getInstance().getWayPointCount() - 1).getName());
            if (Constants.isParkingLocation == true) {
                endAndCloseNav();
            }
        } else if (beRouteManager.getCurrentPosition() == beRouteManager.getSteps().size() - 2) {
            directionAssistView.setDistance(MapMath.distanceInKmAfterRounding(beRouteManager.getDistToNextStepWithPosition(beRouteManager.getCurrentPosition())));
            directionAssistView.setReachingDestination(beRouteManager.getSteps().get(beRouteManager.getCurrentPosition()), bottomSheetRouteLocationName.getText().toString(), voiceAssistant);
        } else {
            // Moving back onto a step just before a stop lowers the stop counter; moving forward
            // onto a stop's own step raises it. The flag keeps each change to a single direction.
            if (beRouteManager.getSteps().get(beRouteManager.getCurrentPosition() + 1).isWayPoint()) {
                if (!valueFound) {
                    currentWayPointPosition--;
                    lastWayPointDistValue = beRouteManager.getWayPointDistance(currentWayPointPosition);
                    tvPreviewDistance.setText(MapMath.distanceInKmAfterRounding(lastWayPointDistValue));
                    tvPreviewName.setText(BeCo.getInstance().getWayPoint(currentWayPointPosition).getName());
                }
                directionAssistView.setReachingWayPointPreview(beRouteManager.getSteps().get(beRouteManager.getCurrentPosition()),
                        beRouteManager.getSteps().get(beRouteManager.getCurrentPosition() + 1).getWayPointDescription(), voiceAssistant);
                directionAssistView.setDistance(MapMath.distanceInKmAfterRounding(beRouteManager.getDistToNextStepWithPosition(beRouteManager.getCurrentPosition())));
            } else if (beRouteManager.getSteps().get(beRouteManager.getCurrentPosition()).isWayPoint()) {
                if (valueFound) {
                    currentWayPointPosition++;
                    lastWayPointDistValue = beRouteManager.getWayPointDistance(currentWayPointPosition);
                    tvPreviewDistance.setText(MapMath.distanceInKmAfterRounding(lastWayPointDistValue));
                    tvPreviewName.setText(BeCo.getInstance().getWayPoint(currentWayPointPosition).getName());
                }
                directionAssistView.setDistance(MapMath.distanceInKmAfterRounding(beRouteManager.getDistToNextStepWithPosition(beRouteManager.getCurrentPosition())));
                directionAssistView.setReachedWayPointPreview(beRouteManager.getSteps().get(beRouteManager.getCurrentPosition()).getWayPointDescription(),
                        beRouteManager.getSteps().get(beRouteManager.getCurrentPosition() + 1), voiceAssistant);
            } else {
                directionAssistView.setDistance(MapMath.distanceInKmAfterRounding(beRouteManager.getDistToNextStepWithPosition(beRouteManager.getCurrentPosition())));
                // Only the first step passes itself as the starting step; later steps pass null.
                if (beRouteManager.getCurrentPosition() == 0) {
                    directionAssistView.setDirection(beRouteManager.getSteps().get(0), beRouteManager.getSteps().get(beRouteManager.getCurrentPosition() + 1), voiceAssistant);
                } else {
                    directionAssistView.setDirection(null, beRouteManager.getSteps().get(beRouteManager.getCurrentPosition() + 1), voiceAssistant);
                }
                directionAssistView.setDirectionArrow(beRouteManager.getSteps().get(beRouteManager.getCurrentPosition() + 1));
            }
        }
    }

    private void initRouteStart() {
        isNavigationStarted = true;
        // Live navigation is handed to the route manager, with this activity as its
        // DirectionAssist callback, and the stop counter starts at the first stop after the
        // source.
        beRouteManager.initStartNavigation(this, directionAssistView);
        currentWayPointPosition = 1;
        lastWayPointDistValue = beRouteManager.getWayPointDistance(currentWayPointPosition);
        tvPreviewDistance.setText(MapMath.distanceInKmAfterRounding(lastWayPointDistValue));
        tvPreviewName.setText(BeCo.getInstance().getWayPoint(currentWayPointPosition).getName());
    }

    private void initRoutePreview() {
        // updateDirectionView runs before the counter is reset to 1, so any change it makes to the
        // counter is replaced here.
        beRouteManager.moveCameraAlongPreview(mMap);
        updateDirectionView(true);
        currentWayPointPosition = 1;
        lastWayPointDistValue = beRouteManager.getWayPointDistance(currentWayPointPosition);
        tvPreviewDistance.setText(MapMath.distanceInKmAfterRounding(lastWayPointDistValue));
        tvPreviewName.setText(BeCo.getInstance().getWayPoint(currentWayPointPosition).getName());
    }

    /**************************************************************************
     *                         MARKER HANDLER                                 *
     **************************************************************************/

    /**
     * sets up a marker on the maps.
     */
    private void setUpMarkers() {
        // Each point's location id is parsed as an integer node id to find its coordinates. The
        // icon set comes from the category's formatter name, and the marker is keyed for later
        // lookup.
        if (BeCo.getInstance().getGraphData() != null) {
            for (BEPoint poi : BeCo.getInstance().getGraphData().getPoints()) {
                BENode node = BeCo.getInstance().getGraphData().getNode(Integer.parseInt(poi.getLocationId()));
                LatLng latLng = new LatLng(node.getLatitude(), node.getLongitude());
                HashMap<String, Integer> mapIcon = CategoryResource.getCategoryResource(poi.getCategory().getFormatterName());
                BEMarker marker = new BEMarker.Builder()
                        .setMarkerPosition(latLng)
                        .setMarkerTitle(poi.getName())
                        .setMarkerIconMap(mapIcon)
                        .setMarkerColor(poi.getCategory().getColor())
                        .setZoomLevel(poi.getZoomLevel())
                        .build();

                marker.addMarker(mMap);

                beMarkerMap.put(marker.getMarkerId(), marker);
            }
        }
    }

    /**
     * Selects the marker in the from beMarker map using points data.
     *
     * @param point is the specific data from which marker will be selected.
     */
    private void selectMarkerWithPoint(BEPoint point) {
        if (selectedMarker != null) {
            selectedMarker.onMarkerUnselected();
        }
        // Every marker whose title matches is selected; when more than one matches, the last one
        // becomes selectedMarker.
        ArrayList<BEMarker> markerValues = new ArrayList<>(beMarkerMap.values());
        for (int i = 0; i < markerValues.size(); i++) {
            if (markerValues.get(i).getMarkerTitle().equals(point.getName())) {
                markerValues.get(i).onMarkerSelected();
                selectedMarker = markerValues.get(i);
            }
        }
    }

    /**************************************************************************
     *                      UI INTERACTION FUNCTION                           *
     **************************************************************************/

    /**
     * Called when the route is canceled; restores the search bar and clears the route.
     */
    @Override
    public void onBackButtonClick() {
        // Returns to single search. If the search bar still holds a point, its marker sheet
        // reopens; otherwise the bar shrinks to 100 and the sheet is hidden.
        searchBarView.setVisibility(View.VISIBLE);
        layoutBottomRouteButtons.setVisibility(View.GONE);
        bottomSheetRouteLayout.setVisibility(View.GONE);
        if (searchBarView.getPoint() == null) {
            params.height = 100;
            floatingView.setLayoutParams(params);
            bottomSheetMarkerLayout.setVisibility(View.GONE);
        } else {
            bottomSheetMarkerBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        if (beRouteManager != null)
            beRouteManager.clearPolyLineMap();
        // When the route starts at the user, only the stops are cleared so the current location
        // entry survives; otherwise every way point is dropped.
        if (multiSearchBarView.hasCurrentLocation()) {
            BeCo.getInstance().clearInterMediatePoints();
        } else {
            BeCo.getInstance().clearWayPoints();
        }
        multiSearchBarView.clearMultiSearchView();
    }

    @Override
    public void onBackClick() {
        selectedRouteView.hide();
        onBackButtonClick();
    }

    @Override
    public void updateDistance(double distance) {
        // The distance is rounded and followed by the localized meters label.
        String distanceStr = MapMath.round(distance, 5.0) + BEConfig.getInstance().getContext().getResources().getString(R.string.meters);
        directionAssistView.setDistance(distanceStr);
    }

    /**
     * Live navigation: shows the step ahead on the direction card. Reaching a stop moves the
     * preview card on to the next stop, once; reaching the destination in parking mode ends the
     * navigation.
     */
    @Override
    public void onStepChange(BEStep currentStep, int process, String processAttribute, boolean isWayPoint) {
        if (process == BENavigationManager.REACHED_DESTINATION) {
            directionAssistView.setDestinationPreview(voiceAssistant, processAttribute);
            if (Constants.isParkingLocation) {
                endAndCloseNav();
            }
        } else if (process == BENavigationManager.REACHED_WAYPOINT) {
            directionAssistView.setReachedWayPoint(processAttribute, voiceAssistant);
            // The counter moves only when the reached stop's name matches the stop it points at
            // and it is not yet at the destination index, so repeated events for the same stop do
            // not move it twice.
            if (currentWayPointPosition < BeCo.getInstance().getWayPointCount() - 1
                    && BeCo.getInstance().getWayPoint(currentWayPointPosition).getName().equals(processAttribute)) {
                currentWayPointPosition++;
                lastWayPointDistValue = beRouteManager.getWayPointDistance(currentWayPointPosition);
                tvPreviewDistance.setText(MapMath.distanceInKmAfterRounding(lastWayPointDistValue));
                tvPreviewName.setText(BeCo.getInstance().getWayPoint(currentWayPointPosition).getName());
            }
        } else {
            directionAssistView.setDirectionForNavigation(currentStep, processAttribute);
            directionAssistView.setDirectionArrow(currentStep);
        }
    }

    /**
     * Updates the route request to mapmanager for source and destination.
     */
    @Override
    public void updateRouteRequest() {
        // Routes are rebuilt here only for exactly two way points.
        if (BeCo.getInstance().getWayPointCount() == 2) {
            try {
                if (beRouteManager != null) {
                    if (beRouteManager.isPolyLineMapNotEmpty()) {
                        beRouteManager.clearPolyLineMap();
                    }
                }
                generateRoute(BeCo.getInstance().getWayPoint(0), BeCo.getInstance().getWayPoint(1), null);
            } catch (RouteRequestFailedException e) {
                showRouteFailedView();
            }
        }
    }

    /**
     * Clears the intermediate points and regenerates the route between
     * the first two way points, or hides the route sheet if one is missing.
     */
    @Override
    public void resetRouteRequest() {
        // Stops are removed first, so a route can fall back to the first two way points; if either
        // is missing, the route sheet is hidden.
        BeCo.getInstance().clearInterMediatePoints();
        try {
            beRouteManager.clearPolyLineMap();
            if (BeCo.getInstance().getWayPoint(0) != null && BeCo.getInstance().getWayPoint(1) != null) {
                generateRoute(BeCo.getInstance().getWayPoint(0), BeCo.getInstance().getWayPoint(1), null);
            } else {
                bottomSheetRouteLayout.setVisibility(View.GONE);
                layoutBottomRouteButtons.setVisibility(View.GONE);
            }
        } catch (RouteRequestFailedException e) {
            showRouteFailedView();
        }
    }

    /**
     * Called when re select is clicked.
     * multi search view is made visible and multiroute view is now hidden.
     */
    @Override
    public void onReselectRoute() {
        /* Show Multisearchbar and hide route view */
        multiSearchBarView.setToAddState();
        // The route summary is replaced by the editable multi search bar.
        multiSearchBarView.visible();
        selectedRouteView.hide();
    }

    /**
     * Responsible to close the bottom marker sheet when the
     * cancel button is pressed.
     */
    private void closeBottomMarkerSheet() {
        // Unlike onBackButtonClick, this clears the search bar's point and the marker selection,
        // and empties the SDK points, keeping the current location entry when the route starts
        // there.
        params.height = 100;
        floatingView.setLayoutParams(params);
        searchBarView.setPoint(null);
        searchBarView.hideCloseImage();
        searchBarView.showDirectionImage();
        bottomSheetMarkerBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        if (selectedMarker != null) {
            selectedMarker.onMarkerUnselected();
        }
        if (multiSearchBarView.hasCurrentLocation()) {
            BeCo.getInstance().clearAllExceptCurrentPoint();
        } else {
            BeCo.getInstance().clearAllPoint();
        }
    }

    /**
     * Closes the bottom marker sheet.
     */
    @Override
    public void onCloseButtonClick(View button) {
        closeBottomMarkerSheet();
    }

    /**
     * Ends a navigation without clearing the route; the location button comes back.
     */
    private void endAndCloseNav() {
        hideFabLocation = false;
        setMyLocationVisibilityState(true);
        cvPreviewControl.setVisibility(View.GONE);
        isNavigationStarted = false;
    }

    /**
     * Responsible to Navigate and create the route
     * when navigate button is pressed from the bottom marker sheet.
     */
    @Override
    public void onNavigateButtonClick() {
        // Opens the multi search bar with the chosen destination.
        searchBarView.setVisibility(View.GONE);
        multiSearchBarView.clear();
        multiSearchBarView.show(searchBarView.getPoint());
        bottomSheetMarkerBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        /* Current Location is available set nearest point finder */
        if (gpsUtil.isGPSOn() && currentLocation != null && BeCo.getInstance().getIsWithinBounds()) {
            BeCo.getInstance().getNearestPoint(getResources().getString(R.string.be_environmentId), currentLocation.getLatitude(), currentLocation.getLongitude(), this);
        } else {
            if (BeCo.getInstance().getWayPointCount() == 1) {
                showRouteFailedViewIfNoSource();
            }
        }

        // If a source already exists, the route is rebuilt at once from the previous manager's
        // state; this path expects a route manager to exist already.
        if (BeCo.getInstance().getWayPointCount() == 2) {
            try {
                beRouteManager.clearPolyLineMap();
                generateRoute(BeCo.getInstance().getWayPoint(0), BeCo.getInstance().getWayPoint(1), null);
            } catch (RouteRequestFailedException e) {
                showRouteFailedView();
            }
        }
    }

    public void changeLocale(String language) {
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // Changes the locale of this activity's resources, so strings read later come in the
        // chosen language.
        configuration.setLocale(new Locale(language));
        resources.updateConfiguration(configuration, dm);
    }

    @Override
    public void onSearchClick(View v) {
        Intent intent = new Intent(this, BESearchActivity.class);
        intent.putExtra("location", "");
        // Position 1 and request code 101 tie this search to the destination slot handled in
        // onActivityResult.
        intent.putExtra("position", 1);
        startActivityForResult(intent, 101);
    }

    /**
     * Opens the search screen to pick the stop at the given position.
     *
     * @param number is the position for which stop will be added
     */
    @Override
    public void onStopAddButtonClick(int number) {
        startSearchActivityForResult(number);
    }

    /**
     * Create an activity for returning the point data
     *
     * @param number is the position for which stop will be added
     */
    private void startSearchActivityForResult(int number) {
        Intent intent = new Intent(this, BESearchActivity.class);
        intent.putExtra("position", number);
        // The request code equals the row position, so onActivityResult can use it as the way
        // point index.
        startActivityForResult(intent, number);
    }

    private void showRouteFailedViewIfNoSource() {
            Snackbar.make(findViewById(R.id.activity_main),
                    R.string.select_source,
                    Snackbar.LENGTH_LONG).show();
    }

    private void showRouteFailedView() {
        // Hides the route sheet and its buttons so no broken route stays on screen, then reports
        // the failure.
        bottomSheetRouteLayout.setVisibility(View.GONE);
        bottomSheetRouteBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        layoutBottomRouteButtons.setVisibility(View.GONE);
            Snackbar.make(findViewById(R.id.activity_main),
                    R.string.route_failed,
                    Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Stores whether GPS is currently on.
     */
    private void checkAndSetGPS() {
        BeCo.getInstance().setGPS(gpsUtil.isGPSOn());
    }

    private void setMyLocationVisibilityState(boolean visible) {
        // The first time GPS, a fix and in-bounds all hold, the camera zooms to the user at level
        // 19; after that only the button's visibility changes.
        if (gpsUtil.isGPSOn() && currentLocation != null && BeCo.getInstance().getIsWithinBounds()) {
            if (!alreadyExcecuted) {
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), 19));
                alreadyExcecuted = true;
            }

        }
        if (visible) {
            currentLocationButton.setVisibility(View.VISIBLE);
        } else {
            currentLocationButton.setVisibility(View.GONE);
        }
    }

    private void changeMyLocationPosition(boolean move, float moveBy) {
        if (currentLocationButton != null) {
            // The button is shifted by moveBy only when it sits directly in a CoordinatorLayout.
            if (currentLocationButton.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
                CoordinatorLayout.LayoutParams layoutParams = LayoutUtils.getChangedLayoutParam(move, moveBy,
                        (CoordinatorLayout.LayoutParams) currentLocationButton.getLayoutParams(), BEMapActivity.this);
                currentLocationButton.setLayoutParams(layoutParams);
            }
        }
    }

    private void changePreviewControlPosition(boolean move, float moveBy) {
        if (cvPreviewControl != null) {
            if (cvPreviewControl.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
                CoordinatorLayout.LayoutParams layoutParams = LayoutUtils.getChangedLayoutParam(move, moveBy,
                        (CoordinatorLayout.LayoutParams) cvPreviewControl.getLayoutParams(), BEMapActivity.this);
                cvPreviewControl.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void onNearestPointError(BEErrorCode error) {

    }

    /**
     * Setting the loaded point value
     *
     * @param point is the nearest point to your location
     */
    @Override
    public void onNearestPointFinished(BENearestPoint point) {
        // Wraps the nearest graph node as a way point with id -1 and the localized "your location"
        // name, placed as source index 0.
        BEPoint nearestPoint = new BEPoint(-1, getString(R.string.ur_location), "", null, point.getId());
        multiSearchBarView.setCurrentLocation(nearestPoint);
        BeCo.getInstance().addToWayPoint(nearestPoint, 0);
        // In parking mode, the marker sheet shows the user's point with the parking name as its
        // category, and the bar height is set to 400.
        if (Constants.isParkingLocation) {
            bottomSheetLocationName.setText(nearestPoint.getName());
            bottomSheetLocationDescription.setText(nearestPoint.getDescription());
            bottomSheetLocationCategory.setText(
                    Constants.language.equals(LanguageCode.ENGLISH.getLanguage()) ?
                            Constants.parkingLocation : Constants.parkingLocation);
            selectedPoint = nearestPoint;
            floatingView.setLayoutParams(params);
            params.height = 400;
            floatingView.setLayoutParams(params);
        }

        // Once a destination exists too, the route is rebuilt through every stop between index 0
        // and the last index.
        if (BeCo.getInstance().getWayPointCount() > 1) {
            List<BEPoint> multiPoints = new ArrayList<>();
            int totalWayPoints = BeCo.getInstance().getWayPointCount() - 1;
            for (int i = 1; i < totalWayPoints; i++) {
                multiPoints.add(BeCo.getInstance().getWayPoint(i));
            }
            try {
                if (beRouteManager != null) {
                    beRouteManager.clearPolyLineMap();
                }
                generateRoute(BeCo.getInstance().getWayPoint(0), BeCo.getInstance().getWayPoint(totalWayPoints), multiPoints);
            } catch (RouteRequestFailedException e) {
                showRouteFailedView();
            }
        }
    }

    @Override
    public void onParkingPointFinished(BENearestPoint point) {
        Log.e("OnParking","OnPArking");
        // pointXY holds longitude at index 0 and latitude at index 1.
        Constants.nearLatitude = point.getPointXY()[1];
        Constants.nearLongitude= point.getPointXY()[0];

        // The parking spot becomes destination index 1 under its launch name, and navigation
        // starts as if the directions button had been tapped.
        BEPoint parkingPoint = new BEPoint(100, Constants.parkingLocation, "", null, point.getId());
        BeCo.getInstance().addToWayPoint(parkingPoint, 1);
        searchBarView.setPoint(parkingPoint);
        onNavigateButtonClick();
        // With GPS off, the nearest point request is not sent, so the loader is hidden and the
        // marker sheet is opened here.
        if (!gpsUtil.isGPSOn()) {
            loaderStateHandler(false);

            bottomSheetMarkerLayout.setVisibility(View.VISIBLE);
            bottomSheetMarkerBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            searchBarView.showCloseImage();
            searchBarView.hideDirectionImage();
            params.height = 600;
            floatingView.setLayoutParams(params);
        }
    }

}
