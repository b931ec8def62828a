package com.health.yanhe.views.data;

import java.util.List;

/**
 * Chart data: a list of heart rates per label.
 */
public class HeartRateData extends BaseData<String, List<Integer>> {
}
