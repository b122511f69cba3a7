/*
 * Describes one field of a dynamic form: its control type, data type, read-only and required
 * flags, default and current values, reference choices and attachments. Through columns it also
 * holds a nested list of detail fields of the same type. Whole form trees can be passed between
 * screens as a Parcelable. writeToParcel and the Parcel constructor walk the same fifteen fields
 * in the same order, and nested columns are handled by recursing through CREATOR.
 */
package cn.telvobex.feparks.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态表单实体
 */

public class FormViewVO implements Parcelable {

    /**
     * The two expected contents of columnType. Both are strings, so test them with equals rather
     * than ==.
     */
    public final static String COLUMN_TYPE_NUMBER = "NUMERIC";//数字型
    public  final static String COLUMN_TYPE_STRING = "STRING";//文本型

    private String columnFormat;//控件类型
    private String columnType;//字段类型，STRING,NUMERIC
    /**
     * isReadOnly, ismust and showDefault are strings, so they are tested by comparing text.
     * maxLength is also text and must be parsed before it is used as a number.
     */
    private String isReadOnly;//是否只读
    private String ismust;//是否必填
    private String maxLength;//字符串最大长度
    private String showDefault;//显示多行还是单行
    private String columnDesc;//字段名称
    private String defaultValue;//默认值
    private String columnName;//系统字段名
    private String format;
    private String values;
    private List<String> subValues;
    private List<FormReferenceVO> promptList;//参照集合
    private List<DocVO> attachment;//附件
    /**
     * Declared as ArrayList to match its getter and setter. Each element is itself a FormViewVO,
     * so a form can nest detail fields to any depth.
     */
    private ArrayList<FormViewVO> columns;//明细集合

    public FormViewVO() {
    }

    /**
     * The read order follows writeToParcel, not the order in which the fields are declared:
     * columnDesc comes third and maxLength eleventh. Keep both methods in step when adding a
     * field.
     */
    protected FormViewVO(Parcel in) {
        this.columnFormat = in.readString();
        this.columnType = in.readString();
        this.columnDesc = in.readString();
        this.columnName = in.readString();
        this.ismust = in.readString();
        this.isReadOnly = in.readString();
        this.showDefault = in.readString();
        this.defaultValue = in.readString();
        this.format = in.readString();
        this.values = in.readString();
        this.maxLength = in.readString();
        // createStringArrayList and createTypedArrayList each return a new list, or null when the
        // writer passed a null list.
        this.subValues = in.createStringArrayList();
        this.promptList = in.createTypedArrayList(FormReferenceVO.CREATOR);
        // The list is allocated before readList fills it, so attachment is non-null after
        // unparceling. The DocVO class loader is needed because writeList records the class of
        // each element.
        this.attachment = new ArrayList<>();
        in.readList(attachment,DocVO.class.getClassLoader());
        // Recursive step: each nested column is rebuilt by this same constructor through CREATOR.
        // A tree three levels deep is therefore read as three nested passes over the parcel.
        this.columns = in.createTypedArrayList(FormViewVO.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.columnFormat);
        dest.writeString(this.columnType);
        dest.writeString(this.columnDesc);
        dest.writeString(this.columnName);
        dest.writeString(this.ismust);
        dest.writeString(this.isReadOnly);
        dest.writeString(this.showDefault);
        dest.writeString(this.defaultValue);
        dest.writeString(this.format);
        dest.writeString(this.values);
        dest.writeString(this.maxLength);
        dest.writeStringList(this.subValues);
        dest.writeTypedList(this.promptList);
        dest.writeList(this.attachment);
        dest.writeTypedList(this.columns);
    }

    /**
     * Used by the framework and also by createTypedArrayList when the nested columns are rebuilt.
     */
    public static final Creator<FormViewVO> CREATOR = new Creator<FormViewVO>() {
        @Override
        public FormViewVO createFromParcel(Parcel source) {
            return new FormViewVO(source);
        }

        @Override
        public FormViewVO[] newArray(int size) {
            return new FormViewVO[size];
        }
    };

    public List<DocVO> getAttachment() {
        return attachment;
    }

    public String getColumnDesc() {
        return columnDesc;
    }

    public String getColumnFormat() {
        return columnFormat;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getColumnType() {
        return columnType;
    }

    public ArrayList<FormViewVO> getColumns() {
        return columns;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getFormat() {
        return format;
    }

    public String getIsReadOnly() {
        return isReadOnly;
    }

    public String getIsmust() {
        return ismust;
    }

    public String getMaxLength() {
        return maxLength;
    }

    public List<FormReferenceVO> getPromptList() {
        return promptList;
    }

    public String getShowDefault() {
        return showDefault;
    }

    public List<String> getSubValues() {
        return subValues;
    }

    public String getValues() {
        return values;
    }

    public void setAttachment(List<DocVO> attachment) {
        this.attachment = attachment;
    }

    public void setColumnDesc(String columnDesc) {
        this.columnDesc = columnDesc;
    }

    public void setColumnFormat(String columnFormat) {
        this.columnFormat = columnFormat;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setColumnType(String columnType) {
        this.columnType = columnType;
    }

    public void setColumns(ArrayList<FormViewVO> columns) {
        this.columns = columns;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setIsReadOnly(String isReadOnly) {
        this.isReadOnly = isReadOnly;
    }

    public void setIsmust(String ismust) {
        this.ismust = ismust;
    }

    public void setMaxLength(String maxLength) {
        this.maxLength = maxLength;
    }

    public void setPromptList(List<FormReferenceVO> promptList) {
        this.promptList = promptList;
    }

    public void setShowDefault(String showDefault) {
        this.showDefault = showDefault;
    }

    public void setSubValues(List<String> subValues) {
        this.subValues = subValues;
    }

    public void setValues(String values) {
        this.values = values;
    }
}
