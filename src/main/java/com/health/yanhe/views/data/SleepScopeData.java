/*
 * Chart data with string labels, each Y entry a low/high range with a level.
 */
package com.health.yanhe.views.data;

public class SleepScopeData extends BaseData<String, SleepScopeData.Range> {

    public static class Range {
        public float low;
        public float high;
        public int level;
    }
}
