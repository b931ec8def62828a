/*
 * Holds one message id, given through setMsgId.
 */
package com.health.yanhe.family.request;

public class DelMessRequest {
    public String msgId;

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
