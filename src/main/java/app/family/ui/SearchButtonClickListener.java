/*
 * A click listener that starts a family search with the search box text. Empty text shows a tip
 * toast instead of searching.
 */
package app.family.ui;

import android.text.TextUtils;
import android.view.View;

import com.health.yanhe.doctor.R;
import com.health.yanhe.family.FamilySearchActivity;

import app.core.ToastUtils;

public class SearchButtonClickListener implements View.OnClickListener {
    public final FamilySearchActivity activity;

    public SearchButtonClickListener(FamilySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // TextUtils.isEmpty is true only for null or zero length, so a query of two spaces is
        // still searched.
        if (!TextUtils.isEmpty(activity.etSearch.getText().toString())) {
            FamilySearchActivity.search(activity, activity.etSearch.getText().toString());

        } else {
            ToastUtils.showResText(R.string.search_tip);
        }
    }
}
