/*
 * Builds a two-part styled tip: the string for the given resource id in the more_tip style,
 * followed by bp_tip_konw_more in more_tip_bold. AppGlobals.context must be set before it is
 * called.
 */
package app.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;

import com.health.yanhe.doctor.R;

import app.common.AppGlobals;

public class MoreTipUtils {

    public static SpannableStringBuilder buildMoreTip(int textId){
        SpannableStringBuilder ssbTip = new SpannableStringBuilder();
        ssbTip.append(AppGlobals.context.getString(textId),
                new TextAppearanceSpan(AppGlobals.context, R.style.more_tip),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ssbTip.append(AppGlobals.context.getString(R.string.bp_tip_konw_more),
                new TextAppearanceSpan(AppGlobals.context, R.style.more_tip_bold),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssbTip;
    }

}
