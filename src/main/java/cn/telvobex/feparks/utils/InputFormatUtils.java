/*
 * Attaches a text watcher to an EditText that reshapes decimal input as it is typed: it keeps at
 * most two digits after the point, turns a lone "." into "0." and keeps a leading zero only when a
 * point follows it.
 */
package cn.telvobex.feparks.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class InputFormatUtils {

    public static void limitDecimalInput(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // The number of digits after the point is length - 1 - index of ".". For
                    // "3.456" that is 5 - 1 - 1 = 3, which is more than 2, so the text is cut to
                    // indexOf + 3 = "3.45" and the cursor is moved to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        // setText fires this watcher again, so the nested call checks the already
                        // shortened text.
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // substring(0) returns the whole trimmed string, so this matches only when the
                // entire text is exactly ".".
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // For "05" the second character is "5", so the text is reset to "0". For "0.5"
                    // the check passes and the text is kept.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

}
