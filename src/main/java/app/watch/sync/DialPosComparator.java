/*
 * Orders WatchDialBean objects by ascending dial position, so 2 against 5 gives -3. loadDials uses
 * it to sort fetched dials.
 */
package app.watch.sync;

import com.health.yanhe.module.response.WatchDialBean;

import java.util.Comparator;

public class DialPosComparator implements Comparator<Object> {
    @Override
    public int compare(Object o1, Object o2) {
        WatchDialBean wbb1 = (WatchDialBean) o1;
        WatchDialBean wbb2 = (WatchDialBean) o2;
        return wbb1.getDialPos() - wbb2.getDialPos();
    }
}
