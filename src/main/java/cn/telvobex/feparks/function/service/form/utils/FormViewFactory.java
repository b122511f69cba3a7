/*
 * Maps a field's column format string to the form view class that renders it, and builds views by
 * reflection. Plain formats are used when editing and view_-prefixed ones when viewing. Both share
 * most classes, but attachments get a chooser for editing and a viewer for viewing, and evaluate
 * exists only in view form. createView builds one field, createViews builds a whole list while
 * skipping failures, and matchesFormat checks a field against a class.
 */
package cn.telvobex.feparks.function.service.form.utils;

import android.content.Context;
import android.util.Log;

import cn.telvobex.feparks.function.service.form.view.BaseFormView;
import cn.telvobex.feparks.function.service.form.view.FormCheckBox;
import cn.telvobex.feparks.function.service.form.view.FormDateTime;
import cn.telvobex.feparks.function.service.form.view.FormEvaluate;
import cn.telvobex.feparks.function.service.form.view.FormFileChooser;
import cn.telvobex.feparks.function.service.form.view.FormFileViewer;
import cn.telvobex.feparks.function.service.form.view.FormLabel;
import cn.telvobex.feparks.function.service.form.view.FormRadioButton;
import cn.telvobex.feparks.function.service.form.view.FormSpinner;
import cn.telvobex.feparks.function.service.form.view.FormSubTable;
import cn.telvobex.feparks.function.service.form.view.FormTextArea;
import cn.telvobex.feparks.function.service.form.view.FormTextView;
import cn.telvobex.feparks.model.vo.FormViewVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FormViewFactory {

    /**
     * Filled once in the static block, with keys built from viewPrefix and evaluateType at that
     * time; changing those fields later does not re-key the map.
     */
    private static Map<String, Class<? extends BaseFormView>> viewClassMap = new HashMap<>();
    public static String viewPrefix = "view_";
    public static String evaluateType = "evaluate";

    static {//关联要动态创建的控件类型
        viewClassMap.put("text", FormTextView.class);//文本框
        viewClassMap.put("textarea", FormTextArea.class);//多行文本框
        viewClassMap.put("date", FormDateTime.class);//日期选择
        viewClassMap.put("radio", FormRadioButton.class);//单选框组
        viewClassMap.put("check", FormCheckBox.class);//多选框组
        viewClassMap.put("combo", FormSpinner.class);//下拉框

        viewClassMap.put("attachment", FormFileChooser.class);//附件选择
        viewClassMap.put("grid", FormSubTable.class);//子表

        viewClassMap.put("label", FormLabel.class);//Label标签，如*必填

        // 查看表单使用
        viewClassMap.put(viewPrefix + "text", FormTextView.class);//文本框
        viewClassMap.put(viewPrefix + "textarea", FormTextArea.class);//多行文本框
        viewClassMap.put(viewPrefix + "date", FormDateTime.class);//日期选择
        viewClassMap.put(viewPrefix + "radio", FormRadioButton.class);//单选框组
        viewClassMap.put(viewPrefix + "check", FormCheckBox.class);//多选框组
        viewClassMap.put(viewPrefix + "combo", FormSpinner.class);//下拉框

        viewClassMap.put(viewPrefix + "attachment", FormFileViewer.class);//附件查看
        viewClassMap.put(viewPrefix + "grid", FormSubTable.class);//子表
        viewClassMap.put(viewPrefix + evaluateType, FormEvaluate.class);//评价

        viewClassMap.put(viewPrefix + "label", FormLabel.class);//Label标签，如*必填
    }

    /**
     * 根据字段的控件类型动态创建FormView对象，不支持的类型抛出异常
     */
    public static BaseFormView createView(Context context, FormViewVO fieldVO) throws Exception {
        // An unknown format yields null here, so getConstructor throws a NullPointerException,
        // which is logged with the format and rethrown.
        Class<? extends BaseFormView> viewClass = viewClassMap.get(fieldVO.getColumnFormat());
        try {
            // Each registered class needs a public constructor taking only a Context.
            BaseFormView view = viewClass.getConstructor(Context.class).newInstance(context);
            view.setViewContent(fieldVO);
            return view;
        } catch (NullPointerException exception) {
            Log.e("FormViewFactory", "不支持表单控件类型:" + fieldVO.getColumnFormat());
            throw exception;
        } catch (Exception exception) {
            throw exception;
        }
    }

    public static List<BaseFormView> createViews(Context context, List<FormViewVO> fields) {
        List<BaseFormView> list = new ArrayList<>();
        if (fields != null) {
            for (FormViewVO fieldVO : fields) {
                try {
                    // A field that fails to build is printed and left out, so the result can be
                    // shorter than fields; a null list gives an empty result.
                    BaseFormView view = createView(context, fieldVO);
                    list.add(view);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * 判断FormViewVO的控件类型是否对应指定的FormView子类
     *
     * @param fieldVO   VO
     * @param viewClazz BaseFormView子类
     */
    public static boolean matchesFormat(FormViewVO fieldVO, Class<? extends BaseFormView> viewClazz) {
        boolean result = false;
        try {
            Log.e("FormViewFactory", "getColumnFormat====" + fieldVO.getColumnFormat());
            // An unknown format gives null and the equals call throws; that is caught below, so
            // the result stays false. Because text and view_text both map to FormTextView, either
            // format matches that class.
            Class<? extends BaseFormView> clazz = viewClassMap.get(fieldVO.getColumnFormat());
            if (clazz.equals(viewClazz)) {
                result = true;
                Log.e("FormViewFactory", "true");

            } else
                Log.e("FormViewFactory", "false");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
