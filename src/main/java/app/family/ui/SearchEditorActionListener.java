/*
 * Runs a family search when the keyboard's search action fires. Empty input shows the search tip
 * toast instead.
 */
package app.family.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.health.yanhe.doctor.R;
import com.health.yanhe.family.FamilySearchActivity;

import app.core.ToastUtils;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final FamilySearchActivity activity;

    public SearchEditorActionListener(FamilySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any other editor action, such as done or next, is ignored.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(activity.etSearch.getText().toString())) {
                FamilySearchActivity.search(activity, activity.etSearch.getText().toString());

            } else {
                ToastUtils.showResText(R.string.search_tip);
            }

        }

        // The action is always reported as unhandled, so the system's default editor handling
        // still runs.
        return false;
    }
}
