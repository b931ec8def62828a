package com.health.yanhe.module.request;

/**
 * Names what happened, e.g. "DOWNLOAD_OTA_FAIL".
 */
public class Event {
    public String msg;

    public Event(String msg) {
        this.msg = msg;
    }
}
