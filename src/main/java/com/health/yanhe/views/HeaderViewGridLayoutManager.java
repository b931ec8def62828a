package com.health.yanhe.views;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.HeaderFooterAdapter;
import app.ui.HeaderSpanSizeLookup;

public class HeaderViewGridLayoutManager extends GridLayoutManager {

	public HeaderFooterAdapter headerAdapter;

	public HeaderViewGridLayoutManager(Context context, int spanCount, HeaderFooterAdapter adapter) {
		super(context, spanCount);
		headerAdapter = adapter;
		// Set through the superclass setter, because the override below ignores every call.
		super.setSpanSizeLookup(new HeaderSpanSizeLookup(this));
	}

	@Override
	public void setSpanSizeLookup(SpanSizeLookup lookup) {
		// 忽略外部设置的跨度规则，保留表头表尾的跨度规则
	}
}
