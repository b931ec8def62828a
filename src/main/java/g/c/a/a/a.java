/*
 * Static helpers that keep no state of their own: they show a failed reply's message, convert a
 * reply's data, build strings, do small layout arithmetic and read MessagePack arrays. The
 * StringBuilder helpers append to the caller's builder in place. A caller can start one with
 * a(String) or b(int), pass it through several of these calls, and end with a variant that returns
 * toString(), logs the text or runs it as SQL.
 */
package g.c.a.a;

import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zhpan.idea.net.module.BasicResponse;


import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.msgpack.value.ArrayValue;

/**
 * Code snippets shared by many call sites (the build's outlined code).
 */
public class a {

    /** Toast with the server's message of a failed reply. */
    public static void a(BasicResponse response, Context context, int duration) {
        Toast.makeText(context, response.getMsg(), duration).show();
    }

    /** The reply's data read as the given class. */
    public static <T> T a(BasicResponse response, Gson gson, Class<T> type) {
        // The data is written back to JSON text and parsed again as type, so whatever object
        // getData holds comes back as an instance of the requested class.
        return gson.fromJson(gson.toJson(response.getData()), type);
    }

    public static void a(Context context, int textId, TextView textView) {
        textView.setText(context.getString(textId));
    }

    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder b(int value) {
        return new StringBuilder().append(value);
    }

    public static void b(StringBuilder builder, int value, String tag) {
        builder.append(value);
        // The value is appended before logging, so the log line holds all earlier text plus the
        // value, and the builder keeps that text afterwards.
        Log.d(tag, builder.toString());
    }

    public static StringBuilder a(StringBuilder builder, String text, char quote, String next) {
        return builder.append(text).append(quote).append(next);
    }

    public static String a(StringBuilder builder, String text, char quote, char end) {
        return builder.append(text).append(quote).append(end).toString();
    }

    public static String a(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String a(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String a(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static void a(StringBuilder builder, String first, String second, Database db) {
        db.execSQL(builder.append(first).append(second).toString());
    }

    /** Baseline that centres text on y: (descent - ascent) / half - descent + y. */
    public static float a(float descent, float ascent, float half, float y) {
        // Example: descent 4, ascent -12, half 2 and y 50 give 16 / 2 - 4 + 50 = 54.
        return (descent - ascent) / half - descent + y;
    }

    public static float a(Paint paint, int color, float width, float half, float start) {
        paint.setColor(color);
        return width / half + start;
    }

    public static int b(int a, int b, int c, int d) {
        // The multiply comes before the integer division, so rounding happens only once: 3, 5, 2,
        // 1 gives 15 / 2 = 7, then 7 + 1 = 8. The product can overflow int.
        return a * b / c + d;
    }

    public static float d(float a, float b, float c, float d) {
        return a / b + c + d;
    }

    public static float e(float a, float b, float c, float d) {
        return a * b / c + d;
    }

    public static float f(float a, float b, float c, float d) {
        return a / b * c + d;
    }

    /** Width of one of count equal columns. */
    public static int a(Float count, float width) {
        // Float division, then truncation toward zero: width 100 over count 3 gives 33. A null
        // count throws on unboxing. A zero count gives Integer.MAX_VALUE, or 0 when width is also
        // 0.
        return (int) (width / count);
    }

    /** x at dp from the right end of width. */
    public static int a(View view, int dp, int width) {
        // dp is scaled by screen density and rounded half up. For example, 16 dp at density 2 is
        // 32.5, cast to 32, so width 480 gives 448.
        return width - (int) (dp * view.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int a(ArrayValue values, int index) {
        return values.get(index).asIntegerValue().asInt();
    }

    /** Adds the value and returns the next index. */
    public static int c(int value, List<Integer> list, int index, int step) {
        // Callers carry the return value forward as the next index: index 4 with step 2 gives 6.
        list.add(value);
        return index + step;
    }
}
