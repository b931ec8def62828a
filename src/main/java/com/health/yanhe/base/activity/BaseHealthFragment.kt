/*
 * Base for the home health fragment. The constructor lambda inflates a ViewBinding in
 * onCreateView, where the fragment also registers with EventBus and posts the stored "key_unit"
 * value to the shared dialIndex LiveData. onViewCreated observes dialIndex, statusCode and the BLE
 * connection LiveData against viewLifecycleOwner. Their values go to healthView or to the
 * connection handler, which rewrites the status text and battery icon and starts a reconnect sync.
 * onDestroyView unregisters, clears the handler and disposables and drops the binding, while each
 * lifecycle callback pushes a FragmentEvent into a BehaviorSubject.
 */
package com.health.yanhe.base.activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding

import com.health.yanhe.doctor.R
import com.health.yanhe.fragments.HealthFrag
import com.trello.rxlifecycle3.android.FragmentEvent

import app.util.AppConfig
import app.util.DeviceDataViewModel
import app.util.KvStore
import app.event.FamilyValue
import app.home.cards.HomeCardUpdater
import app.ui.account.HrvViewModel
import app.databinding.HealthFragmentBinding
import app.core.PrefsUtils
import app.common.AppGlobals
import com.tbruyelle.rxpermissions2.RxPermissions
import ble.BleManager

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

abstract class BaseHealthFragment(private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding) :
    Fragment() {


    var binding: ViewBinding? = null
    /**
     * Must be assigned before statusCode delivers a value, because the statusCode observer calls
     * it through a non-null assertion.
     */
    @JvmField var healthView: HomeCardUpdater? = null
    var handler: Handler? = null
    private val disposables = CompositeDisposable()
    val viewModel: HrvViewModel by viewModels()
    private val lifecycleSubject: BehaviorSubject<FragmentEvent> = BehaviorSubject.create()
    var unitType = 0
    @JvmField var deviceManager: RxPermissions? = null
    abstract fun setupViews()
    /**
     * Not reset in onDestroyView, so only the first connection callback in the fragment's life is
     * dropped, not the first one after the view is recreated.
     */
    var skipNextUpdate = true // 跳过首次连接状态回调

    override fun onAttach(context: Context) {
        super.onAttach(context)
        lifecycleSubject.onNext(FragmentEvent.ATTACH)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleSubject.onNext(FragmentEvent.CREATE)

    }

    @JvmField var viewDisposable: Disposable? = null
    /**
     * Overrides inherit these false defaults and cannot redeclare them, so Kotlin callers may omit
     * any of the flags.
     */
    abstract fun startSyncWatchData(
        overviewData: Boolean = false,
        connectReal: Boolean = false,
        connectSuccess: Boolean = false,
        reconnect: Boolean = false
    )
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // EventBus registration here is paired with the unregister in onDestroyView, so each new
        // view registers once; EventBus rejects a subscriber class with no @Subscribe method, so
        // subclasses must declare one.
        binding = bindingInflater(inflater, container, false)
        // EventBus 注册
        EventBus.getDefault().register(this)

        // The stored unit index (default 0) is posted rather than set, and LiveData hands the
        // latest value to the dialIndex observer attached in onViewCreated.
        val switchUnit = KvStore.mmkv.decodeInt("key_unit", 0)
        DeviceDataViewModel.ViewModelHolder.instance.dialIndex.postValue(switchUnit)

        return binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW)
        // Each observer is tied to viewLifecycleOwner, so it stops with the view and is attached
        // again whenever the view is recreated.
        DeviceDataViewModel.ViewModelHolder.instance.dialIndex.observe(viewLifecycleOwner) { onTodaySportChanged(it) }
        DeviceDataViewModel.ViewModelHolder.instance.statusCode.observe(viewLifecycleOwner) { onBatteryChangedInternal(it) }
        BleManager.Holder.INSTANCE.connectionLiveData.observe(viewLifecycleOwner) { onConnectionChanged(it) }
    }

    override fun onStart() {
        super.onStart()

        lifecycleSubject.onNext(FragmentEvent.START)

    }

    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(FragmentEvent.RESUME)

    }

    /**
     * The value is ignored: any dialIndex change only refreshes the today-sport card, and nothing
     * happens while healthView is null.
     */
    private fun onTodaySportChanged(todaySport: Int?) {
        healthView?.updateTodaySportUI()
    }


    private fun onConnectionChanged(connected: Boolean) {
        if (skipNextUpdate) {
            skipNextUpdate = false
            return
        }
        if (connected) {
            // Casts to HealthFrag, so a subclass that is not one throws ClassCastException here.
            // Pending handler messages are cleared first, and the UI update, onDeviceConnected and
            // the reconnect sync run only when a device name is stored.
            val frag = this as HealthFrag
            frag.handler?.removeCallbacksAndMessages(null)
            if (PrefsUtils.hasDeviceName()) {
                val healthBinding = frag.binding as HealthFragmentBinding?
                if (healthBinding != null) {
                    healthBinding.tvStat4.setText(frag.resources.getString(R.string.home_bluetooth_connected))
                    healthBinding.tvStat4.setTextColor(
                        ContextCompat.getColor(
                            AppGlobals.context,
                            R.color.black
                        )
                    )
                    healthBinding.ivBattery.setImageResource(
                        R.drawable.icon_connectdevice
                    )
                }
                frag.onDeviceConnected()
                frag.startSyncWatchData(false, false, false, true)
            }
        } else {
            val frag = this as HealthFrag
            // On disconnect the UI changes even without a stored device name, and posting -1 to
            // statusCode hands -1 to initBatteryUI through the statusCode observer.
            AppConfig.getInstance().initialized = false
            EventBus.getDefault()
                .post(FamilyValue(23, 0))
            Log.i("connect-------------", "断开连接")
            val healthBinding = frag.binding as HealthFragmentBinding?
            if (healthBinding != null) {
                healthBinding.tvStat4.setText(frag.resources.getString(R.string.home_bluetooth_unconnect))
                healthBinding.tvStat4.setTextColor(
                    ContextCompat.getColor(
                        AppGlobals.context,
                        R.color.battery
                    )
                )
                healthBinding.ivBattery.setImageResource(
                    R.drawable.icon_unconnected
                )
            }
            DeviceDataViewModel.ViewModelHolder.instance.statusCode.postValue(-1)
        }
    }


    override fun onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE)
        super.onPause()

    }

    override fun onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP)
        super.onStop()

    }

    override fun onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW)
        // A CompositeDisposable stays disposed, so anything added to it after this point, even
        // from a recreated view, is disposed at once.
        disposables.dispose()
        // EventBus 注销
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        handler?.removeCallbacksAndMessages(null)
        viewDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        // Cleared after the rest of the teardown, so code that reads binding after onDestroyView
        // gets null.
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY)
        super.onDestroy()

    }

    override fun onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH)
        super.onDetach()

    }

    private fun onBatteryChangedInternal(batteryInfo: Int?) {
        healthView!!.initBatteryUI(batteryInfo)
    }
}
