package d.z;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.SubscriptSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.layout.IQMUILayout;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.trello.rxlifecycle3.LifecycleProvider;

import app.bus.ApiService;
import app.common.AppGlobals;
import app.core.PrefsUtils;
import app.dialog.LoadingManager;
import app.net.token.TokenAuthHandler;
import app.network.api.RetrofitFactory;
import app.util.KvStore;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The app's shared static helpers: the API service, Rx scheduling, sizes, logging, preferences,
 * validation, card style and calendar arithmetic.
 */
public class d0 {
    public static final String DEFAULT_BASE_URL = "https://cn.api.health-band.example/";

    private static ApiService api;
    private static String apiBaseUrl;

    /**
     * The API service behind TokenAuthHandler. The stored debugUrl replaces the default address;
     * the service is built again when that setting changes.
     */
    public static synchronized ApiService a() {
        String baseUrl = TextUtils.isEmpty(KvStore.getString("debugUrl")) ? DEFAULT_BASE_URL : KvStore.getString("debugUrl");
        if (api == null || !baseUrl.equals(apiBaseUrl)) {
            ApiService target = RetrofitFactory.newRetrofitBuilder(baseUrl).build().create(ApiService.class);
            api = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                    new Class[]{ApiService.class}, new TokenAuthHandler(target, null, baseUrl));
            apiBaseUrl = baseUrl;
        }
        return api;
    }

    /**
     * Requests run on the io scheduler and report on the main thread, end with the owner's
     * lifecycle when it is a LifecycleProvider, and show the loading dialog while they run.
     */
    public static <T> ObservableTransformer<T, T> a(Object owner, boolean showLoading) {
        return upstream -> {
            Observable<T> observable = ioToMain(upstream);
            if (owner instanceof LifecycleProvider) {
                observable = observable.compose(((LifecycleProvider<?>) owner).<T>bindToLifecycle());
            }
            Activity activity = owner instanceof Fragment ? ((Fragment) owner).getActivity()
                    : owner instanceof Activity ? (Activity) owner : null;
            if (showLoading && activity != null) {
                LoadingManager loading = new LoadingManager();
                observable = observable.doOnSubscribe(d -> loading.show(activity)).doFinally(loading::dismiss);
            }
            return observable;
        };
    }

    public static <T> Observable<T> ioToMain(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Context b() {
        return AppGlobals.context;
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void b(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    /** dp to px, rounded. */
    public static int d(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static SharedPreferences a(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Forgets the login: token and user id. */
    public static void c(Context context) {
        a(context, PrefsUtils.appPackageName).edit().remove("auth_token").remove("userId").apply();
    }

    /** True when a network connection is up. */
    public static boolean c() {
        ConnectivityManager manager = (ConnectivityManager) b().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** 6 to 16 letters and digits, with at least one of each. */
    public static boolean c(String password) {
        return password != null && password.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$");
    }

    public static boolean b(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean b(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /** True when location by GPS or network is switched on. */
    public static boolean b(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static void a(Context context, String url, ImageView imageView) {
        if (a(context)) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    /** False for an activity that is finishing or destroyed, where Glide must not start. */
    public static boolean a(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    /** Hex text of the bytes, e.g. "0a ff". */
    public static String a(byte[] bytes) {
        if (bytes == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02x ", b & 0xff));
        }
        return builder.toString().trim();
    }

    public static String a(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    /** Splits a history payload into records of size values, keyed by record index. */
    public static HashMap<Integer, List<Integer>> a(int size, List<Integer> data) {
        HashMap<Integer, List<Integer>> records = new HashMap<>();
        for (int i = 0; i + size <= data.size(); i += size) {
            records.put(i / size, new ArrayList<>(data.subList(i, i + size)));
        }
        return records;
    }

    /** Calls target.method(arg) by name. */
    public static Object a(Object target, String method, Class<?> type, Object arg) {
        try {
            return target.getClass().getMethod(method, type).invoke(target, arg);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The rounded, shadowed card look. */
    public static void a(IQMUILayout layout) {
        Context context = ((View) layout).getContext();
        layout.setRadiusAndShadow(d(context, 12), d(context, 8), 0.25f);
    }

    /** Blanks cannot be typed or pasted. */
    public static void a(EditText editText) {
        InputFilter noBlank = (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                if (!Character.isWhitespace(source.charAt(i))) {
                    kept.append(source.charAt(i));
                }
            }
            return kept.length() == end - start ? null : kept;
        };
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = noBlank;
        editText.setFilters(filters);
    }

    /** Tip shown at the button while the agreement is not accepted. */
    public static void a(View anchor, Activity activity, int textId) {
        TextView tip = new TextView(activity);
        tip.setText(textId);
        tip.setPadding(d(activity, 12), d(activity, 8), d(activity, 12), d(activity, 8));
        QMUIPopups.popup(activity).view(tip).show(anchor);
    }

    public static void a(Activity activity, int colorId) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorId));
    }

    public static void a(TextView textView) {
        a(textView, "SpO2");
    }

    /** Shows the text with the 2 of "SpO2" as a subscript. */
    public static void a(TextView textView, String text) {
        SpannableString span = new SpannableString(text);
        int at = text.indexOf("SpO2");
        if (at >= 0) {
            span.setSpan(new SubscriptSpan(), at + 3, at + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new RelativeSizeSpan(0.7f), at + 3, at + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(span);
    }

    public static void b(TextView textView, int textId) {
        a(textView, textView.getContext().getString(textId));
    }

    /** Days in the month; month counts from 0. */
    public static int b(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Column of the day in a week row; month counts from 1, weekStart is 1 (Sunday), 2 (Monday)
     * or 7 (Saturday).
     */
    public static int c(int year, int month, int day, int weekStart) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, 12, 0, 0);
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        if (weekStart == Calendar.SUNDAY) {
            return week - 1;
        }
        if (weekStart == Calendar.MONDAY) {
            return week == Calendar.SUNDAY ? 6 : week - 2;
        }
        return week == Calendar.SATURDAY ? 0 : week;
    }

    /** Whole weeks from the first date to the second; months count from 0. */
    public static int a(int year1, int month1, int day1, int year2, int month2, int day2) {
        long days = Math.round((dateToMillis(year2, month2, day2) - dateToMillis(year1, month1, day1)) / 86400000.0);
        return (int) (days / 7);
    }

    /** Start of the day; month counts from 0. */
    public static long dateToMillis(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTimeInMillis();
    }

    public static int getDayOfMonth(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
}
