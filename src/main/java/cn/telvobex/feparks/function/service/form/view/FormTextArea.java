/*
 * Turns the single-line FormTextView input into a field that starts three lines high.
 */
package cn.telvobex.feparks.function.service.form.view;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;

/**
 * Multi-line text field: a FormTextView whose input grows from three lines.
 */
public class FormTextArea extends FormTextView {

    public FormTextArea(Context context) {
        super(context);
    }

    @Override
    public void init(Context context) {
        // The content field is created in super.init, so it must run before the field is changed
        // here.
        super.init(context);
        content.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        content.setSingleLine(false);
        content.setMinLines(3);
        content.setGravity(Gravity.TOP | Gravity.LEFT);
    }
}
