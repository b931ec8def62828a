package app.dial.ota;

/**
 * Screen states for the OTA flow, from ready through progress to success or failure.
 */
public interface OtaViewCallback {
    void showReady();
    void showStarted();
    void showStopped();
    void showRetrying();
    void showTransferComplete();
    void showSuccess();
    void showFailed();
    void showMessage(String message);
    void showProgress(int progress);
}
