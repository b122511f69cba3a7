/*
 * Base for form field widgets that each render one FormViewVO as a vertical LinearLayout. A
 * container calls setViewContent, which stores the VO and lets the subclass build its views in
 * onBuildView. It then applies the VO's default-value, read-only and must-input flags through
 * initFormFiled and the matching abstract hooks. Subclasses report their bound value through
 * getFieldValue, which validateField checks. They may also launch other activities through the
 * shared delegate and receive results in onNewActivityReturn.
 */
package cn.telvobex.feparks.function.service.form.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.FormReferenceVO;
import cn.telvobex.feparks.model.vo.FormViewVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;

import java.util.List;

/**
 * 表单的控件基类
 */
public abstract class BaseFormView extends LinearLayout {
    protected FormViewVO formViewVO;

    protected int marginLeft = ScreenUtils.dpToPxRounded(10);
    protected int marginRight = ScreenUtils.dpToPxRounded(10);
    protected int marginTop = ScreenUtils.dpToPxRounded(10);
    protected int marginBottom = ScreenUtils.dpToPxRounded(10);

    /**
     * Set by the container. FormFileChooser launches its picker through it when present, and
     * otherwise casts the context to an Activity.
     */
    protected FormViewContainer.ShowNewActivityDelegate showNewActivityDelegate;

    public static final int LABEL_EMS = 6;

    public BaseFormView(Context context) {
        this(context, null);
    }

    public BaseFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 获取控件用于显示的值
     */
    protected String getFieldDisplayValue() {
        return getFieldValue().toString();
    }

    /**
     * 获取控件的字段名称
     */
    protected String getFieldName() {
        return formViewVO.getColumnName();
    }

    /**
     * 获取控件绑定属性值
     */
    public abstract Object getFieldValue();

    /**
     * 获取字段对应值得选择索引
     */
    public int getReferenceIndexByKey(String key, List<FormReferenceVO> promptList) {
        // Returns the position of the first entry whose key equals key. It returns -1 when the
        // list is null, the key is null or empty, or nothing matches. For keys "a","b","c" and key
        // "b" the result is 1.
        if (promptList != null) {
            for (int i = 0; i < promptList.size(); i++) {
                if (StringUtils.isNotEmpty(key) && key.equals(promptList.get(i).getKey())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Runs from the constructor, so an overriding init in a subclass executes before that
     * subclass's own field initializers. Fields it assigns must have no initializer of their own,
     * or the initializer would overwrite them.
     */
    public void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void initFormFiled() {
        // Order matters: defaults are shown first, read-only then disables the field, and the
        // must-input marker is added last. Every flag reads formViewVO, so this must follow
        // setViewContent.
        if (isShowDefaultValue()) {
            showDefaultValue();
        }
        if (isReadOnly()) {
            setViewReadOnly();
        }
        if (isMustInput()) {
            setMustInputStatus();
        }
    }


    public boolean isMustInput() {
        // Flags arrive as strings and count only when exactly "true"; a null VO reads as false.
        return formViewVO != null && "true".equals(formViewVO.getIsmust());
    }

    public boolean isReadOnly() {
        return formViewVO != null && "true".equals(formViewVO.getIsReadOnly());
    }

    public boolean isShowDefaultValue() {
        return formViewVO != null && "true".equals(formViewVO.getShowDefault());
    }


    /**
     * 绘制view
     */
    public abstract void onBuildView(FormViewVO viewVO);

    protected void onNewActivityReturn(Intent data) {

    }

    /**
     * 设置控件为必填状态
     */
    public abstract void setMustInputStatus();


    public void setShowNewActivityDelegate(FormViewContainer.ShowNewActivityDelegate showNewActivityDelegate) {
        this.showNewActivityDelegate = showNewActivityDelegate;
    }

    public void setViewContent(FormViewVO viewVO) {
        // The VO is stored before onBuildView because subclasses and initFormFiled read
        // formViewVO. The views must also exist before initFormFiled changes them.
        formViewVO = viewVO;
        onBuildView(viewVO);
        initFormFiled();
    }


    /**
     * 设置控件为只读状态
     */
    public abstract void setViewReadOnly();

    /**
     * 设置TextView风格
     */
    protected void setupTextViewStyle(TextView textView) {
        textView.setTextSize(18);
        textView.setTextColor(getResources().getColor(R.color.primary_text));
        textView.setHintTextColor(getResources().getColor(R.color.secondary_text));
    }

    protected void setupTextViewStyleSecondary(TextView textView) {
        textView.setTextSize(18);
        textView.setTextColor(getResources().getColor(R.color.secondary_text));
    }

    /**
     * 使用属性默认值作为控件的默认值
     */
    public abstract void showDefaultValue();


    public int[] measureView(View view) {
        // Both specs are UNSPECIFIED, so the result is the view's natural size, unconstrained by
        // any parent. FormCheckBox uses the width to decide where rows wrap.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        return new int[]{width, height};
    }

    public boolean validateField() {
        // A String value fails when required and empty or only whitespace; any other type fails
        // only when required and null. On failure a toast shows the field description followed by
        // a must-not-be-empty message. Optional fields always pass.
        if (getFieldValue() instanceof String && isMustInput()) {
            if (StringUtils.isEmpty(getFieldValue().toString()) || StringUtils.isEmpty(getFieldValue().toString().trim())) {
                ToastUtils.showToast(formViewVO.getColumnDesc() + "不能为空");
                return false;
            }
        } else if (isMustInput() && getFieldValue() == null) {
            ToastUtils.showToast(formViewVO.getColumnDesc() + "不能为空");
            return false;
        }
        return true;
    }


}
