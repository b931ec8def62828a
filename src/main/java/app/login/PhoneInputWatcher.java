/*
 * Enables the next arrow on the password recovery screen only while the watched text is non-empty,
 * switching its image between the highlighted and normal chevron drawables.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.health.yanhe.doctor.R;
import com.health.yanhe.login.FindPassWordActivity;

public class PhoneInputWatcher implements TextWatcher {
    public final FindPassWordActivity activity;

    public PhoneInputWatcher(FindPassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This is checked on every change, so clearing the field, for example by deleting the last
        // digit, disables the arrow again. Only the length is tested, not the number's format.
        if (s.length() > 0) {
            activity.ivNext.setImageResource(R.drawable.btn_chevron_high);
            activity.ivNext.setClickable(true);
        } else {
            activity.ivNext.setImageResource(R.drawable.btn_chevron_nor);
            activity.ivNext.setClickable(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
