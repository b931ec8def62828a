/*
 * Runs one queued history-read command against the device protocol. It holds the owning queue's
 * semaphore from the start of the read until the request's pipeline completes. The command type's
 * ordinal picks a request name and a protocol call, and some calls have decoders mapped onto their
 * results. The pipeline's outcome settles the command's promise, and every exit removes the
 * command from the queue's pending list, so an identical command can be enqueued again.
 */
package ble;

import com.pacewear.PaceCmdQueue;
import com.pacewear.protocal.IPaceProtocal;

import app.future.Action;
import app.future.ErrorHandler;
import app.future.Pipeline;
import app.future.SuccessHandler;
import app.device.parser.CostListDecoder;
import app.device.parser.CurveSeriesDecoder;
import app.device.parser.IndexedRecordDecoder;
import app.device.parser.PaceDeviceProtocol;
import app.device.parser.SeriesDecoder;
import app.device.parser.SessionRecordDecoder;
import app.device.parser.TimedRecordDecoder;

import java.util.ArrayList;

import org.msgpack.value.ValueFactory;

public class HistoryReadTask implements Runnable {

    /**
     * The queue that posted this task. Its pending list, semaphore and log are used throughout
     * run.
     */
    public final HistoryReaderQueue historyReader;
    public final PaceCmdQueue.Cmd cmd;

    public HistoryReadTask(HistoryReaderQueue historyReader, PaceCmdQueue.Cmd cmd) {
        this.historyReader = historyReader;
        this.cmd = cmd;
    }

    @Override
    public void run() {
        // A missing protocol ends the command before lock() is called, so this path removes the
        // command but must not release the semaphore.
        IPaceProtocal protocol = BleManager.getInstance().protocol;
        if (protocol == null) {
            cmd.promise.reject(new RuntimeException("Invalid Protocol"));
            historyReader.pendingCmds.remove(cmd);
            return;
        }
        historyReader.log(String.format("begin lock"));
        // With one permit, this blocks the handler thread until the previous task's onComplete
        // releases it. A new read is therefore not sent while an earlier pipeline is still in
        // flight.
        historyReader.lock();
        historyReader.log(String.format("end lock"));

        final long sTime = System.currentTimeMillis();
        historyReader.log(String.format("begin read %s history, start time %d, end time %d", cmd.type.toString(), cmd.startTime, cmd.endTime));
        Pipeline<?> pipeline;

        // Cases follow the declaration order of PaceCmdQueue.CmdType; unknown ordinals fall to default.
        switch (cmd.type.ordinal()) {

            case 0:
                // Cases 0, 1, 3, 5, 6, 8, 11, 12 and 13 all go through readHistoryRecords, and
                // only the request name changes between them.
                pipeline = ((PaceDeviceProtocol) protocol).readHistoryRecords("read_sports_history", cmd.startTime, cmd.endTime, 0, cmd.progressListener);
                break;


            case 1:
                pipeline = ((PaceDeviceProtocol) protocol).readHistoryRecords("read_steps_history", cmd.startTime, cmd.endTime, 0, cmd.progressListener);
                break;


            case 2: {
                // requestWithResults takes the time range as a two-element msgpack list, with
                // start first and end second. Cases 4, 9 and 15 build it the same way.
                ArrayList args = new ArrayList<>();
                args.add(ValueFactory.newInteger(cmd.startTime));
                args.add(ValueFactory.newInteger(cmd.endTime));
                pipeline = ((PaceDeviceProtocol) protocol).
                        requestWithResults("read_sleep_history", args, cmd.progressListener)
                        .map(new SessionRecordDecoder((PaceDeviceProtocol) protocol));
                break;
            }


            case 3:
                pipeline = ((PaceDeviceProtocol) protocol).readHistoryRecords("read_hrm_history", cmd.startTime, cmd.endTime, 0, cmd.progressListener);
                break;


            case 4: {
                ArrayList args = new ArrayList<>();
                args.add(ValueFactory.newInteger(cmd.startTime));
                args.add(ValueFactory.newInteger(cmd.endTime));
                pipeline = ((PaceDeviceProtocol) protocol).
                        requestWithResults("read_hrmlx_history", args, cmd.progressListener)
                        .map(new TimedRecordDecoder((PaceDeviceProtocol) protocol));
                break;
            }


            case 5:
                pipeline = ((PaceDeviceProtocol) protocol).readHistoryRecords("read_sedentary_history", cmd.startTime, cmd.endTime, 0, cmd.progressListener);
                break;


            case 6:
                pipeline = ((PaceDeviceProtocol) protocol).readHistoryRecords("read_steps_history", cmd.startTime, cmd.endTime, 0, cmd.progressListener);
                break;


            case 7:
                // Cases 7 and 10 use queryRecords instead, and only case 10 maps its result
                // through a decoder.
                pipeline = ((PaceDeviceProtocol) protocol).queryRecords("read_speed_history", cmd.startTime, cmd.endTime, 0, cmd.progressListener);
                break;


            case 8:
                pipeline = ((PaceDeviceProtocol) protocol).readHistoryRecords("read_rthrm_history", cmd.startTime, cmd.endTime, 0, cmd.progressListener);
                break;


            case 9: {
                ArrayList args = new ArrayList<>();
                args.add(ValueFactory.newInteger(cmd.startTime));
                args.add(ValueFactory.newInteger(cmd.endTime));
                // Stats is an inner class of the protocol instance, hence the qualified new. Its
                // samples list is set before SeriesDecoder receives it, and each run creates a
                // fresh Stats, so samples never carry over between commands.
                PaceDeviceProtocol.Stats stats = ((PaceDeviceProtocol) protocol).new Stats();
                stats.samples = new ArrayList<>();
                // SeriesDecoder is mapped first and CurveSeriesDecoder second, so the curve
                // decoder works on the series decoder's output.
                pipeline = ((PaceDeviceProtocol) protocol).
                        requestWithResults("read_gps_history", args, cmd.progressListener)
                        .map(new SeriesDecoder((PaceDeviceProtocol) protocol, stats))
                        .map(new CurveSeriesDecoder((PaceDeviceProtocol) protocol));
                break;
            }


            case 10:
                pipeline = ((PaceDeviceProtocol) protocol).queryRecords("read_swdetail_history", cmd.startTime, cmd.endTime, 0, cmd.progressListener)
                        .map(new CostListDecoder((PaceDeviceProtocol) protocol));
                break;


            case 11:
                pipeline = ((PaceDeviceProtocol) protocol).readHistoryRecords("read_blood_pressure_history", cmd.startTime, cmd.endTime, 0, cmd.progressListener);
                break;


            case 12:
                pipeline = ((PaceDeviceProtocol) protocol).readHistoryRecords("read_blood_oxygen_history", cmd.startTime, cmd.endTime, 0, cmd.progressListener);
                break;


            case 13:
                pipeline = ((PaceDeviceProtocol) protocol).readHistoryRecords("read_heat_history", cmd.startTime, cmd.endTime, 0, cmd.progressListener);
                break;


            case 15: {
                ArrayList args = new ArrayList<>();
                args.add(ValueFactory.newInteger(cmd.startTime));
                args.add(ValueFactory.newInteger(cmd.endTime));
                pipeline = ((PaceDeviceProtocol) protocol).
                        requestWithResults("read_alarm_data", args, cmd.progressListener)
                        .map(new IndexedRecordDecoder((PaceDeviceProtocol) protocol));
                break;
            }


            case 16:
                // Cases 16 and 17 use readRecords with the same time range and trailing 0.
                pipeline = ((PaceDeviceProtocol) protocol).readRecords("read_hrv_history", cmd.startTime, cmd.endTime, 0, cmd.progressListener);
                break;


            // TODO: 裸数据，放这里合理不？
            case 17:
                pipeline = ((PaceDeviceProtocol) protocol).readRecords("read_raw_data", cmd.startTime, cmd.endTime, 0, cmd.progressListener);
                break;

            default:
                // The lock is already held on this path, so unlike the null-protocol exit it must
                // be released here along with rejecting the promise and dropping the pending
                // command.
                historyReader.log(String.format("error read %s history, start time %d, end time %d, invalid cmd", cmd.type.toString(), cmd.startTime, cmd.endTime));
                cmd.promise.reject(new RuntimeException("Invalid Cmd"));
                historyReader.pendingCmds.remove(cmd);
                historyReader.release();
                return;
        }


        // A success resolves the command's promise with the mapped result. An error delivered to
        // onError rejects it instead.
        pipeline.subscribe(new SuccessHandler() {
            @Override
            public void onSuccess(Object res) {
                cmd.promise.resolve(res);
                final long eTime = System.currentTimeMillis();
            }
        })
        .timeout(40000L)
        .onError(new ErrorHandler() {
                     @Override
                     public void onError(Throwable t) {
                         cmd.promise.reject(t);
                         final long eTime = System.currentTimeMillis();
                     }
                 })
        .onComplete(new Action() {
            @Override
            public void run() {
                // Cleanup sits in onComplete rather than in either handler, so success and error
                // both free the pending entry and the semaphore.
                historyReader.pendingCmds.remove(cmd);
                historyReader.log(String.format("release lock"));
                historyReader.release();
            }
        });
    }
}
