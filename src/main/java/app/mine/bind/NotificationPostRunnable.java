package app.mine.bind;

import com.health.yanhe.mine.NotificationMangerActivity$a$a$a;

import app.event.FamilyGroup;

public class NotificationPostRunnable implements Runnable {

    public NotificationPostRunnable(NotificationMangerActivity$a$a$a holder) {
    }

    @Override
    public void run() {
        s.a.a.c.a().b(new FamilyGroup());
    }
}
