/*
 * Shows the account page: a collapsing header with the user's name and avatar, watch connection
 * and battery state, a dial preview, and a settings list rebuilt by refreshItems. onCreateView
 * wires everything in order: it inflates the binding, registers for EventBus, creates the loading
 * manager and view model, and builds the adapter before the first refreshItems, because
 * refreshItems writes to both binding and adapter. LiveData observers on BleManager and
 * DeviceDataViewModel then keep the header current and rebuild the list when the user or
 * blood-pressure standard changes. Tapping the avatar opens a bottom sheet whose gallery or camera
 * choice returns through onActivityResult, which uploads the picked image.
 */
package app.mine.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.adapter.itembean.MineItem;
import com.health.yanhe.goal.GoalSettingActivity;
import com.health.yanhe.mine.AccountSettingActivity;
import com.health.yanhe.mine.FeedBackActivity;
import com.health.yanhe.mine.PeopleInfoActivity;
import com.health.yanhe.mine.ota.BohaiOTAActivity;
import com.health.yanhe.mine.store.DialManagerActivity;
import com.health.yanhe.module.bean.UserBean;
import com.health.yanhe.module.response.WatchDialBean;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureSelectorUIStyle;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import me.drakeet.multitype.MultiTypeAdapter;
import app.base.BaseFragment;
import ble.BleManager;
import app.databinding.CollapsingToolbarBinding;
import app.health.sync.ReadWatchClockTask;
import app.health.sync.BatteryLevelTask;
import d.z.d0;
import app.util.MiscUtils;
import app.util.DataSyncUtils;
import app.util.KvStore;
import app.util.DeviceDataViewModel;
import app.common.AppGlobals;
import app.bus.DbHelper;
import app.bus.ClearDataTask;
import app.dialog.LoadingManager;
import app.core.PrefsUtils;
import app.tasks.AsyncRunner;
import app.ui.AlertDialogBuilder;
import app.popup.SheetDialogs;
import app.event.FamilyValue;
import app.mine.item.MineItemAdapter;
import app.mine.item.SplitItem;
import app.mine.item.SplitItemAdapter;
import app.imageengine.GlidePictureEngine;
import app.ui.account.BaseViewModel;
import app.ui.account.UserInfoObserver;
import app.ui.account.LogoutObserver;

import java.io.File;
import java.util.List;

import me.drakeet.multitype.Items;
import me.jessyan.autosize.utils.AutoSizeUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements MineItemAdapter.ItemClickListener {

    /**
     * Created in onCreateView, and read by refreshItems and every observer, so none of them may
     * run before the view exists.
     */
    public CollapsingToolbarBinding binding;
    public BaseViewModel viewModel;
    public MultiTypeAdapter adapter;
    /**
     * Last connection state seen by the BLE observer; it stays null until the first emission, so a
     * first true value always counts as a new connection.
     */
    public Boolean connected;
    /**
     * The avatar bottom sheet; showPhotoPopup reuses it while it is showing, and the popup buttons
     * dismiss it through this field.
     */
    public BottomSheetDialog dialog;
    public LoadingManager loadingDialog;
    /**
     * Counts taps on the version row; lastClickTime holds the time of the first tap, which starts
     * the one-second window.
     */
    public int clickCount = 0;
    public long lastClickTime = 0;

    /**
     * Attaches an empty arguments bundle, so getArguments() is non-null on a fresh instance.
     */
    public static MineFragment newInstance() {
        final Bundle args = new Bundle();
        final MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FamilyValue event) {
        // Only status values 28 and 29 rebuild the list, and only once the adapter already has
        // items, which means onCreateView has already run refreshItems and the binding exists.
        if (event.status == 29 || event.status == 28) {
            if (adapter != null && adapter.getItems() != null && !adapter.getItems().isEmpty()) {
                refreshItems();
            }
        }
    }

    @Override
    public void onItemClick(final MineItem item) {
        switch (item.type) {
            case MINE_DEVICE:
                // The device screen is reachable only while the watch is connected; otherwise a
                // toast shows the same not-connected text the header uses.
                if (BleManager.getInstance().isConnected()) {
                    Intent intent = new Intent(getContext(), BohaiOTAActivity.class);
                    intent.putExtra("otaChannel", "mywatch");
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.home_bluetooth_unconnect), Toast.LENGTH_SHORT).show();
                }
                break;
            case GOAL_SET:
                startActivity(new Intent(getContext(), GoalSettingActivity.class));
                break;
            case MINE_FAMILY:
                ARouter.getInstance().build("/family/bind").navigation(getContext());
                break;
            case USER_INFO:
                Intent intent = new Intent(getContext(), PeopleInfoActivity.class);
                startActivity(intent);
                break;
            case ACCOUNT_SET:
                Intent intent2 = new Intent(getContext(), AccountSettingActivity.class);
                startActivity(intent2);
                break;
            case FEED_BACK:
                Intent feedBackIntent = new Intent(getContext(), FeedBackActivity.class);
                startActivity(feedBackIntent);
                break;
            case LOG_OUT:
                AlertDialogBuilder builder = new AlertDialogBuilder(getActivity());
                builder.build();
                builder.reset();
                builder.setMessage(getResources().getString(R.string.message_login_out));
                builder.setNegativeButton(getResources().getString(R.string.cancel), (View v) -> {
                });
                builder.setPositiveButton(getResources().getString(R.string.sure), (View v) -> {
                    // The cast requires the host activity to be an RxAppCompatActivity, or this
                    // throws a ClassCastException; the activity is passed to d0.a to compose the
                    // logout call, and to LogoutObserver along with the view model.
                    RxAppCompatActivity activity = (RxAppCompatActivity) getActivity();
                    d0.a().logout().compose(d0.a(activity, true))
                            .subscribe(new LogoutObserver(this.viewModel, activity));
                });
                // Non-cancelable, so the dialog closes only through one of its two buttons.
                builder.dialog.setCancelable(false);
                builder.show();
                break;
            case CLEAR_DATA:
                AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(getActivity());
                dialogBuilder.build();
                dialogBuilder.reset();
                String clear_data_tip = getResources().getString(R.string.clear_data_tip);
                dialogBuilder.setMessage(clear_data_tip);
                dialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), (View v) -> {
                });
                dialogBuilder.setPositiveButton(getResources().getString(R.string.sure), (View v) -> {
                    DbHelper dbHelper = DbHelper.getInstance();
                    // When loadingDialog is null the confirm button does nothing at all; otherwise
                    // the loading dialog is shown before ClearDataTask is posted, and the task
                    // receives the same LoadingManager.
                    if (loadingDialog != null) {
                        loadingDialog.show(getActivity());
                        AsyncRunner.post(new ClearDataTask(dbHelper, loadingDialog));
                    }
                });
                dialogBuilder.dialog.setCancelable(false);
                dialogBuilder.show();
                break;
            case UNIT:
                ARouter.getInstance().build("/mine/unit").navigation(getContext());
                break;
            case BP_STANDARD:
                ARouter.getInstance().build("/Health/standard").navigation(getContext());
                break;
            case APP_VERSION:
                // five quick taps within a second open the server address dialog
                if (clickCount == 0) {
                    lastClickTime = System.currentTimeMillis();
                }
                // Example: taps at 0, 200, 400, 600 and 800 ms reach a count of 5 at 800 ms, which
                // is within 1000 ms, so the dialog opens; if the fifth tap comes at 1200 ms, the
                // count returns to 0 and the next tap starts a new window.
                clickCount++;
                if (clickCount == 5) {
                    if (System.currentTimeMillis() - lastClickTime <= 1000) {
                        final QMUIDialog.EditTextDialogBuilder editTextDialogBuilder = new QMUIDialog.EditTextDialogBuilder(getActivity());
                        // The dialog title shows the address stored under the debugUrl key, or the
                        // built-in default when none is stored; the three actions get the
                        // fragment, and the confirm action also gets the builder so it can read
                        // the typed text.
                        editTextDialogBuilder.setTitle(TextUtils.isEmpty(KvStore.getString("debugUrl"))
                                ? "https://cn.api.health-band.example/" : KvStore.getString("debugUrl"))
                                .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                                .setPlaceholder("输入地址")
                                .setCanceledOnTouchOutside(false)
                                .setInputType(InputType.TYPE_CLASS_TEXT)
                                .addAction("取消", new ResetDialogListener(this))
                                .addAction("还原", new DebugUrlResetListener(this))
                                .addAction("确定", new DebugUrlConfirmListener(this, editTextDialogBuilder)).show();
                    } else {
                        clickCount = 0;
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result from the two request codes that bindPopupActions passes
        // to forResult; any other result falls through to the superclass call alone.
        if (resultCode == Activity.RESULT_OK && (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA)) {
            final List<LocalMedia> selectedPictures = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is used, and its compressed path is read; the gallery
            // and camera requests both ask for single selection and compression.
            final File file = new File(selectedPictures.get(0).getCompressPath());
            RequestBody requestFile;
            // 跟表单提交相关
            requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Wraps the file in a multipart part named "file" that keeps the file's own name;
            // HeadImageObserver receives the upload result.
            final MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            //设置头像
            d0.a().uploadHeadImage(body).compose(d0.a(this, true))
                    .subscribe(new HeadImageObserver(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_fragment, container, false);
        // Registration here is paired with the unregister in onDestroyView, so each view creation
        // registers exactly once.
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingManager();
        viewModel = new ViewModelProvider(this).get(BaseViewModel.class);
        d0.a((com.qmuiteam.qmui.layout.IQMUILayout) binding.layoutDial);
        //滑动折叠头像部分
        binding.appBarLayout.addOnOffsetChangedListener(
                new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
                        // verticalOffset grows more negative as the bar collapses; multiplying by
                        // 1.0f forces float division. With a scroll range of 300, an offset of
                        // -300 gives 1.0, which hides the header and shows the toolbar; an offset
                        // of -150 gives 0.5, which shows the header and removes the toolbar from
                        // layout.
                        binding.layoutHeader.setVisibility(
                                Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()
                                        == 1.0f ? View.INVISIBLE : View.VISIBLE);
                        binding.layoutToolbar.setVisibility(Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()
                                == 1.0f ? View.VISIBLE : View.GONE);
                    }
                });

        adapter = new MultiTypeAdapter();
        adapter.register(MineItem.class, new MineItemAdapter(this));
        adapter.register(SplitItem.class, new SplitItemAdapter());

        binding.recyclerView.setAdapter(adapter);
        // Fills the list right away; the observers below call this again whenever the user or the
        // standard changes.
        refreshItems();

        // Tied to the view lifecycle, so updates stop when the view is destroyed, even though the
        // fragment itself may live on.
        BleManager.getInstance().connectionLiveData.observe(getViewLifecycleOwner(), state -> {
            if (!state) {
                binding.tvConnectState.setText(R.string.home_bluetooth_unconnect);
            }
            //绑定成功
            if (!state.equals(connected) && state) {
                binding.tvConnectState.setText(R.string.home_bluetooth_connected);
                if (DataSyncUtils.isDialSupported()) {
                    new ReadWatchClockTask().execute("syncData");
                }
            }
            connected = state;
        });

        DeviceDataViewModel.ViewModelHolder.instance.selectedDial.observe(getViewLifecycleOwner(), new Observer<WatchDialBean>() {
            @Override
            public void onChanged(WatchDialBean bean) {
                // An empty image URL shows the default dial background; otherwise the image is
                // loaded with 8 dp rounded corners, converted to pixels for the current screen.
                if (TextUtils.isEmpty(bean.getImgUrl())) {
                    binding.ivDial.setImageResource(R.drawable.shape_dial_bg);
                    return;
                }
                Glide.with(MineFragment.this).load(bean.getImgUrl())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(AutoSizeUtils.dp2px(getContext(), 8))))
                        .into(new AvatarImageTarget(MineFragment.this));
            }

        });

        DeviceDataViewModel.ViewModelHolder.instance.statusCode.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A value of -1 hides the battery graphic and shows the placeholder text; any
                // other value is treated as a percentage, so 75 sets the graphic to 75 and the
                // label to "75%".
                if (integer == -1) {
                    binding.tvBattery.setVisibility(View.VISIBLE);
                    binding.batteryView.setVisibility(View.GONE);
                    binding.tvBattery.setText(R.string.health_default_value);
                } else {
                    binding.tvBattery.setVisibility(View.VISIBLE);
                    binding.batteryView.setVisibility(View.VISIBLE);
                    binding.batteryView.setPower(integer);
                    binding.tvBattery.setText(integer + "%");
                }

            }
        });

        DeviceDataViewModel.ViewModelHolder.instance.currentUser.observe(getViewLifecycleOwner(), new Observer<UserBean.User>() {
            @Override
            public void onChanged(UserBean.User user) {
                // The list is rebuilt first, because it reads the saved device name, which can
                // change together with the user.
                refreshItems();
                // The display name falls back from nickname to mobile number to email, and the
                // header and toolbar always show the same value.
                if (TextUtils.isEmpty(user.getNickName())) {
                    if (TextUtils.isEmpty(user.getMobile())) {
                        binding.tvName.setText(user.getEmail());
                        binding.tvToolbarName.setText(user.getEmail());
                    } else {
                        binding.tvName.setText(user.getMobile());
                        binding.tvToolbarName.setText(user.getMobile());
                    }
                } else {
                    binding.tvName.setText(user.getNickName());
                    binding.tvToolbarName.setText(user.getNickName());
                }

                if (TextUtils.isEmpty(user.getHeadImgUrl())) {
                    binding.ivAvatar.setImageResource(R.drawable.pic_mine_icon);
                    binding.ivToolbarAvatar.setImageResource(R.drawable.pic_mine_icon);
                } else {
                    // skipMemoryCache makes Glide skip its in-memory cache, so the avatar is
                    // loaded again each time a user arrives; the circle-cropped result goes to
                    // DoubleImageTarget.
                    Glide.with(MineFragment.this).load(user.getHeadImgUrl()).skipMemoryCache(true)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(new DoubleImageTarget(MineFragment.this));
                }

            }
        });
        DeviceDataViewModel.ViewModelHolder.instance.bpStandard.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                refreshItems();
            }
        });

        binding.layoutSync.setOnClickListener((View v) -> {
            // Ignores taps that MiscUtils reports as rapid, so quick taps cannot start parallel
            // syncs.
            if (MiscUtils.isRapidClick()) {
                return;
            }
            String deviceName = (String) PrefsUtils.get(AppGlobals.context, "deviceName", "");
            boolean deviceIsFLogLevel = !TextUtils.isEmpty(deviceName) && DataSyncUtils.isDialSupported();
            // Dial visibility is recomputed before the connection check, so it is updated even
            // when the sync then stops for lack of a watch.
            binding.layoutDial.setVisibility(deviceIsFLogLevel ? View.VISIBLE : View.GONE);
            //如果未连接手表，直接返回
            if (!BleManager.getInstance().isConnected()) {
                Toast.makeText(AppGlobals.context, R.string.watch_disconnect, Toast.LENGTH_SHORT).show();
                return;
            }

            // With dial support, ReadWatchClockTask gets the ReloadObserver callback; without it,
            // the battery task gets ReloadOnErrorObserver. In both cases the battery read runs.
            loadingDialog.show(getActivity());
            final BatteryLevelTask task = new BatteryLevelTask();
            task.execute("syncData");
            if (DataSyncUtils.isDialSupported()) {
                final ReadWatchClockTask readWatchClockTask = new ReadWatchClockTask();
                readWatchClockTask.execute("syncData");
                readWatchClockTask.callback = new ReloadObserver(this);
            } else {
                task.callback = new ReloadOnErrorObserver(this);
            }
        });

        binding.layoutDial.setOnClickListener((View v) -> {
            Intent intent = new Intent(getActivity(), DialManagerActivity.class);
            startActivity(intent);
        });

        // Both avatars open the same sheet, and showPhotoPopup keeps a second tap from stacking a
        // new one.
        binding.ivAvatar.setOnClickListener((View v) -> {
            showPhotoPopup(v);
        });
        binding.ivToolbarAvatar.setOnClickListener((View v) -> {
            showPhotoPopup(v);
        });
        // Requests the user info once per view creation; the result goes to UserInfoObserver with
        // the view model.
        d0.a().getUserInfo().compose(d0.a(this, true))
                .subscribe(new UserInfoObserver(viewModel, this));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters only when registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //刷新列表
    public final void refreshItems() {
        // Builds a new list on every call and replaces the adapter's whole list, so the order of
        // the add calls below is the order shown on screen.
        Items items = new Items();

        String deviceName = (String) PrefsUtils.get(AppGlobals.context, "deviceName", "");
        // The dial area needs both a saved device name and dial support, while the device area
        // needs only the name; no saved name hides both.
        boolean deviceIsFLogLevel = !TextUtils.isEmpty(deviceName) && DataSyncUtils.isDialSupported();
        binding.layoutDial.setVisibility(deviceIsFLogLevel ? View.VISIBLE : View.GONE);
        binding.layoutDevice.setVisibility(TextUtils.isEmpty(deviceName) ? View.GONE : View.VISIBLE);
        // The watch row shows "SN:" followed by the saved name, so "AB12" becomes "SN:AB12"; with
        // no name the row shows an empty subtitle.
        items.add(
                new MineItem(
                        R.drawable.icon_device,
                        getResources().getString(R.string.my_watch),
                        TextUtils.isEmpty(deviceName) ? "" : "SN:" + deviceName, MineItem.MineItemType.MINE_DEVICE));

        items.add(new MineItem(R.drawable.icon_myfamily, getResources().getString(R.string.my_family_follow_title), MineItem.MineItemType.MINE_FAMILY));
        items.add(new MineItem(R.drawable.icon_bplevel, getString(R.string.bp_activity_title_standard_select), MineItem.MineItemType.BP_STANDARD));
        items.add(new MineItem(R.drawable.icon_unit, getString(R.string.unit_title), MineItem.MineItemType.UNIT));
        items.add(new MineItem(R.drawable.icon_set, getResources().getString(R.string.account_setting), MineItem.MineItemType.ACCOUNT_SET));
        items.add(new MineItem(R.drawable.icon_myinformation, getResources().getString(R.string.personal_info), MineItem.MineItemType.USER_INFO));
        // The separator splits the device and account rows from the feedback, version, clear-data
        // and logout rows.
        items.add(new SplitItem());
        items.add(new MineItem(R.drawable.icon_feedback, getResources().getString(R.string.feedback), MineItem.MineItemType.FEED_BACK));
        String aboutTitle = getResources().getString(R.string.about);
        String appVersion = "";
        try {
            // Prefixes the version name, so "2.1.0" becomes "V2.1.0"; if the package lookup
            // throws, the trace is printed and the version row shows an empty subtitle.
            appVersion = "V" + AppGlobals.context.getPackageManager().getPackageInfo(AppGlobals.context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        items.add(new MineItem(R.drawable.icon_version, aboutTitle, appVersion, MineItem.MineItemType.APP_VERSION));
        items.add(new MineItem(R.drawable.icon_clearcache, getResources().getString(R.string.clear_data), MineItem.MineItemType.CLEAR_DATA));
        items.add(new MineItem(R.drawable.icon_exit, getResources().getString(R.string.logout), MineItem.MineItemType.LOG_OUT));
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    //显示选择头像弹窗
    public final void showPhotoPopup(final View v) {
        // A sheet is built only when none exists or the last one has closed; while one is showing,
        // the call does nothing.
        if (dialog == null || !dialog.isShowing()) {
            final View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_takephoto, null);
            dialog = SheetDialogs.showBottomSheet(getActivity(), contentView, new ViewClickHandler(this));
        }
    }

    //按钮事件
    public static void bindPopupActions(final MineFragment fragment, final View contentView) {
        LinearLayout selectFromGallery = (LinearLayout) contentView.findViewById(R.id.ll_select_from_gallery);
        LinearLayout takePhoto = (LinearLayout) contentView.findViewById(R.id.ll_take_photo);
        LinearLayout cancle = (LinearLayout) contentView.findViewById(R.id.ll_cancle);
        cancle.setOnClickListener((View v) -> {
            fragment.dialog.dismiss();
        });
        selectFromGallery.setOnClickListener((View v) -> {
            // Both pickers use the same settings: one image, a 1:1 crop with a circle overlay,
            // crop frame, grid and rotation off, scaling on, and compression on. They differ only
            // in gallery versus camera and in the request code that onActivityResult checks.
            final PictureSelectionModel pictureSelectionModel = PictureSelector.create(fragment).openGallery(PictureMimeType.ofImage());
            pictureSelectionModel.imageEngine(GlidePictureEngine.getInstance())
                    .selectionMode(PictureConfig.SINGLE)
                    .setPictureUIStyle(PictureSelectorUIStyle.ofNewStyle())
                    .isEditorImage(false)
                    .isCamera(false)
                    .imageSpanCount(3)
                    .isEnableCrop(true)
                    // 圆形裁剪
                    .circleDimmedLayer(true)
                    // 图片裁剪是否显示层
                    .showCropFrame(false)
                    // 图片裁剪是否显示网格层
                    .showCropGrid(false)
                    // 图片裁剪是否可以旋转
                    .rotateEnabled(false)
                    // 图片裁剪是否可缩放
                    .scaleEnabled(true)
                    // 裁剪边框的宽度
                    .setCircleStrokeWidth(3)
                    .minimumCompressSize(100)
                    .cutOutQuality(90)
                    .freeStyleCropMode(0)
                    .withAspectRatio(1, 1)
                    .isCropDragSmoothToCenter(true)
                    .isCompress(true)
                    .synOrAsy(false)
                    .isAutomaticTitleRecyclerTop(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
            // The sheet is dismissed after the picker launches, because the picker's result comes
            // back through onActivityResult and not through the sheet.
            fragment.dialog.dismiss();
        });
        takePhoto.setOnClickListener((View v) -> {
            // 单独拍照
            PictureSelector.create(fragment)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(GlidePictureEngine.getInstance())
                    .selectionMode(PictureConfig.SINGLE)
                    .setPictureUIStyle(PictureSelectorUIStyle.ofNewStyle())
                    .isEditorImage(false)
                    .isCamera(false)
                    .imageSpanCount(3)
                    .isEnableCrop(true)
                    .circleDimmedLayer(true)
                    // 图片裁剪是否显示层
                    .showCropFrame(false)
                    // 图片裁剪是否显示网格层
                    .showCropGrid(false)
                    // 图片裁剪是否可以旋转
                    .rotateEnabled(false)
                    // 图片裁剪是否可缩放
                    .scaleEnabled(true)
                    // 裁剪边框的宽度
                    .setCircleStrokeWidth(3)
                    .minimumCompressSize(100)
                    .cutOutQuality(90)
                    .freeStyleCropMode(0)
                    .withAspectRatio(1, 1)
                    .isCropDragSmoothToCenter(true)
                    .isCompress(true)
                    .synOrAsy(false)
                    .isAutomaticTitleRecyclerTop(true)
                    .forResult(PictureConfig.REQUEST_CAMERA);
            // Same as for the gallery: dismissal comes after the camera picker is launched with
            // REQUEST_CAMERA.
            fragment.dialog.dismiss();
        });
    }
}
