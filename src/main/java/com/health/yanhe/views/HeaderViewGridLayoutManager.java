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
		// Assigned to the field directly, because the setter below ignores every call.
		g_4 = new HeaderSpanSizeLookup(this);
	}

	@Override
	public void a(c lookup) {
		// 忽略外部设置的跨度规则，保留表头表尾的跨度规则
	}
}
