/*
 * Makes sure the account has a password before syncing. A cached has_password flag lets the chain
 * proceed at once. Otherwise user info is fetched on an IO thread and handled on the main thread
 * by UserInfoObserver, which caches the flag and then either proceeds or calls showSetPwdTips. The
 * tip dialog's only button opens the set-password screen and aborts the run.
 */
package app.device.sync.task;

import android.content.Intent;
import android.view.View;

import com.health.yanhe.base.activity.BaseHealthFragment;
import com.health.yanhe.doctor.R;
import com.health.yanhe.login.ForceSetPassWordActivity;

import app.common.AppGlobals;
import app.device.sync.TaskStep;
import app.ui.AlertDialogBuilder;
import app.util.KvStore;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class PasswordCheckStep implements TaskStep {

    /**
     * Kept so a second call does not stack another tip dialog, and so the click handler can
     * dismiss it.
     */
    public AlertDialogBuilder passwordDialog;

    @Override
    public void execute(TaskContext taskChain) {
        if (KvStore.getBooleanValue("has_password")) {
            taskChain.proceed(taskChain.getTask());
        } else {
            // 请求userInfo
            d.z.d0.a().getUserInfo().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new UserInfoObserver(this, taskChain));
        }
    }

    public void showSetPwdTips(TaskContext taskChain) {
        BaseHealthFragment fragment = taskChain.getTask().fragment;
        AlertDialogBuilder current = passwordDialog;
        if (current != null && current.isShowing()) {
            return;
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(fragment.getActivity());
        builder.build();
        // Assigned before show, so onSetPasswordClick dismisses this builder.
        passwordDialog = builder;
        builder.reset();
        builder.setTitle("");
        builder.setMessage(fragment.getActivity().getResources().getString(R.string.set_pwd_tip));
        builder.setPositiveButton(fragment.getActivity().getResources().getString(R.string.sure),
                view -> onSetPasswordClick(fragment, taskChain, view));
        builder.dialog.setCancelable(false);
        builder.show();
    }

    public void onSetPasswordClick(BaseHealthFragment fragment, TaskContext taskChain, View v) {
        Intent intent = new Intent(AppGlobals.context, ForceSetPassWordActivity.class);
        fragment.getActivity().startActivity(intent);
        // The run is aborted, so a new run is needed after the password is set.
        taskChain.abort();
        passwordDialog.dismiss();
    }
}
