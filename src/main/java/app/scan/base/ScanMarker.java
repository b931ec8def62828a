package app.scan.base;

/**
 * Marker interface implemented by the scan event and command handlers.
 */
public interface ScanMarker {
}
