/*
 * Shows a confirmation dialog for a hotel order, with contact, phone, room type, stay range and
 * day count. show() builds the dialog and binds the view fields, so fillDetails must be called
 * after show(), since before that the fields are null. The OK button requires a non-empty contact
 * and phone, passes both to the optional listener and closes the dialog, while Cancel only closes
 * it.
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
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.utils.StringUtils;

public class HotelOrderDialog {

    private Activity activity;
    private HotelOrderListener listener;

    private EditText contactEdit, phoneEdit;
    private TextView timeView, daysView, roomTypeView;

    public HotelOrderDialog(Activity activity) {
        this.activity = activity;
    }

    public void setListener(HotelOrderListener listener) {
        this.listener = listener;
    }

    /**
     * Must follow show(), which assigns these fields. The range is shown as start, "到", end, and
     * the day count comes from DateUtils.getDaysBetween on the same two strings, wrapped as 共N天.
     */
    public void fillDetails(String contact, String phone, String roomType, String start, String end) {
        contactEdit.setText(contact);
        phoneEdit.setText(phone);
        roomTypeView.setText(roomType);
        timeView.setText(start + " 到 " + end);
        daysView.setText("共" + DateUtils.getDaysBetween(start, end) + "天");
    }

    public void show() {
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.res_confirm_hotel_order_dialog, null);
        dialog.setView(dialogView);
        dialog.show(); // 必须在初始化布局之前
        Window window = dialog.getWindow();
        // The window's content is replaced by a fresh inflation of the same layout, so views are
        // looked up through the window, not through dialogView.
        window.setContentView(R.layout.res_confirm_hotel_order_dialog);
        Button cancelBtn = (Button) window.findViewById(R.id.cancel);
        Button okBtn = (Button) window.findViewById(R.id.ok);

        // Each show() rebinds these fields to the newest dialog, which is where fillDetails and
        // the OK handler read and write.
        this.timeView = (TextView) window.findViewById(R.id.order_time);
        this.daysView = (TextView) window.findViewById(R.id.days);
        this.roomTypeView = (TextView) window.findViewById(R.id.room_type);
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
                // Contact is checked before phone, and only the first missing one is toasted.
                // Returning here leaves the dialog open for correction.
                if (StringUtils.isEmpty(contactEdit.getText().toString())) {
                    Toast.makeText(activity, "请输入联系人", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (StringUtils.isEmpty(phoneEdit.getText().toString())) {
                    Toast.makeText(activity, "请输入联系方式", Toast.LENGTH_SHORT).show();
                    return;
                }

                // With no listener set, OK still closes the dialog once both fields pass.
                if (listener != null) {
                    listener.onConfirm(contactEdit.getText().toString(), phoneEdit.getText().toString());
                }

                dialog.dismiss();
            }
        });
    }

    public interface HotelOrderListener {
        void onConfirm(String contact, String phone);
    }
}
