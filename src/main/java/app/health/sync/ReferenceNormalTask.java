/*
 * Shows the home_ref_normal toast on the main thread and posts FamilyValue(23, 0) on the EventBus.
 */
package app.health.sync;

import com.health.yanhe.doctor.R;

import app.event.FamilyValue;
import app.popup.SheetDialogs;
import app.tasks.AsyncRunner;
import org.greenrobot.eventbus.EventBus;

public class ReferenceNormalTask extends BaseSyncTask {
    public ReferenceNormalTask() {

    }

    @Override
    public void execute() {
        AsyncRunner.postMain(()->{
            SheetDialogs.showShortToast(R.string.home_ref_normal);

        });

        // Posted from the calling thread without waiting for the toast to show.
        EventBus.getDefault().post(new FamilyValue(23, 0));

    }

}
