/*
 * Shows a dialog where the user enters the phone number a bus ticket is transferred to. The input
 * is prefilled from the "PARAM" argument that newInstance stores. Tapping the transfer button
 * hands a non-blank number to the registered TransferListener and closes the dialog, while a blank
 * one only raises a toast. With no listener set, the tap just closes the dialog.
 */
package cn.telvobex.feparks.function.bus.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.bus.BusFlightVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.RequestDialogFragment;
import cn.telvobex.support.utils.StringUtils;

/**
 * 转让车票dialog
 *
 */
public class TransferDialog extends RequestDialogFragment {

    /**
     * Holds the AlertDialog built in onCreateDialog, which the fragment then shows as its dialog.
     */
    Dialog dialog;
    private View container;
    private TextView transferButton;
    private BusFlightVO flight;
    private EditText phoneInput;
    private TransferListener listener;

    /**
     * Stores the number under "PARAM". A null number leaves the input empty, because
     * onCreateDialog substitutes "" for null when prefilling.
     */
    public static TransferDialog newInstance(String phoneNumber) {
        TransferDialog fragment = new TransferDialog();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM", phoneNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Set this before the user can tap transfer. Without a listener the tap only dismisses the
     * dialog and nothing is reported.
     */
    public void setListener(TransferListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(
                getActivity().LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.bus_ticket_transfer_dialog, null);

        container = view.findViewById(R.id.container);
        transferButton = (TextView) view.findViewById(R.id.transfer);
        phoneInput = (EditText) view.findViewById(R.id.username_edt);
        phoneInput.setText(getArguments().getString("PARAM") == null ? "" : getArguments().getString("PARAM"));

        transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Blankness is checked on the trimmed text, but the listener receives the
                    // untrimmed text, so " 138 " is passed on with its spaces.
                    if (StringUtils.isEmpty(phoneInput.getText().toString().trim())) {
                        ToastUtils.showToast("请输入手机号码");
                    } else {
                        listener.onTransfer(phoneInput.getText().toString());
                        dismiss();
                    }
                } else {
                    dismiss();
                }
            }
        });

        flight = getArguments().getParcelable("PARAM");
        builder.setView(view);

        dialog = builder.create();
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Makes the window background transparent, so only the inflated layout's own background
        // shows around the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public interface TransferListener {
        void onTransfer(String phoneNumber);
    }
}
