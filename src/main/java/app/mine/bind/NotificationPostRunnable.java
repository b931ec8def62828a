package app.mine.bind;

import com.health.yanhe.mine.NotificationMangerActivity$a$a$a;

import app.event.FamilyGroup;
import org.greenrobot.eventbus.EventBus;

public class NotificationPostRunnable implements Runnable {

    public NotificationPostRunnable(NotificationMangerActivity$a$a$a holder) {
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new FamilyGroup());
    }
}
