package com.health.yanhe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.util.KvStore;
import stub.server.ApiServer;

/**
 * Starts the app as Android does in the Robolectric host: the Application named in the manifest
 * (made by Robolectric), then the launcher activity, then each activity that the one before starts,
 * letting the main looper run between them. Every screen shown is written as a PNG to
 * target/screens/.
 */
public class AppRunner {
    public static final File SCREENS = new File(System.getProperty("screens.dir", "target/screens"));
    public final Application app = RuntimeEnvironment.getApplication();
    public final List<ActivityController<? extends Activity>> shown = new ArrayList<>();
    private int shots;
    private final String prefix;

    public AppRunner(String prefix) {
        this.prefix = prefix;
        SCREENS.mkdirs();
    }

    /** Launches the launcher activity of the manifest. */
    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return show(intent);
    }

    /** Creates, starts and resumes the activity that the intent names, then shoots it. */
    @SuppressWarnings("unchecked")
    public Activity show(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            shown.add(controller);
            idle(Duration.ZERO);
            shoot(controller.get());
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("activity not in the build: " + intent.getComponent(), e);
        }
    }

    /** Lets the main looper run for the given time. */
    public void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * Lets the main looper (and its clock) run until the condition holds, while background threads,
     * the server and the watch answer; fails after the timeout.
     */
    public void waitUntil(String what, BooleanSupplier condition, Duration timeout) {
        // Real time, whatever the app does to its clock.
        java.time.Instant end = java.time.Instant.now().plus(timeout);
        while (!condition.getAsBoolean()) {
            if (java.time.Instant.now().isAfter(end)) {
                throw new AssertionError("timed out waiting for " + what);
            }
            idle(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static ApiServer server;

    /**
     * The server stand-in on 127.0.0.1, one for the whole test run: HTTP 8093 and WebSocket 8099,
     * or the ports given by -Dstub.http.port / -Dstub.ws.port (so that two runs can share a machine).
     */
    public static synchronized ApiServer server() {
        if (server == null) {
            server = new ApiServer(Integer.getInteger("stub.http.port", 8093), Integer.getInteger("stub.ws.port", 8099));
            try {
                server.start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /**
     * Starts the server stand-in and points the app at it through its own setting, the keys the
     * hidden server switch of the Mine tab writes.
     */
    public static ApiServer useServer() {
        ApiServer s = server();
        KvStore.put("debugUrl", "http://127.0.0.1:" + Integer.getInteger("stub.http.port", 8093) + "/");
        KvStore.put("socketDebugUrl", "ws://127.0.0.1:" + Integer.getInteger("stub.ws.port", 8099));
        return s;
    }

    /** The activity started since the last call, shown and shot; null if none. */
    public Activity next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : show(intent);
    }

    /** Waits until the app starts an activity of the class, then shows and returns it. */
    public <A extends Activity> A next(Class<A> cls, Duration timeout) {
        Intent[] got = new Intent[1];
        waitUntil(cls.getSimpleName(), () -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            got[0] = i != null && cls.getName().equals(i.getComponent().getClassName()) ? i : got[0];
            return got[0] != null;
        }, timeout);
        return cls.cast(show(got[0]));
    }

    /** A JSON request to the server stand-in, with a signed-in account's token if one is given. */
    public static JsonObject post(String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server().base() + "/" + path).openConnection();
        c.setDoOutput(true);
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        try (OutputStream os = c.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Every view of the class in the tree below root, root first, in drawing order. */
    public static <V extends View> List<V> views(View root, Class<V> cls) {
        List<V> out = new ArrayList<>();
        if (cls.isInstance(root)) {
            out.add(cls.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(views(((ViewGroup) root).getChildAt(i), cls));
        }
        return out;
    }

    /** Follows started activities, letting time pass between them, for at most max screens. */
    public Activity follow(int max, Duration wait) {
        Activity last = null;
        for (int i = 0; i < max; i++) {
            idle(wait);
            Activity a = next();
            if (a == null) {
                break;
            }
            last = a;
        }
        return last;
    }

    /** Writes the activity's window, and the dialog shown over it if any, to target/screens/. */
    public void shoot(Activity activity) {
        write(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            write(dialog.getWindow().getDecorView(), activity.getClass().getSimpleName() + "-dialog");
        }
    }

    public File write(View root, String name) {
        int w = 480, h = 854;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFFFFFF);
        root.draw(new Canvas(bitmap));
        File out = new File(SCREENS, String.format("%s-%02d-%s.png", prefix, ++shots, name));
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.out.println("screen: " + out);
        return out;
    }
}
