package com.health.yanhe.views.data;

/**
 * Chart data: one oxygen percentage per label.
 */
public class BloodOxygenData extends BaseData<String, Integer> {
}
