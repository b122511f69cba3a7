/*
 * Shows a confirmation dialog with a park name and reports OK or Cancel to a
 * ConfirmDialogListener, dismissing the dialog first in both cases.
 */
package cn.telvobex.support.view.dialog;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.view.ConfirmDialog.ConfirmDialogListener;
import cn.telvobex.zsmk.R;

/**
 * 支付确认信息
 */

public class PayConfirmDialog {
    private Activity activity;
    private ConfirmDialogListener listener;

    public PayConfirmDialog(Activity activity) {
        this.activity = activity;
    }

    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    public void show(String parkname) {
        final AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.AlertDialogCustom)).create();
        // The dialog is shown first and its window content is replaced afterwards, so the custom
        // layout takes the place of the AlertDialog's own content.
        dialog.show();

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(
                activity.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.pay_recharge_confirm_dialog, null);
        // The content is at least 90% of the screen width; for a 1080 px screen that is 972 px.
        rootView.setMinimumWidth((int) (ScreenUtils.getScreenWidth() * 0.9F));
        Window window = dialog.getWindow();
        window.setContentView(rootView);
        TextView park_name_tv = (TextView) window.findViewById(R.id.park_name_tv);
        park_name_tv.setText(parkname);
        TextView ok_tv = (TextView) window.findViewById(R.id.ok_btn);
        ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        TextView cancel_tv = (TextView) window.findViewById(R.id.cancel_btn);
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }
}
