/*
 * Shows a modal dialog that lets the user choose between an official and a test server address
 * and, for the test choice, type the address, then reports the choice to a registered listener.
 * onCreateDialog inflates the layout and wires the OK, cancel and radio-group listeners. Only
 * after that does it set the starting selection from the "debug_url" preference, so the group's
 * checked-change listener also runs for that starting state. The OK handler reads the selection
 * through getSelectedUrlType and dismisses the dialog held in the dialog field, which is assigned
 * at the end of onCreateDialog.
 */
package cn.telvobex.feparks.function.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.preferences.UserPrefs;
import cn.telvobex.support.utils.StringUtils;

public class DebugSettingDialog extends DialogFragment {

    private RadioButton officialRadio;
    private RadioButton testRadio;
    private LinearLayout container;
    private RadioGroup urlTypeGroup;
    private Button okButton;
    private Button cancelButton;
    /**
     * Assigned only at the end of onCreateDialog; both button handlers dismiss through it, so they
     * depend on that method having completed.
     */
    Dialog dialog;
    private LinearLayout testUrlLayout;
    private EditText testUrlEdit;
    /**
     * Optional; stays null unless setUrlTypeListener is called, in which case OK only closes the
     * dialog.
     */
    private UrlTypeListener urlTypeListener;

    public static DebugSettingDialog newInstance() {
        return new DebugSettingDialog();
    }

    // 0: 正式地址, 1: 测试地址
    private int getSelectedUrlType() {
        // Any checked id other than the test button, including -1 when nothing is checked, yields
        // 0.
        int type = 0;
        switch (urlTypeGroup.getCheckedRadioButtonId()) {
            case R.id.test_btn:
                type = 1;
                break;
        }

        return type;
    }

    public void setUrlTypeListener(UrlTypeListener urlTypeListener) {
        this.urlTypeListener = urlTypeListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.debug_setting_dialog, null);
        container = (LinearLayout) root.findViewById(R.id.container);
        okButton = (Button) root.findViewById(R.id.ok);
        cancelButton = (Button) root.findViewById(R.id.cancel);
        testRadio = (RadioButton) root.findViewById(R.id.test_btn);
        officialRadio = (RadioButton) root.findViewById(R.id.official_btn);
        urlTypeGroup = (RadioGroup) root.findViewById(R.id.url_type);
        testUrlLayout = (LinearLayout) root.findViewById(R.id.test_url_layout);
        testUrlEdit = (EditText) root.findViewById(R.id.test_url_edt);


        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty-address check only applies when a listener is set; without one, OK
                // closes the dialog even with an empty field.
                if (urlTypeListener != null && getSelectedUrlType() == 1 && StringUtils.isEmpty(testUrlEdit.getText().toString())) {
                    ToastUtils.showToast("请输入测试地址");
                } else {
                    if (urlTypeListener != null) {

                        if (getSelectedUrlType() == 0) {
                            // The official choice always reports an empty string, not whatever is
                            // left in the address field.
                            urlTypeListener.onUrlTypeSelected(0, "");
                        } else {
                            urlTypeListener.onUrlTypeSelected(1, testUrlEdit.getText().toString());
                        }

                    }
                    dialog.dismiss();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        urlTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching to test prefills the address only when the field is empty, so a typed
                // address survives switching back and forth.
                switch (checkedId) {
                    case R.id.official_btn:
                        testUrlLayout.setVisibility(View.GONE);
                        break;
                    case R.id.test_btn:
                        testUrlLayout.setVisibility(View.VISIBLE);
                        if (StringUtils.isEmpty(testUrlEdit.getText().toString())) {
                            testUrlEdit.setText("http://203.0.113.10:8688");
                        }
                        break;
                }
            }
        });
        // A missing or empty saved address selects official; any non-empty value selects test and
        // shows that value.
        String testUrl = UserPrefs.getInstance().get("debug_url", "");
        if (StringUtils.isEmpty(testUrl)) {
            officialRadio.setChecked(true);
            testUrlLayout.setVisibility(View.GONE);
        } else {
            // Checking the test radio fires the group listener, which may prefill the default
            // address; the next lines then overwrite it with the saved one.
            testRadio.setChecked(true);
            testUrlLayout.setVisibility(View.VISIBLE);
            testUrlEdit.setText(testUrl);
        }


        builder.setView(root);
        dialog = builder.create();
        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Called from OK with type 0 and an empty url, or type 1 and the non-empty address that was
     * entered.
     */
    public interface UrlTypeListener {
        void onUrlTypeSelected(int type, String url);
    }
}
