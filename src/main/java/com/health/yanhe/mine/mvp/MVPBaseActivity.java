/*
 * Base for activities that pair with a presenter holding a reference to its view. onCreate builds
 * the presenter via createPresenter, stores it in both presenter fields and hands it a weak
 * reference to this activity. onDestroy clears that reference. onResume and onStop treat the
 * presenter as a BaseDfuPresenter. onResume gives it a fresh RomInfo filled from shared
 * preferences, and onStop saves its state, so any subclass with a non-null presenter must return a
 * BaseDfuPresenter.
 */
package com.health.yanhe.mine.mvp;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.health.yanhe.BaseActivity;

import app.base.ref.ReferenceHolder;
import app.common.AppGlobals;
import app.dial.ota.BaseDfuPresenter;
import app.dial.ota.RomInfo;
import app.util.OtaTestConfig;
import app.util.PreferenceUtils;

import d.z.d0;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 *
 * @param <V> 被代理的View类型
 * @param <P> Presenter类型
 */
public abstract class MVPBaseActivity<V, P extends ReferenceHolder<V>> extends BaseActivity {
    /**
     * mPresenter and presenter are both set to the same object in onCreate.
     */
    public P mPresenter;
    public P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        presenter = mPresenter;
        if (mPresenter != null) {
            // 绑定View的弱引用
            mPresenter.referent = new WeakReference<>((V) this);
            Log.d("MVPBasePresenter", mPresenter + " attachView mViewRef = " + String.valueOf(mPresenter.referent));
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // The weak reference is cleared as well as dropped, so any copy of it the presenter
            // still holds also returns null afterwards.
            Reference<?> viewRef = mPresenter.referent;
            if (viewRef != null) {
                viewRef.clear();
                mPresenter.referent = null;
            }
            Log.d("MVPBasePresenter", mPresenter + " detachView!!! mViewRef = " + String.valueOf(mPresenter.referent));
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            // The cast throws ClassCastException if createPresenter returned any other presenter
            // type.
            BaseDfuPresenter dfuPresenter = (BaseDfuPresenter) mPresenter;
            // 从本地配置读取固件信息
            RomInfo romInfo = new RomInfo();
            dfuPresenter.otaConfig = romInfo;
            SharedPreferences preferences = PreferenceUtils.InstanceHolder.instance.getSharedPreferences(AppGlobals.context, "sp_health_settings_bohai");
            romInfo.url = preferences.getString("DFU_INFO_URL", "");
            romInfo.text = preferences.getString("DFU_INFO_TEXT", "");
            romInfo.md5 = preferences.getString("DFU_INFO_MD5", "");
            romInfo.size = preferences.getLong("DFU_INFO_SIZE", 76L);
            romInfo.buildNo = preferences.getLong("DFU_INFO_BUILD_NO", 0L);
            romInfo.version = preferences.getLong("DFU_INFO_VERSION", 0L);
            int state = dfuPresenter.state;
            Log.d("BaseDFUPresenter", "[resetView] mSatate = " + dfuPresenter.state);
            if (dfuPresenter.isUpgrading()) {
                Log.w("BaseDFUPresenter", "BaseDFUPresenter[resetView] mSatate = " + dfuPresenter.state);
                if (state == 1000 && !OtaTestConfig.isEnabled()) {
                }
            }
            Log.w("BaseDFUPresenter", "[resume] mSatate = " + dfuPresenter.state);
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        if (mPresenter != null) {
            BaseDfuPresenter dfuPresenter = (BaseDfuPresenter) mPresenter;
            // apply writes the state asynchronously, and the name of the preference file comes
            // from BaseDfuPresenter.
            PreferenceUtils.putInt(AppGlobals.context, BaseDfuPresenter.getPreferenceName(), "DFU_STATE_PREFERENCE", dfuPresenter.state).apply();
            Log.w("BaseDFUPresenter", "[stop] mSatate = " + dfuPresenter.state);
        }
    }

    public abstract P createPresenter();
}
