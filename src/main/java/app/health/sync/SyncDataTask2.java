/*
 * Starts step syncing by executing a new StepReadTask with "syncData".
 */
package app.health.sync;

public class SyncDataTask2  extends BaseSyncTask {



    @Override
    public void execute() {
        new StepReadTask().execute("syncData");
    }
}
