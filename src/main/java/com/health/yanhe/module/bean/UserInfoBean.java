package com.health.yanhe.module.bean;

/**
 * The signed-in state that UserInfoTools keeps and stores as JSON: token id, login flag and user.
 */
public class UserInfoBean {
    private String tokenId;
    private boolean login;
    private UserBean user;

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
