/*
 * Plain holder of e-mail, mobile, password and type, without methods.
 */
package com.health.yanhe.module.request;

public class SetPasswordRequest {
    public String email;
    public String mobile;
    public String password;
    public String type;
}
