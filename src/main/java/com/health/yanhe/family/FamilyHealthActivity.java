/*
 * Shows one followed person's health data as five tabbed fragments. A header shows the avatar,
 * display name, height, weight and a time value, and a menu offers remark editing or cancelling
 * the follow. onCreate inflates the binding and injects the route extras through ARouter, then
 * builds the fragments keyed by userId, styles the tabs and fills the header. The remark editor is
 * started for a result, and onActivityResult stores the returned name and redraws it through
 * displayName. Cancelling the follow goes through a confirmation dialog before the unfollow
 * request is sent.
 */
package com.health.yanhe.family;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.health.yanhe.BaseActivity;
import com.health.yanhe.doctor.R;
import com.health.yanhe.family.bean.FollowUserInfo;
import com.health.yanhe.family.request.FollowInfoRequest;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIBasePopup;
import com.qmuiteam.qmui.widget.popup.QMUINormalPopup;

import app.core.ContextProvider;
import app.databinding.ActivityFamilyHealthBinding;
import app.databinding.FamilyHealthTabBinding;
import app.databinding.PopListBindingBase;
import app.family.ui.AvatarSizer;
import app.family.ui.AvatarTarget;
import app.family.ui.FinishOnSuccessObserver;
import app.family.ui.HealthPagerAdapter;
import app.family.ui.TabInitStyler;
import app.family.ui.TabStyleListener;
import app.family.bp.BloodOxygenFragment;
import app.family.bp.BpDataFragment;
import app.family.bp.HeartRateFragment;
import app.family.bp.SleepFragment;
import app.family.bp.StepHealthFragment;
import d.z.d0;
import app.util.MiscUtils;
import app.util.UnitConverterUtils;
import app.util.DeviceDataViewModel;
import app.ui.AlertDialogBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

@Route(path = "/family/health")
public class FamilyHealthActivity extends BaseActivity {
    @Autowired(name = "head_url")
    public String headUrl;

    @Autowired(name = "name")
    public FollowUserInfo userInfo;
    @Autowired(name ="user_id")
    public int userId;
    @Autowired(name = "height")
    public float height;
    @Autowired(name ="weight")
    public float weight;
    @Autowired(name ="time")
    public long time;

    @Autowired(name ="unit")
    public int unit;


    /**
     * Filled in the same order as the two resource arrays below, so tab i pairs page i with
     * titleResIds[i] and iconResIds[i].
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ActivityFamilyHealthBinding binding;
    /**
     * Each array needs an entry for every tab, because the tab loop indexes both arrays by tab
     * position.
     */
    public int[] titleResIds = {
            R.string.xueya,
            R.string.xinlv,
            R.string.blood_oxygen,
            R.string.steps,
            R.string.sleep,
    };
    public int[] iconResIds = {
            R.drawable.icon_family_bp2,
            R.drawable.icon_family_hr,
            R.drawable.icon_family_spo2,
            R.drawable.icon_family_step,
            R.drawable.icon_family_sleep,
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 is handled; any other result leaves the name unchanged. The
        // returned name becomes the remark, which displayName shows first when it is non-empty.
        if (resultCode == 100) {
            String name = data.getStringExtra("name");
            userInfo.setRemarks(name);
            binding.tvTabFirst.setText(displayName(userInfo));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFamilyHealthBinding.inflate(getLayoutInflater());
        // Must come before anything below reads userId, height, weight, time, unit, headUrl or
        // userInfo; otherwise those fields hold 0 or null.
        ARouter.getInstance().inject(FamilyHealthActivity.this);
        
        setContentView(binding.getRoot());

        // Every page receives userId in its arguments; only the step page also receives height.
        Fragment bpFragment = new BpDataFragment();
        Bundle bpArgs = new Bundle();
        bpArgs.putInt("userId", userId);
        bpFragment.setArguments(bpArgs);
        fragments.add(bpFragment);

        Fragment heartRateFragment = new HeartRateFragment();
        Bundle heartRateArgs = new Bundle();
        heartRateArgs.putInt("userId", userId);
        heartRateFragment.setArguments(heartRateArgs);
        fragments.add(heartRateFragment);

        Fragment oxygenFragment = new BloodOxygenFragment();
        Bundle oxygenArgs = new Bundle();
        oxygenArgs.putInt("userId", userId);
        oxygenFragment.setArguments(oxygenArgs);
        fragments.add(oxygenFragment);

        Fragment stepFragment = new StepHealthFragment();
        Bundle stepArgs = new Bundle();
        stepArgs.putInt("userId", userId);
        stepArgs.putFloat("height", height);
        stepFragment.setArguments(stepArgs);
        fragments.add(stepFragment);

        Fragment sleepFragment = new SleepFragment();
        Bundle sleepArgs = new Bundle();
        sleepArgs.putInt("userId", userId);
        sleepFragment.setArguments(sleepArgs);
        fragments.add(sleepFragment);

        // Keeps up to three pages on each side alive; with five pages that covers all of them from
        // the middle tab, but from tab 0 the fifth page may be dropped.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setNoScroll(true);
        binding.viewPager.setAdapter(new HealthPagerAdapter(this, getSupportFragmentManager()));
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.rootLayout.setShadowColor(ContextProvider.getContext().getResources().getColor(R.color.black));
        // Radius 24 dp and elevation 4 dp are converted with AutoSizeUtils against the application
        // context; alpha 0.5 and padding 1 are passed unconverted.
        int radius = AutoSizeUtils.dp2px(ContextProvider.getContext(), 24.0f);
        int elevation = AutoSizeUtils.dp2px(ContextProvider.getContext(), 4.0f);
        float alpha = 0.5f;
        int padding = 1;
        binding.rootLayout.setRadiusAndShadow(radius, padding, elevation, alpha);
        binding.ivHelp.setOnClickListener(v -> {
            PopListBindingBase pop1 = PopListBindingBase.inflate(getLayoutInflater());
            pop1.titleText.setText(R.string.remark_title);
            pop1.contentText.setText(R.string.cancel_attention);
            // 8 * 20 and 8 * 15 dp give a 160 by 120 dp popup, converted to pixels for this
            // screen.
            int v1 = QMUIDisplayHelper.dp2px(FamilyHealthActivity.this, 8 * 20);
            int v2 = QMUIDisplayHelper.dp2px(FamilyHealthActivity.this, 8 * 15);
            QMUINormalPopup pop = new QMUINormalPopup(FamilyHealthActivity.this, v1, v2);
            pop.preferredDirection(QMUINormalPopup.DIRECTION_BOTTOM);
            pop.view(pop1.getRoot());
            pop.edgeProtection(QMUIDisplayHelper.dp2px(FamilyHealthActivity.this, 8));
            pop.offsetX(QMUIDisplayHelper.dp2px(FamilyHealthActivity.this, 20));
            pop.offsetYIfBottom(QMUIDisplayHelper.dp2px(FamilyHealthActivity.this, 5));
            pop.dimAmount(0.6f);
            pop.shadow(true);
            pop.arrow(true);
            pop.animStyle(QMUINormalPopup.ANIM_GROW_FROM_CENTER);
            pop1.titleText.setOnClickListener(v1213 -> {
                    // Starts the editor for a result with request code 100; onActivityResult
                    // checks the result code, also 100, not the request code. The editor receives
                    // the current userInfo, avatar URL and user id.
                    ARouter.getInstance().build("/family/remarkedit")
                        .withSerializable("name", userInfo)
                        .withString("head_url",headUrl)
                        .withInt("user_id", userId)
                        .navigation(FamilyHealthActivity.this, 100);
                pop.dismiss();
            });
            pop1.rootLayout.setOnClickListener(v12 -> {
                // Copies the id into a local so the positive-button lambda can capture it.
                int followUserId = userId;
                AlertDialogBuilder dialogExt = new AlertDialogBuilder(FamilyHealthActivity.this);
                dialogExt.build();
                dialogExt.reset();
                dialogExt.setTitle("");
                dialogExt.setMessage(getResources().getString(R.string.cancel_follow_tip));
                dialogExt.setNegativeButton(getResources().getString(R.string.not_now_tip), v1212 -> {
                });
                // The id is sent as a decimal string, e.g. 57 becomes "57", together with "0"; the
                // response goes to FinishOnSuccessObserver bound to this activity.
                dialogExt.setPositiveButton(getResources().getString(R.string.sure), v1212 -> d0.a().unfollow(
                    new FollowInfoRequest(followUserId + "", "0")
                )
                    .compose(d0.a(FamilyHealthActivity.this, true))
                    .subscribe(new FinishOnSuccessObserver(FamilyHealthActivity.this)));
                // Back presses and outside taps do not close the dialog, and the negative button's
                // handler does nothing.
                dialogExt.dialog.setCancelable(false);
                dialogExt.show();
                pop.dismiss();
            });
            pop.show(v);
        });
        binding.ivBack.setOnClickListener(v -> finish());

        // getTabCount reflects the tabs made by setupWithViewPager above, so this loop must run
        // after it; each tab gets a custom icon-and-title view, and an AvatarSizer is posted to
        // run after layout.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            FamilyHealthTabBinding viewBinding = FamilyHealthTabBinding.inflate(
                    getLayoutInflater());
            viewBinding.ivIcon.setImageResource(iconResIds[i]);
            // A title containing "Sp" gets its text from d0.a instead of the
            // string resource.
            if (getString(titleResIds[i]).contains("Sp")) {
                d0.a(viewBinding.tvTitle);
            } else {
                viewBinding.tvTitle.setText(titleResIds[i]);
            }
            binding.tabLayout.getTabAt(i).setCustomView(viewBinding.getRoot());
            binding.tabLayout.post(new AvatarSizer(this, viewBinding));
        }

        // Init style
        binding.tabLayout.post(new TabInitStyler(this));
        // Add listeners
        binding.tabLayout.addOnTabSelectedListener(new TabStyleListener(this));

        // A null or empty headUrl shows the default picture; otherwise Glide loads the URL
        // circle-cropped into AvatarTarget.
        if (TextUtils.isEmpty(headUrl)) {
            binding.ivAdd.setImageResource(R.drawable.pic_mine_icon);
        } else {
            Glide.with(this).load(headUrl)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(new AvatarTarget(this));
        }

        // Requires userInfo from the name extra to be non-null, since displayName reads it
        // directly.
        binding.tvTabFirst.setText(displayName(userInfo));
        // A height of 0 means no value, so the placeholder is shown with the unit from
        // getHeightUnit. Otherwise dialIndex 1 selects feet: the text from formatCentimeters is
        // parsed back to a double and shown with one decimal and "ft". Any other index shows the
        // stored height with "cm".
        if (height == 0){
            binding.tvTitle.setText(getResources().getString(R.string.family_height,getResources().getString(R.string.health_default_value) + UnitConverterUtils.getHeightUnit()));
        }else {
            if (DeviceDataViewModel.ViewModelHolder.instance.dialIndex.getValue() == 1){
                double v = Double.parseDouble(UnitConverterUtils.formatCentimeters((double) height));
                binding.tvTitle.setText(getResources().getString(R.string.family_height,MiscUtils.formatOneDecimal(v) + "ft"));
            }else {
                binding.tvTitle.setText(getResources().getString(R.string.family_height,MiscUtils.formatOneDecimal(height)  + "cm"));
            }
        }
        // Same rule for weight: 0 shows the placeholder with getWeightUnit; dialIndex 1 parses the
        // formatKilograms text and appends "lbs"; any other index appends "kg" to the stored
        // weight.
        if (weight == 0){
            binding.tvTabThird.setText(getResources().getString(R.string.family_weight,getResources().getString(R.string.health_default_value )+ UnitConverterUtils.getWeightUnit()));
        }else {
            if (DeviceDataViewModel.ViewModelHolder.instance.dialIndex.getValue() == 1){
                double v = Double.parseDouble(UnitConverterUtils.formatKilograms(weight));
                binding.tvTabThird.setText(getResources().getString(R.string.family_weight,MiscUtils.formatOneDecimal(v)+ "lbs"));
            }else {
                binding.tvTabThird.setText(getResources().getString(R.string.family_weight,MiscUtils.formatOneDecimal(weight)+ "kg"));
            }
        }
        // time is treated as epoch milliseconds, and 0 shows the placeholder instead of a date.
        if (time == 0){
            binding.tvTabSecond.setText(getResources().getString(R.string.family_time,getResources().getString(R.string.health_default_value)));
        }else {
            // Month unpadded, day two digits, 24-hour time, in the device's default locale and
            // time zone.
            SimpleDateFormat format = new SimpleDateFormat("M/dd HH:mm");
            String date = format.format(Long.valueOf(time));
            binding.tvTabSecond.setText(getResources().getString(R.string.family_time,date));
        }
    }

    /**
     * Takes the first of remarks, nickname, mobile and email that is neither null nor empty, and
     * returns "" when none is set. Example: with remarks "", nickname null and a mobile number
     * set, the mobile number is returned.
     */
    public final String displayName(FollowUserInfo userInfo1) {
        return  !TextUtils.isEmpty(userInfo1.getRemarks()) ? userInfo1.getRemarks(): // 显示备注
                !TextUtils.isEmpty(userInfo1.getNickName()) ? userInfo1.getNickName():
                        !TextUtils.isEmpty(userInfo1.getMobile()) ? userInfo1.getMobile():
                                 !TextUtils.isEmpty(userInfo1.getEmail()) ? userInfo1.getEmail(): "";
    }

}
