// Stand-in for the watch maker's SDK (com.pacewear, not served): the protocol interface and its
// callback types. The app implements the protocol itself (PaceDeviceProtocol) and writes through
// its own BleManager; the enum codes are the values the app sends to the watch.
package com.pacewear.protocal;

import org.msgpack.value.Value;

public interface IPaceProtocal {

    interface Callback<T> {
        boolean onResult(T result);

        void onError(Throwable error);
    }

    interface ResultCallback<T> extends Callback<T> {
    }

    /** Writes one frame of a command to the watch. */
    interface BleDevice {
        void write(String name, int type, byte[] data, ResultCallback callback);
    }

    interface DataWriter extends BleDevice {
    }

    interface ValueListener {
        void onValue(Value value);
    }

    interface ProgressListener {
        void onProgress(int total, int current);
    }

    enum MessageType {
        YHE_NOTIFICATION_TYPE_CALL_NEW(0),
        YHE_NOTIFICATION_TYPE_CALL_HANGUP(1),
        YHE_NOTIFICATION_TYPE_MISS_CALL(2),
        YHE_NOTIFICATION_TYPE_SMS(3),
        YHE_NOTIFICATION_TYPE_WECHAT(4),
        YHE_NOTIFICATION_TYPE_QQ(5),
        YHE_NOTIFICATION_TYPE_FACEBOOK(6),
        YHE_NOTIFICATION_TYPE_MESSENGER(7),
        YHE_NOTIFICATION_TYPE_TWITTER(8),
        YHE_NOTIFICATION_TYPE_WHATSAPP(9),
        YHE_NOTIFICATION_TYPE_INSTAGRAM(10),
        YHE_NOTIFICATION_TYPE_LINE(11),
        YHE_NOTIFICATION_TYPE_VIBER(12),
        YHE_NOTIFICATION_TYPE_SNAPCHAT(13);

        public final int data;

        MessageType(int data) {
            this.data = data;
        }
    }

    enum OsType {
        OS_TYPE_ANDROID(0);

        public final int data;

        OsType(int data) {
            this.data = data;
        }
    }

    enum SwtichType {
        SWITCH_OFF_WRIST_DETECT(0);

        public final int data;

        SwtichType(int data) {
            this.data = data;
        }
    }

    enum StoragySyncType {
        STORAGY_SYNC_GPS(0);

        public final int data;

        StoragySyncType(int data) {
            this.data = data;
        }
    }

    enum Sex {
        MALE(0),
        FEMALE(1);

        public final int data;

        Sex(int data) {
            this.data = data;
        }
    }
}
