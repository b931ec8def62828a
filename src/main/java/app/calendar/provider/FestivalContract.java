package app.calendar.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * 节日 基类
 */
public class FestivalContract implements BaseColumns {

    /**
     * URI  for  this table.
     */
    public static final Uri CONTENT_URI = Uri.parse(
            "content://com.studyos.calendar/festival");
}
