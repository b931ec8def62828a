/*
 * Carries a schedule between Android components as a Parcelable; the Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, so a field added to one must be added at
 * the same position in the other.
 */
package com.health.yanhe.calendar.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A schedule as the server lists it (times in seconds) and as it is sent back edited (startDate and
 * endDate in milliseconds). finish is worked out on the phone.
 */
public class NewSchedule implements Parcelable {
    public int scheduleId;
    public String title;
    public String note;
    public long startTime;
    public long endTime;
    /**
     * Boxed so they can be absent; writeValue and readValue carry a null through the Parcel, which
     * writeLong could not.
     */
    public Long startDate;
    public Long endDate;
    public int allDay;
    public String repeatDay;
    public int remind;
    public boolean finish;

    public NewSchedule() {
    }

    protected NewSchedule(Parcel in) {
        scheduleId = in.readInt();
        title = in.readString();
        note = in.readString();
        startTime = in.readLong();
        endTime = in.readLong();
        startDate = (Long) in.readValue(Long.class.getClassLoader());
        endDate = (Long) in.readValue(Long.class.getClassLoader());
        allDay = in.readInt();
        repeatDay = in.readString();
        remind = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false.
        finish = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(scheduleId);
        dest.writeString(title);
        dest.writeString(note);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeValue(startDate);
        dest.writeValue(endDate);
        dest.writeInt(allDay);
        dest.writeString(repeatDay);
        dest.writeInt(remind);
        dest.writeByte((byte) (finish ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags.
        return 0;
    }

    public static final Creator<NewSchedule> CREATOR = new Creator<NewSchedule>() {
        @Override
        public NewSchedule createFromParcel(Parcel in) {
            return new NewSchedule(in);
        }

        @Override
        public NewSchedule[] newArray(int size) {
            return new NewSchedule[size];
        }
    };
}
