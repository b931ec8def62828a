// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, not served): requestEach answers
// at once for permissions already granted; otherwise it asks the platform through the activity's
// result registry (requestPermissions) and emits one Permission per name when the answer arrives.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private static final AtomicInteger nextKey = new AtomicInteger();

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(emitter -> {
            boolean allGranted = true;
            for (String permission : permissions) {
                allGranted &= isGranted(permission);
            }
            if (allGranted) {
                emit(emitter, permissions, Collections.emptyMap());
                return;
            }
            final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
            // Asks through the activity's result registry, one key per call, unregistered on
            // answer; RxPermissions itself asks through a headless fragment it adds to the
            // activity.
            ActivityResultLauncher<String[]> request = activity.getActivityResultRegistry().register(
                    "RxPermissions#" + nextKey.getAndIncrement(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> {
                        launcher[0].unregister();
                        emit(emitter, permissions, result);
                    });
            launcher[0] = request;
            request.launch(permissions);
        });
    }

    private void emit(ObservableEmitter<Permission> emitter, String[] permissions, Map<String, Boolean> result) {
        for (String permission : permissions) {
            // This Permission lacks the library's flag for whether a rationale should be shown.
            emitter.onNext(new Permission(permission, isGranted(permission) || Boolean.TRUE.equals(result.get(permission))));
        }
        emitter.onComplete();
    }
}
