/*
 * Serializable holder for an OTA payload: file URL, int forceUpdate value and latest version
 * string.
 */
package com.health.yanhe.mine.ota;

import java.io.Serializable;

public class OTAFileData implements Serializable {
    public OtaBean ota;

    public static class OtaBean implements Serializable {
        public String fileUrl;
        public int forceUpdate;
        public String latestVersion;
    }
}
