/*
 * An empty abstract base that only carries ScanMarker and declares no hooks.
 */
package app.scan.base;

public abstract class ScanEventAdapter implements ScanMarker {

}
