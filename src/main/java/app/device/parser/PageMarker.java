package app.device.parser;

/**
 * The protocol's listener; onPage gets the result code of a Wi-Fi connect.
 */
public interface PageMarker {
    void onPage(int page);
}
