/*
 * Shows one bill's details in an alert dialog built from a data-binding layout, with a red or blue
 * rounded background. newInstance stores the bill and a trend flag in the fragment arguments, and
 * onCreateDialog reads them back under the same keys. onCreateView then clears the window
 * background so only the rounded drawable shows.
 */
package cn.telvobex.feparks.function.bill.view;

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
import cn.telvobex.feparks.databinding.BillDetailInfoBinding2;
import cn.telvobex.feparks.model.vo.BillDetailInfoVO;
import cn.telvobex.support.component.RequestDialogFragment;

public class BillDetailDialogFragment extends RequestDialogFragment {

    /**
     * Holds the dialog created in onCreateDialog so the fragment keeps a reference to what it
     * returned.
     */
    Dialog dialog;

    /**
     * The "PARAM" and "PARAM_1" keys must match the ones read in onCreateDialog, or the binding
     * gets null and the trend reads as 0.
     */
    public static BillDetailDialogFragment newInstance(BillDetailInfoVO billDetailInfo, int trend) {
        BillDetailDialogFragment fragment = new BillDetailDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("PARAM", billDetailInfo);
        args.putInt("PARAM_1", trend);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The parent is null because the builder, not a parent view, attaches the inflated root to
        // the dialog.
        BillDetailInfoBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.bill_show_by_type_dialog, null, false);
        binding.setBillDetailInfo((BillDetailInfoVO) getArguments().getParcelable("PARAM"));
        // 将布局设置给Dialog
        builder.setView(binding.getRoot());
        // Only a trend of exactly 1 gives the red background; 0, -1 or any other value falls to
        // blue.
        if (getArguments().getInt("PARAM_1") == 1) {
            binding.container.setBackgroundResource(R.drawable.rounded_red_bg);
        } else {
            binding.container.setBackgroundResource(R.drawable.rounded_blue_bg);
        }

        dialog = builder.create();
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // DialogFragment creates the dialog before calling onCreateView, so getDialog() already
        // has a window here; making it transparent stops the default frame from showing around the
        // rounded corners.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return super.onCreateView(inflater, container, savedInstanceState);
    }

}
