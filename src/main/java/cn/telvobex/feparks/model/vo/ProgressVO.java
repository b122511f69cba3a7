package cn.telvobex.feparks.model.vo;

public class ProgressVO {
    private String titleVal;
    private String cmtContent;
    private String status;
    private String formid;
    private String masterKey;
    private String cmttime;
    private String id;
    private String createtime;

    public String getCmtContent() {
        return cmtContent;
    }

    public String getCmttime() {
        return cmttime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getFormid() {
        return formid;
    }

    public String getId() {
        return id;
    }

    public String getMasterKey() {
        return masterKey;
    }

    public String getStatus() {
        return status;
    }

    public String getTitleVal() {
        return titleVal;
    }
}
