/*
 * Talks to a wearable over Bluetooth LE using MessagePack, with named commands mapped to small
 * integer ids. Outgoing commands are packed in one of three ways: as an array [id, args...] by
 * writeList, as a one-entry map {id: value} by writeMap, or split into indexed byte pages by
 * writeRichPage when the payload must fit the link's packet size. Replies are read back from a
 * characteristic by readCommand, and unsolicited notifications enter through onNotification. In
 * both cases the integer keys are turned back into names via commandTable and handed to listeners
 * or mappers. Paged history reads go through requestWithResults, whose handler collects pages
 * before queryRecords, readHistoryRecords or readWatchConfig flatten them into records. The public
 * fields bleDevice, listener, checksumEnabled and lastSeq are shared between the write paths and
 * the notification path.
 */
package app.device.parser;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

import app.device.ReadCallback;
import app.device.ble.config.BleConstants;
import app.scan.base.ScanCommandHandler;
import app.scan.base.ScanMarker;
import ble.BleManager;
import ble.connect.Connection;
import app.device.ble.gatt.ReadOperation;
import app.device.future.BleFuture;
import app.device.future.Continuation;
import app.future.PromiseAll;
import app.future.Mapper;
import app.device.parser.model.record.IntervalRecord;
import app.device.parser.model.record.StepCount;

import com.health.yanhe.doctor.R;
import com.pacewear.future.Promise;
import com.pacewear.protocal.IPaceProtocal;
import com.pacewear.protocal.model.health.AlarmData;

import core.util.Utils;
import d.z.d0;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import org.msgpack.core.MessageBufferPacker;
import org.msgpack.core.MessagePack;
import org.msgpack.value.ArrayValue;
import org.msgpack.value.BinaryValue;
import org.msgpack.value.ImmutableArrayValue;
import org.msgpack.value.IntegerValue;
import org.msgpack.value.Value;
import org.msgpack.value.ValueFactory;

import app.tasks.AsyncRunner;

/**
 * Every command is sent by name, and each public write or read method checks that name against
 * commandTable before touching the link. An unknown name yields an already-failed future instead
 * of an exception.
 */
public class PaceDeviceProtocol implements IPaceProtocal {

    /**
     * Receives each value that readCommand unpacks, before that read's promise resolves. When it
     * is null, reads still resolve and simply skip this callback.
     */
    public IPaceProtocal.ValueListener valueListener;

    /**
     * Write target for writeMap, writeList and writeRichPage. When it is null, readCommand,
     * writeMap and writeList return a failed "invalid ble device" future at once, and
     * writeRichPage fails every page.
     */
    public IPaceProtocal.BleDevice bleDevice;

    /**
     * Must be set for onNotification to dispatch anything after decoding. write_wifi_con results
     * that carry no address are reported through its onPage method.
     */
    public PageMarker listener;

    /**
     * Read only by the non-checksum path of onNotification, before the packet is decoded.
     */
    public boolean notifyListeners = false;

    /**
     * First byte of the previous checksum-mode packet, kept as an unsigned value from 0 to 255.
     * The next packet is expected to carry lastSeq + 1, which wraps to 0 after 255.
     */
    public int lastSeq = 0;

    /**
     * When true, onNotification treats every incoming packet as a sequence test packet and returns
     * without any MessagePack decoding.
     */
    public boolean checksumEnabled = false;

    /**
     * Keys are integer Values and values are string Values. commandId searches it by name to get
     * an id, and decodeMap looks it up by key to get a name, so both directions depend on this one
     * table.
     */
    public Map<Value, Value> commandTable;

    public PaceDeviceProtocol() {
        // Integer Value keys let decodeMap look up the keys it unpacks from a packet directly,
        // because msgpack integer values compare equal by their number. No id is inserted twice,
        // so no put overwrites an earlier one.
        HashMap<Value, Value> commandTable = new HashMap<>();
        commandTable.put(ValueFactory.newInteger(1), ValueFactory.newString("write_time"));
        commandTable.put(ValueFactory.newInteger(2), ValueFactory.newString("write_sensors"));
        commandTable.put(ValueFactory.newInteger(4), ValueFactory.newString("write_sedentary_setting"));
        commandTable.put(ValueFactory.newInteger(5), ValueFactory.newString("write_os_type"));
        commandTable.put(ValueFactory.newInteger(6), ValueFactory.newString("write_alltime"));
        commandTable.put(ValueFactory.newInteger(12), ValueFactory.newString("write_home_plate"));
        commandTable.put(ValueFactory.newInteger(14), ValueFactory.newString("write_step_auto_report"));
        commandTable.put(ValueFactory.newInteger(15), ValueFactory.newString("write_gmt_time"));
        commandTable.put(ValueFactory.newInteger(16), ValueFactory.newString("write_step_aim"));
        commandTable.put(ValueFactory.newInteger(17), ValueFactory.newString("write_history_interval"));
        commandTable.put(ValueFactory.newInteger(18), ValueFactory.newString("write_hand"));
        commandTable.put(ValueFactory.newInteger(20), ValueFactory.newString("write_no_disturb"));
        commandTable.put(ValueFactory.newInteger(21), ValueFactory.newString("write_bond"));
        commandTable.put(ValueFactory.newInteger(22), ValueFactory.newString("write_weather"));
        commandTable.put(ValueFactory.newInteger(23), ValueFactory.newString("write_switch"));
        commandTable.put(ValueFactory.newInteger(24), ValueFactory.newString("write_pwd"));
        commandTable.put(ValueFactory.newInteger(25), ValueFactory.newString("write_we_auth"));
        commandTable.put(ValueFactory.newInteger(26), ValueFactory.newString("write_factory_reset"));
        commandTable.put(ValueFactory.newInteger(27), ValueFactory.newString("write_screen_timeout"));
        commandTable.put(ValueFactory.newInteger(28), ValueFactory.newString("write_elec_acc"));
        commandTable.put(ValueFactory.newInteger(29), ValueFactory.newString("write_we_relevency"));
        commandTable.put(ValueFactory.newInteger(30), ValueFactory.newString("write_we_state"));
        commandTable.put(ValueFactory.newInteger(31), ValueFactory.newString("write_delalarm"));
        commandTable.put(ValueFactory.newInteger(32), ValueFactory.newString("write_network"));
        commandTable.put(ValueFactory.newInteger(33), ValueFactory.newString("write_user_profile"));
        commandTable.put(ValueFactory.newInteger(34), ValueFactory.newString("write_we_payment_err"));
        commandTable.put(ValueFactory.newInteger(35), ValueFactory.newString("noti_clear_disk"));
        commandTable.put(ValueFactory.newInteger(37), ValueFactory.newString("write_ANCS"));
        commandTable.put(ValueFactory.newInteger(38), ValueFactory.newString("write_plates_trans_flag"));
        commandTable.put(ValueFactory.newInteger(39), ValueFactory.newString("write_pay_code_clean_request"));
        commandTable.put(ValueFactory.newInteger(48), ValueFactory.newString("read_steps_history"));
        commandTable.put(ValueFactory.newInteger(49), ValueFactory.newString("read_sleep_history"));
        commandTable.put(ValueFactory.newInteger(50), ValueFactory.newString("read_hrmlx_history"));
        commandTable.put(ValueFactory.newInteger(55), ValueFactory.newString("read_hrm_history"));
        commandTable.put(ValueFactory.newInteger(51), ValueFactory.newString("read_sports_history"));
        commandTable.put(ValueFactory.newInteger(52), ValueFactory.newString("read_blood_pressure_history"));
        commandTable.put(ValueFactory.newInteger(53), ValueFactory.newString("read_heart_rate"));
        commandTable.put(ValueFactory.newInteger(54), ValueFactory.newString("read_blood_oxygen_history"));
        commandTable.put(ValueFactory.newInteger(56), ValueFactory.newString("read_watch_config"));
        commandTable.put(ValueFactory.newInteger(72), ValueFactory.newString("read_step_single"));
        commandTable.put(ValueFactory.newInteger(57), ValueFactory.newString("read_hrv_history"));
        commandTable.put(ValueFactory.newInteger(58), ValueFactory.newString("read_battery"));
        commandTable.put(ValueFactory.newInteger(69), ValueFactory.newString("read_left_pay_code_num"));
        commandTable.put(ValueFactory.newInteger(59), ValueFactory.newString("read_sedentary_history"));
        commandTable.put(ValueFactory.newInteger(60), ValueFactory.newString("read_alarm_switch"));
        commandTable.put(ValueFactory.newInteger(61), ValueFactory.newString("read_homeplate"));
        commandTable.put(ValueFactory.newInteger(62), ValueFactory.newString("read_musiclist"));
        commandTable.put(ValueFactory.newInteger(63), ValueFactory.newString("read_discsurplus"));
        commandTable.put(ValueFactory.newInteger(64), ValueFactory.newString("read_heat_history"));
        commandTable.put(ValueFactory.newInteger(71), ValueFactory.newString("read_heat_single"));
        commandTable.put(ValueFactory.newInteger(65), ValueFactory.newString("read_devinfos"));
        commandTable.put(ValueFactory.newInteger(66), ValueFactory.newString("write_sto_sync"));
        commandTable.put(ValueFactory.newInteger(67), ValueFactory.newString("read_bondstate"));
        commandTable.put(ValueFactory.newInteger(68), ValueFactory.newString("read_swdetail_history"));
        commandTable.put(ValueFactory.newInteger(70), ValueFactory.newString("read_gomore_his"));
        commandTable.put(ValueFactory.newInteger(73), ValueFactory.newString("read_alarm_data"));
        commandTable.put(ValueFactory.newInteger(80), ValueFactory.newString("read_version"));
        commandTable.put(ValueFactory.newInteger(81), ValueFactory.newString("write_dfu_req"));
        commandTable.put(ValueFactory.newInteger(83), ValueFactory.newString("write_bind"));
        commandTable.put(ValueFactory.newInteger(87), ValueFactory.newString("read_watch_clock"));
        commandTable.put(ValueFactory.newInteger(88), ValueFactory.newString("read_current_watch_clock"));
        commandTable.put(ValueFactory.newInteger(89), ValueFactory.newString("write_set_watch_clock"));
        commandTable.put(ValueFactory.newInteger(90), ValueFactory.newString("write_del_watch_clock"));
        commandTable.put(ValueFactory.newInteger(91), ValueFactory.newString("write_has_watch_clock"));
        commandTable.put(ValueFactory.newInteger(92), ValueFactory.newString("write_send_device_type"));
        commandTable.put(ValueFactory.newInteger(98), ValueFactory.newString("noti_fatch_wechat_pay_codes"));
        commandTable.put(ValueFactory.newInteger(99), ValueFactory.newString("noti_wechat_auth"));
        commandTable.put(ValueFactory.newInteger(100), ValueFactory.newString("noti_wechat_relevant"));
        commandTable.put(ValueFactory.newInteger(101), ValueFactory.newString("noti_open_legal_notice"));
        commandTable.put(ValueFactory.newInteger(102), ValueFactory.newString("noti_password"));
        commandTable.put(ValueFactory.newInteger(103), ValueFactory.newString("noti_push_wechat_auth"));
        commandTable.put(ValueFactory.newInteger(105), ValueFactory.newString("noti_ota_resp"));
        commandTable.put(ValueFactory.newInteger(106), ValueFactory.newString("noti_sync_resp"));
        commandTable.put(ValueFactory.newInteger(107), ValueFactory.newString("noti_sync_weather"));
        commandTable.put(ValueFactory.newInteger(109), ValueFactory.newString("noti_nba"));
        commandTable.put(ValueFactory.newInteger(110), ValueFactory.newString("noti_end_call"));
        commandTable.put(ValueFactory.newInteger(224), ValueFactory.newString("write_sensorstr"));
        commandTable.put(ValueFactory.newInteger(227), ValueFactory.newString("write_nba"));
        commandTable.put(ValueFactory.newInteger(228), ValueFactory.newString("write_cross_data"));
        commandTable.put(ValueFactory.newInteger(229), ValueFactory.newString("write_nba_talk"));
        commandTable.put(ValueFactory.newInteger(240), ValueFactory.newString("write_weather_details"));
        commandTable.put(ValueFactory.newInteger(239), ValueFactory.newString("write_schedule"));
        commandTable.put(ValueFactory.newInteger(241), ValueFactory.newString("write_platesrm"));
        commandTable.put(ValueFactory.newInteger(242), ValueFactory.newString("write_files"));
        commandTable.put(ValueFactory.newInteger(243), ValueFactory.newString("write_batchsettings"));
        commandTable.put(ValueFactory.newInteger(244), ValueFactory.newString("write_bond_ex"));
        commandTable.put(ValueFactory.newInteger(245), ValueFactory.newString("write_musicdel"));
        commandTable.put(ValueFactory.newInteger(246), ValueFactory.newString("read_verification"));
        commandTable.put(ValueFactory.newInteger(247), ValueFactory.newString("factory_test"));
        commandTable.put(ValueFactory.newInteger(248), ValueFactory.newString("PACE_EXTENDS"));
        commandTable.put(ValueFactory.newInteger(249), ValueFactory.newString("write_run_algo_param"));
        commandTable.put(ValueFactory.newInteger(250), ValueFactory.newString("write_user_account"));
        commandTable.put(ValueFactory.newInteger(251), ValueFactory.newString("write_wifi_con"));
        commandTable.put(ValueFactory.newInteger(252), ValueFactory.newString("write_we_auth_code"));
        commandTable.put(ValueFactory.newInteger(253), ValueFactory.newString("write_msgs"));
        commandTable.put(ValueFactory.newInteger(254), ValueFactory.newString("write_alarmbatch"));
        commandTable.put(ValueFactory.newInteger(255), ValueFactory.newString("write_payment"));
        commandTable.put(ValueFactory.newInteger(153), ValueFactory.newString("test123"));
        commandTable.put(ValueFactory.newInteger(2184), ValueFactory.newString("ota"));
        commandTable.put(ValueFactory.newInteger(113), ValueFactory.newString("write_ota_header"));
        commandTable.put(ValueFactory.newInteger(114), ValueFactory.newString("write_ota_content"));
        commandTable.put(ValueFactory.newInteger(115), ValueFactory.newString("write_ota_finish"));
        commandTable.put(ValueFactory.newInteger(116), ValueFactory.newString("write_ota_verify"));
        commandTable.put(ValueFactory.newInteger(117), ValueFactory.newString("write_ota_start"));
        commandTable.put(ValueFactory.newInteger(118), ValueFactory.newString("write_ota_cancel"));
        commandTable.put(ValueFactory.newInteger(74), ValueFactory.newString("read_raw_data"));
        // The field is assigned only after every entry is in, so the table is complete from the
        // end of construction onward.
        this.commandTable = commandTable;
    }

    /**
     * A fresh buffer packer is used for each call, so the result holds exactly one encoded value.
     * For example, newInteger(16) encodes to the single byte 0x10 as a MessagePack positive
     * fixint.
     */
    public static byte[] packValue(Value value) throws IOException {
        MessageBufferPacker newDefaultBufferPacker = MessagePack.newDefaultBufferPacker();
        newDefaultBufferPacker.packValue(value);
        return newDefaultBufferPacker.toByteArray();
    }

    /**
     * Entry point for bytes pushed by the device. In checksum mode the packet is only checked for
     * its sequence. Otherwise it is decoded as a map {id: value}, and the first entry is routed by
     * its command name to the ScanCommandHandler listeners or to listener.
     */
    public void onNotification(byte[] bArr) {
        d0.d("PaceDeviceProtocol", "onNotification " + bArr.length + " bytes --" + d0.a(bArr));
        // In checksum mode the flag z starts as "failed" and is cleared only when the sequence is
        // right and every byte matches.
        boolean checksumEnabled = this.checksumEnabled;
        boolean z = true;
        if (checksumEnabled) {
            d0.d("onNotification", "" + (bArr.length != 0 ? (int) bArr[0] : 0));
            // The first byte is masked to an unsigned value, so a byte of -1 counts as sequence
            // 255. An empty packet gives 0 and skips the check, leaving z true.
            int i = bArr.length != 0 ? bArr[0] & 0xff : 0;
            if (bArr.length != 0) {
                // a test packet repeats its sequence number in every byte
                boolean differs = false;
                // Any byte that differs from byte 0 marks the packet as not being a clean test
                // packet.
                for (int i2 = 0; i2 < bArr.length; i2++) {
                    if (bArr[i2] != bArr[0]) {
                        differs = true;
                        break;
                    }
                }
                // Worked example: with lastSeq 4, the packet [5,5,5] passes, [5,5,6] fails because
                // its bytes differ, and [7,7,7] fails because it is out of order. With lastSeq
                // 255, i3 is 256, so the expected value wraps to 0.
                int i3 = this.lastSeq + 1;
                if (i == (i3 <= 255 ? i3 : 0)) {
                    z = differs;
                }
                // lastSeq is updated even when the check fails, so each packet is judged only
                // against the one just before it.
                this.lastSeq = i;
            }
            d0.d("PaceDeviceProtocol", "onNotification checkFailed = " + z + ", data = " + i);
            if (z && this.listener != null) {
                for (ScanMarker deviceListener : BleManager.getInstance().listeners) {
                    if (deviceListener instanceof ScanCommandHandler && (ScanCommandHandler) deviceListener == null) {
                        throw null;
                    }
                }
            }
            // Checksum-mode packets never reach the decoding below.
            return;
        }
        if (this.notifyListeners && this.listener != null) {
            for (ScanMarker deviceListener : BleManager.getInstance().listeners) {
                if (deviceListener instanceof ScanCommandHandler && (ScanCommandHandler) deviceListener == null) {
                    throw null;
                }
            }
        }
        try {
            // An empty packet unpacks to nil, and decodeMap then throws on a non-map value. That
            // exception lands in the catch below, so empty or non-map packets are logged and
            // dropped.
            Value unpacked = unpackValue2(bArr);
            Map<String, Value> decodeMap = decodeMap(unpacked);
            d0.b("PaceDeviceProtocol", "notification: value " + unpacked);
            // The decoded value is already logged at this point, but without a listener nothing is
            // dispatched.
            if (this.listener == null) {
                return;
            }
            if (decodeMap.size() == 0) {
                return;
            }
            if (decodeMap.keySet() == null) {
                return;
            }
            // Only the first key is handled. If a packet carries several keys, which one comes
            // first depends on HashMap iteration order.
            Object[] toArray = decodeMap.keySet().toArray();
            if (toArray == null || toArray.length == 0 || toArray[0] == null) {
                return;
            }
            String obj = toArray[0].toString();
            // decodeMap turns an id missing from commandTable into the string "null", so the
            // packet passes this test. For example, key 200 becomes "null", which matches none of
            // the prefixes below and returns.
            if (obj == null || obj.equals("")) {
                return;
            }
            Value value = decodeMap.get(obj);
            d0.b("PaceDeviceProtocol", "notification: cmd " + obj + ", data:" + value);
            // These four completion ids are posted before the result value is inspected, whatever
            // the value is.
            if (obj.equals("write_weather_details")) {
                AsyncRunner.post(R.id.weather_finish);
            }
            if (obj.equals("write_alltime")) {
                AsyncRunner.post(R.id.time_sync_finish);
            }
            if (obj.equals("write_user_profile")) {
                AsyncRunner.post(R.id.profile_sync_finish);
            }
            if (obj.equals("read_hrv_history")) {
                AsyncRunner.post(R.id.hrv_finish);
            }
            for (ScanMarker deviceListener : BleManager.getInstance().listeners) {
                if (deviceListener instanceof ScanCommandHandler && (ScanCommandHandler) deviceListener == null) {
                    throw null;
                }
            }
            // Names starting with write_, and PACE_EXTENDS, go to result handling further down.
            // Names starting with noti_ go to the switch. Every other name is dropped.
            boolean startsWith = obj.startsWith("write_");
            // commandId here is a local dispatch code, not a commandTable id. It keeps its
            // starting value 4 only for a name that no case reassigns, such as noti_nba_talk,
            // which then shares case 4 with case 3.
            int commandId = 4;
            if (!startsWith && !obj.equals("PACE_EXTENDS")) {
                if (!obj.startsWith("noti_")) {
                    return;
                }
                List arrayList;
                // The payload is normalised to a list. A non-empty array gives its elements, and a
                // lone integer gives a one-element list. An empty array, nil, a map or a string
                // ends handling here.
                if (value.isArrayValue() && value.asArrayValue().size() > 0) {
                    arrayList = value.asArrayValue().list();
                } else if (value.isIntegerValue()) {
                    arrayList = new ArrayList<>();
                    arrayList.add(value);
                } else {
                    return;
                }
                // Names map to local codes 0 to 13, and anything not listed becomes -1, which the
                // default case ignores.
                switch (obj) {
                    case "noti_push_wechat_auth":
                        commandId = 9;
                        break;
                    case "noti_password":
                        commandId = 13;
                        break;
                    case "noti_sync_resp":
                        commandId = 11;
                        break;
                    case "noti_wechat_relevant":
                        commandId = 6;
                        break;
                    case "noti_clear_disk":
                        commandId = 0;
                        break;
                    case "noti_open_legal_notice":
                        commandId = 8;
                        break;
                    case "noti_step_update":
                        commandId = 2;
                        break;
                    case "noti_wechat_auth":
                        commandId = 7;
                        break;
                    case "noti_end_call":
                        commandId = 1;
                        break;
                    case "noti_nba_talk":
                        break;
                    case "noti_ota_resp":
                        commandId = 10;
                        break;
                    case "noti_sync_weather":
                        commandId = 12;
                        break;
                    case "noti_fatch_wechat_pay_codes":
                        commandId = 5;
                        break;
                    case "noti_nba":
                        commandId = 3;
                        break;
                    default:
                        commandId = -1;
                        break;
                }
                switch (commandId) {
                    case 0: {
                        // Case 0 reads the value itself as an integer, not the list. An array
                        // payload therefore throws here and is logged by the outer catch.
                        int asInt = value.asIntegerValue().asInt();
                        for (ScanMarker deviceListener : BleManager.getInstance().listeners) {
                            if (deviceListener instanceof ScanCommandHandler) {
                                ((ScanCommandHandler) deviceListener).onItem(asInt);
                            }
                        }
                        return;
                    }
                    case 1:
                        for (ScanMarker deviceListener : BleManager.getInstance().listeners) {
                            if (deviceListener instanceof ScanCommandHandler) {
                                ((ScanCommandHandler) deviceListener).onReset();
                            }
                        }
                        return;
                    case 3:
                    case 4:
                        if (arrayList.size() >= 1) {
                            ((Value) arrayList.get(0)).asIntegerValue().asInt();
                        }
                        if (arrayList.size() >= 2) {
                            ((Value) arrayList.get(1)).asIntegerValue().asInt();
                        }
                        for (ScanMarker deviceListener : BleManager.getInstance().listeners) {
                            if (deviceListener instanceof ScanCommandHandler && (ScanCommandHandler) deviceListener == null) {
                                throw null;
                            }
                        }
                        return;
                    case 5:
                        for (ScanMarker deviceListener : BleManager.getInstance().listeners) {
                            if (deviceListener instanceof ScanCommandHandler) {
                                ((ScanCommandHandler) deviceListener).onBegin();
                            }
                        }
                        return;
                    case 6: {
                        // At this point the list holds at least one element, since empty arrays
                        // returned earlier. The first element is the integer passed to onIndex.
                        if (arrayList.size() < 1) {
                            return;
                        }
                        int asInt = ((Value) arrayList.get(0)).asIntegerValue().asInt();
                        for (ScanMarker deviceListener : BleManager.getInstance().listeners) {
                            if (deviceListener instanceof ScanCommandHandler) {
                                ((ScanCommandHandler) deviceListener).onIndex(asInt);
                            }
                        }
                        return;
                    }
                    case 7: {
                        if (arrayList.size() < 1) {
                            return;
                        }
                        // The first element is the code passed to onCode. Extra elements are
                        // ignored.
                        int asInt = ((Value) arrayList.get(0)).asIntegerValue().asInt();
                        for (ScanMarker deviceListener : BleManager.getInstance().listeners) {
                            if (deviceListener instanceof ScanCommandHandler) {
                                ((ScanCommandHandler) deviceListener).onCode(asInt);
                            }
                        }
                        return;
                    }
                    case 8:
                        for (ScanMarker deviceListener : BleManager.getInstance().listeners) {
                            if (deviceListener instanceof ScanCommandHandler) {
                                ((ScanCommandHandler) deviceListener).onEnd();
                            }
                        }
                        return;
                    case 9:
                        for (ScanMarker deviceListener : BleManager.getInstance().listeners) {
                            if (deviceListener instanceof ScanCommandHandler && (ScanCommandHandler) deviceListener == null) {
                                throw null;
                            }
                        }
                        return;
                    case 10:
                        ((Value) arrayList.get(0)).asIntegerValue().asInt();
                        for (ScanMarker deviceListener : BleManager.getInstance().listeners) {
                            if (deviceListener instanceof ScanCommandHandler && (ScanCommandHandler) deviceListener == null) {
                                throw null;
                            }
                        }
                        return;
                    case 11:
                        // The second element is compared with the GPS storage sync type. Shorter
                        // lists and other sync types reach the return with no callback.
                        if (arrayList.size() > 1) {
                            int syncType = ((Value) arrayList.get(1)).asIntegerValue().asInt();
                            ((Value) arrayList.get(0)).asIntegerValue().asInt();
                            if (syncType == IPaceProtocal.StoragySyncType.STORAGY_SYNC_GPS.data) {
                                IPaceProtocal.StoragySyncType storagySyncType = IPaceProtocal.StoragySyncType.STORAGY_SYNC_GPS;
                                if (this.listener == null) {
                                    throw null;
                                }
                                return;
                            }
                        }
                        return;
                    case 12:
                        for (ScanMarker deviceListener : BleManager.getInstance().listeners) {
                            if (deviceListener instanceof ScanCommandHandler) {
                                ((ScanCommandHandler) deviceListener).onDone();
                            }
                        }
                        return;
                    case 13:
                        for (ScanMarker deviceListener : BleManager.getInstance().listeners) {
                            if (deviceListener instanceof ScanCommandHandler && (ScanCommandHandler) deviceListener == null) {
                                throw null;
                            }
                        }
                        return;
                    default:
                        return;
                }
            }
            // Every write_ result except write_wifi_con carries a status integer, taken from the
            // first element of an array or from a plain integer. For example, [0, 5] gives status
            // 0.
            if (!obj.equals("write_wifi_con")) {
                int asInt;
                if (value.isArrayValue() && value.asArrayValue().size() > 0) {
                    asInt = value.asArrayValue().get(0).asIntegerValue().asInt();
                } else if (!value.isIntegerValue()) {
                    return;
                } else {
                    asInt = value.asIntegerValue().asInt();
                }
                // write_bind hands the raw status to onStatus instead of turning it into a success
                // flag.
                if (obj.equals("write_bind")) {
                    for (ScanMarker deviceListener : BleManager.getInstance().listeners) {
                        if (deviceListener instanceof ScanCommandHandler) {
                            ((ScanCommandHandler) deviceListener).onStatus(asInt);
                        }
                    }
                    return;
                }
                if (obj.equals("write_musicrefresh")) {
                    for (ScanMarker deviceListener : BleManager.getInstance().listeners) {
                        if (deviceListener instanceof ScanCommandHandler && (ScanCommandHandler) deviceListener == null) {
                            throw null;
                        }
                    }
                    return;
                }
                // Only 0 counts as success. For example, a status of 3 calls onFlag with the
                // command name and false.
                boolean success = asInt == 0;
                for (ScanMarker deviceListener : BleManager.getInstance().listeners) {
                    if (deviceListener instanceof ScanCommandHandler) {
                        ((ScanCommandHandler) deviceListener).onFlag(obj, success);
                    }
                }
                return;
            }
            // write_wifi_con needs at least two elements to be read as [status, address bytes,
            // port]. The bytes and the port are used only when the status is 0 and a third element
            // is present.
            if (value.isArrayValue() && value.asArrayValue().size() > 1) {
                List<Value> list = value.asArrayValue().list();
                int asInt = list.get(0).asIntegerValue().asInt();
                if (asInt == 0 && value.asArrayValue().size() >= 3) {
                    byte[] asByteArray = list.get(1).asBinaryValue().asByteArray();
                    if (asByteArray != null && asByteArray.length >= 4) {
                        // the first four bytes are the address in dotted form
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i4 = 0; i4 < 4; i4++) {
                            // Each byte is masked to 0 to 255 before printing, so a byte stored as
                            // -64 appears as "192" in the dotted string.
                            stringBuilder.append("" + (asByteArray[i4] & 0xff));
                            if (i4 != 3) {
                                stringBuilder.append(".");
                            }
                        }
                        int port = list.get(2).asIntegerValue().asInt();
                        String address = stringBuilder.toString();
                        for (ScanMarker deviceListener : BleManager.getInstance().listeners) {
                            if (deviceListener instanceof ScanCommandHandler) {
                                ((ScanCommandHandler) deviceListener).onEvent(address, port);
                            }
                        }
                        return;
                    }
                    // A zero status with fewer than four address bytes is reported as page -1.
                    this.listener.onPage(-1);
                    return;
                }
                // A non-zero status is passed through unchanged, and so is a zero status without a
                // third element.
                this.listener.onPage(asInt);
                return;
            }
            // A bare integer result is passed straight to onPage. Any other shape, such as a
            // string or a single-element array, is reported as -1.
            if (value.isIntegerValue()) {
                this.listener.onPage(value.asIntegerValue().asInt());
                return;
            }
            this.listener.onPage(-1);
        } catch (Exception e) {
            // Any decode or cast failure, including one thrown inside a listener callback, is
            // logged and swallowed here. Callers of onNotification therefore never see an
            // exception from it.
            Log.w("PaceBLE.PaceDeviceProtocol", e);
        }
    }

    /**
     * Builds the argument list [i?, list...], and writeList then prefixes the id. Passing -1 for i
     * leaves it out. For example, ("read_steps_history", 0, [t1, t2]) sends [48, 0, t1, t2], while
     * ("read_battery", -1, null) sends just [58].
     */
    public final synchronized BleFuture<Void> submitCommand(String str, int i, List<Value> list) {
        // The name is checked before the list is built, and writeList checks it again before
        // packing.
        if (commandId(str) < 0) {
            return Utils.failedFuture(new IOException("No such command found: " + str));
        }
        ArrayList<Value> arrayList = new ArrayList<>();
        if (i != -1) {
            arrayList.add(ValueFactory.newInteger(i));
        }
        if (list != null) {
            arrayList.addAll(list);
        }
        return writeList(str, arrayList);
    }

    /**
     * An empty array becomes nil without creating an unpacker. Otherwise only the first
     * MessagePack value in the bytes is read, and any trailing bytes are ignored.
     */
    public Value unpackValue2(byte[] bArr) throws IOException {
        if (bArr != null && bArr.length == 0) {
            return ValueFactory.newNil();
        }
        return MessagePack.newDefaultUnpacker(bArr).unpackValue();
    }

    /**
     * Reads the reply characteristic once and resolves with the unpacked value. It fails straight
     * away when bleDevice is null, and otherwise settles only when the queued read calls back.
     */
    public BleFuture<Value> readCommand(final String str) {
        if (this.bleDevice == null) {
            return Utils.failedFuture(new RuntimeException("invalid ble device"));
        }
        final Promise promise = new Promise<>();
        IPaceProtocal.BleDevice device = this.bleDevice;
        IPaceProtocal.Callback<byte[]> callback = new IPaceProtocal.Callback<byte[]>() {
            @Override
            public boolean onResult(byte[] bArr) {
                Log.e("PaceDeviceProtocol", "read cmd " + str);
                Log.e("PaceDeviceProtocol", "read byte " + d0.a(bArr));
                Value value;
                try {
                    // An unpack failure rejects the promise, and the valueListener is not called
                    // for that read.
                    value = PaceDeviceProtocol.this.unpackValue2(bArr);
                    // The listener sees the value before the promise resolves, so listener code
                    // runs ahead of any code waiting on the future.
                    if (PaceDeviceProtocol.this.valueListener != null) {
                        PaceDeviceProtocol.this.valueListener.onValue(value);
                    }
                    Log.e("PaceDeviceProtocol", "read cmd " + value);
                } catch (Exception e) {
                    Log.i("PaceBLE.PaceDeviceProtocol", "", e);
                    promise.reject(e);
                    return false;
                }
                if (value == null) {
                    promise.reject(new RuntimeException("read null value"));
                } else {
                    promise.resolve(value);
                }
                return false;
            }

            @Override
            public void onError(Throwable th) {
                promise.reject(th);
            }
        };
        // The connection comes from the BleManager singleton, not from bleDevice. bleDevice only
        // needs to be non-null, and it is wrapped into the ReadCallback.
        ble.connect.BleDevice gattDevice = BleManager.getInstance().device;
        if (gattDevice == null) {
            callback.onError(new RuntimeException("gatt device is null"));
        } else {
            UUID serviceUuid = BleConstants.SERVICE_UUID;
            UUID characteristicUuid = BleConstants.READ_CHARACTERISTIC_UUID;
            ReadCallback readCallback = new ReadCallback(device, callback);
            Connection connection;
            // A read is queued only when the device reports itself connected and has a live
            // connection. Otherwise the callback rejects with "Not connected".
            if (gattDevice.connected && (connection = gattDevice.connection) != null) {
                if (connection.verbose) {
                    d0.warn("GattConnection", "read: " + serviceUuid + " / " + characteristicUuid);
                }
                BluetoothGattCharacteristic characteristic = connection.findCharacteristic(serviceUuid, characteristicUuid);
                if (characteristic != null) {
                    // The read is appended to the connection's operation queue together with the
                    // command name, so it runs in queue order with the other GATT operations on
                    // that connection.
                    connection.enqueue(new ReadOperation(characteristic, readCallback, str));
                } else {
                    d0.warn("GattConnection", "Read failed!");
                    readCallback.callback.onError(new RuntimeException("Couldn't find characteristic!"));
                }
            } else {
                readCallback.callback.onError(new RuntimeException("Not connected"));
            }
        }
        // This future is still pending when returned unless one of the failure branches above has
        // already rejected it.
        return promise.future;
    }

    /**
     * Sent through writeMap, so for example aim 8000 goes out as {16: [8000]}. The device's reply
     * to this command arrives later as a write_step_aim notification with a status.
     */
    public BleFuture<Void> setStepAim(int aim) {
        ArrayList<Value> args = new ArrayList<>();
        args.add(ValueFactory.newInteger(aim));
        return writeValue("write_step_aim", ValueFactory.newArray(args));
    }

    /**
     * Sends [id, 0, startSec, updateOnly] and reads the reply through requestWithResults. The
     * collected pages are then flattened into one IntervalRecord of 16-bit samples.
     */
    public BleFuture<IntervalRecord> queryRecords(String sampleTypeSport,
            int startSec,
            int updateOnly,
            int reserved,
            IPaceProtocal.ProgressListener nack) {
        ArrayList<Value> args = new ArrayList<>();
        args.add(ValueFactory.newInteger(startSec));
        args.add(ValueFactory.newInteger(updateOnly));
        return requestWithResults(sampleTypeSport, args, nack).map(new Mapper() {
            @Override
            public Object onResult(Object o) throws IOException {
                // The collected value is an array of pages. Page 0 is a header [timestamp,
                // interval], and every later page is [binary, optional compressed flag].
                Value value = (Value) o;
                IntervalRecord historyData = new IntervalRecord();
                ArrayValue pages = value.asArrayValue();
                ArrayList<Integer> values = new ArrayList<>();
                for (int i = 0; i < pages.size(); i++) {
                    if (i == 0) {
                        ArrayValue header = pages.get(i).asArrayValue();
                        historyData.timeStamp = header.get(0).asIntegerValue().asLong();
                        historyData.interval = header.get(1).asIntegerValue().asInt();
                    } else {
                        ArrayValue page = pages.get(i).asArrayValue();
                        if (page != null && page.size() > 0) {
                            // a second element of 1 marks a deflated payload
                            int compressed = page.size() > 1 && page.get(1).isIntegerValue()
                                    ? page.get(1).asIntegerValue().asInt() : 0;
                            ByteBuffer buffer = null;
                            BinaryValue binaryValue = page.get(0).asBinaryValue();
                            int length;
                            if (compressed == 1) {
                                // Inflated output is capped at 512 bytes per page by
                                // inflatePayload. A null result, meaning empty, bad or zero-length
                                // output, contributes nothing.
                                InflatedData inflatedData = inflatePayload(PaceDeviceProtocol.this, binaryValue);
                                if (inflatedData != null) {
                                    buffer = inflatedData.buffer;
                                    length = inflatedData.length;
                                } else {
                                    length = 0;
                                }
                            } else {
                                buffer = binaryValue.asByteBuffer();
                                // For uncompressed pages the byte count comes from the binary
                                // value's array length, not from the buffer.
                                length = binaryValue.asByteArray().length;
                            }
                            if (buffer != null && length > 0) {
                                // Bytes are read in pairs as unsigned little-endian shorts, and an
                                // odd trailing byte is left unread. For example, bytes 0x34 0x12
                                // give 0x1234, which is 4660.
                                int count = length / 2;
                                if (count > 0) {
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    for (int j = 0; j < count; j++) {
                                        values.add(buffer.getShort() & 0xffff);
                                    }
                                }
                            }
                        }
                    }
                }
                // Samples from all pages are concatenated in page order. When there are none,
                // itemCount is 0 and data is left unassigned.
                int size = values.size();
                historyData.itemCount = size;
                if (size > 0) {
                    historyData.data = new int[size];
                    for (int i = 0; i < historyData.itemCount; i++) {
                        historyData.data[i] = values.get(i);
                    }
                }
                return historyData;
            }
        });
    }

    /**
     * Synchronized so that two threads calling writeValue pack and hand off their messages one at
     * a time. It sends a single map message without paging.
     */
    public synchronized BleFuture<Void> writeValue(String str, Value value) {
        return writeMap(str, value);
    }

    /**
     * Sends [80] and then reads the reply. Only integer elements of the decoded array are kept, so
     * [1, 2, "x", 3] becomes [1, 2, 3]. A reply that is not an array fails the future.
     */
    public BleFuture<List<Integer>> readVersion() {
        return sendCommandAsync("read_version", -1, null).map(new Mapper() {
            @Override
            public Object onResult(Object o) throws IOException {
                ArrayValue arrayValue = ((Value) o).asArrayValue();
                ArrayList<Integer> arrayList = new ArrayList<>();
                for (Value value : arrayValue) {
                    if (value instanceof IntegerValue) {
                        arrayList.add(value.asIntegerValue().asInt());
                    }
                }
                return arrayList;
            }
        });
    }

    /**
     * Writes [id, i?, list...] and then reads the same command; ReplyKeyDecoder produces the
     * resulting value. As in submitCommand, passing -1 for i omits it.
     */
    public final synchronized BleFuture<Value> sendCommandAsync(final String str, int i, List<Value> list) {
        // The name is checked first, so an unknown command fails before either the write or the
        // read is issued.
        if (commandId(str) < 0) {
            return Utils.failedFuture(new IOException("No such command found: " + str));
        }
        ArrayList<Value> arrayList = new ArrayList<>();
        if (i != -1) {
            arrayList.add(ValueFactory.newInteger(i));
        }
        if (list != null) {
            arrayList.addAll(list);
        }
        BleFuture writeFuture = writeList(str, arrayList);
        // The read is queued here at call time, straight after the write is handed to the device,
        // rather than when the write completes. The chain below only links the two futures.
        BleFuture readFuture = readCommand(str);
        return writeFuture.then(new Continuation<Void, Value>(readFuture) {}).map(new ReplyKeyDecoder(this, str));
    }

    /**
     * Packs value once and splits the bytes into indexed pages, each written as its own
     * MessagePack binary. The result succeeds only when every page write does. The i parameter is
     * the largest packed size allowed.
     */
    public final BleFuture<Void> writeRichPage(String str, Value value, long j, IPaceProtocal.ProgressListener nack, int i) {
        byte[] packValue;
        try {
            packValue = packValue(value);
            d0.d("PaceDeviceProtocol", "writeRichPage " + value + ", bytes : " + (packValue == null ? 0 : packValue.length));
        } catch (IOException e) {
            e.printStackTrace();
            return Utils.failedFuture(e);
        }
        // The size limit applies to the packed bytes, not to the value's element count.
        if (packValue == null || packValue.length > i) {
            return Utils.failedFuture(new IOException("payload is larger than " + i + " bytes"));
        }
        // page size follows the negotiated MTU, capped and at least 20
        int pageSize = 20;
        if (this.bleDevice != null) {
            ble.connect.BleDevice gattDevice = BleManager.getInstance().device;
            if (gattDevice != null) {
                int mtu = gattDevice.mtu;
                int maxMtu = BleConstants.MAX_MTU;
                if (mtu >= maxMtu) {
                    mtu = maxMtu;
                }
                // Three bytes of each ATT packet go to the opcode and handle, leaving MTU - 3 for
                // data. If that leaves 20 or fewer bytes, the default of 20 is kept.
                mtu -= 3;
                if (mtu > 20) {
                    pageSize = mtu;
                }
            }
        }
        // Each page is later packed as MessagePack binary, which adds a two-byte header for
        // lengths under 256. Subtracting 2 keeps a packed page within the computed size.
        pageSize -= 2;
        // The id is resolved only after the size checks, so an oversized payload fails on size
        // even when the name is unknown.
        final int commandId = commandId(str);
        if (commandId < 0) {
            return Utils.failedFuture(new IOException("No such command found: " + str));
        }
        int length = packValue.length;
        if (length <= 0) {
            return Utils.failedFuture(new Exception());
        }
        // bArr2 holds the first page until the end, because its page-count byte is known only
        // after all the splitting. bArr is reused for every later page.
        byte[] bArr = new byte[pageSize];
        byte[] bArr2 = new byte[pageSize];
        ArrayList arrayList = new ArrayList<>();
        ArrayList<Value> arrayList2 = new ArrayList<>();
        int i3 = 0;
        int i4 = 0;
        int firstPayloadSize = 0;
        int firstHeaderSize = 0;
        // each page starts with the command id and its index; the first page also carries the page count
        while (length > 0) {
            int startIndex;
            int size;
            // Worked example with the default size: pageSize is 18, so the first page carries 15
            // payload bytes after its 3-byte header and later pages carry 16. A 40-byte payload
            // splits into 15, 16 and 9 bytes, giving three pages.
            if (i4 == 0) {
                bArr2[0] = (byte) commandId;
                bArr2[1] = (byte) i4;
                startIndex = 3;
                size = pageSize - 3;
                firstHeaderSize = 3;
            } else {
                bArr[0] = (byte) commandId;
                bArr[1] = (byte) i4;
                size = pageSize - 2;
                startIndex = 2;
            }
            // The final page is trimmed to the bytes that remain, so only the last page can be
            // shorter.
            if (size > length) {
                size = length;
            }
            d0.d("PaceDeviceProtocol", "writeRichPageInner1 remindSize " + length + ", copyIndex : " + i3 + ", index " + i4 + ", payloadSize " + size + ", startIndex " + startIndex);
            if (i4 == 0) {
                System.arraycopy(packValue, i3, bArr2, startIndex, size);
                firstPayloadSize = size;
            } else {
                System.arraycopy(packValue, i3, bArr, startIndex, size);
                // Later pages are appended in index order behind where the first page will go.
                arrayList2.add(ValueFactory.newBinary(bArr, 0, startIndex + size));
            }
            length -= size;
            i3 += size;
            i4++;
            // After the last chunk, i4 equals the page count, for example 3 in the trace above.
            // That count goes into byte 2 of the first page, which is then inserted at the front.
            if (length == 0) {
                bArr2[2] = (byte) i4;
                arrayList2.add(0, ValueFactory.newBinary(bArr2, 0, firstPayloadSize + firstHeaderSize));
            }
        }
        // All page writes are issued one after another without waiting for the previous one, and
        // their futures are collected in page order.
        for (Value page : arrayList2) {
            BleFuture pageFuture;
            // Without a device, every page gets a failed future, so the combined result fails.
            if (this.bleDevice == null) {
                pageFuture = Utils.failedFuture(new RuntimeException("invalid ble device"));
            } else {
                try {
                    byte[] payload = packValue(page);
                    StringBuilder append = new StringBuilder().append("write cmd writeInner");
                    int payloadLength = payload.length;
                    StringBuffer buf = new StringBuffer();
                    for (int k = 0; k < payloadLength; k++) {
                        buf.append((payload[k] & 0xff) + " ");
                    }
                    d0.d("PaceDeviceProtocol", append.append(buf.toString()).append(", len ").append(payload.length).append(" bytes").toString());
                    Promise promise = new Promise<>();
                    // The page's promise is handed to PromiseCompletion, which the device write
                    // calls back into.
                    PromiseCompletion pageWriteCallback = new PromiseCompletion(this, promise);
                    this.bleDevice.write(str, commandId, payload, pageWriteCallback);
                    pageFuture = promise.future;
                } catch (IOException e2) {
                    e2.printStackTrace();
                    pageFuture = Utils.failedFuture(e2);
                }
            }
            arrayList.add(pageFuture);
        }
        // The page futures are combined by PromiseAll and the combined result is mapped by
        // NullDecoder.
        return new PromiseAll<>(arrayList).results.future.map(new NullDecoder(this));
    }

    /**
     * Sends {83: [userId]}. The device answers with a write_bind notification, whose raw status
     * onNotification forwards to onStatus.
     */
    public BleFuture<Void> bindDevice(int userId) {
        ArrayList<Value> args = new ArrayList<>();
        args.add(ValueFactory.newInteger(userId));
        return writeValue("write_bind", ValueFactory.newArray(args));
    }

    public BleFuture<IntervalRecord> readRecords(String dataType, int startTime, int endTime, int stage, IPaceProtocal.ProgressListener nack) {
        ArrayList<Value> args = new ArrayList<>();
        args.add(ValueFactory.newInteger(startTime));
        args.add(ValueFactory.newInteger(endTime));
        new ArrayList<>();
        new Semaphore(1);
        Promise promise = new Promise<>();
        // Sends [id, 0, startTime, endTime] through sendCommand without a follow-up read.
        // VoidCompletion receives the promise that the result is mapped from.
        sendCommand(dataType, 0, args).onComplete(new VoidCompletion(this, promise));
        return promise.future.map(new Mapper() {
            @Override
            public Object onResult(Object o) throws IOException {
                Value value = (Value) o;
                return null;
            }
        });
    }

    /**
     * Linear scan of commandTable by name, run at least once for every command sent. It returns -1
     * for a null or unknown name. For example, "read_battery" returns 58.
     */
    public final int commandId(String str) {
        for (Value value : this.commandTable.keySet()) {
            if (str != null && str.equals(this.commandTable.get(value).asStringValue().asString())) {
                return value.asIntegerValue().asInt();
            }
        }
        return -1;
    }

    /**
     * A null value sends just the bare integer id. Otherwise it sends {id: value}, for example
     * {16: [8000]} for write_step_aim. The message goes out in a single write with no paging, and
     * the promise settles from the write callback.
     */
    public final BleFuture<Void> writeMap(String str, Value value) {
        if (this.bleDevice == null) {
            return Utils.failedFuture(new RuntimeException("invalid ble device"));
        }
        int commandId = commandId(str);
        if (commandId < 0) {
            return Utils.failedFuture(new IOException("No such command found: " + str));
        }
        byte[] packValue;
        try {
            Value message;
            if (value == null) {
                message = ValueFactory.newInteger(commandId);
            } else {
                ValueFactory.MapBuilder newMapBuilder = ValueFactory.newMapBuilder();
                newMapBuilder.put(ValueFactory.newInteger(commandId), value);
                message = newMapBuilder.build();
            }
            d0.b("PaceDeviceProtocol", "write cmd writeMapInner " + str);
            packValue = packValue(message);
        } catch (IOException e) {
            e.printStackTrace();
            return Utils.failedFuture(e);
        }
        final Promise promise = new Promise<>();
        IPaceProtocal.BleDevice device = this.bleDevice;
        IPaceProtocal.ResultCallback<Void> callback = new IPaceProtocal.ResultCallback<Void>() {
            @Override
            public boolean onResult(Void result) {
                // The write callback's result resolves the future directly, so success reflects
                // only that the write finished, not the device's reply, which arrives later as a
                // notification.
                promise.resolve(result);
                return false;
            }

            @Override
            public void onError(Throwable th) {
                promise.reject(th);
            }
        };
        device.write(str, commandId, packValue, callback);
        return promise.future;
    }

    /**
     * Packs [id, list...]. A null or empty list sends just [id], for example [58] for
     * read_battery. Like writeMap, it uses a single write with no paging.
     */
    public BleFuture<Void> writeList(String str, List<Value> list) {
        if (this.bleDevice == null) {
            return Utils.failedFuture(new RuntimeException("invalid ble device"));
        }
        int commandId = commandId(str);
        if (commandId < 0) {
            return Utils.failedFuture(new IOException("No such command found: " + str));
        }
        byte[] packValue;
        try {
            ArrayList<Value> arrayList = new ArrayList<>();
            arrayList.add(ValueFactory.newInteger(commandId));
            if (list != null && list.size() > 0) {
                arrayList.addAll(list);
            }
            ImmutableArrayValue newArray = ValueFactory.newArray(arrayList);
            Log.e("PaceDeviceProtocol", "write cmd writeListInner" + newArray);
            packValue = packValue(newArray);
        } catch (IOException e) {
            e.printStackTrace();
            return Utils.failedFuture(e);
        }
        final Promise promise = new Promise<>();
        IPaceProtocal.BleDevice device = this.bleDevice;
        IPaceProtocal.ResultCallback<Void> callback = new IPaceProtocal.ResultCallback<Void>() {
            @Override
            public boolean onResult(Void result) {
                promise.resolve(result);
                return false;
            }

            @Override
            public void onError(Throwable th) {
                promise.reject(th);
            }
        };
        device.write(str, commandId, packValue, callback);
        return promise.future;
    }

    /**
     * Every key must be an integer and the value must be a map, or asMapValue or asIntegerValue
     * throws. An id missing from the table becomes the key "null", so two unknown ids in one map
     * overwrite each other.
     */
    public Map<String, Value> decodeMap(Value value) {
        HashMap<String, Value> hashMap = new HashMap<>();
        for (Map.Entry<Value, Value> entry : value.asMapValue().entrySet()) {
            IntegerValue asIntegerValue = entry.getKey().asIntegerValue();
            hashMap.put(String.valueOf(this.commandTable.get(asIntegerValue)), entry.getValue());
        }
        return hashMap;
    }

    /**
     * Sends [58], reads the reply, and expects ReplyKeyDecoder's result to be a plain integer. Any
     * other shape fails the future with a cast error.
     */
    public BleFuture<Integer> readBattery() {
        return sendCommandAsync("read_battery", -1, null).map(new Mapper() {
            @Override
            public Object onResult(Object o) throws IOException {
                return ((Value) o).asIntegerValue().asInt();
            }
        });
    }

    /**
     * Same building rules as submitCommand: -1 for i omits it, and the id is prefixed by
     * writeList.
     */
    public final synchronized BleFuture<Void> sendCommand(String str, int i, List<Value> list) {
        if (commandId(str) < 0) {
            return Utils.failedFuture(new IOException("No such command found: " + str));
        }
        ArrayList<Value> arrayList = new ArrayList<>();
        if (i != -1) {
            arrayList.add(ValueFactory.newInteger(i));
        }
        if (list != null) {
            arrayList.addAll(list);
        }
        return writeList(str, arrayList);
    }

    /**
     * Synchronized so that only one thread builds and issues a paged write on this instance at a
     * time. Direct calls to writeRichPage are not serialised by this.
     */
    public final synchronized BleFuture<Void> writeRich(String str, Value value, long j, IPaceProtocal.ProgressListener nack, int i) {
        return writeRichPage(str, value, j, nack, i);
    }

    /**
     * Waits at most j milliseconds for a permit. It returns true only if one was acquired, and an
     * interrupt counts as not acquired.
     */
    public static boolean acquireWithTimeout(PaceDeviceProtocol paceDeviceProtocol, Semaphore semaphore, long j) {
        if (paceDeviceProtocol == null) {
            throw null;
        }
        boolean z;
        try {
            z = semaphore.tryAcquire(j, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
            z = false;
        }
        return z;
    }

    /**
     * Each request gets its own result list and single-permit semaphore, shared only with its
     * PagedLoadHandler. The command goes out with a leading 0 before params.
     */
    public final BleFuture requestWithResults(String dataType, List params, IPaceProtocal.ProgressListener nack) {
        ArrayList results = new ArrayList<>();
        Semaphore semaphore = new Semaphore(1);
        Promise promise = new Promise<>();
        sendCommandAsync(dataType, 0, params)
                .subscribe(new PagedLoadHandler(this, promise, results, nack, dataType, semaphore))
                .onError(new LoadFailureForwarder(this, promise));
        return promise.future;
    }

    /**
     * Sends {6: [timezoneMs, dst, mode]}. The device's write_alltime notification posts
     * time_sync_finish.
     */
    public BleFuture<Void> writeAllTime(int timezoneMs, int dst, int mode) {
        ArrayList<Value> args = new ArrayList<>();
        args.add(ValueFactory.newInteger(timezoneMs));
        args.add(ValueFactory.newInteger(dst));
        args.add(ValueFactory.newInteger(mode));
        return writeValue("write_alltime", ValueFactory.newArray(args));
    }

    /**
     * Written as a map under the noti_clear_disk id, 35. A notification under that same name comes
     * back through onNotification to onItem.
     */
    public BleFuture<Void> clearDisk(int inMB) {
        ArrayList<Value> args = new ArrayList<>();
        args.add(ValueFactory.newInteger(inMB));
        return writeValue("noti_clear_disk", ValueFactory.newArray(args));
    }

    /**
     * Builds a 13-integer array from the first alarm in field order and sends it paged with a
     * 512-byte packed limit. An empty list throws IndexOutOfBoundsException before anything is
     * sent.
     */
    public BleFuture<Void> writeAlarmBatch(ArrayList<AlarmData> alarms, long timeout, IPaceProtocal.ProgressListener nack) {
        AlarmData alarmData = alarms.get(0);
        ArrayList<Value> alarmBuilder = new ArrayList<>();
        alarmBuilder.add(ValueFactory.newInteger(alarmData.flag));
        alarmBuilder.add(ValueFactory.newInteger(alarmData.id));
        alarmBuilder.add(ValueFactory.newInteger(alarmData.open));
        alarmBuilder.add(ValueFactory.newInteger(alarmData.hour));
        alarmBuilder.add(ValueFactory.newInteger(alarmData.min));
        alarmBuilder.add(ValueFactory.newInteger(alarmData.title));
        alarmBuilder.add(ValueFactory.newInteger(alarmData.one));
        alarmBuilder.add(ValueFactory.newInteger(alarmData.two));
        alarmBuilder.add(ValueFactory.newInteger(alarmData.three));
        alarmBuilder.add(ValueFactory.newInteger(alarmData.four));
        alarmBuilder.add(ValueFactory.newInteger(alarmData.five));
        alarmBuilder.add(ValueFactory.newInteger(alarmData.six));
        alarmBuilder.add(ValueFactory.newInteger(alarmData.seven));
        return writeRich("write_alarmbatch", ValueFactory.newArray(alarmBuilder), timeout, nack, 512);
    }

    /**
     * Expects zlib-wrapped deflate data, since nowrap is false. Only one inflate call is made into
     * a 512-byte array, so output is capped at 512 bytes. It returns null for empty input, zero
     * output or malformed data.
     */
    public static InflatedData inflatePayload(PaceDeviceProtocol paceDeviceProtocol, BinaryValue binaryValue) {
        InflatedData result = null;
        if (paceDeviceProtocol == null) {
            throw null;
        }
        byte[] asByteArray = binaryValue.asByteArray();
        if (asByteArray.length > 0) {
            // InflatedData is an inner class, so creating it needs an outer instance. That is why
            // this static method takes the protocol object.
            InflatedData inflatedData = paceDeviceProtocol.new InflatedData();
            Inflater inflater = new Inflater(false);
            inflater.setInput(asByteArray);
            try {
                byte[] bArr = new byte[512];
                inflatedData.length = inflater.inflate(bArr);
                if (inflatedData.length > 0) {
                    inflatedData.buffer = ByteBuffer.wrap(bArr, 0, inflatedData.length);
                    result = inflatedData;
                }
            } catch (DataFormatException e) {
                e.printStackTrace();
            } finally {
                // end frees the inflater's native memory on every path, including after a
                // DataFormatException.
                inflater.end();
            }
        }
        return result;
    }

    /**
     * Same request shape and page layout as queryRecords, but each byte becomes one unsigned 8-bit
     * sample. For example, byte 0xFF becomes 255.
     */
    public BleFuture<IntervalRecord> readHistoryRecords(String sampleTypeSport,
            int startTimeSec,
            int endTimeSec,
            int stage,
            IPaceProtocal.ProgressListener nack) {
        ArrayList<Value> args = new ArrayList<>();
        args.add(ValueFactory.newInteger(startTimeSec));
        args.add(ValueFactory.newInteger(endTimeSec));
        return requestWithResults(sampleTypeSport, args, nack).map(new Mapper() {
            @Override
            public Object onResult(Object o) throws IOException {
                Value value = (Value) o;
                IntervalRecord historyData = new IntervalRecord();
                ArrayValue pages = value.asArrayValue();
                ArrayList<Integer> values = new ArrayList<>();
                for (int i = 0; i < pages.size(); i++) {
                    if (i == 0) {
                        ArrayValue header = pages.get(i).asArrayValue();
                        historyData.timeStamp = header.get(0).asIntegerValue().asLong();
                        historyData.interval = header.get(1).asIntegerValue().asInt();
                    } else {
                        ArrayValue page = pages.get(i).asArrayValue();
                        if (page != null && page.size() > 0) {
                            int compressed = page.size() > 1 && page.get(1).isIntegerValue()
                                    ? page.get(1).asIntegerValue().asInt() : 0;
                            ByteBuffer buffer = null;
                            BinaryValue binaryValue = page.get(0).asBinaryValue();
                            int length;
                            if (compressed == 1) {
                                InflatedData inflatedData = inflatePayload(PaceDeviceProtocol.this, binaryValue);
                                if (inflatedData != null) {
                                    buffer = inflatedData.buffer;
                                    length = inflatedData.length;
                                } else {
                                    length = 0;
                                }
                            } else {
                                buffer = binaryValue.asByteBuffer();
                                length = binaryValue.asByteArray().length;
                            }
                            if (buffer != null && length > 0 && length > 0) {
                                for (int j = 0; j < length; j++) {
                                    // Absolute get(j) ignores the buffer's position, so the page's
                                    // bytes are read from the start of the buffer.
                                    values.add(buffer.get(j) & 0xff);
                                }
                            }
                        }
                    }
                }
                int size = values.size();
                historyData.itemCount = size;
                if (size > 0) {
                    historyData.data = new int[size];
                    for (int i = 0; i < historyData.itemCount; i++) {
                        historyData.data[i] = values.get(i);
                    }
                }
                return historyData;
            }
        });
    }

    /**
     * Unlike the history reads there is no header page, so every page is data. Only the first byte
     * of the combined data becomes the config value; with no data, the StepCount keeps its
     * default.
     */
    public BleFuture<StepCount> readWatchConfig(int i, IPaceProtocal.ProgressListener nack) {
        ArrayList<Value> args = new ArrayList<>();
        args.add(ValueFactory.newInteger(i));
        ArrayList results = new ArrayList<>();
        Semaphore semaphore = new Semaphore(1);
        Promise promise = new Promise<>();
        // Pages are collected by PagedLoadHandlerV2. Failures of the command future are forwarded
        // to the same promise by PromiseErrorForwarder.
        sendCommandAsync("read_watch_config", 0, args)
                .subscribe(new PagedLoadHandlerV2(this, promise, results, nack, "read_watch_config", semaphore))
                .onError(new PromiseErrorForwarder(this, promise));
        return promise.future.map(new Mapper() {
            @Override
            public Object onResult(Object o) throws IOException {
                Value value = (Value) o;
                StepCount algoConfig = new StepCount();
                ArrayValue pages = value.asArrayValue();
                ArrayList<Integer> values = new ArrayList<>();
                for (int k = 0; k < pages.size(); k++) {
                    ArrayValue page = pages.get(k).asArrayValue();
                    if (page != null && page.size() > 0) {
                        int compressed = page.size() > 1 && page.get(1).isIntegerValue()
                                ? page.get(1).asIntegerValue().asInt() : 0;
                        ByteBuffer buffer = null;
                        BinaryValue binaryValue = page.get(0).asBinaryValue();
                        int length;
                        if (compressed == 1) {
                            InflatedData inflatedData = inflatePayload(PaceDeviceProtocol.this, binaryValue);
                            if (inflatedData != null) {
                                buffer = inflatedData.buffer;
                                length = inflatedData.length;
                            } else {
                                length = 0;
                            }
                        } else {
                            buffer = binaryValue.asByteBuffer();
                            length = binaryValue.asByteArray().length;
                        }
                        if (buffer != null && length > 0 && length > 0) {
                            for (int j = 0; j < length; j++) {
                                values.add(buffer.get(j) & 0xff);
                            }
                        }
                    }
                }
                if (!values.isEmpty()) {
                    algoConfig.value = values.get(0);
                }
                return algoConfig;
            }
        });
    }

    /**
     * The argument array is [type, title length, title..., data length, data..., current epoch
     * seconds]. For example, title {65, 66} and data {67} give [type, 2, 65, 66, 1, 67, ts]. It is
     * sent paged with a 1000-byte packed limit.
     */
    public BleFuture<Void> writeMessages(int[] contentTitle, int[] contentData,
            IPaceProtocal.MessageType messageType,
            long delay,
            IPaceProtocal.ProgressListener nack) {
        ArrayList<Value> args = new ArrayList<>();
        args.add(ValueFactory.newInteger(messageType.data));
        args.add(ValueFactory.newInteger(contentTitle.length));
        for (int i = 0; i < contentTitle.length; i++) {
            Log.i("PaceDeviceProtocol", "writeMessageYhe: content[i]: " + contentTitle[i]);
            args.add(ValueFactory.newInteger(contentTitle[i]));
        }
        args.add(ValueFactory.newInteger(contentData.length));
        for (int i = 0; i < contentData.length; i++) {
            Log.i("PaceDeviceProtocol", "writeMessageYhe: content[i]: " + contentData[i]);
            args.add(ValueFactory.newInteger(contentData[i]));
        }
        // The timestamp is taken when the message is built, in whole seconds since the epoch.
        args.add(ValueFactory.newInteger(System.currentTimeMillis() / 1000L));
        return writeRich("write_msgs", ValueFactory.newArray(args), delay, nack, 1000);
    }

    /**
     * The password must be exactly four bytes. It is sent as {24: [binary, pwdType]}, and any
     * other length or null returns a failed future without writing.
     */
    public BleFuture<Void> writePassword(byte[] pwd, int pwdType) {
        if (pwd != null && pwd.length == 4) {
            ArrayList<Value> args = new ArrayList<>();
            args.add(ValueFactory.newBinary(pwd));
            args.add(ValueFactory.newInteger(pwdType));
            return writeValue("write_pwd", ValueFactory.newArray(args));
        }
        return Utils.failedFuture(new Exception("Invalid param"));
    }

    /**
     * Plain holder: the counters start at zero and samples stays null until assigned.
     */
    public class Stats {
        public List<Double> samples;
        public int total = 0;
        public int peak = 0;
        public int count = 0;
    }

    /**
     * buffer wraps the 512-byte array filled by inflatePayload, and length is the number of bytes
     * actually produced.
     */
    public class InflatedData {
        public ByteBuffer buffer;
        public int length;
    }
}
