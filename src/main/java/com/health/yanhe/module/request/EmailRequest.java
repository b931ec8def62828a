package com.health.yanhe.module.request;

/**
 * Asks for a code sent to email; type tells what the code is for.
 */
public class EmailRequest {
    public String email;
    public String type;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setType(String type) {
        this.type = type;
    }
}
