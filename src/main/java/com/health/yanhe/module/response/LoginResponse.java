/*
 * Login result holding token and user with accessors, plus refresh_token, refresh_secret and
 * expired as bare public fields; expired is a string here but a long in RefreshTokenResponseBean.
 */
package com.health.yanhe.module.response;

import com.health.yanhe.module.bean.UserBean;

public class LoginResponse {

    /**
     * token
     * 用户登陆成功获取到的token
     * user
     * 用户详细信息
     */

    public String token;

    public UserBean user;

    public String refresh_token;
    public String refresh_secret;
    public String expired;

    public String getToken() {
        return token;
    }

    public UserBean getUser() {
        return user;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
