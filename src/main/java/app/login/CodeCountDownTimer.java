/*
 * Drives the verification-code button. While the countdown runs, the text view cannot be clicked
 * and shows the remaining seconds followed by a string resource. When it finishes, the view gets
 * the reacquire string and becomes clickable again.
 */
package app.login;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.health.yanhe.doctor.R;

import g.c.a.a.a;

public class CodeCountDownTimer extends CountDownTimer {
    public TextView textView;
    public Context context;

    public CodeCountDownTimer(Context context, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.context = context;
    }


    @Override
    public void onFinish() {
        a.a(context, R.string.reacquire, textView);
        textView.setClickable(true);

    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // The integer division truncates, so 59,800 ms remaining shows 59, and the last tick under
        // one second shows 0.
        textView.setText((millisUntilFinished / 1000) + context.getResources().getString(R.string.mms_code_require));
    }
}
