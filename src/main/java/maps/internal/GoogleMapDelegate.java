/*
 * Declares the remote map controller that the client drives across binder. The interface covers
 * four groups of calls: lifecycle forwarding from onCreate through onDestroy, plus saved state and
 * low memory; camera control through opaque update wrappers; overlay creation, where each call
 * returns a delegate for the new object; and setters that each register one binder callback
 * interface. Getters read back settings such as map type, zoom limits, buildings, indoor and
 * location state.
 */
package maps.internal;

import com.google.android.gms.dynamic.IObjectWrapper;
import android.location.Location;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import com.google.android.gms.maps.model.GroundOverlayOptions;
import maps.model.MapOverlay;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import maps.model.CircleOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import maps.model.TileOverlayOptions;
import maps.model.internal.CircleDelegate;
import maps.model.internal.GroundOverlayDelegate;
import maps.model.internal.MarkerDelegate;
import maps.model.internal.PolygonDelegate;
import maps.model.internal.PolylineDelegate;
import maps.model.internal.TileOverlayDelegate;
import maps.model.internal.UiSettingsDelegate;

public interface GoogleMapDelegate extends IInterface {
    /**
     * Takes the caller's Bundle for saved state; onCreate and onInflate receive Bundles the same
     * way.
     */
    void onSaveInstanceState(Bundle bundle) throws RemoteException;

    void setOnCameraMoveCanceledListener(CameraMoveCanceledListener cameraMoveCanceledListener)
      throws RemoteException;

    void setOnMapLongClickListener(OnMapLongClickListener onMapLongClickListener)
      throws RemoteException;

    boolean isBuildingsEnabled() throws RemoteException;

    void setOnMyLocationChangeListener(OnMyLocationChangeListener onMyLocationChangeListener)
      throws RemoteException;

    void setOnPoiClickListener(PoiClickListener poiClickListener) throws RemoteException;

    /**
     * Insets are four ints in left, top, right, bottom order.
     */
    void setPadding(int left, int top, int right, int bottom) throws RemoteException;

    /**
     * Returns a float level, distinct from the preference set through setMaxZoomPreference.
     */
    float getMaxZoomLevel() throws RemoteException;

    void setMapType(int mapType) throws RemoteException;

    /**
     * Returns nothing directly; the map is delivered later through OnMapReadyCallback.onMapReady
     * as a GoogleMapDelegate.
     */
    void getMapAsync(OnMapReadyCallback onMapReadyCallback) throws RemoteException;

    void setOnCameraChangeListener(CameraChangeListener cameraChangeListener)
      throws RemoteException;

    /**
     * Returns the current camera as a CameraPosition value, not as an opaque wrapper like the ones
     * the camera setters take.
     */
    CameraPosition getCameraPosition() throws RemoteException;

    UiSettingsDelegate getUiSettings() throws RemoteException;

    void onDestroyView() throws RemoteException;

    void setOnCameraMoveListener(CameraMoveListener cameraMoveListener) throws RemoteException;

    /**
     * Takes a wrapper produced by CameraUpdateFactoryDelegate; animateCamera,
     * animateCameraWithDuration and animateCameraTo take the same kind of wrapper.
     */
    void moveCamera(IObjectWrapper objectWrapper) throws RemoteException;

    void setBuildingsEnabled(boolean enabled) throws RemoteException;

    float getMinZoomLevel() throws RemoteException;

    void setMyLocationEnabled(boolean enabled) throws RemoteException;

    PolylineDelegate addPolyline(PolylineOptions polylineOptions) throws RemoteException;

    boolean isMyLocationEnabled() throws RemoteException;

    /**
     * The registered callback's onMapLoaded is declared to receive a CircleDelegate argument.
     */
    void setOnMapLoadedCallback(MapLoadedCallback mapLoadedCallback) throws RemoteException;

    void setOnMapClickListener(MapClickListener mapClickListener) throws RemoteException;

    /**
     * Paired with setMaxZoomPreference; resetMinMaxZoomPreference is the single call that covers
     * both.
     */
    void setMinZoomPreference(float minZoom) throws RemoteException;

    void setOnGroundOverlayClickListener(GroundOverlayClickListener groundOverlayClickListener)
      throws RemoteException;

    void setOnInfoWindowClickListener(InfoWindowClickListener infoWindowClickListener)
      throws RemoteException;

    void setOnIndoorStateChangeListener(IndoorStateChangeListener indoorStateChangeListener)
      throws RemoteException;

    /**
     * Returns an Android Location; the setter that pairs with it is setMyLocationEnabled.
     */
    Location getMyLocation() throws RemoteException;

    void setOnMyLocationButtonClickListener(
      MyLocationButtonClickListener myLocationButtonClickListener) throws RemoteException;

    GroundOverlayDelegate addGroundOverlay(GroundOverlayOptions groundOverlayOptions)
      throws RemoteException;

    void setOnMarkerDragListener(MarkerDragListener markerDragListener) throws RemoteException;

    /**
     * The object registered here is an IndoorStateSupplier, and the map can query it only through
     * its one boolean method.
     */
    void setOnMapTouchListener(IndoorStateSupplier indoorStateSupplier) throws RemoteException;

    void setOnPolylineClickListener(PolylineClickListener polylineClickListener)
      throws RemoteException;

    void setOnPolygonClickListener(PolygonClickListener polygonClickListener)
      throws RemoteException;

    /**
     * Returns a ProjectionDelegate, which converts between LatLng values and wrapped screen points
     * and reports the visible region.
     */
    ProjectionDelegate getProjection() throws RemoteException;

    int getMapType() throws RemoteException;

    /**
     * Unlike the other enable setters, which return void, this one returns a boolean.
     */
    boolean setIndoorEnabled(boolean enabled) throws RemoteException;

    /**
     * Like addMarker, addPolyline, addPolygon, addCircle and addGroundOverlay, this takes an
     * options value and returns a delegate for the created object.
     */
    TileOverlayDelegate addTileOverlay(TileOverlayOptions tileOverlayOptions) throws RemoteException;

    void onStart() throws RemoteException;

    /**
     * The CancelableCallback is the only way the caller learns how the animation ends;
     * animateCameraTo takes no callback.
     */
    void animateCamera(IObjectWrapper objectWrapper, CancelableCallback cancelableCallback)
      throws RemoteException;

    void setOnMarkerClickListener(OnMarkerClickListener onMarkerClickListener)
      throws RemoteException;

    void stopAnimation() throws RemoteException;

    void clear() throws RemoteException;

    void onCreate(Bundle bundle) throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void setLatLngBoundsForCameraTarget(LatLngBounds latLngBounds) throws RemoteException;

    void setOnCameraIdleListener(CameraIdleListener cameraIdleListener) throws RemoteException;

    void onStop() throws RemoteException;

    void snapshot(SnapshotReadyCallback snapshotReadyCallback) throws RemoteException;

    void onInflate(Bundle bundle) throws RemoteException;

    void setOnCircleClickListener(CircleClickListener circleClickListener) throws RemoteException;

    void setOnCameraMoveStartedListener(CameraMoveStartedListener cameraMoveStartedListener)
      throws RemoteException;

    void onDestroy() throws RemoteException;

    /**
     * Besides the callback, this takes a second opaque wrapper. The result still arrives through
     * SnapshotReadyCallback, either as a Bitmap or as a wrapper.
     */
    void snapshotWithPadding(SnapshotReadyCallback snapshotReadyCallback,
                             IObjectWrapper objectWrapper) throws RemoteException;

    PolygonDelegate addPolygon(PolygonOptions polygonOptions) throws RemoteException;

    void setOnInfoWindowCloseListener(InfoWindowCloseListener infoWindowCloseListener)
      throws RemoteException;

    IndoorBuilding getIndoorBuilding() throws RemoteException;

    CircleDelegate addCircle(CircleOptions circleOptions) throws RemoteException;

    void setMaxZoomPreference(float maxZoom) throws RemoteException;

    void setOnInfoWindowLongClickListener(InfoWindowLongClickListener infoWindowLongClickListener)
      throws RemoteException;

    void onLowMemory() throws RemoteException;

    /**
     * Same as animateCamera, with the duration given as an int number of milliseconds between the
     * update and the callback.
     */
    void animateCameraWithDuration(IObjectWrapper objectWrapper, int durationMs,
                                   CancelableCallback cancelableCallback) throws RemoteException;

    void setMyLocationButtonEnabled(boolean enabled) throws RemoteException;

    void setInfoWindowAdapter(InfoWindowAdapter infoWindowAdapter) throws RemoteException;

    /**
     * Takes the style as a single String.
     */
    void setMapStyle(String style) throws RemoteException;

    void resetMinMaxZoomPreference() throws RemoteException;

    boolean isIndoorEnabled() throws RemoteException;

    MarkerDelegate addMarker(MarkerOptions markerOptions) throws RemoteException;

    void setTrafficEnabled(boolean enabled) throws RemoteException;

    void animateCameraTo(IObjectWrapper objectWrapper) throws RemoteException;

    /**
     * Takes a MapOverlay and returns a boolean result.
     */
    boolean removeFromMap(MapOverlay mapOverlay) throws RemoteException;

    /**
     * The source is later driven through LocationSourceDelegate: activate hands it a
     * LocationChangeListener, and deactivate follows.
     */
    void setLocationSource(LocationSourceDelegate locationSourceDelegate) throws RemoteException;

    boolean isCompassEnabled() throws RemoteException;

    boolean isMyLocationButtonEnabled() throws RemoteException;
}
