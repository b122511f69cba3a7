/*
 * Asks the user for a refund reason in a dialog fragment that wraps a custom layout in an
 * AlertDialog. The text box is pre-filled with the reason given to newInstance. On submit, the
 * typed text goes to a RefundReasonListener and the dialog closes.
 */
package cn.telvobex.feparks.function.bus.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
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
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.RequestDialogFragment;
import cn.telvobex.support.utils.StringUtils;

public class RefundDialog extends RequestDialogFragment {
    Dialog dialog;

    private View container;

    private TextView submitView;

    private EditText reasonInput;

    private RefundReasonListener listener;

    /**
     * Stores the initial reason under "PARAM". A null reason is allowed and shows as an empty box.
     */
    public static RefundDialog newInstance(String reason) {
        RefundDialog dialog = new RefundDialog();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM", reason);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setListener(RefundReasonListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.bus_ticket_refund_dialog, null);
        container = rootView.findViewById(R.id.container);
        submitView = (TextView) rootView.findViewById(R.id.transfer);
        reasonInput = (EditText) rootView.findViewById(R.id.reason_edt);
        // Reads the argument twice and turns null into an empty string, so setText always receives
        // text.
        reasonInput.setText(getArguments().getString("PARAM") == null ? "" : getArguments().getString("PARAM"));
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener, a reason that is blank after trim shows a toast and keeps the
                // dialog open. Otherwise the untrimmed text is passed on and the dialog closes.
                // Without a listener, the button only dismisses.
                if (listener != null) {
                    if (StringUtils.isEmpty(reasonInput.getText().toString().trim()))
                        ToastUtils.showToast("");
                    else {
                        listener.onReasonSubmitted(reasonInput.getText().toString());
                        dismiss();
                    }
                } else dismiss();
            }
        });
        builder.setView(rootView);
        dialog = builder.create();
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets a transparent window background so only the layout's own background shows.
        // getDialog() is available here because DialogFragment creates the dialog in
        // onCreateDialog before onCreateView runs.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public interface RefundReasonListener {
        void onReasonSubmitted(String reason);
    }
}
