package app.bus;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import d.z.d0;

import app.core.PrefsUtils;

import app.common.AppGlobals;

import app.network.DnsResolver;

import app.util.KvStore;

import app.util.MiscUtils;

import i.a.u;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.java_websocket.enums.ReadyState;

/**
 * WebSocket 长连接管理器（单例）。
 * 维护与服务端的连接，连接成功后延时启动 WebSocket 客户端服务。
 */
public class WebSocketManager {

    // ---- 单例 ----
    public static class WebSocketManagerHolder {
        public static final WebSocketManager instance = new WebSocketManager();
    }

    public static WebSocketManager getInstance() {
        return WebSocketManagerHolder.instance;
    }

    // ---- 成员变量 ----
    public s.b.e.a client;
    public i.a.z.a disposables;
    public i.a.z.b connectObserver;
    public Handler handler = new Handler(Looper.getMainLooper());
    public volatile boolean stopped;

    // ---- 发送消息 ----

    /**
     * 发送文本消息到服务端。
     * 发送前会先确保连接已建立。
     *
     * @param message 待发送的文本内容
     */
    public void send(String message) {
        connect();
        try {
            client.a(message);
        } catch (Exception e) {
            Log.e("g", "websocke send exception " + e.getMessage());
        }
    }

    // ---- 连接管理 ----

    /** 建立 WebSocket 连接（单次尝试），连接成功后安排延时任务。 */
    public void connect() {

        String deviceName = (String) PrefsUtils.get(d0.b(), "deviceName", "");
        String token = (String) PrefsUtils.get(d0.b(), "auth_token", "");
        d0.b("g", "connectToServer deviceName=" + deviceName);
        if (TextUtils.isEmpty(deviceName) || TextUtils.isEmpty(DnsResolver.getInstance(AppGlobals.context).hostAddress) || TextUtils.isEmpty(token)) {
            return;
        }
        disposables = new i.a.z.a();
        if (client == null) {

            String host = DnsResolver.getInstance(AppGlobals.context).hostAddress;
            String realUrl;
            if (TextUtils.isEmpty(DnsResolver.getInstance(AppGlobals.context).hostAddress)) {
                realUrl = "ws://cn.im.vendor.example";
            } else
                realUrl = "ws://" + host;
            Log.i("WebSocket--clint", "dnsIp url=" + realUrl);

            URI serverUri = URI.create(realUrl);
            Log.i("WebSocket--clint", "real url=" + realUrl);
            Map<String, String> headers = new HashMap<>();
            headers.put("token", token);
            headers.put("timezoneId", TimeZone.getDefault().getID());
            headers.put("timezone", String.valueOf(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000));
            headers.put("watch-id", deviceName);
            headers.put("app-id", "com.example.health");
            headers.put("agent", "Android");
            headers.put("app-version", MiscUtils.getAppVersionName());
            headers.put("x-request-yanhe-api", "Android");
            headers.put("auth-token", token);
            headers.put("app-os-version", Build.VERSION.RELEASE + "");
            headers.put("app-device-model", Build.MODEL);

            if (TextUtils.isEmpty(KvStore.getString("debugUrl"))) {
                headers.put("Host", "cn.im.vendor.example");
            } else {
                if (KvStore.getString("debugUrl").contains("com")) {
                    headers.put("Host", "im.vendor.example");
                } else {
                    headers.put("Host", "im.vendor-cn.example");
                }
            }
            client = new s.b.e.a(serverUri, new s.b.f.b(Collections.emptyList(), Collections.singletonList(new s.b.j.b("")), Integer.MAX_VALUE), headers, 10000) {
                @Override
                public void a(Exception ex) {
                    Log.i("WebSocket--ex", ex.toString());
                }
            };
        }

        // 在后台线程执行实际连接操作，结果回到主线程处理
        i.a.t<Boolean> connectSingle = i.a.t.a(
                (u<Boolean> emitter) -> {
                    s.b.e.a c = client;
                    boolean ok;
                    if (c != null) {
                        // m 为连接引擎，d 为其就绪状态
                        if (c.m.d == ReadyState.OPEN) {
                            ok = true;
                        } else if (client.m.d == ReadyState.CLOSED) {
                            // 已关闭：阻塞式重连
                            try {
                                ok = client.g();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                ok = false;
                            }
                        } else {
                            // 发起连接并最多等待 30 秒，等待结束后检查是否已打开
                            try {
                                s.b.e.a connecting = client;
                                connecting.d();
                                if (!connecting.v.await(30L, TimeUnit.SECONDS)) {
                                    ok = false;
                                } else if (!connecting.m.b()) {
                                    ok = false;
                                } else {
                                    ok = true;
                                }
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                ok = false;
                            }
                        }
                    } else {
                        ok = false;
                    }
                    emitter.onSuccess(ok);
                })
                .b(i.a.f0.a.b)
                .a(i.a.y.a.a.a());

        i.a.a0.f_2<Boolean> onSuccess = ok -> {
            // 连接成功后 5 秒启动 WebSocket 客户端服务
            if (ok) {
                if (handler != null) {
                    handler.postDelayed(new WebSocketRestartTask(this), 5000L);
                }
            }
        };
        i.a.a0.f_2<Throwable> onError = throwable -> {
        };
        i.a.b0.b.a.a(onSuccess, "onSuccess is null");
        i.a.b0.b.a.a(onError, "onError is null");
        ConsumerSingleObserver<Boolean> observer = new ConsumerSingleObserver<>(onSuccess, onError);
        connectSingle.a(observer);
        connectObserver = observer;

        disposables.b(observer);
    }

    // ---- 状态查询 ----

    /** 判断 WebSocket 连接是否处于可用状态（open），未连接时发起连接。 */
    public boolean isConnected() {
        boolean ok = (client != null && client.f());
        if (!ok) {
            connect();
        }
        return ok;
    }

    public boolean isOpen() {
        return client.f();
    }

    // ---- 断开连接 ----

    /** 关闭 WebSocket 连接、移除待执行任务并清理资源。 */
    public void disconnect() {
        if (client != null) {
            if (client.r != null) {
               client.m.a(1000, "", false);
            }
            client = null;
        }
        if (disposables != null && !disposables.b) {
            boolean alreadyDisposed = disposables.b;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
