/*
 * Mutable record of one message, with every value kept as a public String and exposed through
 * plain getters and setters. It holds the type, text, contact fields, sender id, message id, time
 * and read status, plus a debug toString.
 */
package com.health.yanhe.family.respond;

public class MessageRespond {

    /**
     * Every field is a String, so values are stored as text with no parsing or checking; a field
     * that is never set stays null.
     */
    public String msgType;
    public String message;
    public String mobile;
    public String email;
    public String nickName;
    public String imgUrl;
    public String fromUser;
    public String msgId;
    public String msgTime;
    public String readStatus;

    public String getEmail() {
        return email;
    }

    public String getFromUser() {
        return fromUser;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getNickName() {
        return nickName;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    /**
     * Builds a debug line of the fields in declaration order, each value in single quotes. A null
     * field prints inside the quotes, for example msgType='null'. msgTime is not part of the
     * output.
     */
    @Override
    public String toString() {
        return "MessageRespond{" +
                "msgType='" + msgType + '\'' +
                ", message='" + message + '\'' +
                ", mobile='" + mobile + '\'' +
                ", email='" + email + '\'' +
                ", nickName='" + nickName + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", fromUser='" + fromUser + '\'' +
                ", msgId='" + msgId + '\'' +
                ", readStatus='" + readStatus + '\'' +
                '}';
    }
}
