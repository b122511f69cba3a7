package cn.telvobex.feparks.function.service.form.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.telvobex.feparks.function.service.adapter.DocAdapter;
import cn.telvobex.feparks.function.service.form.utils.FormViewFactory;
import cn.telvobex.feparks.model.vo.FormViewVO;
import cn.telvobex.support.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one form: a field view per FormViewVO, built editable (buildForm4Edit) or read-only with
 * the given values (buildForm4View). It validates the fields, collects their values and routes
 * picker results back to the field that asked for them.
 */
public class FormViewContainer extends LinearLayout {
    /**
     * Intent extra naming the sub-table field a row edit belongs to.
     */
    public static final String PARAM_FIELD_NAME = "PARAM_FIELD_NAME";

    private List<BaseFormView> formViews = new ArrayList<>();
    private List<FormViewVO> editFields;
    private ShowNewActivityDelegate showNewActivityDelegate;

    /**
     * Starts another screen for a result on behalf of a field (file picker, sub-table row editor).
     */
    public interface ShowNewActivityDelegate {
        void startActivityForResult(Intent intent, int requestCode);
    }

    public FormViewContainer(Context context) {
        this(context, null);
    }

    public FormViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void buildForm4Edit(List<FormViewVO> fields) {
        editFields = fields;
        showViews(FormViewFactory.createViews(getContext(), fields));
    }

    /**
     * Each field is shown with its view-only control ("view_" format), read-only and filled with
     * its values.
     */
    public void buildForm4View(List<FormViewVO> fields) {
        if (fields != null) {
            for (FormViewVO field : fields) {
                if (field.getColumnFormat() != null && !field.getColumnFormat().startsWith(FormViewFactory.viewPrefix)) {
                    field.setColumnFormat(FormViewFactory.viewPrefix + field.getColumnFormat());
                }
                field.setIsReadOnly("true");
                field.setShowDefault("true");
                field.setDefaultValue(field.getValues());
            }
        }
        showViews(FormViewFactory.createViews(getContext(), fields));
    }

    private void showViews(List<BaseFormView> views) {
        removeAllViews();
        formViews = views;
        for (BaseFormView view : views) {
            view.setShowNewActivityDelegate(showNewActivityDelegate);
            addView(view);
        }
    }

    public void setShowNewActivityDelegate(ShowNewActivityDelegate delegate) {
        this.showNewActivityDelegate = delegate;
        for (BaseFormView view : formViews) {
            view.setShowNewActivityDelegate(delegate);
        }
    }

    /**
     * False when the form holds nothing but labels (a title only).
     */
    public boolean isContainFormView() {
        for (BaseFormView view : formViews) {
            if (!(view instanceof FormLabel)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks the fields in order and stops at the first that fails (it shows its own message).
     */
    public boolean validate() {
        for (BaseFormView view : formViews) {
            if (!view.validateField()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Field name to value for every input field; labels and attachments (see getAttachment) are
     * left out.
     */
    public Map<String, Object> getFormData() {
        Map<String, Object> data = new HashMap<>();
        for (BaseFormView view : formViews) {
            if (!(view instanceof FormLabel) && !(view instanceof FormFileChooser)) {
                data.put(view.getFieldName(), view.getFieldValue());
            }
        }
        return data;
    }

    /**
     * Field name to the JSON list of picked file paths, for each attachment field that has files.
     */
    public Map<String, String> getAttachment() {
        Map<String, String> attachments = new HashMap<>();
        for (BaseFormView view : formViews) {
            if (view instanceof FormFileChooser) {
                String files = ((FormFileChooser) view).getFieldValue();
                if (StringUtils.isNotEmpty(files)) {
                    attachments.put(view.getFieldName(), files);
                }
            }
        }
        return attachments;
    }

    /**
     * Every field's value in field order (a sub-table row).
     */
    public ArrayList<String> getFormDataList() {
        ArrayList<String> values = new ArrayList<>();
        for (BaseFormView view : formViews) {
            values.add(String.valueOf(view.getFieldValue()));
        }
        return values;
    }

    /**
     * Every field's shown text in field order, parallel to getFormDataList.
     */
    public ArrayList<String> getFormDisplayDataList() {
        ArrayList<String> displays = new ArrayList<>();
        for (BaseFormView view : formViews) {
            displays.add(view.getFieldDisplayValue());
        }
        return displays;
    }

    public List<DocAdapter> getAllFileDownloadAdapter() {
        List<DocAdapter> adapters = new ArrayList<>();
        for (BaseFormView view : formViews) {
            if (view instanceof FormFileViewer && ((FormFileViewer) view).getAdapter() != null) {
                adapters.add(((FormFileViewer) view).getAdapter());
            }
        }
        return adapters;
    }

    /**
     * A file picker result goes to the attachment field that opened the picker.
     */
    public void onFileChoose(Intent data, boolean ok) {
        for (BaseFormView view : formViews) {
            if (view instanceof FormFileChooser && ((FormFileChooser) view).isOnChoose()) {
                ((FormFileChooser) view).setOnChoose(false);
                if (ok) {
                    view.onNewActivityReturn(data);
                }
            }
        }
    }

    /**
     * A sub-table row editor result goes to the sub-table named in PARAM_FIELD_NAME.
     */
    public void activityResult(Intent data, boolean ok) {
        if (!ok || data == null) {
            return;
        }
        String fieldName = data.getStringExtra(PARAM_FIELD_NAME);
        for (BaseFormView view : formViews) {
            if (view instanceof FormSubTable && StringUtils.equalsNonEmpty(view.getFieldName(), fieldName)) {
                view.onNewActivityReturn(data);
            }
        }
    }

    /**
     * Builds the editable form again from its fields, dropping everything entered.
     */
    public void reset() {
        if (editFields != null) {
            buildForm4Edit(editFields);
        }
    }
}
