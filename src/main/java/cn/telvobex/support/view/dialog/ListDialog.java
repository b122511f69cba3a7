/*
 * Shows a titled list of strings in an AlertDialog with a custom theme and reports the tapped
 * position and its string to an optional listener.
 */
package cn.telvobex.support.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.ContextThemeWrapper;

import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.zsmk.R;

import java.util.List;

public class ListDialog {
    private Activity activity;
    private ItemSelectListener listener;

    public ListDialog(Activity activity) {
        this.activity = activity;
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    public void show(String title, final List<String> items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.AlertDialogCustom));
        // which indexes the array built from items, so items.get(which) returns the same string
        // that was tapped; the listener is read at tap time, so it can be set after show.
        AlertDialog alertDialog = builder.setTitle(title)
                .setItems(StringUtils.listToArray(items), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onItemSelected(which, items.get(which));
                        }
                    }
                })
                .create();
        alertDialog.show();
    }

    public interface ItemSelectListener {
        void onItemSelected(int position, String itemValue);
    }
}
