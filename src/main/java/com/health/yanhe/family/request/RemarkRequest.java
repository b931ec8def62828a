package com.health.yanhe.family.request;

/**
 * The remark shown for a followed user.
 */
public class RemarkRequest {
    public int userId;
    public String remarks;

    public RemarkRequest(int userId, String remarks) {
        this.userId = userId;
        this.remarks = remarks;
    }
}
