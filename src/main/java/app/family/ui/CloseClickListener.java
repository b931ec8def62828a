/*
 * A click listener that calls finish on the search activity it holds, whatever view was clicked.
 */
package app.family.ui;

import android.view.View;

import com.health.yanhe.family.FamilySearchActivity;

public class CloseClickListener implements View.OnClickListener {
    public final FamilySearchActivity activity;

    public CloseClickListener(FamilySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
