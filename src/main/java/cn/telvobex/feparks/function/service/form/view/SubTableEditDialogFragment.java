/*
 * Offers an edit-or-delete list for a sub-table row and reports the pick to a DialogListener. The
 * chosen flag is cleared when the dialog is built and set by any item tap. onDismiss uses it to
 * tell a pick from a plain dismissal, so each showing reports exactly one of toUpdate, onDelete or
 * onCancel.
 */
package cn.telvobex.feparks.function.service.form.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Choice shown for a tapped sub-table row: edit it or delete it. Dismissing the dialog any other
 * way reports a cancel.
 */
public class SubTableEditDialogFragment extends DialogFragment {
    /**
     * These are positions in the item array built in onCreateDialog, so reordering that array
     * means changing these values.
     */
    private static final int ITEM_EDIT = 0;
    private static final int ITEM_DELETE = 1;

    private DialogListener listener;
    private boolean chosen;

    public interface DialogListener {
        void toUpdate();

        void onDelete();

        void onCancel();
    }

    public static SubTableEditDialogFragment newInstance() {
        SubTableEditDialogFragment fragment = new SubTableEditDialogFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Reset on each build so that a pick from an earlier showing cannot hide a later cancel.
        chosen = false;
        return new AlertDialog.Builder(getActivity())
                .setItems(new String[]{"编辑", "删除"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Set before the listener check, so a tap with no listener still counts as
                        // a choice and onDismiss reports no cancel.
                        chosen = true;
                        if (listener == null) {
                            return;
                        }
                        if (which == ITEM_EDIT) {
                            listener.toUpdate();
                        } else if (which == ITEM_DELETE) {
                            listener.onDelete();
                        }
                    }
                })
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Tapping an AlertDialog list item also dismisses the dialog, so this runs after onClick
        // too; chosen keeps that from also reporting a cancel.
        if (!chosen && listener != null) {
            listener.onCancel();
        }
    }
}
