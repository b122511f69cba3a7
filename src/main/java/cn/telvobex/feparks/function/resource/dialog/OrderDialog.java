/*
 * Shows a confirmation dialog for a booking with contact, phone, place and time. show() creates
 * the dialog and binds the view fields, so fillDetails only works after show(). OK accepts the
 * entry only when contact and phone are both non-empty, then reports them to the optional listener
 * and closes, while Cancel just closes.
 */
package cn.telvobex.feparks.function.resource.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.StringUtils;

public class OrderDialog {
    private Activity activity;
    private OrderDialog.OrderListener listener;

    private EditText contactEdit, phoneEdit;
    private TextView timeView, placeView;

    public OrderDialog(Activity activity) {
        this.activity = activity;
    }

    public void setListener(OrderDialog.OrderListener listener) {
        this.listener = listener;
    }

    /**
     * A timeStr with more than one comma-separated part goes on its own line below the date, and a
     * single part stays on the date's line after two spaces. For example "09:00-10:00,10:00-11:00"
     * splits into two parts and takes the newline form.
     */
    public void fillDetails(String contact, String phone, String place, String dateStr, String timeStr) {
        contactEdit.setText(contact);
        phoneEdit.setText(phone);
        placeView.setText(place);
        if (timeStr.split(",").length > 1) {
            timeView.setText(dateStr + "\n" + timeStr);
        } else {
            timeView.setText(dateStr + "  " + timeStr);
        }
    }

    public void show() {
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.res_confirm_order_dialog, null);
        dialog.setView(dialogView);
        dialog.show(); // 必须在初始化布局之前
        Window window = dialog.getWindow();
        // Content is re-inflated into the window, so the lookups below go through the window
        // rather than dialogView.
        window.setContentView(R.layout.res_confirm_order_dialog);
        Button cancelBtn = (Button) window.findViewById(R.id.cancel);
        Button okBtn = (Button) window.findViewById(R.id.ok);

        // These fields point at the views of the most recent show() and are what fillDetails
        // fills.
        this.timeView = (TextView) window.findViewById(R.id.order_time);
        this.placeView = (TextView) window.findViewById(R.id.order_place);
        this.contactEdit = (EditText) window.findViewById(R.id.order_contact);
        this.phoneEdit = (EditText) window.findViewById(R.id.order_phone);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returning on an empty field keeps the dialog open, and the listener is reached
                // only once both checks pass.
                if (StringUtils.isEmpty(contactEdit.getText().toString())) {
                    Toast.makeText(activity, "请输入联系人", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (StringUtils.isEmpty(phoneEdit.getText().toString())) {
                    Toast.makeText(activity, "请输入联系方式", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (listener != null) {
                    listener.onConfirm(contactEdit.getText().toString(), phoneEdit.getText().toString());
                }

                dialog.dismiss();
            }
        });
    }

    public interface OrderListener {
        void onConfirm(String contact, String phone);
    }
}
