package cn.telvobex.feparks.function.service.form.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.FormViewVO;

/**
 * Read-only row showing the user's comment on a finished form: the description as title, the
 * comment text (the field's value) and the comment time (carried in the column name).
 */
public class FormEvaluate extends BaseFormView {
    private TextView descView;
    private TextView contentView;
    private TextView timeView;

    public FormEvaluate(Context context) {
        super(context);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        descView = new TextView(context);
        contentView = new TextView(context);
        timeView = new TextView(context);
        setupTextViewStyleSecondary(descView);
        setupTextViewStyle(contentView);
        setupTextViewStyleSecondary(timeView);
        timeView.setTextSize(14);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(marginLeft, marginTop, marginRight, 0);
        addView(descView, params);
        addView(contentView, params);
        LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        timeParams.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        addView(timeView, timeParams);
    }

    @Override
    public String getFieldValue() {
        // Shows a comment only; it adds no value to the form.
        return "";
    }

    @Override
    public void onBuildView(FormViewVO viewVO) {
        descView.setText(viewVO.getColumnDesc());
        contentView.setText(viewVO.getValues());
        timeView.setText(viewVO.getColumnName());
        timeView.setVisibility(viewVO.getColumnName() == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setMustInputStatus() {
    }

    @Override
    public void setViewReadOnly() {
    }

    @Override
    public void showDefaultValue() {
    }
}
