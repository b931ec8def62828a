/*
 * Describes one file to send: its path, type, version and display name, plus target name, backup
 * and path fields that only toString reads here. The three-argument constructor reads the size
 * from disk once, so later changes to the file leave fileSize stale. TransferQueue sums these
 * sizes for byte progress.
 */
package app.ble.transfer;

import android.text.TextUtils;

import g.c.a.a.a;

import java.io.File;

public class FileInfo {

    /**
     * 0 when no path is given; File.length also returns 0 for a path that does not exist.
     */
    public long fileSize;
    public int fileType;
    public String fileTargetBack;
    public String fileTargetName;
    public String fileTargetPath;
    public long version;
    public String displayName;
    public String filePath;

    public FileInfo() {
        this.fileSize = 0L;
    }

    public FileInfo(String filePath, int fileType, long v) {
        this.fileSize = 0L;
        this.filePath = filePath;
        this.fileType = fileType;
        this.version = v;
        if (TextUtils.isEmpty(filePath)) {
            this.fileSize = 0L;
            return;
        }
        this.fileSize = new File(this.filePath).length();
    }

    @Override
    public boolean equals(Object o) {
        // A null argument falls through to false; any non-FileInfo goes to Object.equals, which
        // matches only the same object.
        if (o == null) {
        } else if (o instanceof FileInfo) {
            final FileInfo fileInfo = (FileInfo) o;
            // fileSize and the target fields are ignored here, and hashCode uses the same four
            // fields, so equal infos hash alike.
            if (TextUtils.equals(fileInfo.filePath, this.filePath) && fileInfo.fileType == this.fileType && fileInfo.version == this.version && TextUtils.equals(fileInfo.displayName, this.displayName)) {
                return true;
            }
        } else {
            return super.equals(o);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = this.filePath != null ? this.filePath.hashCode() : 0;
        result = 31 * result + this.fileType;
        // Folds the 64-bit version into an int by XORing its high and low halves.
        result = 31 * result + (int) (this.version ^ (this.version >>> 32));
        result = 31 * result + (this.displayName != null ? this.displayName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("FileInfo{filePath='");
        a.a(builder, this.filePath, '\'', ", fileType=");
        builder.append(this.fileType);
        builder.append(", version=");
        builder.append(this.version);
        builder.append(", fileTargetName='");
        a.a(builder, this.fileTargetName, '\'', ", fileTargetBack='");
        a.a(builder, this.fileTargetBack, '\'', ", fileTargetPath='");
        a.a(builder, this.fileTargetPath, '\'', ", name='");
        return a.a(builder, this.displayName, '\'', '}');
    }
}
