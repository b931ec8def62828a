package com.health.yanhe.bletransfer;

/**
 * A file transfer to the watch; eAmotaStatus are the outcomes it reports.
 */
public interface ITransferService {

    enum eAmotaStatus {
        AMOTA_STATUS_SUCCESS
    }
}
