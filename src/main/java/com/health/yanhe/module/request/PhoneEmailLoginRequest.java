package com.health.yanhe.module.request;

/**
 * userName is a phone number or an email.
 */
public class PhoneEmailLoginRequest {
    public String userName;
    public String password;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
