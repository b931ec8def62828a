package app.health.message;

import d.r.e0;
import d.r.t;

public class MessageViewModel extends e0 {
    public t<Boolean> hasUnread;

    public MessageViewModel() {
        new t<>();
        hasUnread = new t<>();
    }
}
