/*
 * Serialises file transfers through one background worker and keeps byte totals across them.
 * MainTransferManager fills taskQueue, sets transferStarted and signals the locks. On each pass
 * the worker waits for a task, the start flag and a host pipe in state 3, hands the head task's
 * FileInfo to the helper, and blocks until transferDone is set. Helper events arrive through the
 * TransferListener methods, which forward to listener and update the current task's byte counts.
 * Success removes the head; success, disconnection, stops, resets and errors other than 1008, 1009
 * and 1010 set transferDone.
 */
package app.ble.transfer;

import android.util.Log;

import g.c.a.a.a;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.LinkedBlockingQueue;

public class TransferQueue implements TransferListener {

    public TransferOwner host;
    public TransferListenerAdapter listener;
    public Thread workerThread;
    /**
     * Set by the worker to the head it hands out and not cleared afterwards, so events after a
     * task ends still update that task.
     */
    public TransferTask currentTask;
    /**
     * Cached sum of fileSize over the tasks still in taskQueue; leftSizeDirty asks for a
     * recompute. The success pair does the same for finishedTasks.
     */
    public long leftFileSize;
    public boolean leftSizeDirty;
    public long successFileSize;
    public boolean successSizeDirty;
    public boolean transferStarted;
    /**
     * Its head is the task being sent and only onSuccess removes it, so after an error or
     * disconnect the same task is sent again when the transfer is next started.
     */
    public final LinkedBlockingQueue<TransferTask> taskQueue = new LinkedBlockingQueue<>();
    public Collection<TransferTask> finishedTasks = Collections.synchronizedCollection(new ArrayList<TransferTask>());
    /**
     * The locks are static. startLock and queueLock hold no flag: notifyAll wakes only a worker
     * already waiting, so a signal sent earlier is not remembered. transferDoneLock guards transferDone.
     */
    public final static Object transferDoneLock = new Object();
    /**
     * The worker clears it before each transfer and waits in a loop until it is set, so unlike the
     * other two locks, a done signal sent before the wait is not lost.
     */
    private boolean transferDone;
    public final static Object startLock = new Object();
    public final static Object queueLock = new Object();
    /**
     * Body of the single worker thread; it ends only on interrupt, through the loop check or an
     * InterruptedException from one of its waits.
     */
    public Runnable workerTask = new Runnable() {
        @Override
        public void run() {
            try {
                while (!Thread.currentThread().isInterrupted()) {
                    // The queue and start waits happen once per pass and are not re-tested after
                    // waking; after the connection wait a new pass begins. A null peek then sends
                    // it round again.
                    synchronized (TransferQueue.queueLock) {
                        if (TransferQueue.this.taskQueue.isEmpty()) {
                            TransferQueue.queueLock.wait();
                        }
                    }
                    synchronized (TransferQueue.startLock) {
                        if (!TransferQueue.this.transferStarted) {
                            Log.d("k", "not start transfer");
                            TransferQueue.startLock.wait();
                        }
                    }
                    synchronized (TransferQueue.startLock) {
                        if (!(((MainTransferManager) TransferQueue.this.host).pipeHelper != null &&
                            ((BleTransferHelperImpl) (((MainTransferManager) TransferQueue.this.host).pipeHelper)).state == 3)) {
                            Log.d("k", "not connected");
                            TransferQueue.startLock.wait();
                            continue;
                        }
                    }
                    final TransferTask first = TransferQueue.this.taskQueue.peek();
                    if (first == null) {
                        continue;
                    }
                    TransferQueue.this.currentTask = first;
                    synchronized (TransferQueue.transferDoneLock) {
                        // Cleared before the transfer starts, so a done signal raised while it
                        // runs is kept and ends the wait below.
                        TransferQueue.this.transferDone = false;
                    }
                    if (TransferQueue.this.host != null) {
                        TransferOwner host = TransferQueue.this.host;
                        FileInfo fileInfo = first.fileInfo;
                        BleTransferHelperImpl helper = ((BleTransferHelperImpl) ((MainTransferManager) host).pipeHelper);
                        // Hands the task's FileInfo to the helper as transferInfo, then starts it
                        // with the queue, which init set as statusListener.
                        helper.transferInfo = fileInfo;
                        helper.startTransfer(helper.statusListener);
                    }
                    Log.d("k", "wait transfer success");
                    synchronized (TransferQueue.transferDoneLock) {
                        // Any signalTransferDone call ends this wait: onSuccess, onDisconnected,
                        // stopTransfer, resetQueue, or an error other than the three stop codes.
                        while (!TransferQueue.this.transferDone) {
                            TransferQueue.transferDoneLock.wait();
                        }
                    }
                    Log.d("k", "transfer success");
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                Log.d("k", "InterruptedException ");
            }
            Log.d("k", "over ");
        }
    };

    public TransferQueue() {
        Collections.synchronizedCollection(new ArrayList<TransferTask>());
        this.transferStarted = false;
        this.leftFileSize = 0L;
        this.leftSizeDirty = true;
        this.successFileSize = 0L;
        this.successSizeDirty = true;
    }

    public static TransferQueue getInstance() {
        return Holder.instance;
    }

    @Override
    public void onConnected() {
        if (this.listener != null) {
            this.listener.onConnected();
        }
    }

    @Override
    public void onError(final int errorCode) {
        if (this.listener != null) {
            this.listener.onError(errorCode);
        }
        if (this.currentTask != null) {
            a.b(a.a("onError task "), errorCode, "k");
            if (this.listener != null) {
                this.listener.onTaskFinished(this.currentTask);
            }
        }
        final boolean isStopCode = errorCode == 1008 || errorCode == 1010 || errorCode == 1009;
        if (!isStopCode) {
            this.stopTransfer();
            this.signalTransferDone();
        }
    }

    @Override
    public void onProgress(final int code, final long transferredBytes, final long total) {
        if (this.listener != null) {
            this.listener.onProgress(code, transferredBytes, total);
        }
        if (this.currentTask != null) {
            this.currentTask.transferredBytes = transferredBytes + this.getSuccessFileSize();
            if (this.leftSizeDirty) {
                this.calculateLeftSize();
                this.leftSizeDirty = false;
            }
            this.currentTask.totalBytes = this.getSuccessFileSize() + this.leftFileSize;
            long percent;
            if (this.currentTask.totalBytes == 0L) {
                percent = 0;
            } else {
                percent = 100 * this.currentTask.transferredBytes / this.currentTask.totalBytes;
            }
            this.finishedTasks.size();
            this.taskQueue.size();
            this.finishedTasks.size();
            this.taskQueue.size();
            // Progress reaches adapters as onTaskFinished with the updated task, so that call
            // fires on every progress event, not only at the end.
            if (this.listener != null) {
                this.listener.onTaskFinished(this.currentTask);
            }
        }
    }

    @Override
    public void onSuccess(final Object o) {
        if (this.listener != null) {
            this.listener.onSuccess(o);
        }
        if (!this.taskQueue.isEmpty()) {
            this.taskQueue.poll();
        }
        this.leftSizeDirty = true;
        if (this.currentTask != null) {
            this.finishedTasks.add(this.currentTask);
            this.successSizeDirty = true;
            this.finishedTasks.size();
            this.taskQueue.size();
            this.taskQueue.size();
            this.finishedTasks.size();
            this.currentTask.transferredBytes = this.getSuccessFileSize();
            if (this.leftSizeDirty) {
                this.calculateLeftSize();
                this.leftSizeDirty = false;
            }
            this.currentTask.totalBytes = this.getSuccessFileSize() + this.leftFileSize;
            if (this.listener != null) {
                this.listener.onTaskFinished(this.currentTask);
            }
        }
        this.signalTransferDone();
        Log.d("k", "onSuccess");
    }

    @Override
    public void onDisconnected() {
        if (this.listener != null) {
            this.listener.onDisconnected();
        }
        this.stopTransfer();
        this.signalTransferDone();
        if (this.currentTask == null) {
            return;
        }
        if (this.listener != null) {
            this.listener.onTaskFinished(this.currentTask);
        }
    }

    /**
     * Sums fileSize over all queued tasks, the one being sent included. LinkedBlockingQueue's
     * iterator is weakly consistent, so a concurrent add or poll does not make it throw.
     */
    public final void calculateLeftSize() {
        long leftSize = 0L;
        for (TransferTask task : this.taskQueue) {
            leftSize += task.fileInfo.fileSize;
        }
        this.leftFileSize = leftSize;
        this.leftSizeDirty = false;
        Log.d("k", new StringBuilder("calculateLeftTaskFileSize ").append(this.leftFileSize).toString());
    }

    public final void signalTaskQueue() {
        synchronized (TransferQueue.queueLock) {
            try {
                TransferQueue.queueLock.notifyAll();
            } catch (Exception ex) {
            }
        }
    }

    public final void signalTransferDone() {
        try {
            synchronized (TransferQueue.transferDoneLock) {
                this.transferDone = true;
                TransferQueue.transferDoneLock.notifyAll();
            }
        } catch (Exception ex) {
        }
    }

    public final void signalStartReady() {
        try {
            synchronized (TransferQueue.startLock) {
                TransferQueue.startLock.notifyAll();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * synchronized on the instance so two calls cannot both start a thread; does nothing while
     * workerThread is set.
     */
    public final synchronized void startWorker() {
        if (this.workerThread == null) {
            (this.workerThread = new Thread(this.workerTask)).start();
        }
    }

    public final synchronized void setTransferStarted(final boolean transferStarted) {
        this.transferStarted = transferStarted;
    }

    /**
     * A worker in mid-transfer is released, loops, and then parks at the queue or start wait until
     * it is signalled again.
     */
    public void stopTransfer() {
        this.setTransferStarted(false);
        this.signalTransferDone();
    }

    /**
     * Re-sums fileSize over finishedTasks only when successSizeDirty is set, which the
     * constructor, onSuccess and resetQueue do.
     */
    public long getSuccessFileSize() {
        if (this.successSizeDirty) {
            long successFileSize = 0L;
            for (TransferTask task : this.finishedTasks) {
                successFileSize += task.fileInfo.fileSize;
            }
            this.successFileSize = successFileSize;
            this.successSizeDirty = false;
            Log.d("k", new StringBuilder("calculateSuccessTaskFileSize ").append(this.successFileSize).toString());
            this.successSizeDirty = false;
        }
        return this.successFileSize;
    }

    /**
     * Drops all pending and finished tasks and marks both sums dirty; the done signal frees a
     * worker still waiting on a transfer whose task is gone.
     */
    public void resetQueue() {
        Log.d("k", "resetTaskQueue ");
        this.finishedTasks.clear();
        this.taskQueue.clear();
        this.successSizeDirty = true;
        this.leftSizeDirty = true;
        this.signalTransferDone();
    }

    public static class Holder {
        public static final TransferQueue instance;

        static {
            instance = new TransferQueue();
        }
    }
}
