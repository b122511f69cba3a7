// Stand-in for jzxiang pickerview's TimePickerDialog (library not served by any registry): a
// dialog with a year and a month wheel kept between the min and max times; "确定" reports the first
// day of the chosen month to the callback, "取消" closes it.
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * The Builder's type and theme colour are ignored, so the dialog always shows just a year and a
 * month wheel in the platform's default look, unlike the library, which builds the wheels the Type
 * names and tints them with the colour.
 */
public class TimePickerDialog extends DialogFragment {
    private String title;
    private long minMillseconds;
    private long maxMillseconds;
    private boolean cyclic = true;
    private OnDateSetListener callBack;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar min = Calendar.getInstance();
        min.setTimeInMillis(minMillseconds);
        final Calendar max = Calendar.getInstance();
        max.setTimeInMillis(maxMillseconds == 0 ? System.currentTimeMillis() : maxMillseconds);
        final NumberPicker year = new NumberPicker(getActivity());
        final NumberPicker month = new NumberPicker(getActivity());
        year.setMinValue(min.get(Calendar.YEAR));
        year.setMaxValue(Math.max(min.get(Calendar.YEAR), max.get(Calendar.YEAR)));
        year.setValue(year.getMaxValue());
        year.setWrapSelectorWheel(cyclic);
        month.setWrapSelectorWheel(cyclic);
        NumberPicker.OnValueChangeListener limitMonths = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                month.setMinValue(year.getValue() == min.get(Calendar.YEAR) ? min.get(Calendar.MONTH) + 1 : 1);
                month.setMaxValue(year.getValue() == max.get(Calendar.YEAR) ? max.get(Calendar.MONTH) + 1 : 12);
            }
        };
        year.setOnValueChangedListener(limitMonths);
        limitMonths.onValueChange(year, 0, year.getValue());
        month.setValue(month.getMaxValue());
        LinearLayout wheels = new LinearLayout(getActivity());
        wheels.addView(year, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(month, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setView(wheels)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar chosen = Calendar.getInstance();
                        chosen.clear();
                        chosen.set(year.getValue(), month.getValue() - 1, 1);
                        if (callBack != null) callBack.onDateSet(TimePickerDialog.this, chosen.getTimeInMillis());
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setType(Type type) {
            return this;
        }

        public Builder setTitleStringId(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            dialog.minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            dialog.maxMillseconds = millseconds;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            dialog.cyclic = cyclic;
            return this;
        }

        public Builder setThemeColor(int color) {
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.callBack = listener;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
