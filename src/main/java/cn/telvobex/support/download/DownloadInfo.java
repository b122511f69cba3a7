/*
 * Holds the state of one download as a mutable bean: source URL, target path, file name, byte
 * counts, status and an active flag. DownloadTask updates its sizes while it works, stores it
 * through DownloadRecordStore and hands this same object to its callbacks.
 */
package cn.telvobex.support.download;

public class DownloadInfo {
    private String id;

    private String url;

    /**
     * Where the finished file is moved to.
     */
    private String filePath;

    private String fileName;

    /**
     * Stays 0 until a connection reports a length; DownloadTask stores -1 when the server sends
     * none, so 0 and -1 both mean the size is not known.
     */
    private long totalSize = 0;

    private long downloadedSize = 0;

    private int status;

    private boolean active;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public int getStatus() {
        return status;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }


    public String getFileName() {
        return fileName;
    }


    /**
     * Takes the text from the last dot to the end, lowercased with the dot kept: "Report.TAR.GZ"
     * gives ".gz"; a null name or a name with no dot gives null.
     */
    public String getExtension() {
        String extension = null;

        if (fileName != null) {
            String lowerCy = fileName.toLowerCase();

            if (lowerCy.contains(".")) {
                extension = lowerCy.substring(lowerCy.lastIndexOf("."), lowerCy.length());
            }
        }

        return extension;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

}
