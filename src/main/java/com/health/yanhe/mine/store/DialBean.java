package com.health.yanhe.mine.store;

/**
 * The ids of the dials installed on the watch.
 */
public class DialBean {
    public Object[] id;
}
