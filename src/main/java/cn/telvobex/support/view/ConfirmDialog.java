/*
 * Shows a non-cancelable themed message with OK and cancel buttons and routes the taps to the
 * listener's onConfirm or onCancel. Each show builds a new dialog, so calling it twice shows two.
 */
package cn.telvobex.support.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.ContextThemeWrapper;

import cn.telvobex.zsmk.R;

/**
 * Message with OK and cancel buttons. The listener is read when a button is tapped, so it may be
 * set after show.
 */
public class ConfirmDialog {
    private Context context;
    private ConfirmDialogListener listener;

    public interface ConfirmDialogListener {
        void onConfirm();

        void onCancel();
    }

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    public void show(String message) {
        // The builder's context is wrapped with the AlertDialogCustom theme; button labels come
        // from the plain context's strings.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
        builder.setMessage(message);
        builder.setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With no listener set, a tap only closes the dialog.
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        builder.setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        // Back and taps outside don't close it, so it closes only through a button.
        builder.setCancelable(false);
        builder.show();
    }
}
