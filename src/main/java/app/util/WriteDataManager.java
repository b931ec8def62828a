/*
 * Writes settings to the connected watch. Each write gets a Promise and returns its future as a
 * Pipeline. checkConnected must pass first; otherwise it has already rejected the promise, and the
 * returned future fails without anything being sent. The protocol's own result is forwarded to the
 * promise by a success handler and an error handler.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.pacewear.future.Promise;
import com.pacewear.protocal.IPaceProtocal;

import ble.BleManager;
import app.device.parser.PaceDeviceProtocol;
import app.future.ErrorHandler;
import app.future.Pipeline;
import app.future.SuccessHandler;

import java.util.ArrayList;
import java.util.List;

import org.msgpack.value.Value;
import org.msgpack.value.ValueFactory;

public class WriteDataManager {

    public static final String TAG = "WriteDataUtils";

    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first used; the JVM makes that creation happen once and
         * thread-safely.
         */
        public static final WriteDataManager INSTANCE = new WriteDataManager();
    }

    public WriteDataManager() {
        Looper looper = Looper.getMainLooper();
        new Handler(looper);
    }

    /**
     * Sends "write_switch" with a MessagePack array of two integers: the switch type's data value,
     * then 1 for on or 0 for off. For example, b true gives [type.data, 1]. The future resolves or
     * rejects when the device answers.
     */
    public Pipeline<Void> writeSwitch(IPaceProtocal.SwtichType type, final boolean b) {
        Log.d(TAG, "writeSwitch");
        final Promise<Void> promise = new Promise<>();
        // When this fails the promise is already rejected, so the method skips sending and returns
        // the failed future at once.
        if (checkConnected(promise, "writeSwitch")) {
            PaceDeviceProtocol protocol = (PaceDeviceProtocol) BleManager.Holder.INSTANCE.protocol;
            List<Value> params = new ArrayList<>();
            // 设置参数
            params.add(ValueFactory.newInteger(type.data));
            params.add(ValueFactory.newInteger(b ? 1 : 0));
            protocol.writeValue("write_switch", ValueFactory.newArray(params))
                    .subscribe(new SuccessHandler<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            Log.d(TAG, type + " 设置 " + b + " 成功");
                            promise.resolve(aVoid);
                        }
                    }).onError(new ErrorHandler() {
                        @Override
                        public void onError(Throwable t) {
                            Log.d(TAG, type + " 设置 " + b + " 失败");
                            promise.reject(t);
                        }
                    });

        }
        return promise.future;
    }

    /**
     * Checks the connection first and then the protocol object. The first failing check rejects
     * the promise with a RuntimeException and returns false. It returns true only when both checks
     * pass, leaving the promise untouched.
     */
    public final boolean checkConnected(Promise<?> promise, String funName) {
        if (!BleManager.getInstance().isConnected()) {
            Log.d(TAG, funName + "  not connect return;");
            promise.reject(new RuntimeException("device not connect"));
            return false;
        }
        if (BleManager.getInstance().protocol == null ) {
            Log.d(TAG, funName + " protocal == null");
            promise.reject(new RuntimeException("protocal == null"));
            return false;
        }
        return true;
    }

}
