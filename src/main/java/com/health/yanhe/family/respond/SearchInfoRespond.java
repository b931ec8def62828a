/*
 * Mutable search-result record with an int user id, an int follow value and string contact fields.
 * Its static helper turns a JSON array string into a list of these records with Gson, matching
 * JSON keys to the public fields by name.
 */
package com.health.yanhe.family.respond;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SearchInfoRespond {
    /**
     * userId and follow are ints, so when Gson builds an object from JSON that lacks them they
     * stay 0, while missing string fields stay null.
     */
    public int userId;
    public String nickName;
    public String remarks;
    public String mobile;
    public String imgUrl;
    public String email;
    public int follow;

    public String getEmail() {
        return email;
    }

    public int getFollow() {
        return follow;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getUserId() {
        return userId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
    /**
     * Gson returns null for null or empty input and throws on malformed JSON. Otherwise it gives
     * back an ArrayList with one record per array element.
     */
    public static List<SearchInfoRespond> arraySearchInfoRespondFromData(String str) {
        // The anonymous TypeToken subclass keeps the generic element type at runtime; a plain
        // class literal would lose it to erasure.
        Type listType = new TypeToken<ArrayList<SearchInfoRespond>>(){}.getType();
        return new Gson().fromJson(str, listType);
    }
}
