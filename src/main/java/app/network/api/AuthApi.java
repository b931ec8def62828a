/*
 * Retrofit GET to refresh_token, returned as an RxJava Observable of TokenResponse.
 */
package app.network.api;

import app.net.token.TokenResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface AuthApi {

    @GET("refresh_token")
    Observable<TokenResponse> refreshToken();
}
