// Stand-in for GridPasswordView (library not served by any registry): a row of six boxed cells fed
// by a hidden digit field. Each typed digit shows as a dot; the listener hears every change and,
// once six digits are in, the finished password.
package com.jungly.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The cell count is fixed at six, and the XML attributes go only to LinearLayout, so the library's
 * own attributes for password length, colours and transformation have no effect here.
 */
public class GridPasswordView extends LinearLayout {
    private static final int LENGTH = 6;
    private final EditText input;
    private final TextView[] cells = new TextView[LENGTH];
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        input.setAlpha(0f);
        input.setClickable(false); // a tap on the row opens the keyboard
        addView(input, new LayoutParams(1, LayoutParams.MATCH_PARENT));
        float dp = getResources().getDisplayMetrics().density;
        for (int i = 0; i < LENGTH; i++) {
            GradientDrawable box = new GradientDrawable();
            box.setColor(Color.WHITE);
            box.setStroke(Math.round(dp), Color.parseColor("#BDBDBD"));
            box.setCornerRadius(3 * dp);
            cells[i] = new TextView(context);
            cells[i].setBackground(box);
            cells[i].setGravity(Gravity.CENTER);
            cells[i].setMinHeight(Math.round(44 * dp));
            cells[i].setTextColor(Color.parseColor("#333333"));
            cells[i].setTextSize(18);
            LayoutParams cell = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            cell.setMargins(Math.round(3 * dp), 0, Math.round(3 * dp), 0);
            addView(cells[i], cell);
        }
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String psw = s.toString();
                for (int i = 0; i < LENGTH; i++) cells[i].setText(i < psw.length() ? "\u25CF" : "");
                if (listener == null) return;
                listener.onTextChanged(psw);
                if (psw.length() == LENGTH) listener.onInputFinish(psw);
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                input.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    public String getPassWord() {
        return input.getText().toString();
    }

    public void setPassword(String password) {
        input.setText(password);
    }

    public void clearPassword() {
        input.setText("");
    }

    public interface OnPasswordChangedListener {
        void onTextChanged(String psw);

        void onInputFinish(String psw);
    }
}
