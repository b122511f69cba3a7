/*
 * Extension groups matched by other code; AudioPlayer.isPlayable compares a file's suffix against
 * AUDIO.
 */
package cn.telvobex.support.download;

/**
 * 按类型分组的文件后缀（小写，带"."），与后缀比较时忽略大小写。
 */
public class FileExtensions {
    public static final String[] IMAGE = {".jpg", ".jpeg", ".png", ".bmp", ".gif"};
    public static final String[] WORD = {".doc", ".docx"};
    public static final String[] PDF = {".pdf"};
    public static final String[] APK = {".apk"};
    public static final String[] RAR = {".rar"};
    public static final String[] ZIP = {".zip"};
    public static final String[] AUDIO = {".mp3", ".amr", ".wav"};
}
