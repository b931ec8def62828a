/*
 * Handles the reply to a request sent from FollowMeFragment. On success it reloads the list and
 * shows a fixed-size tip dialog. The fragment's handler closes that dialog two seconds later
 * through DismissDialogRunnable. A reply flagged as an error shows the server message in a short
 * toast instead.
 */
package app.family.bp;

import android.app.AlertDialog;
import android.view.WindowManager;
import android.widget.Toast;

import com.health.yanhe.doctor.R;
import com.health.yanhe.family.ui.FollowMeFragment;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import app.core.ToastUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class FollowMeApplyObserver extends ResponseObserver {

    public final FollowMeFragment fragment;

    public FollowMeApplyObserver(FollowMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {

        BasicResponse basicResponse = (BasicResponse) response;
        if (basicResponse.isSuccess()) {

            fragment.loadData();
            fragment.handler.removeCallbacks(null);
            // The dialog is shown before its window is sized and given content. AlertDialog
            // installs its own layout when first shown, and that would replace a content view set
            // earlier.
            AlertDialog mDialog = new AlertDialog.Builder(fragment.getActivity()).create();
            mDialog.show();
            WindowManager.LayoutParams windowManager = mDialog.getWindow().getAttributes();
            // The window is fixed at 270 by 176 dp, converted to pixels for the current screen.
            windowManager.width = AutoSizeUtils.dp2px(fragment.getActivity(), 270);
            windowManager.height = AutoSizeUtils.dp2px(fragment.getActivity(), 176);
            // Made non-cancelable, so the tip stays until the delayed runnable closes it.
            mDialog.setCancelable(false);
            mDialog.getWindow().setAttributes(windowManager);
            mDialog.getWindow().setBackgroundDrawableResource(R.drawable.btn_white_tip);
            mDialog.getWindow().setContentView(R.layout.apply_sended_tip);
            // 2 秒后自动关闭提示框
            fragment.handler.postDelayed(new DismissDialogRunnable(fragment, mDialog), 2000);
        } else if (basicResponse.iserr()) {

            ToastUtils.showText(basicResponse.getMsg(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
