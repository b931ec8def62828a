package com.health.yanhe.views.data;

import android.util.Pair;

/**
 * Chart data: one (systolic, diastolic) pair per label.
 */
public class BloodPressureData extends BaseData<String, Pair<Integer, Integer>> {
}
