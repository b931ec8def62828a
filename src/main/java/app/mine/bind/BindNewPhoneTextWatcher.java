/*
 * Enables the next arrow on the new-phone screen while its input holds any text, and disables it
 * when the input becomes empty.
 */
package app.mine.bind;

import android.text.Editable;
import android.text.TextWatcher;

import com.health.yanhe.doctor.R;
import com.health.yanhe.mine.BindNewPhoneNum;

public class BindNewPhoneTextWatcher
        implements TextWatcher {

    public final BindNewPhoneNum activity;

    public BindNewPhoneTextWatcher(BindNewPhoneNum activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Any length above zero counts and no format check is made, so a single digit is enough to
        // enable the arrow.
        if (charSequence.length() > 0) {
            activity.ivNext.setImageResource(R.drawable.btn_chevron_high);
            activity.ivNext.setClickable(true);
            return;
        }
        // Empty text swaps in the normal chevron and makes the arrow unclickable.
        BindNewPhoneNum bindNewPhoneNum = this.activity;
        bindNewPhoneNum.ivNext.setImageResource(R.drawable.btn_chevron_nor);
        bindNewPhoneNum.ivNext.setClickable(false);
    }
}
