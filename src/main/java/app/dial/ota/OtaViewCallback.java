package app.dial.ota;

/**
 * Screen states for the OTA flow, from ready through progress to success or failure.
 * The presenters call the show and update methods; each screen implements the names it uses,
 * which the defaults below pass on to.
 */
public interface OtaViewCallback {
    default void showStopped() { onOtaStopped(); }
    default void showRetrying() { onResumeTransfer(); }
    default void showTransferComplete() { onTransferComplete(); }
    default void showOtaFail() { onTransferFail(); }
    default void showOtaSuccess(String version) { onUpdateSuccess(version); }
    default void updateProgress(int progress) { onProgressChanged(progress); }
    default void showLowBattery() { onLowPower(); }
    default void showBtCloseDialog() { onBluetoothOff(); }
    default void showDisconnectDialog() { onDisconnectCancel(); }

    void onUpdateSuccess(String version);
    default void onProgressChanged(int progress) { onProgress(progress); }
    default void onProgress(int progress) { updateDownloadProgress(progress); }
    default void updateDownloadProgress(int progress) {}
    default void onTransferComplete() { onFilePushSuccess(); }
    default void onFilePushSuccess() { showOtaComplete(); }
    default void showOtaComplete() {}
    default void onTransferFail() { showTransferFail(); }
    default void showTransferFail() { onOtaStopped(); }
    default void onDisconnectCancel() { cancelTransfer(); }
    default void cancelTransfer() { onOtaStopped(); }
    default void onOtaStopped() {}
    default void onLowPower() { onBatteryLow(); }
    default void onBatteryLow() {}
    default void onBluetoothOff() { showBluetoothOff(); }
    default void showBluetoothOff() {}
    default void onDiskFull() { showDiskFullAlert(); }
    default void showDiskFullAlert() {}
    default void onResumeTransfer() {}
    default void hideLoading() {}
    default void onIdle() {}
    default void onOtaDone() {}
}
