/*
 * Row-click listener holding the PickActivity; CountryClickListener casts the adapter's listener
 * to this type to reach that activity.
 */
package app.countryselect;

import com.health.yanhe.countryselect.PickActivity;
import com.health.yanhe.countryselect.adapter.CountrySelectAdapter;

public class CountryItemListener implements CountrySelectAdapter.OnItemClickListener {
    public final PickActivity activity;

    public CountryItemListener(PickActivity activity) {
        this.activity = activity;
    }
}
