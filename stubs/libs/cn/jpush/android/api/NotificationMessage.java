// Stand-in for JPush's NotificationMessage (cn.jiguang.sdk:jpush): the notification a
// JPushMessageReceiver is told about, with the extras JSON the app reads.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras = "";

    @Override
    public String toString() {
        return "NotificationMessage{notificationExtras='" + notificationExtras + "'}";
    }
}
