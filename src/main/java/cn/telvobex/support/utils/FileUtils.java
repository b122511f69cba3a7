package cn.telvobex.support.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.nio.charset.Charset;

import cn.telvobex.AppAccessor;

/**
 * Where downloaded attachments and cached files live. A downloaded file is stored as
 * "(code)name" in the download folder, the code standing for the attachment's id.
 */
public class FileUtils {

    /**
     * The app's cache folder, on external storage when there is one.
     */
    public static String getCacheDir() {
        Context context = AppAccessor.getContext();
        File dir = context.getExternalCacheDir();
        return (dir != null ? dir : context.getCacheDir()).getAbsolutePath();
    }

    public static String getDownloadDir() {
        Context context = AppAccessor.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return (dir != null ? dir : new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS)).getAbsolutePath();
    }

    public static void initDownloadDir() {
        new File(getDownloadDir()).mkdirs();
    }

    /**
     * An id or path as a code that is safe in a file name: its UTF-8 bytes in hex.
     */
    public static String toFileCode(String id) {
        StringBuilder code = new StringBuilder();
        for (byte b : id.getBytes(Charset.forName("UTF-8"))) {
            code.append(String.format("%02x", b));
        }
        return code.toString();
    }

    public static String encodeFileName(String id) {
        return toFileCode(id);
    }

    /**
     * The downloaded copy of an attachment, or null when it isn't there.
     */
    public static File getDownloadedFile(String id, String name) {
        File file = new File(getDownloadDir() + "/(" + toFileCode(id) + ")" + name);
        return file.exists() ? file : null;
    }

    /**
     * A stored file's name without its "(code)" prefix.
     */
    public static String getDisplayName(String fileName) {
        if (fileName.startsWith("(") && fileName.indexOf(')') > 0) {
            return fileName.substring(fileName.indexOf(')') + 1);
        }
        return fileName;
    }

    /**
     * The extension in lower case, as "pdf"; null when the name has none.
     */
    public static String getFileType(String fileName) {
        int dot = fileName.lastIndexOf('.');
        if (dot < 0 || dot == fileName.length() - 1) {
            return null;
        }
        return fileName.substring(dot + 1).toLowerCase();
    }

    public static String formatFileSize(long size) {
        return FileUtils2.formatFileSize(size);
    }
}
