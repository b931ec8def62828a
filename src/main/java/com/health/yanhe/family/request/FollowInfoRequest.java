/*
 * Plain mutable holder for the three string fields sent with a follow request; the two-argument
 * constructor fills only followUser and status.
 */
package com.health.yanhe.family.request;

public class FollowInfoRequest {
    public String followUser;
    public String status;
    public String msgId;

    public FollowInfoRequest() {
    }

    public String getFollowUser() {
        return followUser;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getStatus() {
        return status;
    }

    public void setFollowUser(String followUser) {
        this.followUser = followUser;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
    /**
     * msgId stays null here. The fragments pass the user id as text, for example 42 becomes "42",
     * and a status of "1" or "0".
     */
    public FollowInfoRequest(String followUser, String status) {
        this.followUser = followUser;
        this.status = status;
    }
}
