/*
 * Holds the name and address filters and the one-shot found flag, which BaseLeScanner.onLeScan
 * reads and sets. A filter left null disables that test.
 */
package app.scan.callback;

import java.util.concurrent.atomic.AtomicBoolean;

public class FilteredLeScanner extends BaseLeScanner {
    public static final String TAG = FilteredLeScanner.class.getSimpleName();
    public String nameFilter;
    public String addressFilter;
    public AtomicBoolean found = new AtomicBoolean(false);

    public FilteredLeScanner(ScanCallback2 callback) {
        super(callback);
    }
}
