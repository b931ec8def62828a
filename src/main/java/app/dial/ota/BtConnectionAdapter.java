/*
 * Supplies an empty onProgress so connection listeners override only the events they use.
 */
package app.dial.ota;

import app.scan.base.ScanEventHandler;

public abstract class BtConnectionAdapter extends ScanEventHandler {

    @Override
    public void onProgress(final int current, final int total) {

    }
}
