/*
 * One complaint record pairing the submitted content, type, image and creation time with the reply
 * text and reply time; all six are read-only strings.
 */
package cn.telvobex.feparks.model.vo;

public class ComplaintVO {
    private String content;
    private String contentReply;
    private String createtime;
    private String type;
    private String img;
    private String replyTime;

    public String getContent() {
        return content;
    }

    public String getContentReply() {
        return contentReply;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getImg() {
        return img;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public String getType() {
        return type;
    }
}
