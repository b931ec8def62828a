/*
 * Keeps one process-wide link between the app and a paired watch. A broadcast receiver pushes time
 * or network state over BleManager's PaceDeviceProtocol whenever the time, time zone, date or
 * connectivity changes. A main-looper Handler takes pair-state and GMT messages. Pair state 4
 * sends the OS type, reads the ROM version, and writes network state and the user account. When a
 * stored flag asks, it also writes the password and the wrist-detect switch. Time and GMT writes
 * retry through counters that the anonymous callbacks share. DeviceManagerHolder holds the
 * instance.
 */
package app.dial.ota;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.pacewear.blecore.model.BluetoothLeDevice;
import com.pacewear.future.Promise;
import com.pacewear.protocal.IPaceProtocal;

import app.common.AppGlobals;
import app.util.ClosePasswordFailCallback;
import app.util.ClosePasswordSuccessCallback;
import app.util.PreferenceUtils;
import app.util.SetNetworkStatusFailCallback;
import app.util.SetNetworkStatusSuccessCallback;
import app.util.WriteAccountFailCallback;
import app.util.WriteAccountSuccessCallback;
import app.util.WriteDataManager;
import app.util.ErrorForwardCallback;
import app.util.ResolveSuccessCallback;
import ble.BleManager;
import app.future.ErrorHandler;
import app.future.Pipeline;
import app.future.SuccessHandler;
import app.device.parser.PaceDeviceProtocol;
import ble.exception.ConnectException2;
import app.scan.base.ScanEventHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.msgpack.value.Value;
import org.msgpack.value.ValueFactory;

public class PaceDeviceManager
  implements Handler.Callback
{
  /**
   * Retries allowed after a first failure. Starting from a zero counter, a time or GMT write goes
   * out at most four times (counts 0→1→2→3, then 3<3 fails) before its counter returns to 0.
   */
  private static final int MAX_RETRY_TIMES = 3;
  /**
   * Message.what for a GMT write; obj holds the Integer offset handed to writeGmtTime.
   */
  private static final int MSG_GMT_TIME = 1;
  /**
   * Message.what for a pair-state change; obj holds the Integer state, and only 4 starts the
   * post-connect set-up.
   */
  private static final int MSG_PAIR_STATE = 2;
  /**
   * Retry flags and counts that resetRetryState clears as one group.
   */
  public boolean connectRetrying;
  public int connectFailRetryCount;
  /**
   * Counts failed write_gmt_time attempts. It returns to 0 on success, on giving up, and when pair
   * state 4 arrives with the link up.
   */
  public int gmtRetryCount = 0;
  /**
   * Counts failed write_time attempts across syncSystemTime calls; it returns to 0 on success or
   * after the last retry.
   */
  public int timeRetryCount = 0;
  /**
   * Last connectivity state stored by syncNetState; an unforced call writes to the device only
   * when the fresh state differs from it.
   */
  public boolean networkConnected;
  public int pairRetryCount;
  public boolean pairRetrying;
  public boolean pairStateRetrying;
  /**
   * When true, the next connect() skips a single BleManager connect and clears the flag.
   */
  public boolean resumeFromProblems = false;

  /**
   * Bound to the main looper with this object as callback, so pair-state and GMT messages are
   * handled on the main thread.
   */
  public Handler handler;
  public ExecutorService executor = Executors.newFixedThreadPool(3);

  /**
   * Private, so the instance comes from DeviceManagerHolder. The receiver is registered here, on
   * AppGlobals.context.
   */
  private PaceDeviceManager()
  {
    this.handler = new Handler(Looper.getMainLooper(), this);
    this.gmtRetryCount = 0;
    this.resumeFromProblems = false;
    this.connectFailRetryCount = 0;
    this.pairRetryCount = 0;
    this.connectRetrying = false;
    this.pairRetrying = false;
    this.pairStateRetrying = false;

    // One receiver serves four actions: the three time actions resync the clock, and
    // CONNECTIVITY_CHANGE resends network state.
    IntentFilter filter = new IntentFilter("android.intent.action.TIMEZONE_CHANGED");
    filter.addAction("android.intent.action.TIME_SET");
    filter.addAction("android.intent.action.DATE_CHANGED");
    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
    AppGlobals.context.registerReceiver(new BroadcastReceiver() {

      @Override
      public void onReceive(Context paramContext, Intent paramIntent)
      {
        String str = paramIntent.getAction();
        Log.d("PaceDeviceManager", new StringBuilder().append("mTimeAndNetConnectReceiver action").append(str).append(" time : ")
                .append(System.currentTimeMillis()).append(" date : ").append(new Date().toString()).toString());
        if (TextUtils.equals(str, "android.intent.action.TIMEZONE_CHANGED")) {
          PaceDeviceManager.this.syncSystemTime();
        }
        else if (TextUtils.equals(str, "android.intent.action.TIME_SET")) {
          PaceDeviceManager.this.syncSystemTime();
        }
        else if (TextUtils.equals(str, "android.intent.action.DATE_CHANGED")) {
          PaceDeviceManager.this.syncSystemTime();
        }
        else if (TextUtils.equals(str, "android.net.conn.CONNECTIVITY_CHANGE")) {
          // false means write only on a change, so repeated connectivity broadcasts with no change
          // send nothing.
          PaceDeviceManager.this.syncNetState(false);
        }
      }
    }, filter);
  }

  /**
   * Treats a missing ConnectivityManager or no active network as disconnected. With paramBoolean
   * true it always writes; otherwise it writes only a change. The payload is [state, 1], where
   * state is 1 when connected: Wi-Fi up gives [1, 1].
   */
  public final void syncNetState(boolean paramBoolean)
  {
    ConnectivityManager localConnectivityManager = (ConnectivityManager)AppGlobals.context.getSystemService("connectivity");
    NetworkInfo activeNetworkInfo;
    if (localConnectivityManager != null)
    {
      activeNetworkInfo = localConnectivityManager.getActiveNetworkInfo();
    }
    else {
      activeNetworkInfo = null;
    }
    boolean bool;
    if (activeNetworkInfo != null)
    {
      bool = activeNetworkInfo.isConnected();
    }
    else {
      bool = false;
    }
    if ((paramBoolean) || (this.networkConnected != bool))
    {
      // Stored before the write is tried, so later calls compare against this value whatever the
      // write's outcome.
      this.networkConnected = bool;
      Log.d("PaceDeviceManager", "writePhoneNetState ");
      WriteDataManager writeData = WriteDataManager.SingletonHolder.INSTANCE;
      int state = this.networkConnected ? 1 : 0;
      Log.d("WriteDataUtils", "writePhoneNetState");
      Promise promise = new Promise<>();
      // The write_network request goes out only when checkConnected returns true for this promise.
      if (writeData.checkConnected(promise, "writePhoneNetState"))
      {
        PaceDeviceProtocol protocol = (PaceDeviceProtocol)BleManager.Holder.INSTANCE.protocol;
        List<Value> list = new ArrayList<>();
        list.add(ValueFactory.newInteger(state));
        list.add(ValueFactory.newInteger(1));
        // Both callbacks get the same promise and whether the sent state was connected.
        protocol.writeValue("write_network", ValueFactory.newArray(list))
                .subscribe(new SetNetworkStatusSuccessCallback(writeData, state != 0, promise))
                .onError(new SetNetworkStatusFailCallback(writeData, state != 0, promise));
      }
    }
  }

  /**
   * Callers cast this to PaceDeviceProtocol before writing.
   */
  public final IPaceProtocal getProtocal()
  {
    return BleManager.getInstance().protocol;
  }

  public boolean isConnected()
  {
    return BleManager.getInstance().isConnected();
  }

  /**
   * While disconnected, returns a pipeline already rejected with "device not connect". Otherwise
   * it fails with the read error, or with "empty version" on a null or empty list. For any other
   * reply it stores the list's string form as rom_version and resolves with its first element.
   */
  public Pipeline<Integer> fetchRomVersion()
  {
      Promise localPromise = new Promise<>();
      if (!isConnected())
      {
          localPromise.reject(new RuntimeException("device not connect"));
          return localPromise.future;
      }
      ((PaceDeviceProtocol)getProtocal()).readVersion().onError(new ErrorHandler()
      {
          @Override
          public void onError(Throwable paramAnonymousThrowable)
          {
              Log.d("PaceDeviceManager", "\u8bfb\u53d6\u7248\u672c\u53f7\u5931\u8d25");
              localPromise.reject(paramAnonymousThrowable);
          }
      }).subscribe(new SuccessHandler()
      {
          @Override
          public void onSuccess(Object paramAnonymousObject)
          {
              List localList = (List)paramAnonymousObject;
              Log.d("PaceDeviceManager", "\u5f53\u524d\u7248\u672c\u53f7\uff1a" + localList);
              if ((localList != null) && (localList.size() > 0)) {
                  // Concatenating with "" stores List.toString(): a reply holding Integers 5 and 2
                  // is saved as "[5, 2]" and resolves with 5.
                  PreferenceUtils.putString(AppGlobals.context, "sp_health_settings_bohai", "rom_version", "" + localList).commit();
                  localPromise.resolve(localList.get(0));
              } else {
                  localPromise.reject(new RuntimeException("empty version"));
              }
          }
      });
      return localPromise.future;
  }

  /**
   * Clears the connect and pair retry flags and counts. handleMessage calls it for each pair-state
   * message and again after the state-4 requests are issued. gmtRetryCount and timeRetryCount are
   * not touched.
   */
  public final void resetRetryState()
  {
    Log.d("PaceDeviceManager", "resetRetryState");
    this.connectRetrying = false;
    this.pairRetrying = false;
    this.pairStateRetrying = false;
    this.connectFailRetryCount = 0;
    this.pairRetryCount = 0;
  }

  /**
   * Sends write_time with [epoch seconds, UTC offset seconds] while connected; a failure resends
   * through timeRetryCount, at most MAX_RETRY_TIMES times.
   */
  public void syncSystemTime()
  {
    if (!isConnected()) {
      return;
    }
    Log.d("PaceDeviceManager", "writeSysTime");
    Calendar calendar = Calendar.getInstance();
    int zoneOffset = calendar.get(Calendar.ZONE_OFFSET);
    // ZONE_OFFSET and DST_OFFSET are in milliseconds, so the sum over 1000 gives seconds: a +1
    // hour zone with +1 hour DST gives (3600000 + 3600000) / 1000 = 7200.
    int timezoneOffset = (calendar.get(Calendar.DST_OFFSET) + zoneOffset) / 1000;
    int time = (int)(calendar.getTimeInMillis() / 1000L);
    Log.d("PaceDeviceManager", "setBandTime.......time = " + time + ", timezoomOffset = " + timezoneOffset);
    PaceDeviceProtocol protocol = (PaceDeviceProtocol)getProtocal();
    List<Value> list = new ArrayList<>();
    list.add(ValueFactory.newInteger(time));
    list.add(ValueFactory.newInteger(timezoneOffset));
    protocol.writeValue("write_time", ValueFactory.newArray(list)).subscribe(new SuccessHandler()
    {
      @Override
      public void onSuccess(Object paramAnonymousObject)
      {
        Log.d("PaceDeviceManager", "set system time success ");
        PaceDeviceManager.this.timeRetryCount = 0;
      }
    }).onError(new ErrorHandler()
    {
      @Override
      public void onError(Throwable paramAnonymousThrowable)
      {
        Log.d("PaceDeviceManager", "set system time fail " + PaceDeviceManager.this.timeRetryCount);
        PaceDeviceManager manager = PaceDeviceManager.this;
        if (manager.timeRetryCount < MAX_RETRY_TIMES)
        {
          manager.timeRetryCount++;
          // Each retry reads a fresh Calendar and checks the connection again, so it sends the
          // clock as it stands then, or stops quietly if the link dropped.
          manager.syncSystemTime();
        }
        else {
          manager.timeRetryCount = 0;
        }
      }
    });
  }

  /**
   * MSG_GMT_TIME writes the offset in obj. MSG_PAIR_STATE resets retry state and, only for state
   * 4, runs the post-connect sequence. Other what values do nothing, and false is returned in
   * every case.
   */
  @Override
  public boolean handleMessage(Message message)
  {
    int what = message.what;
    if (what != MSG_GMT_TIME)
    {
      if (what == MSG_PAIR_STATE)
      {
        // obj must be an Integer: another type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        int pairState = (Integer)message.obj;
        this.pairStateRetrying = false;
        Log.d("PaceDeviceManager",
                "MSG_PAIR_STATE:pairState = " + pairState + ", mOnPairStateListener = " + null
                + ", mRetryTimesForConnectFail = " + this.connectFailRetryCount);
        resetRetryState();
        // 4: device connected, push the basic settings
        if (pairState == 4)
        {
          Log.d("PaceDeviceManager", "\u8fde\u63a5\u6210\u529f \u8bbe\u7f6e\u4e00\u4e9b\u57fa\u672c\u6307\u4ee4");
          // Only resets gmtRetryCount; no GMT write is sent from this branch.
          if (isConnected())
          {
            Log.d("PaceDeviceManager", "writeGMTTime");
            this.gmtRetryCount = 0;
          }
          Log.d("PaceDeviceManager", "setPhoneOs4Android " + Build.VERSION.RELEASE);
          // The OS type write is skipped while disconnected, but the later steps still run and
          // make their own connection checks.
          if (isConnected())
          {
            IPaceProtocal protocal = getProtocal();
            IPaceProtocal.OsType type = IPaceProtocal.OsType.OS_TYPE_ANDROID;
            String release = Build.VERSION.RELEASE;
            PaceDeviceProtocol protocol = (PaceDeviceProtocol)protocal;
            List<Value> list = new ArrayList<>();
            list.add(ValueFactory.newInteger(type.data));
            // Counts bytes in the platform default charset, not characters. A release of "14" is 2
            // bytes and goes whole; a 16-byte string loses its last 2 bytes.
            int length = release.getBytes().length;
            // the device accepts at most 14 bytes of OS version
            list.add(ValueFactory.newString(release.getBytes(), 0, length < 14 ? length : 14));
            protocol.writeValue("write_os_type", ValueFactory.newArray(list))
                    .onError(new OsTypeSetFailure(this))
                    .subscribe(new OsTypeSetSuccess(this));
          }
          // The returned pipeline is not kept; its lasting effect is the stored rom_version.
          fetchRomVersion();
          // true forces the network state out even when it matches networkConnected.
          syncNetState(true);
          WriteDataManager writeData = WriteDataManager.SingletonHolder.INSTANCE;
          Log.d("WriteDataUtils", "writeUserAccount ");
          Promise accountPromise = new Promise<>();
          if (writeData.checkConnected(accountPromise, "writeUserAccount"))
          {
            PaceDeviceProtocol protocol = (PaceDeviceProtocol)BleManager.Holder.INSTANCE.protocol;
            List<Value> list = new ArrayList<>();
            // The account goes out as a one-element array holding an empty string.
            list.add(ValueFactory.newString(""));
            protocol.writeRich("write_user_account", ValueFactory.newArray(list), 0L, null, 256)
                    .subscribe(new WriteAccountSuccessCallback(writeData, accountPromise))
                    .onError(new WriteAccountFailCallback(writeData, accountPromise));
          }
          resetRetryState();
          // Sent once the requests above are issued; their results may still be pending.
          AppGlobals.context.sendBroadcast(new Intent("Action.Tws.device_connected"));
          // Password work runs only while this flag is true. PasswordChangeSuccess and
          // ClosePasswordSuccess clear it, so after a failure the next state-4 message tries
          // again.
          if (PreferenceUtils.getBoolean(AppGlobals.context, "sp_health_settings_bohai", "key_need_sync_device_password", false))
          {
            String password = PreferenceUtils.getString(AppGlobals.context, "password_lock", "KEY_PASSWORD");
            // A stored password counts as set unless it is empty or "000000". If set, the switch
            // is written true and the password bytes are sent; otherwise the switch is written
            // false and four zero bytes are sent.
            if (!TextUtils.isEmpty(password) && !TextUtils.equals(password, "") && !TextUtils.equals(password, "000000"))
            {
              WriteDataManager.SingletonHolder.INSTANCE.writeSwitch(IPaceProtocal.SwtichType.SWITCH_OFF_WRIST_DETECT, true)
                      .subscribe(new WristDetectOnSuccess(this))
                      .onError(new WristDetectOnFailure(this));
              WriteDataManager passwordWriter = WriteDataManager.SingletonHolder.INSTANCE;
              String savedPassword = PreferenceUtils.getString(AppGlobals.context, "password_lock", "KEY_PASSWORD");
              Log.d("WriteDataUtils", "writePassword");
              Promise passwordPromise = new Promise<>();
              Pipeline passwordResult;
              if (!passwordWriter.checkConnected(passwordPromise, "writePassword"))
              {
                passwordResult = passwordPromise.future;
              }
              else {
                TextUtils.isEmpty(savedPassword);
                // Default-charset bytes, so a password of "1234" goes out as four bytes.
                byte[] bytes = savedPassword.getBytes();
                ((PaceDeviceProtocol)BleManager.Holder.INSTANCE.protocol).writePassword(bytes, 0)
                        .subscribe(new ResolveSuccessCallback(passwordWriter, passwordPromise))
                        .onError(new ErrorForwardCallback(passwordWriter, passwordPromise));
                passwordResult = passwordPromise.future;
              }
              // Success clears the sync flag. Failure only logs, which leaves the flag set for the
              // next attempt.
              passwordResult.subscribe(new PasswordChangeSuccess(this)).onError(new PasswordChangeFailure(this));
            }
            else {
              WriteDataManager.SingletonHolder.INSTANCE.writeSwitch(IPaceProtocal.SwtichType.SWITCH_OFF_WRIST_DETECT, false)
                      .subscribe(new WristDetectOffSuccess(this))
                      .onError(new WristDetectOffFailure(this));
              WriteDataManager passwordWriter = WriteDataManager.SingletonHolder.INSTANCE;
              Log.d("WriteDataUtils", "closePassword");
              Promise closePromise = new Promise<>();
              Pipeline closeResult;
              if (!passwordWriter.checkConnected(closePromise, "closePassword"))
              {
                closeResult = closePromise.future;
              }
              else {
                ((PaceDeviceProtocol)BleManager.Holder.INSTANCE.protocol).writePassword(new byte[]{0, 0, 0, 0}, 0)
                        .subscribe(new ClosePasswordSuccessCallback(passwordWriter, closePromise))
                        .onError(new ClosePasswordFailCallback(passwordWriter, closePromise));
                closeResult = closePromise.future;
              }
              // Same split as the password branch: ClosePasswordSuccess clears the flag, and
              // ClosePasswordFailure only logs.
              closeResult.subscribe(new ClosePasswordSuccess(this)).onError(new ClosePasswordFailure(this));
            }
          }
        }
      }
    }
    else {
      // obj is unboxed as the offset, so a non-Integer obj throws here.
      writeGmtTime(((Integer)message.obj).intValue());
    }
    return false;
  }

  /**
   * Does nothing while connected. With no bound device, a MAC stored under pair_mac is first saved
   * as the bound device. resumeFromProblems true skips one connect and resets itself.
   */
  public void connect()
  {
    if (!isConnected())
    {
      if (BleManager.getBoundDevice(AppGlobals.context) == null)
      {
        String mac = PreferenceUtils.getString(AppGlobals.context, "host_default_sp_file", "pair_mac");
        // If pair_mac is empty or missing, nothing is bound, and the connect below still runs.
        if (!TextUtils.isEmpty(mac))
        {
          BleManager bleManager = BleManager.Holder.INSTANCE;
          BluetoothLeDevice device = new BluetoothLeDevice(BluetoothAdapter.getDefaultAdapter()
                  .getRemoteDevice(mac));
          BleManager.saveDevice(AppGlobals.context, device);
        }
      }
      Log.d("PaceDeviceManager", " connect:getIsResumeFromProblems() = " + this.resumeFromProblems);
      if (!this.resumeFromProblems)
      {
        BleManager.Holder.INSTANCE.connect();
      }
      else {
        this.resumeFromProblems = false;
      }
    }
  }

  /**
   * Sends write_gmt_time with [0, offset] while connected. Success clears gmtRetryCount and then
   * calls syncSystemTime, so a GMT write that succeeds is followed by a full time write. Failure
   * resends the same offset, at most MAX_RETRY_TIMES times.
   */
  public final void writeGmtTime(int offset)
  {
    if (!isConnected()) {
      return;
    }
    PaceDeviceProtocol protocol = (PaceDeviceProtocol)getProtocal();
    List<Value> list = new ArrayList<>();
    list.add(ValueFactory.newInteger(0));
    list.add(ValueFactory.newInteger(offset));
    protocol.writeValue("write_gmt_time", ValueFactory.newArray(list)).subscribe(new SuccessHandler()
    {
      @Override
      public void onSuccess(Object paramAnonymousObject)
      {
        Log.d("PaceDeviceManager", "set gtm time success ");
        PaceDeviceManager manager = PaceDeviceManager.this;
        manager.gmtRetryCount = 0;
        manager.syncSystemTime();
      }
    }).onError(new ErrorHandler()
    {
      @Override
      public void onError(Throwable paramAnonymousThrowable)
      {
        Log.d("PaceDeviceManager", "set gtm time fail " + PaceDeviceManager.this.gmtRetryCount);
        PaceDeviceManager manager = PaceDeviceManager.this;
        if (manager.gmtRetryCount < MAX_RETRY_TIMES)
        {
          manager.gmtRetryCount++;
          manager.writeGmtTime(offset);
        }
        else {
          manager.gmtRetryCount = 0;
        }
      }
    });
  }

  /**
   * Declares no methods.
   */
  public interface OnPairStateListener {}

  /** Hears of a dial file transfer; it declares nothing. */
  public interface OtaTransferCallback {}

  /**
   * Registered with BleManager at start-up (which creates the manager): once the link is ready,
   * pair state 4 sends the post-connect set-up.
   */
  public static class DeviceScanListener extends ScanEventHandler {
    /**
     * Reading DeviceManagerHolder.instance here creates the manager, and registers its receiver,
     * if that has not happened yet.
     */
    final PaceDeviceManager manager = DeviceManagerHolder.instance;

    /**
     * Posts pair state 4 to the main-looper handler, so the post-connect set-up runs on the main
     * thread, not the caller's.
     */
    public void onStart() {
      manager.handler.obtainMessage(MSG_PAIR_STATE, 4).sendToTarget();
    }

    /**
     * Progress, result, stop, finish and cancel events are all ignored.
     */
    public void onProgress(int code, int progress) {}

    public void onResult(ConnectException2 connectException2) {}

    public void onStop() {}

    public void onFinish() {}

    public void onCancel() {}
  }

  public static class DeviceManagerHolder
  {
    /**
     * Built when the holder class is first used; the constructor then also registers the broadcast
     * receiver.
     */
    public static PaceDeviceManager instance = new PaceDeviceManager();
  }
}
