/*
 * Keeps one WebSocket session to the server, queues text until it opens, tracks uploaded rows
 * until the server names them in a reply, and starts the client service after a connection. send
 * and isConnected both call connect. connect reads the saved device name and token and builds the
 * client once with them as headers. It then opens or reopens the socket on an IO thread and, on
 * success, posts WebSocketRestartTask to the main looper 5 s later. Messages given while closed
 * wait in pending and are flushed in onOpen. disconnect drops the client so the next connect
 * rebuilds it.
 */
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

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.URI;
import java.util.Collections;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.enums.ReadyState;
import org.java_websocket.handshake.ServerHandshake;
import org.java_websocket.protocols.Protocol;

/**
 * WebSocket 长连接管理器（单例）。
 * 维护与服务端的连接，连接成功后延时启动 WebSocket 客户端服务。
 */
public class WebSocketManager {

    // ---- 单例 ----
    public static class Holder {
        /**
         * Created on first access to Holder, which the JVM initializes once and thread-safely, so
         * every caller shares this manager and its client.
         */
        public static final WebSocketManager INSTANCE = new WebSocketManager();
    }

    public static WebSocketManager getInstance() {
        return Holder.INSTANCE;
    }

    // ---- 成员变量 ----
    public WebSocketClient client;
    /**
     * A new container replaces this one on every connect call that passes the early checks;
     * disconnect disposes only the latest.
     */
    public CompositeDisposable disposables;
    public Disposable connectObserver;
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read by WebSocketRestartTask when it runs; while true that task starts no service, and
     * volatile makes a write from another thread visible to that read.
     */
    public volatile boolean stopped;

    /** Rows sent in uploads (cmd 108), by body name, until the server answers. */
    public final Map<String, List<Object>> unacknowledged = new HashMap<>();

    /** Messages given to send before the socket is open; sent in onOpen. */
    private final List<String> pending = new ArrayList<>();

    /**
     * Appends rather than replaces, so rows from several uploads under one name collect until one
     * answer: sent("s",[a,b]) then sent("s",[c]) leaves [a,b,c].
     */
    public synchronized void sent(String name, List<?> rows) {
        List<Object> list = unacknowledged.get(name);
        if (list == null) {
            unacknowledged.put(name, list = new ArrayList<>());
        }
        list.addAll(rows);
    }

    /**
     * Removes and returns the whole list, so a second reply with the same name gets null and marks
     * nothing; both methods lock the manager, so the socket thread and callers don't interleave on
     * the map.
     */
    public synchronized List<Object> acknowledged(String name) {
        return unacknowledged.remove(name);
    }

    // ---- 发送消息 ----

    /**
     * 发送文本消息到服务端。
     * 发送前会先确保连接已建立。
     *
     * @param message 待发送的文本内容
     */
    public void send(String message) {
        // connect works asynchronously, so right after it returns the socket is usually in the
        // same state, and the check below decides between queueing and sending.
        connect();
        try {
            // Sharing the lock with the flush in onOpen means a message is either in pending
            // before the flush reads it or sent directly afterwards, never added while the list is
            // drained.
            synchronized (pending) {
                WebSocketClient c = client;
                // Reading the field once into c keeps a concurrent disconnect, which nulls client,
                // from causing a NullPointerException between check and send.
                if (c == null || !c.isOpen()) {
                    pending.add(message);
                    return;
                }
                c.send(message);
            }
        } catch (Exception e) {
            // A send that throws here is logged and dropped, not queued.
            Log.e("g", "websocke send exception " + e.getMessage());
        }
    }

    // ---- 连接管理 ----

    /** 建立 WebSocket 连接（单次尝试），连接成功后安排延时任务。 */
    public void connect() {

        // Both values default to the empty string when unset, which the check below treats as not
        // ready.
        String deviceName = (String) PrefsUtils.get(d0.b(), "deviceName", "");
        String token = (String) PrefsUtils.get(d0.b(), "auth_token", "");
        d0.b("g", "connectToServer deviceName=" + deviceName);
        // Without a device name, a resolved host or a token nothing is built or scheduled, so
        // while no client exists a send only queues.
        if (TextUtils.isEmpty(deviceName) || TextUtils.isEmpty(DnsResolver.getInstance(AppGlobals.context).hostAddress) || TextUtils.isEmpty(token)) {
            return;
        }
        disposables = new CompositeDisposable();
        // The client and its headers are built once; later calls reuse them even if the token or
        // device name changed, until disconnect clears the field.
        if (client == null) {

            String host = DnsResolver.getInstance(AppGlobals.context).hostAddress;
            String realUrl;
            if (TextUtils.isEmpty(DnsResolver.getInstance(AppGlobals.context).hostAddress)) {
                realUrl = "ws://cn.im.vendor.example";
            } else
                realUrl = "ws://" + host;
            // A non-empty socketDebugUrl in KvStore replaces the URL built from the resolved host.
            if (!TextUtils.isEmpty(KvStore.getString("socketDebugUrl")))
                realUrl = KvStore.getString("socketDebugUrl");
            Log.i("WebSocket--clint", "dnsIp url=" + realUrl);

            URI serverUri = URI.create(realUrl);
            Log.i("WebSocket--clint", "real url=" + realUrl);
            Map<String, String> headers = new HashMap<>();
            headers.put("token", token);
            headers.put("timezoneId", TimeZone.getDefault().getID());
            // Offset of the default zone in seconds at this moment, daylight saving included: a
            // UTC+8 zone gives 28800000 ms / 1000 = 28800.
            headers.put("timezone", String.valueOf(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000));
            headers.put("watch-id", deviceName);
            headers.put("app-id", "com.example.health");
            headers.put("agent", "Android");
            headers.put("app-version", MiscUtils.getAppVersionName());
            headers.put("x-request-yanhe-api", "Android");
            // The token goes out under both the token and auth-token names.
            headers.put("auth-token", token);
            headers.put("app-os-version", Build.VERSION.RELEASE + "");
            headers.put("app-device-model", Build.MODEL);

            // The Host header is chosen apart from the URL: one value when debugUrl is empty,
            // another when it contains "com", a third otherwise.
            if (TextUtils.isEmpty(KvStore.getString("debugUrl"))) {
                headers.put("Host", "cn.im.vendor.example");
            } else {
                if (KvStore.getString("debugUrl").contains("com")) {
                    headers.put("Host", "im.vendor.example");
                } else {
                    headers.put("Host", "im.vendor-cn.example");
                }
            }
            // Draft with no extensions, one empty sub-protocol entry and the largest int as frame
            // size limit; the last argument is the connect timeout, 10000 ms.
            client = new WebSocketClient(serverUri, new Draft_6455(Collections.emptyList(), Collections.singletonList(new Protocol("")), Integer.MAX_VALUE), headers, 10000) {
                @Override
                public void onOpen(ServerHandshake handshake) {
                    // Runs on the client's own thread after the handshake; taking the pending lock
                    // keeps send calls from adding to the list during the flush.
                    synchronized (pending) {
                        try {
                            for (String m : pending) {
                                // Unqualified send here resolves to this socket's
                                // WebSocketClient.send, not the manager's, so flushed messages go
                                // straight out instead of re-entering the queue.
                                send(m);
                            }
                            // Reached only after every queued message was handed to the socket.
                            pending.clear();
                        } catch (Exception e) {
                            Log.e("g", "websocke send exception " + e.getMessage());
                        }
                    }
                }

                @Override
                public void onMessage(String message) {
                    // The server answers an upload with its body name: the rows sent are stored there.
                    JsonObject answer = JsonParser.parseString(message).getAsJsonObject();
                    // Any reply object with a name field counts as an acknowledgement: its rows
                    // leave unacknowledged and go to DbHelper.markUploaded, while names with
                    // nothing outstanding give null and are ignored.
                    List<Object> rows = answer.has("name") ? acknowledged(answer.get("name").getAsString()) : null;
                    if (rows != null) {
                        DbHelper.markUploaded(rows);
                    }
                }

                // Nothing happens on close; the next connect call sees the CLOSED state and
                // reconnects.
                @Override
                public void onClose(int code, String reason, boolean remote) {
                }

                @Override
                public void onError(Exception ex) {
                    Log.i("WebSocket--ex", ex.toString());
                }
            };
        }

        // 在后台线程执行实际连接操作，结果回到主线程处理
        Single<Boolean> connectSingle = Single.create(
                (SingleEmitter<Boolean> emitter) -> {
                    // Runs on an IO thread, so the blocking calls below don't hold up the main
                    // thread.
                    WebSocketClient c = client;
                    boolean ok;
                    if (c != null) {
                        if (c.getReadyState() == ReadyState.OPEN) {
                            ok = true;
                        } else if (c.getReadyState() == ReadyState.CLOSED) {
                            // 已关闭：阻塞式重连
                            try {
                                // reconnectBlocking resets the client, waits for the handshake and
                                // returns whether the socket ended up open.
                                ok = c.reconnectBlocking();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                ok = false;
                            }
                        } else {
                            // 发起连接并最多等待 30 秒，等待结束后检查是否已打开
                            try {
                                WebSocketClient connecting = c;
                                // Covers a client not yet started: connectBlocking waits up to 30
                                // s and returns true once open, false on timeout or failure.
                                ok = connecting.connectBlocking(30L, TimeUnit.SECONDS);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                ok = false;
                            }
                        }
                    } else {
                        ok = false;
                    }
                    // An exception other than InterruptedException skips this and goes to the
                    // empty onError below, so such failures pass silently.
                    emitter.onSuccess(ok);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        Consumer<Boolean> onSuccess = ok -> {
            // 连接成功后 5 秒启动 WebSocket 客户端服务
            if (ok) {
                if (handler != null) {
                    // Each connect call that finds or makes the socket open posts one more task
                    // 5000 ms later on the main looper; disconnect removes any still waiting.
                    handler.postDelayed(new WebSocketRestartTask(this), 5000L);
                }
            }
        };
        Consumer<Throwable> onError = throwable -> {
        };
        // Results are observed on the main thread, so the ok check and the handler post run there.
        connectObserver = connectSingle.subscribe(onSuccess, onError);

        disposables.add(connectObserver);
    }

    // ---- 状态查询 ----

    /** 判断 WebSocket 连接是否处于可用状态（open），未连接时发起连接。 */
    public boolean isConnected() {
        WebSocketClient c = client;
        // Reports the state before any reconnect: a false result starts connect, which is
        // asynchronous, so the socket may open just after false is returned.
        boolean ok = (c != null && c.isOpen());
        if (!ok) {
            connect();
        }
        return ok;
    }

    /**
     * The same check without starting a connection.
     */
    public boolean isOpen() {
        WebSocketClient c = client;
        return c != null && c.isOpen();
    }

    // ---- 断开连接 ----

    /** 关闭 WebSocket 连接、移除待执行任务并清理资源。 */
    public void disconnect() {
        // Messages queued for the old session must not go out on the next user's or watch's socket.
        synchronized (pending) {
            pending.clear();
        }
        if (client != null) {
            client.close();
            // Nulling the field makes the next connect build a fresh client with the token and
            // device name saved at that time.
            client = null;
        }
        if (disposables != null && !disposables.isDisposed()) {
            // Disposing the latest subscription keeps a connect result that arrives later from
            // reaching onSuccess and posting a restart task.
            disposables.dispose();
        }
        if (handler != null) {
            // A null token removes every callback and message on this handler, including any
            // WebSocketRestartTask still waiting out its delay.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
