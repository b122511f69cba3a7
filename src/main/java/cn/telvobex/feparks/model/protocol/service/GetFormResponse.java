/*
 * A plain data holder for a form reply, made of descriptive strings about the form, its submission
 * target and its comment, plus a list of FormViewVO column entries. Every member is a direct
 * getter or setter with no conversion, defaulting or validation, so any field the reply lacks
 * stays null.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.feparks.model.vo.FormViewVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class GetFormResponse extends Response {

    private String cmtContent;
    private String cmtTime;
    /**
     * columns is stored and returned by reference, so changes to a list after it is passed to
     * setColumns are visible through getColumns; it stays null until set.
     */
    private List<FormViewVO> columns;
    private String faceId;
    private String functionCode;
    private String parkCode;
    private String publishFaceId;
    /**
     * submitURL and workflowUrl are kept as raw strings; nothing here checks them or joins them
     * with a base address.
     */
    private String submitURL;
    private String tblName;
    private String titleColumn;
    /**
     * titleColumnValue is set independently of titleColumn, and the class never derives it from
     * the entries in columns.
     */
    private String titleColumnValue;
    private String workflowUrl;

    public String getCmtContent() {
        return cmtContent;
    }

    public String getCmtTime() {
        return cmtTime;
    }

    public List<FormViewVO> getColumns() {
        return columns;
    }

    public String getFaceId() {
        return faceId;
    }

    public String getFunctionCode() {
        return functionCode;
    }

    public String getParkCode() {
        return parkCode;
    }

    public String getPublishFaceId() {
        return publishFaceId;
    }

    public String getSubmitURL() {
        return submitURL;
    }

    public String getTblName() {
        return tblName;
    }

    public String getTitleColumn() {
        return titleColumn;
    }

    public String getTitleColumnValue() {
        return titleColumnValue;
    }

    public String getWorkflowUrl() {
        return workflowUrl;
    }

    public void setCmtContent(String cmtContent) {
        this.cmtContent = cmtContent;
    }

    public void setCmtTime(String cmtTime) {
        this.cmtTime = cmtTime;
    }

    public void setColumns(List<FormViewVO> columns) {
        this.columns = columns;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    public void setFunctionCode(String functionCode) {
        this.functionCode = functionCode;
    }

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    public void setPublishFaceId(String publishFaceId) {
        this.publishFaceId = publishFaceId;
    }

    public void setSubmitURL(String submitURL) {
        this.submitURL = submitURL;
    }

    public void setTblName(String tblName) {
        this.tblName = tblName;
    }

    public void setTitleColumn(String titleColumn) {
        this.titleColumn = titleColumn;
    }

    public void setTitleColumnValue(String titleColumnValue) {
        this.titleColumnValue = titleColumnValue;
    }

    public void setWorkflowUrl(String workflowUrl) {
        this.workflowUrl = workflowUrl;
    }
}
