/*
 * Static helpers for UI code: click throttles that compare the current time with the previous
 * call, a signed-digit string check, one- and two-decimal formatting of doubles, a single-space
 * input filter, app version lookup and int-array boxing. The throttle timestamps live in static
 * fields shared by every caller, and the decimal formatters call isNumeric.
 */
package app.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.HandlerThread;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import app.core.ContextProvider;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class MiscUtils {

    /**
     * Time of the latest isRapidClick call in epoch milliseconds; it starts at 0, so the first
     * call is never reported as rapid.
     */
    public static long lastClickTime;
    public static long lastTapTime;

    /**
     * 避免快速点击
     *
     * @return 500ms内重复调用时返回true
     */
    public static boolean isRapidClick() {
        // The stored time is updated even when the call counts as rapid, so clicks every 400 ms
        // keep returning true indefinitely.
        long currentTime = System.currentTimeMillis();
        long elapsedTime = currentTime - lastClickTime;
        lastClickTime = currentTime;
        if (elapsedTime < 500) {
            return true;
        }

        return false;
    }

    /**
     * 避免快速点击
     *
     * @return 100ms内重复调用时返回true
     */
    public static boolean isRapidTap() {
        // Same scheme as isRapidClick with its own timestamp, so a tap check never resets the
        // click window; calls at 1000 and 1080 ms give true for the second.
        long currentTime = System.currentTimeMillis();
        long elapsedTime = currentTime - lastTapTime;
        lastTapTime = currentTime;
        if (elapsedTime < 100) {
            return true;
        }

        return false;
    }

    public static boolean matchesSignedInteger(String str) {
        // Digits are optional, so "", "+" and "-" match as well as "-42".
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");

        return pattern.matcher(str).matches();
    }

    public static boolean isNumeric(String str) {
        // Null and empty are rejected here before the same pattern as matchesSignedInteger is
        // applied.
        if (str == null || "".equals(str))
            return false;

        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");

        return pattern.matcher(str).matches();
    }

    public static int unsignedByte(byte data) {
        // Masking with 0xFF reads the byte as unsigned, e.g. (byte) -1 becomes 255.
        return data & 0xFF;
    }

    public static String formatOneDecimal(double d) {
        String result = d + "";
        if (isNumeric("" + d)) {
            result = (int) d + "";
        } else {
            // At least one integer digit and exactly one fraction digit, rounded half up with '.'
            // as separator in any locale: 2.25 gives "2.3" and 3 gives "3.0".
            DecimalFormat format = new DecimalFormat("######0.0");

            DecimalFormatSymbols dfs = new DecimalFormatSymbols();
            dfs.setDecimalSeparator('.');
            format.setDecimalFormatSymbols(dfs);
            format.setRoundingMode(RoundingMode.HALF_UP);

            result = format.format(d);
        }

        return result;
    }

    public static String formatTwoDecimalAlt(double d) {
        String result = d + "";
        if (isNumeric("" + d)) {
            result = (int)d + "";
        } else {
            // Two fraction digits rounded half up: 2.125 gives "2.13" and 3 gives "3.00";
            // formatTwoDecimal repeats these steps.
            DecimalFormat format = new DecimalFormat("######0.00");

            DecimalFormatSymbols dfs = new DecimalFormatSymbols();
            dfs.setDecimalSeparator('.');
            format.setDecimalFormatSymbols(dfs);
            format.setRoundingMode(RoundingMode.HALF_UP);

            result = format.format(d);
        }

        return result;
    }

    public static String formatTwoDecimal(double d) {
        String result = d + "";
        if (isNumeric("" + d)) {
            result = (int)d + "";
        } else {
            DecimalFormat format = new DecimalFormat("######0.00");

            DecimalFormatSymbols dfs = new DecimalFormatSymbols();
            dfs.setDecimalSeparator('.');
            format.setDecimalFormatSymbols(dfs);
            format.setRoundingMode(RoundingMode.HALF_UP);

            result = format.format(d);
        }

        return result;
    }

    public static void setNoSpaceFilter(EditText editText) {
        // setFilters replaces any filters already on the view, such as a length limit.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // Only an insertion that is exactly one space is dropped by returning ""; pasted
                // text such as "a b" passes through because null keeps the source.
                if (" ".contentEquals(source))
                    return "";

                return null;
            }
        }});
    }

    public static String getAppVersionName() {
        try {
            PackageManager pm = ContextProvider.getContext().getPackageManager();
            PackageInfo packageInfo =
                    pm.getPackageInfo(ContextProvider.getContext().getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static List<Integer> toIntegerList(final int []array) {
        List<Integer> result;
        // On API 24 and above the stream path needs a non-null array, while the older path returns
        // an empty list for null.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Arrays.stream(array).boxed().collect(Collectors.toList());
        } else {
            result = new ArrayList<>();
            if(null != array) {
                for(int i = 0 ; i < array.length ; i++) {
                    result.add(array[i]);
                }
            }
        }
        return result;
    }

    // The worker thread is created but never started.
    static {
        new HandlerThread("Wechat_Worker");
    }

}
