/*
 * Carries an e-mail address and the password to set for it, filled through two setters.
 */
package com.health.yanhe.module.request;

public class EmailSetPassWord {
    public String email;
    public String password;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
