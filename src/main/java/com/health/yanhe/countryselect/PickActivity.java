/*
 * Country picker screen built on one shared list. onCreate binds the views and subscribes
 * CountryListCallback to getCountryList; it does not call initView itself. initView gives each
 * country an index letter, passes the distinct letters to LetterSideBar, sorts
 * CountryInfo.countries in place and hands that same list to CountrySelectAdapter. Because the
 * side bar searches the same sorted list the adapter shows, an index it finds is also an adapter
 * position. scrollToItem moves a position to the top of the list and sets pendingScroll and
 * targetPosition when a single call cannot do that.
 */
package com.health.yanhe.countryselect;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.yanhe.BaseActivity;
import com.health.yanhe.countryselect.adapter.CountrySelectAdapter;
import com.health.yanhe.countryselect.widget.LetterSideBar;
import com.health.yanhe.doctor.R;

import d.z.d0;

import app.countryselect.CountryItemListener;
import app.countryselect.CountryListCallback;
import app.countryselect.CountryScrollListener;
import app.countryselect.PinyinHelper;
import app.countryselect.SideBarListener;
import app.countryselect.model.CountryInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 国家代码选择页
 */
public class PickActivity extends BaseActivity {

    @BindView(R.id.titlebar_iv_return)
    public ImageView titlebarIvReturn;
    @BindView(R.id.titlebar_tv_title)
    public TextView titlebarTvTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.letterSideBar)
    public LetterSideBar letterSideBar;
    @BindView(R.id.tv_letter)
    public TextView tvLetter;

    public CountrySelectAdapter adapter;

    /**
     * 置顶
     */
    public boolean pendingScroll = false;
    /**
     * The position last passed to scrollToItem. It is kept next to pendingScroll for the case
     * where the item could only be brought into view.
     */
    public int targetPosition;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_select);
        ButterKnife.bind(this);
        titlebarTvTitle.setText(R.string.pick_activity_select_country);
        // The list, adapter and side bar remain unset here until initView runs.
        d0.a().getCountryList()
                .compose(d0.a(this, true))
                .subscribe(new CountryListCallback(this));
    }


    /**
     * Entries whose alphName is "#" sort after all others; otherwise only alphName is compared.
     * Countries sharing a letter keep their incoming order, since Collections.sort is stable.
     */
    public Comparator comparator = new Comparator() {
        @Override
        public int compare(Object o1, Object o2) {
            CountryInfo o1Info = (CountryInfo) o1;
            CountryInfo o2Info = (CountryInfo) o2;
            String letterO1 = o1Info.alphName;
            String letterO2 = o2Info.alphName;

            // Example: "B" against "#" returns -1, so B sorts first. "B" against "A" falls through
            // to compareTo and returns 1. Two "#" entries return 0 and keep their order.
            if (!o1Info.getLocalizedName().equals(o2Info.getLocalizedName())
                    || "#".equals(letterO1) || "#".equals(letterO2)) {
                if ("#".equals(letterO1) && "#".equals(letterO2)) {
                    return 0;
                }
                if ("#".equals(letterO1) || "#".equals(letterO2)) {
                    return "#".equals(letterO1) ? 1 : -1;
                }
            }
            return letterO1.compareTo(letterO2);
        }
    };

    /**
     * Needs CountryInfo.countries filled and the views bound, because it sorts that list and uses
     * letterSideBar and recyclerView.
     */
    public void initView() {
        List<CountryInfo> countries = CountryInfo.countries;
        List<String> letters = new ArrayList<>();
        int countSize = countries == null ? 0 : countries.size();
        for (int i = 0; i < countSize; i++) {
            CountryInfo info = countries.get(i);
            String alpha = PinyinHelper.getFirstLetter(info.getLocalizedName());

            // Entries already marked "#" keep that marker, so the comparator still puts them last.
            // Every other entry takes the first letter of its localized name.
            if (!"#".equals(info.alphName)) {
                info.alphName = alpha;
            }

            String currentLetter = info.alphName;
            if (!letters.contains(currentLetter)) {
                letters.add(currentLetter);
            }
        }
        Collections.sort(letters);
        letterSideBar.setData(letters);
        letterSideBar.setOnLetterChangeListener(new SideBarListener(this));
        // The sort happens in place, so CountryInfo.countries (which LetterSideBar searches) and
        // the adapter share one order and one set of indices.
        Collections.sort(countries, comparator);
        adapter = new CountrySelectAdapter(countries);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter.itemClickListener = new CountryItemListener(this);
        recyclerView.addOnScrollListener(new CountryScrollListener(this));//RecyclerView滚动事件监听
    }

    @OnClick(R.id.titlebar_iv_return)
    public void onViewClicked(View view) {
        finish();
    }

    /**
     * 将指定位置的项滚动到列表顶部
     */
    public static void scrollToItem(PickActivity activity, int index) {
        activity.targetPosition = index;
        RecyclerView recyclerView = activity.recyclerView;
        // The cast relies on the LinearLayoutManager set in initView, so this must not run before
        // initView.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisiblePosition = manager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = manager.findLastVisibleItemPosition();

        if (index <= firstVisiblePosition) {
            // 当要置顶的项在当前显示的第一个项的前面时
            recyclerView.scrollToPosition(index);
        } else if (index <= lastVisibleItemPosition) {
            // 当要置顶的项已经在屏幕上显示时
            int top = manager.findViewByPosition(index).getTop();
            // Example: first visible 10, last visible 20, index 15 whose view top is 300 px.
            // Scrolling by 300 lifts it to the top edge.
            recyclerView.scrollBy(0, top);
        } else {
            // 当要置顶的项在当前显示的最后一项的后面时
            recyclerView.scrollToPosition(index);
            // For an item below the screen, scrollToPosition only brings it into view at the
            // bottom edge. pendingScroll records that the item at targetPosition is not yet at the
            // top.
            activity.pendingScroll = true;
        }

    }
}
