/*
 * Displays an order's details and a QR code in an AlertDialog. newInstance stores the OrderItemVO
 * as a parcelable argument. onCreateDialog reads it back, binds it to the card layout and renders
 * the order's qrcode string as a square bitmap of 200 dp. onCreateView then makes the dialog
 * window background transparent, so only the card shows.
 */
package cn.telvobex.feparks.function.resourcev5;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OrderCodeBinding;
import cn.telvobex.feparks.model.vo.resourcev5.OrderItemVO;
import cn.telvobex.support.component.RequestDialogFragment;
import cn.telvobex.support.utils.ScreenUtils;

public class OrderQrCodeDialogFragment extends RequestDialogFragment {
    /**
     * Holds the dialog built in onCreateDialog.
     */
    Dialog dialog;
    private OrderCodeBinding binding;

    public static OrderQrCodeDialogFragment newInstance(OrderItemVO vo) {
        OrderQrCodeDialogFragment fragment = new OrderQrCodeDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("vo", vo);
        fragment.setArguments(args);
        return fragment;
    }

    // 重写Fragment中的onCreateDialog方法
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The layout is inflated with a null parent because the AlertDialog builder, not a
        // container view, hosts it.
        binding = DataBindingUtil.inflate((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.res_v5_order_card_fragment, null, false);
        // The argument is read back under the same "vo" key that newInstance wrote.
        OrderItemVO vo = getArguments().getParcelable("vo");
        binding.setOrderItem(vo);
        // Width and height both convert 200 dp to pixels, so the code stays square at any screen
        // density.
        binding.codeView.setImageBitmap(com.xys.libzxing.zxing.encoding.EncodingUtils.createQRCode(vo.getQrcode(), ScreenUtils.dpToPxRounded(200), ScreenUtils.dpToPxRounded(200), null));
        builder.setView(binding.getRoot());
        dialog = builder.create();
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog is available here because a dialog fragment creates its dialog in
        // onCreateDialog before onCreateView runs.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
