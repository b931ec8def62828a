/*
 * Posts a new FamilyGroup event on the default EventBus when run; the constructor argument is not
 * kept.
 */
package app.mine.bind;

import kotlin.jvm.functions.Function0;

import app.event.FamilyGroup;
import org.greenrobot.eventbus.EventBus;

public class NotificationPostRunnable implements Runnable {

    public NotificationPostRunnable(Function0 holder) {
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new FamilyGroup());
    }
}
