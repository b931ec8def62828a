/*
 * Searches for users, lists the results and sends follow applications from that list. onCreate
 * binds the views and installs SearchAdapter with this activity as its follow listener. It also
 * wires the return, search, editor-action and reload controls to listener objects that receive
 * this activity. The static search method sends a query and passes the results to
 * SearchResultObserver, while requestFollow sends an application and reports through
 * SearchFollowObserver. showAppliedTip and onDestroy share the main-thread handler and
 * appliedTipDialog, so onDestroy can close a pending tip.
 */
package com.health.yanhe.family;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.health.yanhe.BaseActivity;
import com.health.yanhe.doctor.R;
import com.health.yanhe.family.adapter.SearchAdapter;
import com.health.yanhe.family.request.FollowInfoRequest;

import app.family.ui.CloseClickListener;
import app.family.ui.DialogDismisser;
import app.family.ui.SearchButtonClickListener;
import app.family.ui.SearchClickListener;
import app.family.ui.SearchEditorActionListener;
import app.family.ui.SearchFollowObserver;
import app.family.ui.SearchResultObserver;
import d.z.d0;

import me.jessyan.autosize.utils.AutoSizeUtils;

@Route(path = "/family/search")
public class FamilySearchActivity extends BaseActivity implements SearchAdapter.FollowRequestListener {

    @BindView(R.id.iv_return)
    public ImageView ivReturn;

    @BindView(R.id.titlebar_tv_title)
    public TextView titlebarTvTitle;

    @BindView(R.id.et_search)
    public EditText etSearch;

    @BindView(R.id.gp_empty)
    public Group gpEmpty;

    @BindView(R.id.rv_content)
    public RecyclerView rvContent;

    @BindView(R.id.iv_search_btn)
    public AppCompatImageView ivSearchBtn;

    @BindView(R.id.gp_no_net)
    public Group gpNoNet;

    @BindView(R.id.tv_load)
    public TextView reload;

    public SearchAdapter adapter;
    /**
     * Bound to the main looper, so the delayed dismissal runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Holds the latest tip dialog so onDestroy can dismiss it; each showAppliedTip call replaces
     * the reference.
     */
    private AlertDialog appliedTipDialog;

    /**
     * Static and given the activity explicitly; a null activity throws NullPointerException before
     * any request is made.
     */
    public static void search(FamilySearchActivity activity, String query) {
        if (activity == null) {
            throw null;
        }
        d0.a().searchUser(query)
            .compose(d0.a(activity, false))
            .subscribe(new SearchResultObserver(activity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_search);
        ButterKnife.bind(this);

        titlebarTvTitle.setText(R.string.add_family);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvContent.setLayoutManager(manager);
        adapter = new SearchAdapter(this);
        // Sends the adapter's follow actions to requestFollow below.
        adapter.followListener = this;
        rvContent.setAdapter(adapter);

        ivReturn.setOnClickListener(new CloseClickListener(this));
        ivSearchBtn.setOnClickListener(new SearchClickListener(this));
        etSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
        reload.setOnClickListener(new SearchButtonClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, including a DialogDismisser
        // that has not run yet.
        handler.removeCallbacksAndMessages(null);
        if (appliedTipDialog != null && appliedTipDialog.isShowing()) {
            appliedTipDialog.dismiss();
        }
        appliedTipDialog = null;
    }

    @Override
    public void requestFollow(int userId, SearchAdapter.RequestCallback callback) {
        // The target id is sent as a decimal string, e.g. 42 becomes "42", with null as the second
        // value; the adapter's callback is handed to SearchFollowObserver along with this
        // activity.
        final FollowInfoRequest request = new FollowInfoRequest(userId + "", null);
        d0.a().applyFollow(request)
            .compose(d0.a(this, true))
            .subscribe(new SearchFollowObserver(this, callback));
    }

    public static void showAppliedTip(FamilySearchActivity activity) {
        if (activity == null) {
            throw null;
        }
        // The dialog is shown before its window is sized; the 270 by 176 dp size is applied
        // through the window's layout params after show, and the tip layout then replaces the
        // window's content.
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        activity.appliedTipDialog = dialog;
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = AutoSizeUtils.dp2px(activity, 270f);
        params.height = AutoSizeUtils.dp2px(activity, 176f);
        dialog.setCancelable(false);
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.btn_white_tip);
        dialog.getWindow().setContentView(R.layout.apply_sended_tip);

        // If onDestroy runs before the 2000 ms are up, this dismissal is removed and onDestroy closes the dialog.
        activity.handler.postDelayed(new DialogDismisser(activity, dialog), 2000);
    }

}
