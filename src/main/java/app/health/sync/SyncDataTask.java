/*
 * Starts a data sync by running a new ReadSingleHeatTask with the argument "syncData".
 */
package app.health.sync;

public class SyncDataTask extends BaseSyncTask {
    @Override
    public void execute() {
        ReadSingleHeatTask singleHeatTask = new ReadSingleHeatTask();
        singleHeatTask.execute("syncData");
    }
}
