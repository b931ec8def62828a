/*
 * Provides the common base for the device sync tasks. The constructor names each task after its
 * runtime class and registers it with TaskFlags. uploadRecords pushes a list of records over the
 * WebSocket as one JSON message.
 */
package app.health.sync;

import android.util.Log;

import app.bus.WebSocketManager;
import app.formmap.FormNameMap;
import app.tasks.Task2;
import app.tasks.TaskFlags;
import app.util.GsonHolder;

import java.util.HashMap;
import java.util.List;

public class BaseSyncTask extends Task2 {

    public BaseSyncTask() {
        taskName = getClass().getSimpleName();
        TaskFlags.register(taskFlag, taskName);
    }

    /**
     * Sends nothing when the socket is not connected, the list is empty or the socket is not open.
     * Otherwise the JSON holds the form name mapped from clazz, the list and cmd 108.
     */
    public <T> void uploadRecords(Class<T> clazz, List<T> list) {

        if (!WebSocketManager.getInstance().isConnected()) {
            return;
        }

        if (list.isEmpty()) {
            return;
        }

        if (WebSocketManager.Holder.INSTANCE.isOpen()) {

            HashMap map = new HashMap();
            map.put("name", FormNameMap.bodyNames.get(clazz));
            map.put("value", list);
            map.put("cmd", 108);
            String s = GsonHolder.Holder.INSTANCE.gson.toJson(map);

            // sent receives the name and the list before the JSON goes out through send.
            WebSocketManager.Holder.INSTANCE.sent(FormNameMap.bodyNames.get(clazz), list);
            WebSocketManager.Holder.INSTANCE.send(s);
            Log.i("upload-data", clazz.getSimpleName() + "=" + s);

        }

    }
}
