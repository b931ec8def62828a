/*
 * Posts each accepted history-read command as a HistoryReadTask to a dedicated handler thread. It
 * rejects a command whose start time, end time and type all match one still pending. Tasks remove
 * their command when it finishes, and the single-permit semaphore keeps reads one at a time.
 */
package ble;

import android.os.Handler;
import android.os.HandlerThread;

import com.pacewear.PaceCmdQueue;
import com.pacewear.future.Promise;
import com.pacewear.protocal.IPaceProtocal;

import d.z.d0;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;

public class HistoryReaderQueue extends PaceCmdQueue {


    /**
     * This is a copy-on-write list, so the duplicate scan in enqueue iterates over a snapshot
     * while tasks remove finished commands.
     */
    public CopyOnWriteArrayList<Cmd> pendingCmds = new CopyOnWriteArrayList<>();
    public HandlerThread thread;
    public Handler handler;
    public Semaphore lock;

    public HistoryReaderQueue() {
        thread = new HandlerThread("history_reader_hread", 0);
        thread.start();
        handler = new Handler(thread.getLooper());
        lock = new Semaphore(1);
    }

    public void log(String log) {
        d0.d("PaceCmdQueue", log);
    }

    protected void lock() {
        try {
            lock.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }



    protected void release() {
        lock.release();
    }


    @Override
    public void enqueue(final int startTime, final int endTime, final CmdType type, final IPaceProtocal.ProgressListener progressListener, Promise p) {
        Cmd newCmd = new Cmd(startTime, endTime, type, progressListener, p);
        for (Cmd cmd : pendingCmds) {
            // For example, while a 100..200 command of one type is pending, a second enqueue(100,
            // 200) of that type is rejected and nothing is posted.
            if (newCmd.startTime == cmd.startTime && newCmd.endTime == cmd.endTime && newCmd.type == cmd.type) {
                log("this cmd is still in queue, no need to run");
                newCmd.promise.reject(new RuntimeException("this cmd is still in queue, no need to run"));
                return;
            }
        }

        pendingCmds.add(newCmd);

        handler.post(new HistoryReadTask(this, newCmd));
    }


}
