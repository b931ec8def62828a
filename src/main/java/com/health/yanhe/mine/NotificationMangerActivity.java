/*
 * Shows a list of apps, each with a notification switch, in a RecyclerView. Each toggle writes its
 * boolean state to KvStore at once. Turning on "Phone" first shows a dialog; dismissing it with
 * its button requests four phone-related permissions. Each granted permission posts a
 * NotificationPostRunnable on the main looper after 200 ms, and each denied one shows a toast.
 * onDestroy disposes the pending permission subscription.
 */
package com.health.yanhe.mine;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.health.yanhe.BaseActivity;
import com.health.yanhe.doctor.R;

import app.mine.bind.NotificationCloseListener;
import app.mine.bind.NotificationPostRunnable;
import app.util.KvStore;
import app.popup.SheetDialogs;
import app.common.AppGlobals;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * One switch per app in a fixed list. Each switch's state is stored in KvStore under the app's
 * display name.
 */
public class NotificationMangerActivity extends BaseActivity {
    @BindView(R.id.titlebar_iv_return)
    public ImageView titlebarIvReturn;
    @BindView(R.id.titlebar_tv_title)
    public TextView titlebarTvTitle;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;

    /**
     * Created in onCreate with this activity and used only by the Phone switch.
     */
    public RxPermissions permissionHelper;
    /**
     * Holds only the latest request; turning Phone on again replaces the reference.
     */
    public io.reactivex.disposables.Disposable permissionSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_manager);
        ButterKnife.bind(this);
        titlebarIvReturn.setOnClickListener(new NotificationCloseListener(this));
        titlebarTvTitle.setText(R.string.notification_manager);
        permissionHelper = new RxPermissions(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(new AppListAdapter());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops pending permission results from running after the activity is destroyed.
        if (permissionSubscription != null && !permissionSubscription.isDisposed()){
            permissionSubscription.dispose();
        }
    }

    /**
     * appNames and appIcons are parallel arrays read by the same position; the item count comes
     * from appNames, so a name without a matching icon throws ArrayIndexOutOfBoundsException when
     * bound.
     */
    public class AppListAdapter extends RecyclerView.Adapter {
        /**
         * These names are also the KvStore keys, so renaming an entry loses its stored switch
         * state.
         */
        public String[] appNames = new String[]{"Wechat", "QQ", "SMS", "Phone", "Whatsapp", "Messenger", "Instagram", "Viber", "Line", "Snapchat", "Facebook", "Twitter"};
        public int[] appIcons = new int[]{R.drawable.icon_wechat_nor,
                R.drawable.icon_qq_nor,
                R.drawable.icon_information_nor,
                R.drawable.icon_phone_nor,
                R.drawable.icon_whatsapp_nor,
                R.drawable.icon_messenger_nor,
                R.drawable.icon_instagram_nor,
                R.drawable.icon_viber_nor,
                R.drawable.icon_line_nor,
                R.drawable.icon_snapchat_nor,
                R.drawable.icon_facebook_nor,
                R.drawable.icon_twitter_nor
        };

        @Override
        public int getItemCount() {
            return appNames.length;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AppViewHolder vh = (AppViewHolder) holder;
            vh.appNameView.setText(appNames[position]);
            vh.appIconView.setBackgroundResource(appIcons[position]);
            // The old listener is removed first: on a recycled holder it would otherwise store
            // this row's value under the previous row's key when setChecked fires.
            vh.switchButton.setOnCheckedChangeListener(null);
            vh.switchButton.setChecked(KvStore.getBoolean(appNames[position]));
            vh.switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    KvStore.put(appNames[position], isChecked);
                    // Only switching Phone on triggers the dialog; switching it off just stores
                    // false.
                    if ("Phone".equals(appNames[position]) && isChecked) {
                        SheetDialogs.showAlertDialog(NotificationMangerActivity.this, R.string.call_log_permisson_tip, R.string.know, new kotlin.jvm.functions.Function0() {
                            @Override
                            public Object invoke() {
                                // requestEach emits one result per permission, so up to four
                                // runnables or toasts can follow a single request.
                                permissionSubscription = permissionHelper.requestEach(Manifest.permission.ANSWER_PHONE_CALLS,
                                        Manifest.permission.READ_CALL_LOG,
                                        Manifest.permission.READ_CONTACTS,
                                        Manifest.permission.READ_PHONE_STATE)
                                        .subscribe(permission -> {
                                            if (permission.granted) {
                                                Handler handler = new Handler(Looper.getMainLooper());
                                                handler.postDelayed(new NotificationPostRunnable(this), 200L);
                                            } else {
                                                // The toast uses the application context from
                                                // AppGlobals rather than the activity.
                                                Toast.makeText(AppGlobals.context, getResources().getString(R.string.end_call_tip), Toast.LENGTH_LONG).show();
                                            }
                                        });
                                return null;
                            }
                        });
                    }
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            View itemView = LayoutInflater.from(NotificationMangerActivity.this).inflate(R.layout.activity_notification_item, parent, false);
            return new AppViewHolder(itemView);
        }
    }

    /**
     * Static, so it holds no activity reference; it caches the three row views that
     * onBindViewHolder updates.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView appIconView;
        public TextView appNameView;
        public SwitchCompat switchButton;

        public AppViewHolder(View itemView) {
            super(itemView);
            appIconView = itemView.findViewById(R.id.iv_app_icon);
            appNameView = itemView.findViewById(R.id.tv_app_name);
            switchButton = itemView.findViewById(R.id.switch_button);
        }
    }
}
