package app.device.parser;

/**
 * Marker interface with no methods.
 */
public interface PageMarker {
}
