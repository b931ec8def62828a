package com.health.yanhe.fragments.adapter.itembean;

/**
 * One row of the Mine list: icon, title, an optional value on the right and what a tap opens.
 */
public class MineItem {
    public int iconRes;
    public String title;
    public String value;
    public int valueColor = 0xFF999999;
    public MineItemType type;

    public MineItem(int iconRes, String title, MineItemType type) {
        this(iconRes, title, "", type);
    }

    public MineItem(int iconRes, String title, String value, MineItemType type) {
        this.iconRes = iconRes;
        this.title = title;
        this.value = value;
        this.type = type;
    }

    public enum MineItemType {
        MINE_DEVICE, GOAL_SET, MINE_FAMILY, USER_INFO, ACCOUNT_SET, FEED_BACK, LOG_OUT, CLEAR_DATA, UNIT,
        BP_STANDARD, APP_VERSION
    }
}
