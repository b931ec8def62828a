/*
 * Abstract set of callbacks for a scan command. Every hook except onReset must be implemented;
 * onReset has an empty body, so subclasses may leave it alone.
 */
package app.scan.base;

public abstract class ScanCommandHandler implements ScanMarker {

    public abstract void onBegin();

    public abstract void onItem(int item);

    public abstract void onEvent(String event, int itemIndex);

    public abstract void onFlag(String event, boolean flag);

    public void onReset() {

    }

    public abstract void onIndex(int index);

    public abstract void onEnd();

    public abstract void onCode(int code);

    public abstract void onDone();

    public abstract void onStatus(int status);

}
