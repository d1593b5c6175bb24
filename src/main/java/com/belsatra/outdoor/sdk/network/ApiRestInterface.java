/*
 * Retrofit service for the platform API; BEApi binds it to the base URL, JSON converter and header
 * interceptor. Paths resolve against that base URL, while @Url methods take the request URL from
 * the caller.
 */
package com.belsatra.outdoor.sdk.network;

import com.belsatra.outdoor.sdk.model.BEEnvironment;
import com.belsatra.outdoor.sdk.model.BELicense;
import com.belsatra.outdoor.sdk.model.BENearestPoint;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface ApiRestInterface {

    @GET("get-map-data/{siteIdentifier}/")
    Call<List<BEEnvironment>> getMapData(@Path("siteIdentifier") String siteIdentifier);


    /**
     * The parameter is the request URL itself; the body comes back raw for the caller to parse.
     */
    @GET
    Call<ResponseBody> getMapDataPB(@Url String siteIdentifier);


    /**
     * Only the HTTP status matters, since the response body is typed Void.
     */
    @POST("validate-token/")
    Call<Void> validateToken();

    @GET
    Call<BELicense> validateLicense(@Url String url);

    /**
     * The caller builds the JSON request body; the response is mapped to BENearestPoint.
     */
    @POST("get-closest-node/{siteIdentifier}/")
    Call<BENearestPoint> getNearestPoint(@Path("siteIdentifier") String siteIdentifier,
                                         @Body RequestBody nearestPointData);
}
