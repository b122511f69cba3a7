/*
 * Shows a confirmation dialog, built from an inflated layout in onCreateDialog, with two buttons:
 * one only dismisses it, the other dismisses it and then notifies the ConfirmListener set through
 * setListener. The string given to newInstance travels in the fragment arguments and is read into
 * a field when the dialog is built. When its view is destroyed, the dialog also removes whatever
 * fragment the manager holds under the container id.
 */
package cn.telvobex.feparks.function.rushbuy.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.telvobex.feparks.R;
import cn.telvobex.support.component.RequestDialogFragment;

public class BuyConfirmDialog extends RequestDialogFragment {

    Dialog dialog;
    private Button okButton;
    private Button buyButton;
    private View container;
    private String param;

    private ConfirmListener listener;

    /**
     * The value goes into the arguments rather than a constructor parameter, so it is still there
     * if the framework recreates the fragment.
     */
    public static BuyConfirmDialog newInstance(String param){
        BuyConfirmDialog dialog = new BuyConfirmDialog();
        Bundle args = new Bundle();
        args.putString("PARAM",param);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Kept only in a field, so a recreated dialog has no listener until this is called again.
     */
    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.rush_buy_my_duo_bao_no, null);
        param = getArguments().getString("PARAM");
        container = view.findViewById(R.id.container);
        okButton = (Button) view.findViewById(R.id.ok_btn);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        buyButton = (Button)view.findViewById(R.id.buy_btn);
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs first and the listener is optional; with no listener set, this
                // button behaves like the OK button.
                dismiss();

                if(listener != null){
                    listener.onConfirm();
                }
            }
        });

        builder.setView(view);

        this.dialog = builder.create();

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clears the window background so the default dialog frame does not show behind the
        // inflated layout.
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The layout places the numbers list among the activity's fragments; it leaves with the dialog,
     * so that the layout can place it again when the dialog opens next.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Fragment list = getFragmentManager().findFragmentById(R.id.container);
        if (list != null) {
            // commitAllowingStateLoss is used because this can run after the activity has saved
            // its state, where a plain commit throws IllegalStateException.
            getFragmentManager().beginTransaction().remove(list).commitAllowingStateLoss();
        }
    }


    /**
     * Implemented by the caller to act on the buy button; called once per buy click when set.
     */
    public interface ConfirmListener {
        void onConfirm();
    }


}
