/*
 * Click handler bound to one row position: if the adapter has an item listener, it returns that
 * row's dial prefix to the calling activity under the extra "country" with RESULT_OK and finishes
 * the activity.
 */
package app.countryselect.click;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.health.yanhe.countryselect.adapter.CountrySelectAdapter;

import app.countryselect.CountryItemListener;
import app.countryselect.model.CountryInfo;

public class CountryClickListener implements View.OnClickListener {
    public final int position;
    public final CountrySelectAdapter adapter;

    public CountryClickListener(CountrySelectAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // 监听器回调，并传递数据
        if (adapter.itemClickListener != null) {
            CountryInfo item = adapter.countries.get(position);
            // The cast assumes the adapter's listener is a CountryItemListener; any other type
            // throws ClassCastException here.
            CountryItemListener listener = (CountryItemListener) adapter.itemClickListener;
            Intent intent = new Intent();
            intent.putExtra("country", item.prefix);
            listener.activity.setResult(Activity.RESULT_OK, intent);
            listener.activity.finish();
        }
    }
}
