/*
 * One queued file with its start time and the running byte counts that TransferQueue fills in for
 * progress.
 */
package app.ble.transfer;

public class TransferTask {

    public FileInfo fileInfo;
    public long startTime;
    public long totalBytes;
    public long transferredBytes;

    public TransferTask() {
        this.startTime = -1L;
        this.fileInfo = null;
        this.startTime = System.currentTimeMillis();
    }
}
