/*
 * Static text field that renders the VO's column description as HTML; its value is the rendered
 * text.
 */
package cn.telvobex.feparks.function.service.form.view;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.FormViewVO;

/**
 * 表单的label控件
 */
public class FormLabel extends BaseFormView {
    private TextView content;

    public FormLabel(Context context) {
        super(context);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        View mView = LayoutInflater.from(context).inflate(R.layout.form_view_label, null);
        content = (TextView) mView.findViewById(R.id.content);
        android.widget.LinearLayout.LayoutParams tvLayoutParams = new android.widget.LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLayoutParams.setMargins(0, 0, 0, 0);
        addView(mView, tvLayoutParams);
    }

    @Override
    public void onBuildView(FormViewVO viewVO) {
        content.setText(Html.fromHtml(viewVO.getColumnDesc()));
    }

    @Override
    public void setMustInputStatus() {

    }

    @Override
    public void setViewReadOnly() {
        // Removing the key listener stops editing. The empty click listener replaces any tap
        // handling with one that does nothing.
        content.setKeyListener(null);
        content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void showDefaultValue() {
        // Runs after onBuildView, so it renders the description as HTML as well.
        content.setText(Html.fromHtml(formViewVO.getColumnDesc()));
    }

    @Override
    public String getFieldValue() {
        // Returns the text after Html.fromHtml has parsed it, so markup tags are not part of the
        // value.
        return content.getText().toString();
    }
}
