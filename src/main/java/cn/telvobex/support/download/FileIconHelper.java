/*
 * Maps a file type to an icon drawable: the input is lowercased, one leading dot is stripped and
 * the rest goes through a switch. Null and any unmatched type give the unknown icon.
 */
package cn.telvobex.support.download;

import cn.telvobex.zsmk.R;

import java.util.Locale;

public class FileIconHelper {

    /**
     * 文件类型图标
     *
     * @param type 后缀或类型，如".pdf"或"pdf"，忽略大小写
     */
    public static int getIconResId(String type) {
        if (type == null)
            return R.drawable.file_type_unknown;
        // Locale.US keeps lowercasing the same on every device locale, so "PDF" always becomes
        // "pdf".
        String ext = type.toLowerCase(Locale.US);
        if (ext.startsWith("."))
            ext = ext.substring(1);
        // For example ".PDF" becomes "pdf" and gets the pdf icon; "txt" shares the doc icon, and
        // "pptx" falls to unknown because only "ppt" is listed.
        switch (ext) {
            case "doc":
            case "docx":
            case "txt":
                return R.drawable.file_type_doc;
            case "xls":
            case "xlsx":
                return R.drawable.file_type_xls;
            case "ppt":
                return R.drawable.file_type_ppt;
            case "pdf":
                return R.drawable.file_type_pdf;
            case "html":
                return R.drawable.file_type_html;
            case "mp3":
            case "amr":
            case "wav":
                return R.drawable.file_type_mp3;
            case "mp4":
            case "avi":
            case "3gp":
                return R.drawable.file_type_mov;
            case "jpg":
            case "jpeg":
            case "png":
            case "bmp":
            case "gif":
                return R.drawable.file_type_jpg;
            case "rar":
                return R.drawable.file_type_rar;
            case "zip":
                return R.drawable.file_type_zip;
            case "apk":
                return R.drawable.file_type_apk;
            default:
                return R.drawable.file_type_unknown;
        }
    }
}
