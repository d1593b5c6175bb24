/*
 * Holds one process-wide SDK session. init creates the instance kept in the static field.
 * configure sets up the config and checks the license, then the token. getMapData and getGraph
 * fetch the environment and the route graph, reporting results through callbacks. Both results are
 * kept in fields, and the lookup and getter methods read them, so each needs its matching fetch to
 * have succeeded first. A map of numbered waypoints, with 0 as the source and 1 as the
 * destination, is edited by the waypoint methods, while the nearest-point and parking-point
 * requests post coordinates as JSON.
 */
package com.belsatra.outdoor.sdk.map;

import android.content.Context;
import android.util.Log;

import com.belsatra.outdoor.sdk.config.BEConfig;
import com.belsatra.outdoor.sdk.credentialprovider.BeCoCredentialProvider;
import com.belsatra.outdoor.sdk.extensions.LogBackExtensions;
import com.belsatra.outdoor.sdk.model.BEEnvironment;
import com.belsatra.outdoor.sdk.model.BEGraph;
import com.belsatra.outdoor.sdk.model.BELicense;
import com.belsatra.outdoor.sdk.model.BENearestPoint;
import com.belsatra.outdoor.sdk.model.BENode;
import com.belsatra.outdoor.sdk.model.BEPoint;
import com.belsatra.outdoor.sdk.network.BEApi;
import com.belsatra.outdoor.sdk.protobuff.BEProtoBufferReader;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import graph.GraphData;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * The "From Zero to hero" class, use this  to initialise and configure the sdk with a custom credential provider
 */

public class BeCo implements BeCoInterface{


    private static final String TAG = "BeCoSDK" ;

    /**
     * Stores the instance of beco
     */
    public static BeCo mobileSessionInstance;
    /**
     * Stores the license information of beco
     */
    private BELicense beLicense;


    /**
     * Stores the graph information after successful API call to get the graph
     */
    private GraphData.Graph graph;


    /**
     * the url format to download a tile
     */
    private String MAP_URL_FORMAT = "%d/%d/%d.png";



    /**
     * Stores the environment information
     */
    private BEEnvironment beEnvironment;

    /**
     * Built in configure with lower-case-with-underscores naming, so a field named buildName maps
     * to the JSON key build_name; it stays null until configure runs.
     */
    private Gson gson;


    /**
     * Keyed by position, with 0 as the source and 1 as the destination. removeWayPoint and
     * getWayPointCount treat the keys as running contiguously from 0.
     */
    private Map<Integer, BEPoint> wayPoints = new HashMap<>();

    /**
     * Boolean flag for GPS tracking
     */
    private boolean isGPS = false;

    /**
     * Boolean flag for tracking the user its in map bounds
     */
    private boolean isWithinBounds = false;


    /**
     * This object stores the graph data
     */
    private BEGraph graphData;

    /**
     * Blank private constructor for BeCo
     */
    private BeCo() {
    }

    /**
     * Wraps the last decoded protobuf graph in a fresh BEGraph, replacing any earlier graphData;
     * getGraph calls this right after decoding.
     */
    public void buildGraph() {
        graphData = new BEGraph();
        graphData.init(graph);
    }


    /**
     * Keeps only key 0. If nothing is stored at key 0, a null entry is put there and the count
     * becomes 1.
     */
    public void clearAllExceptCurrentPoint() {
        BEPoint point = getWayPoint(0);
        wayPoints.clear();
        addToWayPoint(point, 0);
    }

    /**
     * Both ends are read before clearWayPoints, which keeps only key 1; re-adding them leaves
     * exactly keys 0 and 1, with null for any end that was missing.
     */
    public void clearInterMediatePoints() {
        BEPoint destinationPoint = getWayPoint(1);
        BEPoint sourcePoint = getWayPoint(0);

        clearWayPoints();
        addToWayPoint(destinationPoint, 1);
        addToWayPoint(sourcePoint, 0);
    }

    /**
     * Keeps only the destination at key 1, so the source at key 0 is dropped as well.
     */
    public void clearWayPoints() {
        BEPoint destinationPoint = getWayPoint(1);
        wayPoints.clear();
        addToWayPoint(destinationPoint, 1);
    }

    @Override
    public void configure(Context context, BeCoCredentialProvider credentialProvider, final BEValidateCallback callback) {
        // BEConfig.init runs before the first BEApi call made in this method.
        BEConfig.init(context, credentialProvider);

        gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();


        // A two-step check. If the license call succeeds and the site is enabled, validateToken
        // runs and its outcome alone reaches the callback. A non-success status or a disabled site
        // reports INVALID_LICENSE_KEY, and a transport failure reports NETWORK_ERROR.
        BEApi.getClient().validateLicense(credentialProvider.getLicenceUrl()).enqueue(new Callback<BELicense>() {
            @Override
            public void onFailure(Call<BELicense> call, Throwable t) {
                LogBackExtensions.logMessage("error loading from API");
                callback.onError(BEErrorCode.NETWORK_ERROR);
            }

            @Override
            public void onResponse(Call<BELicense> call, Response<BELicense> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSiteEnabled())
                    {
                        validateToken(callback);
                        // The license is stored only once the site check passes; on any failure
                        // getLicenseInfo keeps its earlier value.
                        beLicense=response.body();
                    }
                    else
                    {
                        callback.onError(BEErrorCode.INVALID_LICENSE_KEY);
                    }
                } else {
                    callback.onError(BEErrorCode.INVALID_LICENSE_KEY);
                }
            }
        });
    }


    /**
     * Finds a point based on its id
     *
     * @param id
     * @return Returns the found point, returns null if nothing is found
     */
    public BEPoint findPointById(int id) {
        // No graph has been loaded yet, so every id misses.
        if (graphData == null)
            return null;
        BENode node = graphData.getNode(id);

        if (node != null)

        {
            return node.getPoint();

        } else {
            return null;

        }
    }


    /**
     * For finding a point based on its name, ignoring case
     *
     * @param name
     * @return Returns the found point, returns null if nothing is found
     */
    public BEPoint findPointByName(String name) {
        if (name == null)
            return null;
        // Both sides are lower-cased before comparing, so "Gate A" matches "gate a", and the first
        // match in getPoints order wins. This reads graphData directly, so getGraph must have
        // finished first.
        for (BEPoint point : graphData.getPoints()) {
            if (point.getName().toLowerCase().equals(name.toLowerCase())) {
                return point;
            }
        }
        return null;
    }

    @Override
    public void getNearestPoint(String token, double lat, double lng, final BENearestPointCallback callback) {



        // Builds {"lat":…,"lng":…}. org.json rejects a NaN or infinite double with JSONException,
        // which is only printed, so the request still goes out without that key.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lat", lat);
            jsonObject.put("lng", lng);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        BEApi.getClient().getNearestPoint(token, body).enqueue(new Callback<BENearestPoint>() {
            @Override
            public void onResponse(Call<BENearestPoint> call, Response<BENearestPoint> response) {
                if (response.isSuccessful()) {
                    callback.onNearestPointFinished(response.body());
                } else {

                    int statusCode = response.code();

                    // Both 401 and 403 map to UNAUTHORIZED, and any other non-success status maps
                    // to NETWORK_ERROR. The other request methods use the same mapping.
                    if (statusCode==401)
                    {
                        callback.onNearestPointError(BEErrorCode.UNAUTHORIZED);

                    }
                    else if (statusCode==403)
                    {
                        callback.onNearestPointError(BEErrorCode.UNAUTHORIZED);


                    }
                    else
                    {
                        callback.onNearestPointError(BEErrorCode.NETWORK_ERROR);
                    }
                }

            }

            @Override
            public void onFailure(Call<BENearestPoint> call, Throwable t) {
                callback.onNearestPointError(BEErrorCode.NETWORK_ERROR);

            }
        });
    }


    @Override
    public void getParkingPoint(String token, double lat, double lng, final BENearestPointCallback callback ) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lat", lat);
            jsonObject.put("lng", lng);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Posts to the same nearest-point endpoint as getNearestPoint. Only the success callback
        // differs, and errors still go to onNearestPointError.
        BEApi.getClient().getNearestPoint(token, body).enqueue(new Callback<BENearestPoint>() {
            @Override
            public void onFailure(Call<BENearestPoint> call, Throwable t) {
                Log.e("Error","Error");
                callback.onNearestPointError(BEErrorCode.NETWORK_ERROR);
            }

            @Override
            public void onResponse(Call<BENearestPoint> call, Response<BENearestPoint> response) {
               if (response.isSuccessful()) {
                   callback.onParkingPointFinished(response.body());
               }
               else
               {
                   int statusCode = response.code();

                   if (statusCode==401)
                   {
                       callback.onNearestPointError(BEErrorCode.UNAUTHORIZED);

                   }
                   else if (statusCode==403)
                   {
                       callback.onNearestPointError(BEErrorCode.UNAUTHORIZED);


                   }
                   else
                   {
                       callback.onNearestPointError(BEErrorCode.NETWORK_ERROR);
                   }

               }
            }
        });
    }

    /**
     * Removes a user defined waypoint and shifts the following waypoints down by one
     *
     * @param position Passes the position from which the point needs to be removed
     */


    public void removeWayPoint(int position) {
        // Each entry after position is copied one key down, then the last key is removed. With
        // keys 0..3 and position 1, key 1 takes key 2's point and key 2 takes key 3's, the loop
        // stops at i=3, and key 3 is removed, leaving 0..2.
        int i = position;
        int j = i + 1;
        while (i < wayPoints.size() - 1) {
            wayPoints.put(i, wayPoints.get(j));
            i++;
            j = i + 1;
        }
        wayPoints.remove(wayPoints.size() - 1);
    }

    /**
     * Switch the source and destination point, the source will become the destinaiton and
     * destination will become the source
     */

    public void switchWayPoints() {
        // Swaps keys 0 and 1; if either is absent, the other position ends up holding null.
        BEPoint source = wayPoints.get(0);
        wayPoints.put(0, wayPoints.get(1));
        wayPoints.put(1, source);
    }

    /**
     * returns the static instance of BeCo
     *
     * @return BeCo Instance
     */

    public static BeCo getInstance() {

        // Null until init has been called.
        return mobileSessionInstance;
    }


    public static String getSDKVersion() {
        return "3.1";
    }

    /**
     * Initialize BeCo, assigns an instance value
     */
    public static BeCo init() {

        // Each call replaces the static instance, so the waypoints, graph, environment and license
        // of the previous session are no longer reachable through getInstance.
        mobileSessionInstance = new BeCo();
        return mobileSessionInstance;
    }


    /**
     * Validates the token, checks the token to be proper or not for thw api call
     * @param callback passes on the BEValidateCallback object
     */

    private void validateToken(final BEValidateCallback callback) {
        // Reached only from configure after the license check passes. A success status triggers
        // onLoadFinished, and any error maps to the shared status codes.
        BEApi.getClient().validateToken().enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                LogBackExtensions.logMessage("error loading from API");
                callback.onError(BEErrorCode.NETWORK_ERROR);
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                LogBackExtensions.logMessage("success ");
                if (response.isSuccessful()) {
                    callback.onLoadFinished();
                } else {
                    int statusCode = response.code();

                    if (statusCode==401)
                    {
                        callback.onError(BEErrorCode.UNAUTHORIZED);

                    }
                    else if (statusCode==403)
                    {
                        callback.onError(BEErrorCode.UNAUTHORIZED);


                    }
                    else
                    {
                        callback.onError(BEErrorCode.NETWORK_ERROR);
                    }

                }
            }
        });
    }

    public void addToWayPoint(BEPoint point, int position) {
        // Overwrites any point already at that key. Callers keep the keys contiguous from 0 so
        // that removeWayPoint and getWayPointCount stay consistent.
        wayPoints.put(position, point);
    }

    public void clearAllPoint() {
        wayPoints.clear();
    }


    public List<Double> getBounds() {
        // Reads beEnvironment, so getMapData must have succeeded first; the same holds for
        // getImageWidth and getTileUrl.
        return beEnvironment.getBounds();
    }

    public boolean getGPS() {
        return isGPS;
    }

    @Override
    public void getGraph(String token, final BEGraphCallback callback) {
        // The body arrives as raw bytes and is decoded as a protobuf graph.
        BEApi.getClient().getMapDataPB(token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogBackExtensions.logMessage("error loading from API");
                callback.onGraphError(BEErrorCode.NETWORK_ERROR);

            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {

                    try {
                        BEProtoBufferReader reader = new BEProtoBufferReader();
                        // The steps run in order: decode, then build the BEGraph, then notify. An
                        // IOException during decoding reports GRAPH_ERROR instead of
                        // onGraphLoadFinished.
                        graph = reader.getData(response.body());

                        buildGraph();

                        callback.onGraphLoadFinished();

                    } catch (IOException e) {
                        e.printStackTrace();
                        callback.onGraphError(BEErrorCode.GRAPH_ERROR);
                    }


                } else {

                    int statusCode = response.code();

                    if (statusCode==401)
                    {
                        callback.onGraphError(BEErrorCode.UNAUTHORIZED);

                    }
                    else if (statusCode==403)
                    {
                        callback.onGraphError(BEErrorCode.UNAUTHORIZED);


                    }
                    else
                    {
                        callback.onGraphError(BEErrorCode.NETWORK_ERROR);
                    }

                }
            }
        });
    }


    public BEGraph getGraphData() {
        return graphData;
    }


    public Gson getGson() {
        return gson;
    }


    public double getImageWidth() {
        return beEnvironment.getImgWidth();
    }

    public boolean getIsWithinBounds() {
        return isWithinBounds;
    }


    public BELicense getLicenseInfo() {
        return beLicense;
    }

    @Override
    public void getMapData(String token, final BEMapDataCallback callback) {
        BEApi.getClient().getMapData(token).enqueue(new Callback<List<BEEnvironment>>() {
            @Override
            public void onFailure(Call<List<BEEnvironment>> call, Throwable t) {
                LogBackExtensions.logMessage("error loading from API");
                callback.onMapError(BEErrorCode.NETWORK_ERROR);

            }

            @Override
            public void onResponse(Call<List<BEEnvironment>> call, Response<List<BEEnvironment>> response) {
                if (response.isSuccessful()) {

                    // Only the first environment in the returned list is kept; it feeds getBounds,
                    // getImageWidth, getTileUrl and the building name passed to the callback.
                    beEnvironment= (response.body().get(0));


                    callback.onMapLoadFinished(beEnvironment.getBuildName());


                } else {

                    int statusCode = response.code();

                    if (statusCode==401) {
                        callback.onMapError(BEErrorCode.UNAUTHORIZED);
                    } else if (statusCode==403) {
                        callback.onMapError(BEErrorCode.UNAUTHORIZED);
                    } else {
                        callback.onMapError(BEErrorCode.NETWORK_ERROR);
                    }

                }
            }
        });
    }



    public List<BEPoint> getPoints() {
        return graphData.getPoints();
    }


    public String getTileUrl() {
        // Appends "%d/%d/%d.png" to the base URL, so the caller must format the result with three
        // integers; base + "3/4/5.png" results from the values 3, 4 and 5 in that order.
        return beEnvironment.getTileUrl() + MAP_URL_FORMAT;
    }

    public BEPoint getWayPoint(int sourcePosition) {
        return wayPoints.get(sourcePosition);
    }


    public int getWayPointCount() {

        // Counts keys, including keys whose value is null.
        return wayPoints.size();
    }



    public void setGPS(boolean gps) {
        isGPS = gps;
    }


    /**
     * Stores the in-bounds flag that getIsWithinBounds returns; the SDK itself never sets it.
     */
    public void setIsWithBounds(boolean isWithinBounds) {
        this.isWithinBounds = isWithinBounds;
    }


}
