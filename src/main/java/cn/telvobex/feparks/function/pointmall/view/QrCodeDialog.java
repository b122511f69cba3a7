/*
 * Shows a QR code for a string passed in through the fragment arguments, with a button that closes
 * the dialog. newInstance stores the string under "PARAM" and onCreateDialog reads it back. The
 * view has no size while the dialog is being built, so encoding waits for the first layout pass
 * and uses the measured size.
 */
package cn.telvobex.feparks.function.pointmall.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.component.RequestDialogFragment;
import cn.telvobex.support.utils.ResourceUtils;

public class QrCodeDialog extends RequestDialogFragment {
    private ImageView qrImage;
    private View container;
    private Dialog dialog;
    private TextView takeButton;

    public static QrCodeDialog newInstance(String params) {
        QrCodeDialog qrCodeDialog = new QrCodeDialog();

        Bundle args = new Bundle();
        // onCreateDialog reads this same key, so the two must match.
        args.putString("PARAM", params);
        qrCodeDialog.setArguments(args);

        return qrCodeDialog;
    }

    private void loadQrCode(final String param) {
        // Before layout the ImageView's width and height are 0, so the code is drawn only after
        // the view has been laid out.
        qrImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the encoding run on the first layout pass
                // only.
                qrImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                Bitmap logo = ResourceUtils.getBitmapFromResource(getActivity(), R.mipmap.ic_launcher);
                // The bitmap is sized to the view's laid-out width and height, with the launcher
                // icon as the logo and white passed as the last argument.
                Bitmap qrImg = com.xys.libzxing.zxing.encoding.EncodingUtils.createQRCode(param, qrImage.getWidth(), qrImage.getHeight(), logo, Color.WHITE);
                qrImage.setImageBitmap(qrImg);
            }
        });
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.point_mall_qr_code_dialog, null);
        container = view.findViewById(R.id.container);
        qrImage = (ImageView) view.findViewById(R.id.qr_image);
        takeButton = (TextView) view.findViewById(R.id.take_btn);
        takeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Only registers the layout listener here; the bitmap appears later, once the view is laid
        // out.
        loadQrCode(getArguments().getString("PARAM"));

        builder.setView(view);
        dialog = builder.create();
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window background is made transparent so only the layout's own shape shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
