/*
 * Carries a user name, a new password and a type; only the first two have setters.
 */
package com.health.yanhe.module.request;

public class ReSetPasswordRequest {
    public String userName;
    public String password;
    public String type;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
