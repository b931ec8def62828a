/*
 * Builds a token-refresh request when constructed: super() first loads auth_token, then userId,
 * refresh_token and a signature are filled from preferences, each lookup passing an empty-string
 * default.
 */
package com.health.yanhe.module.request;

import app.core.ContextProvider;
import app.core.HmacSigner;
import app.core.PrefsUtils;

import java.security.SignatureException;

public class RefreshTokenRequest extends BasicRequest {
    public String userId;
    public String refresh_token;
    public String signed;

    public RefreshTokenRequest() {
        super();
        userId = (String) PrefsUtils.get(ContextProvider.getContext(), "userId", "");
        refresh_token = (String) PrefsUtils.get(ContextProvider.getContext(), "refresh_token", "");
        // The signed text is the refresh token followed by the current time in milliseconds, so
        // the string being signed changes with each construction.
        long timeStamp = System.currentTimeMillis();
        String refreshToken = refresh_token;
        // The signing key is the stored refresh_secret, which is separate from the auth_token
        // loaded by the base class.
        String secret = (String) PrefsUtils.get(ContextProvider.getContext(), "refresh_secret", "");
        String signedStr = refreshToken + timeStamp;
        try {
            signed = HmacSigner.hmacSha1(signedStr, secret);
        } catch (SignatureException e) {
            // If signing throws, the trace is printed and signed keeps its default null.
            e.printStackTrace();
        }
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getSigned() {
        return signed;
    }

    public String getUserId() {
        return userId;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setSigned(String signed) {
        this.signed = signed;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
