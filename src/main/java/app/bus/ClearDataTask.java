/*
 * Empties every table of the shared greenDAO session by running one deleteAll task per DAO through
 * a TaskGroup, then waits on a latch for all of them. On success it shows a success toast, clears
 * the key-value store and starts a history sync. On timeout or interruption it shows a failure
 * toast, and the loading dialog is dismissed either way.
 */
package app.bus;

import android.widget.Toast;

import com.health.yanhe.doctor.R;

import app.common.AppGlobals;
import app.health.sync.HistorySync;
import app.util.KvStore;
import app.dialog.LoadingManager;
import app.tasks.AsyncRunner;
import app.tasks.Task;
import app.tasks.TaskGroup;

import java.util.Collection;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.greenrobot.greendao.AbstractDao;

public class ClearDataTask implements Runnable {

    public final LoadingManager doneCallback;

    public ClearDataTask(DbHelper dbHelper, LoadingManager loadingManager) {
        this.doneCallback = loadingManager;
    }

    @Override
    public void run() {
        TaskGroup taskGroup = new TaskGroup();
        Collection<AbstractDao<?, ?>> daos = DbHelper.daoSession.getAllDaos();
        // The latch has one count per DAO, and a deleteAll that throws never counts down, so the
        // wait below times out and reports failure. With no DAOs the wait succeeds at once.
        final CountDownLatch latch = new CountDownLatch(daos.size());
        for (final AbstractDao dao : daos) {
            Runnable clearTask = new Runnable() {
                @Override
                public void run() {
                    dao.deleteAll();
                    latch.countDown();
                }
            };
            taskGroup.tasks.add(new Task(clearTask));
        }
        // The group gets 501 * 1000 = 501,000 ms, while the latch below waits up to 601,000 ms.
        taskGroup.timeout = 501 * 1000;
        taskGroup.run();
        try {
            if(!latch.await(601 * 1000L,TimeUnit.MILLISECONDS)){
                AsyncRunner.post(() -> Toast.makeText(AppGlobals.context,AppGlobals.context.getString(R.string.clear_fail),Toast.LENGTH_SHORT).show());
            }else{
                AsyncRunner.post(() -> Toast.makeText(AppGlobals.context,AppGlobals.context.getString(R.string.clear_success),Toast.LENGTH_SHORT).show());
                // Runs only after every table was emptied in time.
                KvStore.clearAll();
                HistorySync historySync = new HistorySync();
                historySync.execute();
            }
        } catch (InterruptedException e) {
            AsyncRunner.post(() -> Toast.makeText(AppGlobals.context,AppGlobals.context.getString(R.string.clear_fail),Toast.LENGTH_SHORT).show());
            e.printStackTrace();
        }finally{
            // Sits in finally so the dialog closes after success, timeout or interruption alike.
            doneCallback.dismiss();
        }
    }
}
