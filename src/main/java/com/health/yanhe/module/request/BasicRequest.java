/*
 * Base for request bodies that carry auth_token: the constructor loads it from preferences with an
 * empty-string default, and subclasses get it through super().
 */
package com.health.yanhe.module.request;

import app.core.ContextProvider;
import app.core.PrefsUtils;

public class BasicRequest {

    // 公共请求参数

    public String auth_token;

    public BasicRequest() {
        auth_token = (String) PrefsUtils.get(ContextProvider.getContext(), "auth_token", "");
    }

    public String getToken() {
        return auth_token;
    }

    public void setToken(String token) {
        this.auth_token = token;
    }
}
