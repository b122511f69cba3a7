package cn.telvobex.support.http.multipart;

import cn.telvobex.support.http.base.Response;

/**
 * The upload address's answer: the stored file's id and url.
 */
public class AttachmentUpdateResponse extends Response {
    private String id;
    private String url;

    public String getId() {
        return this.id;
    }

    public String getUrl() {
        return this.url;
    }
}
