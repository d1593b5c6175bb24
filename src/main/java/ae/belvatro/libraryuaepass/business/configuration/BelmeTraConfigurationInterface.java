package ae.belvatro.libraryuaepass.business.configuration;

import model.ConfigResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.Metadata;

import retrofit2.Call;

@Metadata(bv = {}, d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\u001a\u0010\u0006\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00050\u00042\b\b\u0001\u0010\u0003\u001a\u00020\u0002H'\u00a8\u0006\u0007", d2 = {"Lae/belvatro/libraryuaepass/business/configuration/BelmeTraConfigurationInterface;", "", "", "clientId", "Lretrofit2/b;", "Ld/d;", "getOpenIdConfiguration", "libraryuaepass_release"}, k = 1, mv = {1, 6, 0})
public interface BelmeTraConfigurationInterface {

    @GET("autoforms/view/idp/openid-configuration")
    @NotNull
    Call<ConfigResponse> getOpenIdConfiguration(@Query("client") @NotNull String clientId);
}
