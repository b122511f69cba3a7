/*
 * Describes the files of an upload: their paths, an open flag that the multipart uploader sends as
 * "1" or "0", a key and a type.
 */
package cn.telvobex.support.http.multipart;

import java.util.List;

public class FileRequestContent {
    private List<String> files;
    private boolean isOpen;
    private String openKey;
    private String type;

    public List<String> getFiles() {
        return this.files;
    }

    public String getOpenKey() {
        return this.openKey;
    }

    public String getType() {
        return this.type;
    }

    /**
     * True for a null or empty path list, so callers need no separate null check.
     */
    public boolean isEmpty() {
        if (this.files == null || this.files.size() <= 0) {
            return true;
        }
        return false;
    }

    public boolean isOpen() {
        return this.isOpen;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setType(String type) {
        this.type = type;
    }
}
