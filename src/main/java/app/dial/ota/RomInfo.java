/*
 * Holds one firmware release's details: url, text, size, md5, version, build number and upgrade
 * type, with upgradeType defaulting to 1 and version to 0. toString prints each field, starting
 * with TAG, for logging.
 */
package app.dial.ota;

public class RomInfo {
    public long buildNo;
    public long version = 0;

    public byte upgradeType = 1;

    public String url;
    public String text;
    public long size;
    public String md5;

    public String toString() {
        final StringBuilder sb = new StringBuilder("RomInfo{");
        sb.append("TAG='").append(TAG).append('\'');
        sb.append(", url='").append(url).append('\'');
        sb.append(", text='").append(text).append('\'');
        sb.append(", size=").append(size);
        sb.append(", version=").append(version);
        sb.append(", buildNo=").append(buildNo);
        sb.append(", upgradeType=").append(upgradeType);
        sb.append(", md5='").append(md5).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public String TAG = "RomInfo";
}
