package app.network.api;

import app.net.token.TokenResponse;

import i.a.k_2;

import retrofit2.http.GET;

public interface AuthApi {

    @GET("refresh_token")
    k_2<TokenResponse> refreshToken();
}
