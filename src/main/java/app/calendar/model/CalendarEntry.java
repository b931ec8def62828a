package app.calendar.model;

import android.net.Uri;

/**
 * The type Calendar entry.
 */
public class CalendarEntry {
    /**
     * The Image uri.
     */
    public Uri imageUri;
    /**
     * The Title.
     */
    public String title;
    /**
     * The Note.
     */
    public String note;
    /**
     * The Row id.
     */
    public int rowId;
}
