/*
 * Exposes a code string only when it consists solely of digits.
 */
package com.health.yanhe.module.response;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class CodeResponse {

    public String code;

    public String getCode() {
        // Null, empty or "12a" yield ""; "0042" comes back unchanged.
        if (!TextUtils.isEmpty(code)&&Pattern.compile("[0-9]*").matcher(code).matches()) {
            return code;
        }
        return "";
    }

    public void setCode(String code) {
        this.code = code;
    }
}
