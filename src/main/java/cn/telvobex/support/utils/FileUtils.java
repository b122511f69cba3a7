/*
 * Works out where the app keeps files and turns paths, Uris and sizes into the forms the screens
 * need. The cache and download folders come from the application context given by AppAccessor,
 * with internal storage as the fallback. Ids are hex-encoded into the "(code)name" form, and
 * getDownloadedFile and buildTempFilePath build the same path, so one finds what the other names.
 * Content and document Uris are resolved to file paths by querying their provider's data column.
 * File suffixes choose both the MIME type of the view intent in openFile and the icon in
 * getFileIcon.
 */
package cn.telvobex.support.utils;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import cn.telvobex.AppAccessor;
import cn.telvobex.feparks.function.upgrade.DownloadHelper;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.download.FileExtensions;
import cn.telvobex.zsmk.R;

import java.io.File;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Where downloaded attachments and cached files live. A downloaded file is stored as
 * "(code)name" in the download folder, the code standing for the attachment's id.
 */
public class FileUtils {

    /**
     * Read by the folder paths below while the class loads. They are built once from this value,
     * so they all sit under a "nobody" folder.
     */
    private static String userName = "nobody";

    /**
     * The root lies on shared external storage, not in the app's own folders that getCacheDir and
     * getDownloadDir use.
     */
    private static String rootDir = Environment.getExternalStorageDirectory().toString()
            + "/xiaoliapp";// 存储目录
    private static String fileTempDir = rootDir + "/" + userName + "/FILETEMP";
    private static String safeFileDir = rootDir + "/" + userName + "/SAFEFILE";
    private static String tempDir = rootDir + "/" + userName + "/TEMPDir";
    private static String portraitDir = rootDir + "/" + userName + "/portrait";
    private static String addressBookDir = rootDir + "/" + userName + "/addressbook";
    /**
     * Unlike the folders above, the keystore folder is directly under the root and is shared by
     * every user name.
     */
    private static String keystoreDir = rootDir + "/KEYSTORE";
    // 文件名中不允许出现的字符
    private static String[] invalidFileNameChars = {"/", "\\", "*", "?", "<", ">", "\"", "|"};

    /**
     * The app's cache folder, on external storage when there is one.
     */
    public static String getCacheDir() {
        Context context = AppAccessor.getContext();
        // getExternalCacheDir gives null when external storage is not available, so the internal
        // cache folder is used then.
        File dir = context.getExternalCacheDir();
        return (dir != null ? dir : context.getCacheDir()).getAbsolutePath();
    }

    public static String getDownloadDir() {
        Context context = AppAccessor.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // The internal fallback is a Download folder inside the app's files folder. Neither path
        // is created here; initDownloadDir does that.
        return (dir != null ? dir : new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS)).getAbsolutePath();
    }

    public static void initDownloadDir() {
        // The boolean mkdirs returns is ignored, so a folder that already exists, or one that
        // can't be made, passes silently.
        new File(getDownloadDir()).mkdirs();
    }

    /**
     * An id or path as a code that is safe in a file name: its UTF-8 bytes in hex.
     */
    public static String toFileCode(String id) {
        // Each UTF-8 byte becomes exactly two hex digits, a negative byte included, so the code is
        // twice the byte count and holds only 0-9 and a-f. Example: "a1" gives bytes 0x61 0x31 and
        // the code "6131".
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
        // An id of "a1" and a name of "report.pdf" look for downloadDir/(6131)report.pdf.
        File file = new File(getDownloadDir() + "/(" + toFileCode(id) + ")" + name);
        return file.exists() ? file : null;
    }

    /**
     * A stored file's name without its "(code)" prefix.
     */
    public static String getDisplayName(String fileName) {
        // "(6131)report.pdf" gives "report.pdf". Only the text up to the first ')' is removed,
        // which is enough because the hex code never holds one. A name starting with '(' but with
        // no ')' is returned as it is.
        if (fileName.startsWith("(") && fileName.indexOf(')') > 0) {
            return fileName.substring(fileName.indexOf(')') + 1);
        }
        return fileName;
    }

    /**
     * The extension in lower case, as "pdf"; null when the name has none.
     */
    public static String getFileType(String fileName) {
        // "a.PDF" gives "pdf" and "x.tar.gz" gives "gz". A name with no dot, or one ending in a
        // dot such as "a.", gives null.
        int dot = fileName.lastIndexOf('.');
        if (dot < 0 || dot == fileName.length() - 1) {
            return null;
        }
        return fileName.substring(dot + 1).toLowerCase();
    }

    /**
     * 计算整个文件大小
     *
     * @param filePaths
     * @return
     */
    public static long totalFileSize(List<String> filePaths) {
        long totalFileSize = 0;
        // Paths that don't exist or that name a folder add nothing, so the total covers the
        // regular files only.
        for (int index = 0; index < filePaths.size(); index++) {
            File file = new File(filePaths.get(index));
            if (file.exists() && file.isFile()) {
                totalFileSize += file.length();
            }
        }
        return totalFileSize;
    }

    /**
     * 格式化文件大小
     *
     * @param fileSize
     * @return
     */
    public static String formatFileSize(long fileSize) {
        String formatString = "";
        // Units step by 1024. "#.00" always shows two decimals: 500 gives "500.00B" and 1536 gives
        // 1536/1024 = 1.5, so "1.50K".
        DecimalFormat df = new DecimalFormat("#.00");
        if (fileSize < 1024) {
            // B
            formatString = df.format((double) fileSize) + "B";
        } else if (fileSize < 1048576) {
            // KB
            formatString = df.format((double) fileSize / 1024) + "K";
        } else if (fileSize < 1073741824) {
            // MB
            formatString = df.format((double) fileSize / 1048576) + "M";
        } else {
            // GB
            formatString = df.format((double) fileSize / 1073741824) + "G";
        }
        return formatString;
    }


    /**
     * Get the value of the data column for this Uri. This is useful for
     * MediaStore Uris, and other file-based ContentProviders.
     *
     * @param context The context.
     * @param uri     The Uri to query.
     * @return
     */
    public static String getDataColumn(Context context, Uri uri) {
        String absolutePath = null;
        // Only "content" and "file" Uris give a path; any other scheme gives null.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {
                    MediaStore.Images.Media.DATA
            };
            Cursor cursor = null;
            try {
                // Any exception here leaves the result null, including one raised when the
                // provider has no data column. The finally block still closes the cursor.
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    absolutePath = cursor.getString(column_index);
                }
            } catch (Exception e) {
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) { // 由文件得到uri
            absolutePath = uri.getPath();
        }
        return absolutePath;
    }

    /**
     * Builds the same path as getDownloadedFile, so getDownloadedFile(folderPath, fileName) finds
     * the file once it is stored.
     */
    public static String buildTempFilePath(String folderPath, String fileName) {
        // The result has the form downloadDir/(folder)fileName, with no separator after the closing
        // parenthesis: where DownLoadService puts a downloaded document.
        return FileUtils.getDownloadDir() + "/" + "(" + FileUtils.toFileCode(folderPath) + ")" + fileName;
    }

    /**
     * 打开文件
     *
     * @param filePath
     * @param context
     */
    public static void openFile(String filePath, Context context) {
        File file = new File(filePath);
        // A missing file only shows a toast; no intent is sent.
        if (!file.exists()) {
            ToastUtils.showToast("文件不存在");
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // Needed because context may not be an activity, and starting an activity from a
            // non-activity context requires a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String type = "*/*";// 文件的完整类型打头。
            String fileExt = getFileSuffix(filePath);

            if (StringUtils.containsIgnoreCase(fileExt, FileExtensions.IMAGE)) {// 图片
                type = "image/*";
            } else if (StringUtils.containsIgnoreCase(fileExt, FileExtensions.WORD)) {// word
                type = "application/msword";
            } else if (StringUtils.containsIgnoreCase(fileExt, FileExtensions.PDF)) {// pdf
                type = "application/pdf";
            } else if (StringUtils.containsIgnoreCase(fileExt, FileExtensions.APK)) {// apk
                type = "application/vnd.android.package-archive";
            } else if (StringUtils.containsIgnoreCase(fileExt, FileExtensions.RAR)) {// rar
                type = "application/rar";
            } else if (StringUtils.containsIgnoreCase(fileExt, FileExtensions.ZIP)) {// zip
                type = "application/zip";
            } else if (StringUtils.containsIgnoreCase(fileExt, FileExtensions.AUDIO)) {// mp3
                type = "application/mp3";
            }
            Uri uri = Uri.fromFile(file);
            intent.setDataAndType(uri, type);
            context.startActivity(intent);
        } catch (Exception e) {
            // Reached when startActivity fails, for example when no app handles the type. The user
            // is then asked to install one.
            Toast.makeText(context, R.string.attachmentcontrolview_prompt_install_soft,
                    Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean fileExists(String filePath) {
        boolean result = false;
        try {
            // A null path makes the File constructor throw; the catch turns that into false.
            result = new File(filePath).exists();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Drawable getFileIcon(String strings) {
        int resId = R.drawable.file_type_unknown;
        // An empty or null name gets the unknown icon at once, without reading the suffix.
        if (StringUtils.isEmpty(strings)) {
            return AppAccessor.getContext().getResources().getDrawable(R.drawable.file_type_unknown);
        }
        // The suffix is compared with its leading dot and in lower case, so "A.PDF" matches
        // ".pdf". A suffix with no case here, including the unknown-type text from getFileSuffix,
        // keeps file_type_unknown.
        String type = getFileSuffix(strings).toLowerCase();
        Log.e("Test", "type===" + type);
        switch (type) {
            case ".doc":
            case ".docx":
                resId = R.drawable.file_type_doc;
                break;
            case ".xls":
            case ".xlsx":
                resId = R.drawable.file_type_xls;
                break;
            case ".ppt":
                resId = R.drawable.file_type_ppt;
                break;
            case ".txt":
                resId = R.drawable.file_type_doc;
                break;
            case ".pdf":
                resId = R.drawable.file_type_pdf;
                break;
            case ".html":
                resId = R.drawable.file_type_html;
                break;
            case ".mp3":
                resId = R.drawable.file_type_mp3;
                break;
            case ".mp4":
            case ".avi":
            case ".3gp":
                resId = R.drawable.file_type_mov;
                break;
            case ".jpg":
            case ".jpeg":
            case ".png":
            case ".bmp":
            case ".gif":
                resId = R.drawable.file_type_jpg;
                break;
            case ".rar":
                resId = R.drawable.file_type_rar;
                break;
            case ".zip":
                resId = R.drawable.file_type_zip;
                break;
            case ".apk":
                resId = R.drawable.file_type_apk;
                break;
        }
        return AppAccessor.getContext().getResources().getDrawable(resId);
    }

    /**
     * 由Uri获取文件的真实路径，android4.4(19)以上版本另行处理DocumentProvider
     */
    @SuppressLint("NewApi")
    public static String getRealPathFromUri(final Context context, final Uri uri) {
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        long downloadID = -1;
        Uri uriString = uri;
        String selection = null;
        String[] selectionArgs = null;
        // DocumentProvider
        if (isKitKat && DocumentsContract.isDocumentUri(context.getApplicationContext(), uriString)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(uriString)) {
                final String docId = DocumentsContract.getDocumentId(uriString);
                // A document id such as "primary:DCIM/a.jpg" gives the path external storage +
                // "/DCIM/a.jpg". The volume before the ':' is not used.
                final String[] split = docId.split(":");
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if (isDownloadsDocument(uriString)) {
                String downloadId = DocumentsContract.getDocumentId(uriString);
                downloadID = StringUtils.parseLongOrDefault(downloadId, -1);
                uriString = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/my_downloads"), downloadID);
            } else if (isMediaDocument(uriString)) {
                final String docId = DocumentsContract.getDocumentId(uriString);
                // "image:31" selects the images table and queries it with _id = "31". A type other
                // than image, video or audio leaves the document Uri in place, but the selection
                // is still set.
                final String[] split = docId.split(":");
                final String type = split[0];

                if ("image".equals(type)) {
                    uriString = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    uriString = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    uriString = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                selection = "_id=?";
                selectionArgs = new String[]{split[1]};
            }
        }

        String absolutePath = null;
        if ("content".equalsIgnoreCase(uriString.getScheme())) {
            String[] projection = {
                    MediaStore.Images.Media.DATA
            };

            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uriString, projection, selection, selectionArgs, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    absolutePath = cursor.getString(column_index);
                }
            } catch (Exception e) {
                // If the downloads query fails and the document id was a number, DownloadHelper is
                // asked for the completed download with that id. For other Uris a failed query
                // gives null.
                if (downloadID != -1) {
                    DownloadHelper downloadHelper = DownloadHelper.getInstance();
                    absolutePath = downloadHelper.findCompletedUri(downloadID);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if ("file".equalsIgnoreCase(uriString.getScheme())) {
            absolutePath = uriString.getPath();
        }
        return absolutePath;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * 获取后缀名
     *
     * @param filePath 路径
     * @return 后缀带. 例如 .mp3；无后缀时返回未知类型的文字
     */
    public static String getFileSuffix(String filePath) {
        // "/music/a.mp3" gives ".mp3". The text is cut from the last dot in the whole path. An
        // empty path, or one with no dot, gives the localized unknown-type text instead of null.
        return StringUtils.isNotEmpty(filePath) && filePath.lastIndexOf(".") != -1 ? filePath.substring(filePath.lastIndexOf("."), filePath.length()) : AppAccessor.getContext()
                .getString(R.string.util_unknow_type);
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    public static boolean isImageFile(final String filePath) {
        return StringUtils.containsIgnoreCase(getFileSuffix(filePath), FileExtensions.IMAGE);
    }
}
