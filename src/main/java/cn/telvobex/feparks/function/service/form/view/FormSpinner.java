/*
 * Shows one choice field as a drop-down list built from the field's prompt list. onBuildView
 * copies each prompt's value into a string adapter in list order, so a spinner position is also
 * the prompt index. The getters map the selected position back to that prompt's key or value.
 * showDefaultValue selects the prompt whose key matches the default, or otherwise the first
 * prompt.
 */
package cn.telvobex.feparks.function.service.form.view;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.FormReferenceVO;
import cn.telvobex.feparks.model.vo.FormViewVO;
import cn.telvobex.support.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class FormSpinner extends BaseFormView {

    Spinner spinner;
    TextView descTv;
    View isMustInputTip;
    /**
     * Prompt list taken in onBuildView; getReferenceValueList reads it, so it must be set before
     * the adapter is built.
     */
    List<FormReferenceVO> referenceVOList;

    public FormSpinner(Context context) {
        super(context);
    }

    private List<String> getReferenceValueList() {
        List<String> result = new ArrayList<>();
        for (FormReferenceVO reference : referenceVOList) {
            result.add(reference.getValue());
        }

        return result;
    }

    @Override
    public String getFieldDisplayValue() {
        // The spinner reports a negative position when nothing is selected, for example when the
        // list is empty, and that case returns an empty string.
        int position = spinner.getSelectedItemPosition();
        if (position < 0) {
            return "";
        }
        return formViewVO.getPromptList().get(position).getValue();
    }

    @Override
    public String getFieldValue() {
        int position = spinner.getSelectedItemPosition();
        if (position < 0) {
            return "";
        }
        return formViewVO.getPromptList().get(position).getKey();
    }


    @Override
    public void init(Context context) {
        super.init(context);

        View spinnerView = LayoutInflater.from(context).inflate(R.layout.form_view_spinner, null);
        spinner = (Spinner) spinnerView.findViewById(R.id.spinner);
        descTv = (TextView) spinnerView.findViewById(R.id.content_desc);
        isMustInputTip = spinnerView.findViewById(R.id.is_must_input_tip);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        params.setMargins(0, 0, 0, ScreenUtils.dpToPxRounded(10));

        addView(spinnerView, params);
    }

    @Override
    public void onBuildView(FormViewVO vo) {

        descTv.setText(vo.getColumnDesc());

        referenceVOList = vo.getPromptList();

        // Adapter items keep the prompt list's order, so the selected position indexes
        // formViewVO's prompts directly.
        MyArrayAdapter spinnerAdapter = new MyArrayAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, getReferenceValueList());

        spinner.setAdapter(spinnerAdapter);
    }

    @Override
    public void setMustInputStatus() {
        isMustInputTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void setViewReadOnly() {
        spinner.setEnabled(false);
    }

    @Override
    public void showDefaultValue() {
        int index = getReferenceIndexByKey(formViewVO.getDefaultValue(), formViewVO.getPromptList());
        if (index != -1) {
            spinner.setSelection(index);
        } else if (formViewVO.getPromptList() != null && formViewVO.getPromptList().size() > 0) {
            // With no matching default key, the first prompt is selected if there is one, so a
            // non-empty list never shows a blank choice.
            spinner.setSelection(0);
        }
    }

    /**
     * Sets the text size and colour only on the closed spinner's face; getDropDownView is not
     * overridden, so the drop-down rows keep the default look.
     */
    public static class MyArrayAdapter extends ArrayAdapter<String> {
        public MyArrayAdapter(Context context, @LayoutRes int resource, @NonNull List<String> objects) {
            // A text view id of 0 makes ArrayAdapter treat the whole item layout as the TextView,
            // which is why getView can cast the result.
            super(context, resource, 0, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) super.getView(position, convertView, parent);
            // TextView.setTextSize(float) reads the value as scaled pixels, so this is 17 sp.
            view.setTextSize(17);
            view.setTextColor(getContext().getResources().getColor(R.color.primary_text));
            return view;
        }
    }
}
