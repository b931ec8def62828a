package com.health.yanhe.module.request;

/**
 * SmsRequest plus the code the user received.
 */
public class SmsLoginRequest extends SmsRequest {
    public String code;

    public void setCode(String code) {
        this.code = code;
    }
}
