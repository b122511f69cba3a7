/*
 * One row of the attachment list, backed by a local File, a server Attachment, or both. Getters
 * fall back when a field is unset: file name to the attachment name, type to one derived from the
 * file name, size to the attachment's text when no file exists.
 */
package cn.telvobex.support.download.bean;

import cn.telvobex.support.utils.FileUtils;

import java.io.File;

/**
 * 附件列表中的一行：本地文件，或尚未下载（或下载完成后）的服务器附件。
 */
public class FileInfo {

    private File file;
    private Attachment detailAttachment;
    private String type;
    private String fileName;
    /**
     * Defaults to true, so a server-only row must set it to false.
     */
    private boolean localFile = true;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public Attachment getDetailAttachment() {
        return detailAttachment;
    }

    public void setDetailAttachment(Attachment detailAttachment) {
        this.detailAttachment = detailAttachment;
    }

    /**
     * 未设置时由文件名得出
     */
    public String getType() {
        // An explicit type wins; otherwise it is derived from the file name, and it is null only
        // when both are missing.
        if (type == null && getFileName() != null)
            return FileUtils.getFileType(getFileName());
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 未设置时用附件名
     */
    public String getFileName() {
        // An explicit name wins over the attachment name; null when neither is set.
        if (fileName == null && detailAttachment != null)
            return detailAttachment.getName();
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isLocalFile() {
        return localFile;
    }

    public void setLocalFile(boolean localFile) {
        this.localFile = localFile;
    }

    /**
     * 有文件时为格式化的文件大小，否则为附件给出的大小
     */
    public String getSize() {
        // A local file's real length takes precedence over any size the attachment gives.
        if (file != null)
            return FileUtils.formatFileSize(file.length());
        return detailAttachment != null ? detailAttachment.getSize() : null;
    }

    public String getPath() {
        // Null for rows that have only a server attachment.
        return file != null ? file.getPath() : null;
    }
}
