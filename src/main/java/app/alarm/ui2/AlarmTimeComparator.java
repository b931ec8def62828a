/*
 * Raw Comparator that casts both arguments to AlarmData; Long.compare avoids the overflow a
 * subtraction of ids could cause.
 */
package app.alarm.ui2;

import com.pacewear.protocal.model.health.AlarmData;

import java.util.Comparator;

public class AlarmTimeComparator implements Comparator {// 按闹钟 id 从大到小排序
    @Override
    public int compare(Object o1, Object o2) {
        AlarmData f1 = (AlarmData) o1;
        AlarmData f2 = (AlarmData) o2;
        return Long.compare(f2.id, f1.id);
    }
}
