/*
 * Runs a foreground service that pings the websocket every 15 seconds on its own HandlerThread.
 * onCreate shows the notification, starts the thread and sets WebSocketManager.stopped to true.
 * onStartCommand takes the manager singleton and schedules the first heartbeat. onDestroy cancels
 * the heartbeat, quits the thread, disconnects and clears the manager. The heartbeat stops the
 * service once the manager reports no connection.
 */
package com.health.yanhe.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.health.yanhe.MainActivity;

import app.core.PrefsUtils;
import app.bus.WebSocketManager;

import androidx.core.app.NotificationCompat;

import com.health.yanhe.doctor.R;

import org.java_websocket.enums.ReadyState;

import org.java_websocket.client.WebSocketClient;

public class WebSocketClientService extends Service {

    public LocalBinder binder = new LocalBinder();
    public Handler handler;
    public HandlerThread handlerThread;

    public WebSocketManager webSocketManager;

    public Runnable heartbeatRunnable = new Runnable() {

        @Override
        public void run() {
            Log.e("JWebSocketClientService", "心跳包检测websocket连接状态");
            // Removing pending copies first means that when several onStartCommand calls each
            // posted this runnable, only one heartbeat chain remains after the first run.
            handler.removeCallbacks(heartbeatRunnable);
            if (webSocketManager != null) {
                // A lost connection ends the service through stopSelf and returns before
                // rescheduling, so the chain stops here.
                if (!webSocketManager.isConnected()) {
                    stopSelf();
                    return;
                }
                // A ping is sent only when a deviceName preference is stored and the client is
                // open. Otherwise this tick only reschedules.
                String deviceName = (String) PrefsUtils.get(getApplicationContext(), "deviceName", "");
                if (!TextUtils.isEmpty(deviceName)) {
                    WebSocketClient client = webSocketManager.client;
                    boolean isClosed = client == null || client.getReadyState() == ReadyState.CLOSED;
                    if (!isClosed) {
                        Log.e("JWebSocketClientService", "sendPing");
                        WebSocketManager manager = webSocketManager;
                        WebSocketClient pingClient = manager.client;
                        if (pingClient != null && pingClient.isOpen()) {
                            // Any exception from sendPing is swallowed so that the next tick is
                            // still scheduled.
                            try {
                                // send a ping frame on the connection
                                manager.client.sendPing();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
            } else {
                // With no manager yet, this tick only fetches the singleton, and the connection
                // check runs 15 seconds later.
                webSocketManager = WebSocketManager.getInstance();
            }
            // Here this is the runnable itself, so the loop posts its own next run 15000 ms ahead
            // on the websocket_thread looper.
            handler.postDelayed(this, 15 * 1000);
        }
    };

    /**
     * Has no methods, so a bound client gets nothing from it beyond a successful bind.
     */
    public class LocalBinder extends Binder {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        showForegroundNotification();
        handlerThread = new HandlerThread("websocket_thread");
        handlerThread.start();
        // The handler must exist before onStartCommand posts the heartbeat. Android calls onCreate
        // first, so this order holds.
        handler = new Handler(handlerThread.getLooper());
        WebSocketManager.getInstance().stopped = true;
    }

    @Override
    public void onDestroy() {
        Log.i("socketService","onDestory");
        // The heartbeat is removed before quitSafely so that none stays queued on the ending
        // thread. stopped is reset to false only here.
        if (handlerThread != null) {
            handler.removeCallbacks(heartbeatRunnable);
            handlerThread.quitSafely();
            WebSocketManager.getInstance().stopped = false;
        }
        try {
            if (webSocketManager != null) {
                webSocketManager.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The reference is cleared even if disconnect throws.
            webSocketManager = null;
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        webSocketManager = WebSocketManager.getInstance();
        // Each start command posts one more heartbeat 15 seconds ahead and shows the notification
        // again.
        handler.postDelayed(heartbeatRunnable, 15 * 1000);
        showForegroundNotification();
        return START_STICKY;
    }

    public final void showForegroundNotification() {
        //8.0以上需要特殊处理
        int sdk = Build.VERSION.SDK_INT;
        // Uses id 1001 and its own channel. On API 25 exactly, nothing is shown and the service is
        // not made foreground.
        if (sdk < Build.VERSION_CODES.N_MR1) {
            //如果SDK版本低于7.1 直接将服务设置前台 不显示通知栏
            startForeground(1001, new Notification());
        } else if (sdk >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = " com.health.yanhe.websocket";
            NotificationChannel notificationChannel = null;
            String channelName = "yanhe";
            int importance = NotificationManager.IMPORTANCE_LOW;
            notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, importance);

            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 0);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
            // content title and text
            builder.setContentTitle(getResources().getString(R.string.app_name));
            builder.setContentText(getResources().getString(com.health.yanhe.doctor.R.string.app_running));
            builder.setWhen(System.currentTimeMillis());
            builder.setSmallIcon(com.health.yanhe.doctor.R.mipmap.notification_small_icon);
            Bitmap largeBitmap = BitmapFactory.decodeResource(this.getResources(),
                    com.health.yanhe.doctor.R.mipmap.ic_launcher);

            // large icon
            builder.setLargeIcon(largeBitmap);
            builder.setContentIntent(contentIntent);
            startForeground(1001, builder.build());

        }
    }
}
