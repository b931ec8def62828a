/*
 * Keeps one process-wide UserInfoBean in sUserInfoBean and mirrors it into preferences through
 * PrefsUtils. getUserInfoBean loads it lazily and falls back to an empty bean. login,
 * setUserInfoBean and init write the cached bean back, and logout removes the stored entry and
 * builds a fresh bean. init must run before login, because login uses sUserInfoBean without a null
 * check.
 */
package com.health.yanhe.module.bean;

import android.content.Context;
import android.content.SharedPreferences;

import com.health.yanhe.module.response.LoginResponse;

import d.z.d0;

import app.net.token.TokenResponse;
import app.core.PrefsUtils;

public class UserInfoTools {


    public static UserInfoBean sUserInfoBean;

    /**
     * Never returns null: when PrefsUtils yields no stored object, a new empty bean is created and
     * cached for later calls.
     */
    public static UserInfoBean getUserInfoBean(Context context) {
        if (sUserInfoBean == null) {
            sUserInfoBean = PrefsUtils.getObject(context.getApplicationContext(), UserInfoBean
                    .class);
        }
        if (sUserInfoBean == null) {
            sUserInfoBean = new UserInfoBean();
        }
        return sUserInfoBean;
    }

    public static void init(Context context) {
        sUserInfoBean = getUserInfoBean(context);
        if (sUserInfoBean == null) {
            sUserInfoBean = new UserInfoBean();
            sUserInfoBean.setTokenId("");
        }
        setUserInfoBean(context, sUserInfoBean);
    }

    public static void login(Context context, LoginResponse response) {
        // Changes the cached bean and then saves it, so a later getUserInfoBean returns the
        // logged-in state without reloading.
        sUserInfoBean.setLogin(true);
        sUserInfoBean.setUser(response.getUser());
        setUserInfoBean(context, sUserInfoBean);
    }

    /**
     * Saves only the token, under "auth_token"; sUserInfoBean is left unchanged.
     */
    public static void updateToken(Context context, TokenResponse tokenResponse) {
        PrefsUtils.put(context, "auth_token", tokenResponse.token);
    }

    /**
     * Removes the entry keyed by the bean's simple class name; clearing the cache and calling init
     * then stores a new empty bean in its place.
     */
    public static void logout(Context context) {
        Class<?> clazz = getUserInfoBean(context).getClass();
        String className = clazz.getSimpleName();
        SharedPreferences preferences = d0.a(context, PrefsUtils.appPackageName);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(className);
        PrefsUtils.EditorApplyCompat.applyOrCommit(editor);
        sUserInfoBean = null;
        init(context);
    }

    /**
     * Replaces the cache first and then persists it, so the memory copy and the stored copy stay
     * the same object state.
     */
    public static void setUserInfoBean(Context context, UserInfoBean userInfoBean) {
        sUserInfoBean = userInfoBean;
        PrefsUtils.saveObject(context, sUserInfoBean);
    }
}
