/*
 * File helpers. One reads a file path from a content Uri's MediaStore DATA column. The other
 * deletes a file or directory tree depth-first and reports whether every delete succeeded.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;

public class FileUtils {

    /**
     * Returns the DATA column of the first matching row. It returns null when the query yields no
     * cursor or no rows. getColumnIndexOrThrow throws IllegalArgumentException if that column is
     * absent.
     */
    public static String getFilePathFromUri(Context context, Uri uri, String selection, String[] selectionArgs) {
        String path = null;
        String[] filePathColumn = { MediaStore.Images.Media.DATA };
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, filePathColumn, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                path = cursor.getString(columnIndex);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * path must be non-null, since new File(null) throws. A path that does not exist counts as
     * success and returns true.
     */
    public static boolean deleteRecursively(String path) {
        File dir = null;
        Log.i("path = ", path);
        dir = new File(path);
        if (!dir.exists()) {
            return true;
        }
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            // listFiles gives null when the directory cannot be read, which is reported as
            // failure.
            if (files == null) {
                return false;
            }
            boolean success = true;
            for (File file1 : files) {
                // once a child fails, the remaining children are left untouched
                success = success && deleteRecursively(file1.getAbsolutePath());
            }
            Log.i("file1------", dir.toString());
            try {
                // The directory is deleted after its children, since File.delete fails on a
                // non-empty directory. It is tried even after a child failed, in which case it
                // returns false.
                success &= dir.delete();
            } catch (Exception e1) {
                e1.printStackTrace();
                return false;
            }
            return success;
        } else {
            Log.i("file2------------", dir.toString());
            try {
                // A plain file: the result is exactly File.delete's result.
                return dir.delete();
            } catch (Exception e1) {
                e1.printStackTrace();
                return false;
            }
        }
    }
}
