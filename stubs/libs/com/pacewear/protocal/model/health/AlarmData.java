// Stand-in for the watch maker's SDK (com.pacewear, not served): one alarm as the watch stores it;
// one..seven are the weekday flags (1 = repeats that day). Parcelable, so a screen can hand it to
// the next one.
package com.pacewear.protocal.model.health;

import android.os.Parcel;
import android.os.Parcelable;

public class AlarmData implements Parcelable {
    public long id;
    public long hour;
    public long min;
    public long title;
    public long open;
    public long flag;
    public long one;
    public long two;
    public long three;
    public long four;
    public long five;
    public long six;
    public long seven;

    public AlarmData() {
    }

    protected AlarmData(Parcel in) {
        long[] values = new long[13];
        in.readLongArray(values);
        id = values[0];
        hour = values[1];
        min = values[2];
        title = values[3];
        open = values[4];
        flag = values[5];
        one = values[6];
        two = values[7];
        three = values[8];
        four = values[9];
        five = values[10];
        six = values[11];
        seven = values[12];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLongArray(new long[]{id, hour, min, title, open, flag, one, two, three, four, five, six, seven});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AlarmData> CREATOR = new Creator<AlarmData>() {
        @Override
        public AlarmData createFromParcel(Parcel in) {
            return new AlarmData(in);
        }

        @Override
        public AlarmData[] newArray(int size) {
            return new AlarmData[size];
        }
    };
}
