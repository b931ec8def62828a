/*
 * Base Activity that, on creation, applies the system UI visibility flags and ActivityStyle and
 * fixes the requested screen orientation for every screen derived from it.
 */
package com.health.yanhe;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;

import app.ui.ActivityStyle;

import com.health.yanhe.doctor.R;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import d.z.d0;

import java.util.ArrayList;

public class BaseActivity extends RxAppCompatActivity {
    public BaseActivity() {
        new ArrayList<>();
    }

    @Override
    @SuppressLint({"SourceLockedOrientationActivity"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int i = Build.VERSION.SDK_INT;
        // Below API 23, only the second setSystemUiVisibility call runs and the d0.a call is
        // skipped.
        if (i >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(9216);
            d0.a(this, R.color.white);
        }
        ActivityStyle.apply(this);
        getWindow().getDecorView().setSystemUiVisibility(9216);
        setRequestedOrientation(1);
    }
}
