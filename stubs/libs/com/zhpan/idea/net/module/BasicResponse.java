// Stand-in for BasicResponse of the com.zhpan.idea network module (a source module, never
// published): the server's reply {code, msg, data} as Gson fills it; code "1000" means success,
// "401" an invalid token; data is an object, or an array read through getListData.
package com.zhpan.idea.net.module;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class BasicResponse {
    private String code;
    private String msg;
    private JsonElement data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /** data as an object; an array (read through getListData) gives an empty object, so null checks pass. */
    public JsonObject getData() {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        return data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
    }

    public <T> List<T> getListData(Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (data != null && data.isJsonArray()) {
            Gson gson = new Gson();
            for (JsonElement item : data.getAsJsonArray()) {
                list.add(gson.fromJson(item, clazz));
            }
        }
        return list;
    }

    public boolean isSuccess() {
        return "1000".equals(code);
    }

    /** A failed reply other than an invalid token ("401"), whose msg is for the user. */
    public boolean iserr() {
        return !isSuccess() && !"401".equals(code);
    }
}
