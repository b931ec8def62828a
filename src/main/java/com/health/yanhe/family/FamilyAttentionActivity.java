/*
 * Hosts two following pages as fixed tabs, plus a header menu that opens user search or the
 * message list, and a red title marker tied to an unread flag. onCreate binds the views and fills
 * the fragment and title lists before the pager adapter is built from this activity. It then wires
 * the menu and the back button. The hasUnread LiveData of the activity-scoped MessageViewModel
 * drives both the title marker and the menu divider. The flag is cleared at start, handed to the
 * message-list request through MessageObserver, and cleared again when the message entry is
 * tapped.
 */
package com.health.yanhe.family;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.health.yanhe.BaseActivity;
import com.health.yanhe.doctor.R;
import com.health.yanhe.family.ui.FollowMeFragment;
import com.health.yanhe.family.ui.MyFollowFragment;
import com.health.yanhe.views.NoScrollViewPager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUINormalPopup;

import app.databinding.PopListBindingBase;
import app.family.ui.AttentionPagerAdapter;
import app.health.message.MessageViewModel;
import app.health.message.MessageObserver;
import d.z.d0;

import java.util.ArrayList;

@Route(path = "/family/bind")
public class FamilyAttentionActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.iv_kcal_more)
    public ImageView ivKcalMore;

    @BindView(R.id.kcal_tab)
    public TabLayout kcalTab;

    @BindView(R.id.kcal_vp)
    public NoScrollViewPager kcalVp;

    @BindView(R.id.iv_title_red)
    public AppCompatImageView ivTitleRed;

    /**
     * Scoped to this activity through ViewModelProvider; its hasUnread flag is read when the popup
     * opens and observed for the title marker.
     */
    public MessageViewModel viewModel;
    /**
     * Parallel to titles: index 0 is MyFollowFragment and index 1 is FollowMeFragment, and both
     * lists are filled before the adapter is set.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_bind);
        viewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        // Must run before any @BindView field below is touched, since those fields stay null until
        // bound.
        ButterKnife.bind(this);
        fragments.add(new MyFollowFragment());
        fragments.add(new FollowMeFragment());
        titles.add(getResources().getString(R.string.my_follow_title));
        titles.add(getResources().getString(R.string.follow_mine_title));
        // A limit of 2 covers every page of this two-page pager, so neither fragment is dropped
        // when switching tabs.
        kcalVp.setOffscreenPageLimit(2);
        kcalVp.setNoScroll(true);
        kcalVp.setAdapter(new AttentionPagerAdapter(this, getSupportFragmentManager()));
        // Creates one tab per adapter page, so it must come after setAdapter.
        kcalTab.setupWithViewPager(kcalVp);
        ivKcalMore.setOnClickListener(v -> {
            PopListBindingBase popBinding = PopListBindingBase.inflate(getLayoutInflater());
            // The divider reflects hasUnread only at the moment the menu opens; it is not
            // observed, so later changes do not reach an open popup.
            popBinding.dividerView.setVisibility(
                viewModel.hasUnread.getValue() ? View.VISIBLE : View.GONE);
            // 8 * 20 and 8 * 15 give a 160 by 120 dp popup, converted to pixels for the current
            // screen density.
            int width = QMUIDisplayHelper.dp2px(FamilyAttentionActivity.this, 8 * 20);
            int height = QMUIDisplayHelper.dp2px(FamilyAttentionActivity.this, 8 * 15);
            QMUINormalPopup popupWindow = new QMUINormalPopup(FamilyAttentionActivity.this, width, height);
            popupWindow.preferredDirection(QMUINormalPopup.DIRECTION_BOTTOM);
            popupWindow.view(popBinding.getRoot());
            popupWindow.edgeProtection(QMUIDisplayHelper.dp2px(FamilyAttentionActivity.this, 8));
            popupWindow.offsetX(QMUIDisplayHelper.dp2px(FamilyAttentionActivity.this, 20));
            popupWindow.offsetYIfBottom(QMUIDisplayHelper.dp2px(FamilyAttentionActivity.this, 5));
            popupWindow.dimAmount(0.6f);
            popupWindow.shadow(true);
            popupWindow.arrow(true);
            popupWindow.animStyle(QMUINormalPopup.ANIM_GROW_FROM_CENTER);

            popBinding.titleText.setOnClickListener(v1 -> {
                ARouter.getInstance().build("/family/search").navigation(FamilyAttentionActivity.this);
                popupWindow.dismiss();
            });

            popBinding.rootLayout.setOnClickListener(v12 -> {
                ARouter.getInstance().build("/family/message").navigation(FamilyAttentionActivity.this);
                // Hides the divider in the open binding and posts false so the observer also hides
                // the title marker; postValue applies on the main thread later, not at once.
                popBinding.dividerView.setVisibility(View.GONE);
                viewModel.hasUnread.postValue(false);
                popupWindow.dismiss();
            });

            popupWindow.show(v);
        });

        ivBack.setOnClickListener(v -> finish());
        // Keeps ivTitleRed in step with hasUnread while this activity is at least started.
        viewModel.hasUnread.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean unread) {
                ivTitleRed.setVisibility(unread ? View.VISIBLE : View.GONE);
            }
        });
        // Reset the unread marker, then ask the server for the current state
        MessageViewModel model = viewModel;
        model.hasUnread.postValue(false);
        // MessageObserver is handed the same model that was just reset, so it works on the flag
        // the observer above watches.
        d0.a().getMessageList()
            .compose(d0.a(this, false))
            .subscribe(new MessageObserver(model));
    }
}
