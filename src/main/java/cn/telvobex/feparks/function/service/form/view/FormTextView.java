/*
 * Shows a single-line text field with a label above it. The label repeats the column description
 * and is visible only while the field holds text. When the field is empty, the same description
 * appears as the hint. validateField adds a length check and a numeric-format check to the base
 * validation and runs them in order. A check stops at the first failure and shows its own toast.
 */
package cn.telvobex.feparks.function.service.form.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.FormViewVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;

public class FormTextView extends BaseFormView {
    protected EditText content;
    TextView smallDesc;
    View isMustInputTip;

    public FormTextView(Context context) {
        super(context);
    }

    @Override
    public String getFieldValue() {
        return content.getText().toString();
    }

    @Override
    public void init(Context context) {
        super.init(context);

        View subView = LayoutInflater.from(context).inflate(R.layout.form_view_text_view, null);
        content = (EditText) subView.findViewById(R.id.content);
        smallDesc = (TextView) subView.findViewById(R.id.small_desc);
        isMustInputTip = subView.findViewById(R.id.is_must_input_tip);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        params.setMargins(0, 0, 0, ScreenUtils.dpToPxRounded(10));

        addView(subView, params);

        // Shows the label only when there is text; with empty text the hint already shows the
        // description. INVISIBLE keeps the label's space, so the field does not jump.
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int st, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int st, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    Log.e("Test", "editable.length()==" + s.length());
                    smallDesc.setVisibility(View.INVISIBLE);
                } else {
                    smallDesc.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onBuildView(FormViewVO vo) {
        // The same description serves as the hint while empty and as the label once filled.
        content.setHint(vo.getColumnDesc());
        smallDesc.setText(vo.getColumnDesc());
    }

    @Override
    public void setMustInputStatus() {
        isMustInputTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void setViewReadOnly() {
        // A null key listener stops typing but leaves the view clickable, so a click shows a toast
        // saying the field cannot be edited.
        content.setKeyListener(null);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast(formViewVO.getColumnDesc() + "不能编辑");
            }
        });
    }

    @Override
    public void showDefaultValue() {
        // Setting the text fires afterTextChanged, which hides the label again if the default is
        // empty.
        smallDesc.setVisibility(View.VISIBLE);
        content.setText(formViewVO.getDefaultValue());
    }

    @Override
    public boolean validateField() {
        // Short-circuit order means length is checked only when base validation passes, and the
        // number check only when length passes, so at most one failure toast is shown.
        return super.validateField()
                && validateLength()
                && validateNumber()
                ;
    }

    /**
     * 长度验证
     */
    private boolean validateLength() {
        try {
            // A missing or non-numeric max length throws NumberFormatException, so the check is
            // skipped and passes. Example: max "10" with 11 characters fails.
            int length = Integer.parseInt(formViewVO.getMaxLength());

            if (getFieldValue().length() > length) {
                ToastUtils.showToast(formViewVO.getColumnDesc() + "最多只能输入" + length + "个字符");
                return false;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * 数值格式验证
     */
    private boolean validateNumber() {

        // An optional field left empty is accepted without any format check.
        if (!isMustInput() && StringUtils.isEmpty(getFieldValue())) {
            return true;
        }

        // Only NUMERIC columns with a format are checked. When the value does not match, the toast
        // says whether only whole numbers are allowed (0 decimal places in the format) or how many
        // decimal places are the most allowed.
        if ("NUMERIC".equals(formViewVO.getColumnType())) {
            if (StringUtils.isNotEmpty(formViewVO.getFormat())
                    && !StringUtils.validateDecimal(getFieldValue(), formViewVO.getFormat())) {
                int point = StringUtils.countDecimalPlaces(formViewVO.getFormat());
                String desc = point == 0 ? "只能是整数" : "最多只能保留" + point + "位小数";

                ToastUtils.showToast(formViewVO.getColumnDesc() + desc);
                return false;
            }
        }

        return true;
    }
}
