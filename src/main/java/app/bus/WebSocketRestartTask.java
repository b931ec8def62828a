/*
 * Runs on the main looper after WebSocketManager finds its socket open. It rereads the saved token
 * and the owner's stopped flag at run time, so a logout or stop during the 5-second delay cancels
 * the service start.
 */
package app.bus;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import app.core.PrefsUtils;

import app.common.AppGlobals;

import com.health.yanhe.service.WebSocketClientService;

/**
 * 延时任务：已登录且未停止时启动 WebSocket 客户端服务。
 */
public class WebSocketRestartTask implements Runnable {
    public final WebSocketManager owner;

    public WebSocketRestartTask(WebSocketManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        String t = (String) PrefsUtils.get(AppGlobals.context, "auth_token", "");
        if (!TextUtils.isEmpty(t) && !owner.stopped) {
            Intent i = new Intent(AppGlobals.context, WebSocketClientService.class);
            // From API 26 the service is started as a foreground service; it must then call
            // startForeground within the system's time limit.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                AppGlobals.context.startForegroundService(i);
            }else {
                AppGlobals.context.startService(i);
            }
        }
    }
}
