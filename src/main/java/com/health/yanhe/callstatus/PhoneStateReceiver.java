/*
 * Forwards phone call states to a connected BLE device, gated by the "Phone" flag in KvStore. Each
 * broadcast first registers the static phoneListener for call-state changes when one has been
 * assigned. It then compares the telephony state with lastCallState. A ringing call goes to
 * handleIncomingCall, and a change from RINGING to OFFHOOK sends a hang-up notification carrying
 * the number encoded by encodeGb. CallStateListener feeds ringing events into the same
 * handleIncomingCall, so both paths share lastNumber, pendingNumber and lastCallTime through
 * static fields.
 */
package com.health.yanhe.callstatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.pacewear.protocal.IPaceProtocal;

import g.l.a.q1.call.ContactNameSource;
import g.l.a.q1.call.IncomingCallSubscriber;
import app.common.AppGlobals;
import app.util.KvStore;
import ble.BleManager;
import app.future.ErrorHandler;
import app.future.SuccessHandler;
import app.device.parser.PaceDeviceProtocol;
import app.core.PrefsUtils;

import io.reactivex.Single;
import java.math.BigInteger;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class PhoneStateReceiver extends BroadcastReceiver {
	public static PhoneStateListener phoneListener;
	/**
	 * Written only by onReceive, after the comparison, because the answered-call check needs the
	 * previous state.
	 */
	public static int lastCallState = TelephonyManager.CALL_STATE_IDLE;
	public static String lastNumber = "";
	public static String pendingNumber = "";
	public static long lastCallTime;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!KvStore.getBoolean("Phone")) {
			Log.i("YanHePhoneStateReceiver", "phone Notification ban");
			return;
		}
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Until phoneListener is assigned and the telephony service exists, nothing runs and
		// lastCallState keeps its value.
		if (null != telephony && phoneListener != null) {
			telephony.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);

			if (!intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
				int currentCallState = telephony.getCallState();
				if (currentCallState == TelephonyManager.CALL_STATE_RINGING) {
					String incomingNumber = intent.getStringExtra("incoming_number");
					Log.i("YanHePhoneStateReceiver", "call coming" + lastNumber);
					handleIncomingCall(context, incomingNumber);
				} else if (currentCallState == TelephonyManager.CALL_STATE_OFFHOOK && currentCallState != lastCallState && lastCallState == TelephonyManager.CALL_STATE_RINGING) {
					Log.i("YanHePhoneStateReceiver", "call offhook" + lastNumber);
					// Requires a stored number, a paired device name and a live BLE connection;
					// pendingNumber is sent when non-empty, otherwise lastNumber, and the body is
					// the empty array encodeGb returns for "".
					if (!TextUtils.isEmpty(lastNumber) && PrefsUtils.hasDeviceName() && BleManager.getInstance().isConnected()) {
						Log.e("YanHePhoneStateReceiver", "send hangup");
						((PaceDeviceProtocol) BleManager.Holder.INSTANCE.protocol).writeMessages(encodeGb(TextUtils.isEmpty(pendingNumber) ? lastNumber : pendingNumber), encodeGb(""), IPaceProtocal.MessageType.YHE_NOTIFICATION_TYPE_CALL_HANGUP, 0x0, null)
								.subscribe((SuccessHandler<Void>) v -> Log.i("NotificationInfo", "write Message OK"))
								.onError((ErrorHandler) e -> Log.i("NotificationInfo", "write Message onFail: " + e));
					}
				}
				Log.e("YanHePhoneStateReceiver", "lastCallState = " + lastCallState);
				Log.e("YanHePhoneStateReceiver", "currentCallState = " + currentCallState);
				lastCallState = currentCallState;

			}
		}
	}

	public static void handleIncomingCall(final Context ctx, final String number) {
		if (TextUtils.isEmpty(number)) {
			return;
		}
		long now = System.currentTimeMillis();
		// Calls within 300 ms of the previous one are dropped, and the timestamp moves even when
		// dropped; e.g. for calls at 0, 200 and 450 ms only the first is handled, since 450 - 200
		// = 250 < 300.
		final boolean needDuplicate = now - lastCallTime < 300;
		lastCallTime = now;
		if (needDuplicate) {
			return;
		}
		lastNumber = number;
		// Each new ringing number clears pendingNumber; the contact lookup runs on the io
		// scheduler and its result reaches IncomingCallSubscriber on the main thread.
		pendingNumber = "";
		if (!TextUtils.isEmpty(lastNumber)) {
			Single.create(new ContactNameSource(ctx))
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new IncomingCallSubscriber());
		}
	}

	/**
	 * Returns the UTF-16 code of each char, capped at 120 chars; e.g. "A1" gives [65, 49]. The hex
	 * round trip and the leading zeros leave each value unchanged.
	 */
	public static int[] encodeGb(String content) {
		char[] chars = content.toCharArray();
		int[] unicodeValue = new int[120];

		new BigInteger("786e", 16);

		String unicodeBytes = "";
		int length = Math.min(chars.length, 120);
		for (int i = 0; i < length; i++) {
			String cn = Integer.toHexString(chars[i]);

			//补零
			if (cn.length() > 2) {
			} else {
				cn = "00" + cn;
			}
			System.out.println("gbEncoding 0x: " + cn);
			BigInteger xx = new BigInteger(cn, 16);
			System.out.println("gbEncoding cn: " + xx.intValue());
			String unicode = Integer.toHexString(xx.intValue());
			System.out.println("gbEncoding hex: " + unicode);
			unicodeBytes += "0x" + cn;
			unicodeValue[i] = xx.intValue();
		}

		// Trims the fixed 120-slot buffer to the number of chars actually encoded.
		int[] uniCode = new int[length];
		System.out.println("unicodeBytes is: " + unicodeBytes);
		System.arraycopy(unicodeValue, 0, uniCode, 0, uniCode.length);

		return uniCode;
	}

	public static class CallStateListener extends PhoneStateListener {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			super.onCallStateChanged(state, incomingNumber);
			if (!KvStore.getBoolean("Phone")) {
				Log.i("YanHePhoneStateReceiver", "phone CPhoneStateListener ban");
				return;
			}
			// Only RINGING is handled here, with AppGlobals.application as the context, under the
			// same "Phone" gate as the receiver.
			if (state == TelephonyManager.CALL_STATE_RINGING) {
				Log.i("YanHePhoneStateReceiver", "onCallStateChanged" + incomingNumber + "/" + state);
				handleIncomingCall(AppGlobals.application, incomingNumber);
			}
		}
	}

	public static class CallRecord {
		public String number;
		public String content;
	}
}
