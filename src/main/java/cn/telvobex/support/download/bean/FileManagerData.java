/*
 * Keeps the files checked on the attachment management screen; clearData empties the list in place
 * and does nothing if the list was set to null.
 */
package cn.telvobex.support.download.bean;

import java.util.ArrayList;

/**
 * 附件管理界面的数据
 */
public class FileManagerData {

    private ArrayList<FileInfo> checkedFiles = new ArrayList<>();

    public ArrayList<FileInfo> getCheckedFiles() {
        return checkedFiles;
    }

    public void setCheckedFiles(ArrayList<FileInfo> checkedFiles) {
        this.checkedFiles = checkedFiles;
    }

    public void clearData() {
        if (checkedFiles != null)
            checkedFiles.clear();
    }
}
