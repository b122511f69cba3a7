/*
 * Serializable attachment record with getters only; size is kept as text, and FileInfo.getSize
 * shows it unchanged when no local file exists.
 */
package cn.telvobex.support.download.bean;

import java.io.Serializable;

/**
 * 服务器返回的附件
 */
public class Attachment implements Serializable {

    private String id;
    private String name;
    private String url;
    private String size;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getSize() {
        return size;
    }
}
