package com.health.yanhe.views.data;

import java.util.List;

/**
 * Chart data: a list of column values per label.
 */
public class WorkColData extends BaseData<String, List<Float>> {
}
