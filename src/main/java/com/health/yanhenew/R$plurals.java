/*
 * Holds constant int identifiers for the app's plural string resources. Android code passes one of
 * these, with a count, to Resources.getQuantityString to pick the matching grammatical form. The
 * fields are static final, so users share no changing state and need no call order.
 */
package com.health.yanhenew;

public final class R$plurals {

    /**
     * Identifiers here share the 0x7f10 upper half and rise by one per entry in name order, from
     * 0x7f100000 up to 0x7f100013.
     */
    public static final int joda_time_android_abbrev_in_num_days = 0x7f100000;

    public static final int joda_time_android_abbrev_in_num_hours = 0x7f100001;

    public static final int joda_time_android_abbrev_in_num_minutes = 0x7f100002;

    public static final int joda_time_android_abbrev_in_num_seconds = 0x7f100003;

    public static final int joda_time_android_abbrev_num_days_ago = 0x7f100004;

    public static final int joda_time_android_abbrev_num_hours_ago = 0x7f100005;

    public static final int joda_time_android_abbrev_num_minutes_ago = 0x7f100006;

    public static final int joda_time_android_abbrev_num_seconds_ago = 0x7f100007;

    public static final int joda_time_android_duration_hours = 0x7f100008;

    public static final int joda_time_android_duration_minutes = 0x7f100009;

    public static final int joda_time_android_duration_seconds = 0x7f10000a;

    public static final int joda_time_android_in_num_days = 0x7f10000b;

    public static final int joda_time_android_in_num_hours = 0x7f10000c;

    public static final int joda_time_android_in_num_minutes = 0x7f10000d;

    public static final int joda_time_android_in_num_seconds = 0x7f10000e;

    public static final int joda_time_android_num_days_ago = 0x7f10000f;

    public static final int joda_time_android_num_hours_ago = 0x7f100010;

    public static final int joda_time_android_num_minutes_ago = 0x7f100011;

    public static final int joda_time_android_num_seconds_ago = 0x7f100012;

    /**
     * The one non-time plural, used with a count to word a badge description.
     */
    public static final int mtrl_badge_content_description = 0x7f100013;
}
