/*
 * SMS request body with mobile, prefix and type, plus auth_token inherited from BasicRequest,
 * whose constructor runs implicitly and loads the token from preferences.
 */
package com.health.yanhe.module.request;

public class SmsRequest extends BasicRequest {
    /**
     * 短信接口请求参数
     */
    public String mobile;
    public String prefix;
    public String type;

    public String getMobile() {
        return mobile;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getType() {
        return type;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints only prefix and mobile; type and auth_token are left out of the text.
     */
    @Override
    public String toString() {
        return "SmsRequest{" +
                "prefix='" + prefix + '\'' +
                ", mobile='" + mobile + '\'' +
                '}';
    }
}
