/*
 * Response bean extending BasicResponse with a token, a secret and a long expiry, each with a
 * getter and a setter.
 */
package com.health.yanhe.module.response;

import com.zhpan.idea.net.module.BasicResponse;

public class RefreshTokenResponseBean extends BasicResponse {

    /**
     * Primitive long, so a missing value reads as 0, unlike the string expired in LoginResponse.
     */
    public long expired;
    public String secret;
    public String token;

    public long getExpired() {
        return expired;
    }

    public String getSecret() {
        return secret;
    }

    public String getToken() {
        return token;
    }

    public void setExpired(long expired) {
        this.expired = expired;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
