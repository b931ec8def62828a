package com.health.yanhe.module.request;

/**
 * EmailRequest plus the code the user received.
 */
public class CheckEmailCodeRequest extends EmailRequest {
    public String code;

    public void setCode(String code) {
        this.code = code;
    }
}
