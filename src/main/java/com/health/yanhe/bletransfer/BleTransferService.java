/*
 * Sends a firmware file to a BLE device through one GATT write characteristic, as a sequence of
 * commands: a header with the file's CRC, size, names, version and flags, then the file body in
 * data commands of up to 512 bytes, then finish and verify. sendPacket frames each command with a
 * length, a command code and a payload CRC, and splits it into writes of at most 200 bytes. Each
 * write waits up to 15 s for a permit on responseSemaphore, and each command waits up to 15 s for
 * a permit on cmdSemaphore, which notifyResponse releases. startOtaUpdate drives the steps on its
 * calling thread and reports progress and success to the TransferObserver directly; numbered
 * errors go through notifyError, which accepts reports only from that thread. cancel sets a flag
 * and releases both semaphores so blocked waits end, and a failed step then goes through
 * sendCancelIfNeeded.
 */
package com.health.yanhe.bletransfer;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.pacewear.crclibrary.CrcCalculator;

import d.z.d0;

import app.ble.transfer.FileInfo;
import app.ble.transfer.TransferObserver;
import app.util.OtaTestConfig;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class BleTransferService implements ITransferService {

    private static final String TAG = "BleTransferService";

    /**
     * Supplies bluetoothAdapter and bluetoothGatt to writePacket. It and writeChar must be set
     * before a transfer starts, because writePacket uses them without a null check.
     */
    public BluetoothLeService bleService;
    public BluetoothGattCharacteristic writeChar;
    public TransferObserver callback;
    public String filePath;
    /**
     * Written as the last four bytes of the header payload.
     */
    public int otaFlags;
    /**
     * Holds the id of the thread running startOtaUpdate, written under lock. notifyError compares
     * against it to drop reports from other threads.
     */
    public long threadId;
    public final Object lock = new Object();

    /**
     * Runs the whole blocking transfer. startOtaUpdate sleeps 2 s and each step can wait 15 s, so
     * this belongs on a worker thread, not the main thread.
     */
    public Runnable workRunnable = new Runnable() {
        @Override
        public void run() {
            startOtaUpdate();
        }
    };
    public ExecutorService executor;
    /**
     * Set by cancel. While it is true, writePacket refuses to send and sendFwData stops at its
     * next loop check.
     */
    public boolean cancelled;

    public BleTransferService() {
        new Handler(Looper.getMainLooper());
    }

    /**
     * Formats each byte as two uppercase hex digits and a space. Example: {0x0A, (byte) 0xFF}
     * gives "0A FF ". Used only in log output.
     */
    public String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length);
        for (byte b : bytes) {
            sb.append(String.format("%02X ", b));
        }
        return sb.toString();
    }

    /**
     * Writes one chunk to writeChar and then blocks up to 15000 ms for a permit on
     * responseSemaphore. The result is that permit, so a chunk counts as delivered only once a
     * permit is released; cancel also releases one. Returns false at once when cancelled, or when
     * there is no adapter or GATT connection.
     */
    public final boolean writePacket(byte[] pkt) throws InterruptedException {
        if (this.cancelled) {
            Log.i(TAG, "OTA stopped due to application control");
            return false;
        } else {
            BluetoothLeService service = this.bleService;
            BluetoothGattCharacteristic characteristic = this.writeChar;
            boolean writeResult;
            if (service.bluetoothAdapter == null) {
                Log.w(BluetoothLeService.TAG, "BluetoothAdapter not initialized");
                writeResult = false;
            } else if (service.bluetoothGatt != null) {
                characteristic.setValue(pkt);
                // a failed write is only logged, the packet still counts as sent
                if (!service.bluetoothGatt.writeCharacteristic(characteristic)) {
                    Log.d(BluetoothLeService.TAG, "writeCharacteristic fail uuid " + characteristic.getUuid()
                            + " ,data : " + d0.a(pkt));
                }
                writeResult = true;
            } else {
                Log.w(BluetoothLeService.TAG, "mBluetoothGatt == null");
                writeResult = false;
            }
            if (!writeResult) {
                Log.e(TAG, "Failed to write characteristic " + pkt);
                return false;
            } else {
                boolean result = false;

                try {
                    // A timeout or an interruption leaves result false, and sendPacket then
                    // abandons the rest of the command.
                    result = this.responseSemaphore.tryAcquire(15000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return result;
            }
        }
    }


    /**
     * Opened over filePath in startOtaUpdate. sendFwDataPacket reads it sequentially, so its
     * position is the transfer position.
     */
    public FileInputStream fwInput;
    /**
     * Set from available() when the file is opened. The header always carries this whole-file
     * length, even when resuming from offset.
     */
    public int fileSize;
    public boolean useHeaderMagic;
    /** Set by the helper when the watch takes the longer packet header; it starts false. */
    public boolean extendedMode;
    /** How often the helper allows a packet to be tried. */
    public int retryLimit;
    /**
     * Must be non-null before any write, since writePacket acquires it without a check. One permit
     * unblocks one chunk.
     */
    public Semaphore responseSemaphore = null;

    /**
     * One permit completes one waitCmdResponse, that is, one whole command. Must be set before the
     * transfer, since waitCmdResponse acquires it without a check.
     */
    public Semaphore cmdSemaphore = null;
    /**
     * Releases one permit so a pending waitCmdResponse returns true. Does nothing while the
     * semaphore is null.
     */
    public final void notifyResponse() {
        if (this.cmdSemaphore != null) {
            this.cmdSemaphore.release();
        }

    }


    /**
     * Loops from offset up to fileSize. Each pass sends one data command per read of up to 512
     * bytes, waits up to 15 s for its acknowledgement, then reports progress. Example: a 1300-byte
     * file from offset 0 sends 512, 512 and 276 bytes, reporting 39, 78 and 100 percent.
     */
    public final boolean sendFwData() {
        Log.i(TAG, "sendFwData");
        int nSent = 0;
        nSent = this.offset;
        // Starts at -1, so an exception in the first sendFwDataPacket call counts as a failed
        // packet.
        int nLen = -1;
        Log.i(TAG, "file size = " + fileSize);
        while (nSent < fileSize) {
            if (cancelled) {
                Log.e(TAG, "stop ota fw data");
                return false;
            }

            try {
                nLen = this.sendFwDataPacket();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (nLen < 0) {
                Log.e(TAG, "sentFwDataPacket failed");
                return false;
            }

            // A timeout ends the whole transfer; this loop does not retry the packet.
            if (!this.waitCmdResponse(10 * 1500)) {
                Log.e(TAG, "waitCmdResponse timeout");
                return false;
            }

            nSent += nLen;
            // Uses integer division, so the percentage rounds down.
            this.callback.onProgress(nSent * 100 / this.fileSize, nSent, this.fileSize);
        }

        Log.i(TAG, "send firmware data complete");
        return true;
    }

    public FileInfo fileInfo;
    public boolean fwReady;
    public long fwVersion;
    /**
     * Builds the payload big-endian with DataOutputStream: the whole-file CRC bytes, a 4-byte
     * fileSize, the 100-byte prefixed fileTargetName, the 100-byte prefixed fileTargetBack, an
     * 8-byte fwVersion and a 4-byte otaFlags. That is crc.length + 216 bytes. It goes out as one
     * PACE_CMD_HEADER command, and the method returns true only if that command is acknowledged
     * within 15 s.
     */
    public final boolean sendFwHeader() throws IOException {
        Log.i(TAG, "sendFwHeader");
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(outStream);
        byte[] crc = CrcCalculator.getFileCrc(this.filePath);
        String crcText;
        // crcText only feeds the log. A null crc still reaches dos.write below, which throws, and
        // startOtaUpdate then reports 1000.
        if (crc != null && crc.length > 0) {
            StringBuilder crcBuilder = new StringBuilder(crc.length);
            for (byte b : crc) {
                crcBuilder.append(",0x");
                crcBuilder.append(String.format("%02X ", b));
            }
            crcText = crcBuilder.toString();
        } else {
            crcText = null;
        }
        Log.i(TAG, "sendFwHeader crc:" + crcText);
        dos.write(crc);
        dos.writeInt(this.fileSize);

        File file = new File(this.filePath);
        Log.i(TAG, "sendFwHeader mFileSize:" + this.fileSize);
        String fileName = this.fileInfo.fileTargetName;
        //byte len + fix len field 100 bytes
        byte[] fileNameBytes = toLengthPrefixedBytes(fileName, 100);
        Log.i(TAG, "sendFwHeader localFilePath: " + this.filePath);
        Log.i(TAG, "sendFwHeader fileName:" + fileName);
        Log.i(TAG, "sendFwHeader filePathBytes:" + toHexString(fileNameBytes));

        String fileTargetName = this.fileInfo.fileTargetBack;
        byte[] targetNameBytes = toLengthPrefixedBytes(fileTargetName,100);
        Log.i(TAG, "sendFwHeader filePath:" + fileTargetName);
        Log.i(TAG, "sendFwHeader filePathBytes:" + toHexString(targetNameBytes));
        dos.write(fileNameBytes);
        dos.write(targetNameBytes);
        dos.writeLong(this.fwVersion);
        dos.writeInt(this.otaFlags);
        byte[] cmdHeader = outStream.toByteArray();
        Log.i(TAG, "send fw header " + toHexString(cmdHeader));
        boolean result = sendPacket(eAmotaCommand.PACE_CMD_HEADER, cmdHeader, cmdHeader.length);
        return result ? this.waitCmdResponse(10 * 1500) : false;
    }

    /**
     * Returns a zeroed array of len bytes. Byte 0 holds str's byte count in the platform default
     * charset, cast to a byte, and the bytes follow from index 1. Example: "fw.bin" with len 100
     * gives 6, the six bytes, then 93 zeros. Strings of len bytes or more are cut to len - 1
     * bytes.
     */
    public byte[] toLengthPrefixedBytes(String str,int len) {
        byte[] content = new byte[len];
        byte[] asciiBytes = str.getBytes();

        content[0] = (byte)asciiBytes.length;
        if (asciiBytes.length < len) {
            System.arraycopy(asciiBytes, 0, content, 1, asciiBytes.length);
        } else {
            System.arraycopy(asciiBytes, 0, content, 1, len - 1);
        }
        return content;
    }



    /**
     * Reads up to 512 bytes and sends them as one PACE_CMD_FW_DATA command, framing only the bytes
     * read. Returns the byte count, or -1 when read returns 0 or -1 (end of file) or when the send
     * fails.
     */
    public final int sendFwDataPacket() throws IOException {
        byte[] fwDataBuffer=new byte[512];
        int mSize=fwDataBuffer.length;
        int nSent = fwInput.read(fwDataBuffer);
        if(nSent<=0)
        {
            Log.w(TAG,"no data read from mFsInput");
            return -1;
        }
        if(nSent<mSize)
            mSize=nSent;
        Log.i(TAG, "sentFwDataPacket = " + mSize);
        boolean result = sendPacket(eAmotaCommand.PACE_CMD_FW_DATA, fwDataBuffer, mSize);
        if (!result) {
            Log.i(TAG, "sentFwDataPacket = -1");
            return -1;
        }
        return nSent;
    }


    /**
     * sendPacket maps each constant to its wire code explicitly, so the codes do not depend on
     * constant order.
     */
    public enum eAmotaCommand{
        PACE_CMD_UNKNOWN,
        PACE_CMD_HEADER,
        PACE_CMD_FW_DATA,
        PACE_CMD_FW_DATA_FINISH,
        PACE_CMD_FW_VERIFY,
        PACE_CMD_FW_RESET,
        PACE_CMD_FW_CANCEL,
        PACE_CMD_INSTALL_PROGRESS,
        PACE_CMD_INSTALL_FINISH,
    }

    /**
     * Counts the bytes before the payload: two length bytes and one command byte.
     */
    public int headerSize=3;
    /**
     * Reports 1001 for a missing file, 1002 for an empty one, 1003 for a failed step that was not
     * cancelled and 1000 for any exception. Each failure path closes fwInput before reporting.
     */
    public final void startOtaUpdate() {

        try {
            // Recorded first, so that notifyError calls made from this thread pass its thread
            // check.
            synchronized (this.lock) {
                this.threadId = Thread.currentThread().getId();
            }

            Log.e(TAG, "startOtaUpdate");
            // A leftover reset flag would mute notifyError and make sendCancelIfNeeded skip the
            // cancel command.
            this.setResetting(false);
            File file = new File(this.filePath);
            if (!file.exists()) {
                Log.w(TAG, "open file error, file path = " + this.filePath + " file size = " + this.fileSize);
                this.notifyError(1001, true);
                return;
            }

            fwInput = new FileInputStream(filePath);

            // For a newly opened FileInputStream this is the file's length.
            this.fileSize = fwInput.available();
            if (this.fileSize == 0) {
                fwInput.close();
                Log.w(TAG, "open file error, file path = " + this.filePath + " file size = " + this.fileSize);
                this.notifyError(1002, true);
                return;
            }

            // SystemClock.sleep ignores interrupts, so cancel cannot shorten this pause. The
            // cancelled flag is first seen when the header's writes begin.
            SystemClock.sleep(2000L);
            boolean headerSent = sendFwHeader();
            if (!headerSent) {
                Log.e(TAG, "send FW header failed");
                fwInput.close();
                // A cancelled run returns here without 1003. Any cancel report has come from
                // sendCancelIfNeeded.
                if (this.sendCancelIfNeeded()) {
                    return;
                }

                this.notifyError(1003, true);
                return;
            }

            // When resuming, the header still carries the whole-file size and CRC, and only bytes
            // after offset are sent. sendFwData also starts its count at offset.
            if (this.offset > 0) {
                Log.i(TAG, "set file offset " + this.offset);
                fwInput.skip(this.offset);
            }

            boolean sent =sendFwData();
            if (!sent) {
                Log.e(TAG, "send FW Data failed");
                fwInput.close();
                if (this.sendCancelIfNeeded()) {
                    return;
                }

                this.notifyError(1003, true);
                return;
            }

            Log.i(TAG, "sendFwDataFinish");
            // result is true when the step failed
            boolean result = false;
            // Finish and verify carry no payload. Each is a 7-byte packet: length bytes encoding
            // 4, the command byte, then four zero CRC bytes.
            result = this.sendPacket(eAmotaCommand.PACE_CMD_FW_DATA_FINISH, (byte[])null, 0);
            if (result) {
                result = true ^ this.waitCmdResponse(10 * 1500);
            } else {
                result = true;
            }

            if (result) {
                Log.e(TAG, "sendFwDataFinish failed");
                fwInput.close();
                if (this.sendCancelIfNeeded()) {
                    return;
                }

                this.notifyError(1003, true);
                return;
            }

            Log.i(TAG, "send fw verify cmd");
            result = false;
            result = this.sendPacket(eAmotaCommand.PACE_CMD_FW_VERIFY, (byte[])null, 0);
            if (result) {
                result = !this.waitCmdResponse(10 * 1500);
            } else {
                result = true;
            }

            if (result) {
                Log.e(TAG, "send FW verify cmd failed");
                fwInput.close();
                if (this.sendCancelIfNeeded()) {
                    return;
                }

                this.notifyError(1003, true);
                return;
            }

            fwInput.close();
            // onSuccess is reported only when otaFlags is 0.
            this.callback.onProgress(100, 0L, 0L);
            if (this.otaFlags == 0 && this.callback != null) {
                this.callback.onSuccess(null);
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (fwInput != null) {
                try {
                    fwInput.close();
                } catch (IOException ignored) {
                }
            }
            this.notifyError(1000, true);
            Log.d(TAG, "startOtaUpdate : ", e);
        }

        Log.i(TAG, "exit startOtaUpdate");
    }

    /**
     * Returns true only if notifyResponse gave a permit within the time limit. Interruption yields
     * false.
     */
    public final boolean waitCmdResponse(long time) {
        boolean result = false;
        try {
            result = this.cmdSemaphore.tryAcquire(time, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Frames a command as [low byte of size+4, high byte, command code, payload, 4-byte
     * little-endian CRC of the payload]. It writes the frame in chunks of at most 200 bytes and
     * stops at the first chunk writePacket rejects. Example: a 512-byte data command gives cmdSize
     * 516 (bytes 0x04, 0x02), a 519-byte packet, and chunks of 200, 200 and 119.
     */
    public final boolean sendPacket(BleTransferService.eAmotaCommand cmd, byte[] data, int size) {
        // protocol command code
        int cmdValue;
        switch (cmd) {
            case PACE_CMD_HEADER:
                cmdValue = 1;
                break;
            case PACE_CMD_FW_DATA:
                cmdValue = 2;
                break;
            case PACE_CMD_FW_DATA_FINISH:
                cmdValue = 3;
                break;
            case PACE_CMD_FW_VERIFY:
                cmdValue = 4;
                break;
            case PACE_CMD_FW_RESET:
                cmdValue = 5;
                break;
            case PACE_CMD_FW_CANCEL:
                cmdValue = 6;
                break;
            case PACE_CMD_INSTALL_PROGRESS:
                cmdValue = 7;
                break;
            case PACE_CMD_INSTALL_FINISH:
                cmdValue = 8;
                break;
            default:
                cmdValue = 0;
                break;
        }
        int packetSize = this.headerSize + size + 4;
        byte[] packet = new byte[packetSize];
        int cmdSize = size + 4;
        packet[0] = (byte)cmdSize;
        packet[1] = (byte)(cmdSize >> 8);
        packet[2] = (byte)cmdValue;
        if (this.useHeaderMagic) {
            packet[3] = -85;
            packet[4] = -51;
        }

        int data32 = 0;
        // With no payload, data may be null and the CRC field stays zero.
        if (size != 0) {
            data32 = CrcCalculator.calculateCrc(size, data);
            System.arraycopy(data, 0, packet, this.headerSize, size);
        }

        packet[this.headerSize + size] = (byte)data32;
        packet[this.headerSize + size + 1] = (byte)(data32 >> 8);
        packet[this.headerSize + size + 2] = (byte)(data32 >> 16);
        packet[this.headerSize + size + 3] = (byte)(data32 >> 24);
        boolean bSuccess = false;
        int packetOffset = 0;
        bSuccess = true;
        byte[] smallPacket ;
        // split into chunks of at most 200 bytes
        while (packetOffset < packetSize) {
            int stepSize = packetSize - packetOffset;
            if (stepSize > 200) {
                stepSize = 200;
            }

            smallPacket = new byte[stepSize];
            System.arraycopy(packet, packetOffset, smallPacket, 0, stepSize);

            try {
                if (!this.writePacket(smallPacket)) {
                    bSuccess = false;
                    break;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            packetOffset += stepSize;

        }

        if (bSuccess) {
            return true;
        } else {
            Log.e(TAG, "sendPacket failed");
            return false;
        }
    }

    /**
     * Decides how a failed step ends after cancel. When OtaTestConfig.isOtaCancelCmd() is true, it
     * first clears cancelled, because writePacket refuses to send while the flag is set. During a
     * reset it then returns true without sending. Otherwise it sends PACE_CMD_FW_CANCEL and
     * reports 1009 if cancelSemaphore gives a permit within 15 s, else 1010. When isOtaCancelCmd()
     * is false, it just returns cancelled, so a cancelled run ends with no error report.
     */
    public final boolean sendCancelIfNeeded() {
        if (OtaTestConfig.isOtaCancelCmd() && this.cancelled) {
            this.cancelled = false;
            if (this.resetting) {
                Log.d(TAG, "is reset not need sendCancelCmd");
                return true;
            } else {
                Log.i(TAG, "send fw cancel cmd");
                boolean result = false;
                if (this.sendPacket(eAmotaCommand.PACE_CMD_FW_CANCEL, (byte[])null, 0)) {
                    try {
                        result = this.cancelSemaphore.tryAcquire(10 * 1500, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                if (!result) {
                    Log.d(TAG, "sendCancelCmd fail");
                    this.notifyError(1010, true);
                } else {
                    Log.d(TAG, "sendCancelCmd success");
                    this.notifyError(1009, true);
                }

                return true;
            }
        } else {
            return this.cancelled;
        }
    }

    /**
     * Acquired only in sendCancelIfNeeded, after the cancel command was sent, without a null
     * check.
     */
    public Semaphore cancelSemaphore = null;
    /**
     * Byte position to resume from. startOtaUpdate skips this many file bytes, and sendFwData
     * starts its count here.
     */
    public int offset;
    /**
     * While true, notifyError drops every report and sendCancelIfNeeded sends no cancel command.
     */
    public boolean resetting;

    public synchronized void setResetting(boolean resetting) {
        this.resetting = resetting;
    }

    /**
     * With nCurThread true, only the thread recorded in threadId may report, so an earlier
     * transfer thread cannot raise errors. With false it just logs both thread ids and goes on.
     * Reports are dropped while resetting or when callback is null.
     */
    public final void notifyError(int error,boolean nCurThread){
        if (nCurThread) {
            long curThreadId = Thread.currentThread().getId();
            if (curThreadId != this.threadId) {
                Log.d(TAG, "not curThread id " + curThreadId + " curThreadId " + this.threadId + "  error " + error);
                return;
            }
        } else {
            Log.d(TAG, "Thread id " + Thread.currentThread().getId() + " curThreadId " + this.threadId + "  error " + error);
        }

        if (this.resetting) {
            Log.d(TAG, "is reset not need notify");
            return;
        }
        if (this.callback!=null){
            this.callback.onError(error);
        }

    }

    /**
     * Releases one permit on each semaphore, so a write or command wait blocked in tryAcquire
     * returns true at once instead of after 15 s. The next cancelled check, in writePacket or in
     * sendFwData's loop, then ends the run.
     */
    public synchronized void cancel() {
        this.cancelled = true;
        if (this.responseSemaphore != null) {
            this.responseSemaphore.release();
        }

        this.notifyResponse();
    }


}
