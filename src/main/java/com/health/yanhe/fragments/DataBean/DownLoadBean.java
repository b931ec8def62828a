/*
 * Carries a cmd, a code, a day, a dayTimestamp, a name and a value list whose element type is left
 * open, readable and writable both through the public fields and through the matching getters and
 * setters.
 */
package com.health.yanhe.fragments.DataBean;

import java.util.List;

public class DownLoadBean {

    public int cmd;
    public int code;
    public int day;
    public int dayTimestamp;
    public String name;
    /**
     * Declared as List<?>, so callers must cast the elements they read and cannot add anything but
     * null through this type.
     */
    public List<?> value;

    public int getCmd() {
        return cmd;
    }

    public int getCode() {
        return code;
    }

    public int getDay() {
        return day;
    }

    public int getDayTimestamp() {
        return dayTimestamp;
    }

    public String getName() {
        return name;
    }

    public List<?> getValue() {
        return value;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDayTimestamp(int dayTimestamp) {
        this.dayTimestamp = dayTimestamp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(List<?> value) {
        this.value = value;
    }
}
