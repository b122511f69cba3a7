/*
 * Shows check-in progress in a dialog: the header spins while the request runs, then either
 * animates to the result or offers a retry. The single button acts on its own label: the retry
 * label restarts the spin and asks the listener to retry, and any other label closes the dialog.
 * The signed flag and the last result bean go to the listener when the dialog is cancelled or
 * dismissed. Views are bound in onCreateDialog, so showResult and showRetry need it to have run
 * first.
 */
package cn.telvobex.feparks.function.pointmall.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.pointmall.CheckInBean;
import cn.telvobex.support.animation.Rotate3dAnimation;
import cn.telvobex.support.component.RequestDialogFragment;
import cn.telvobex.support.utils.ScreenUtils;

public class CheckInDialog extends RequestDialogFragment {
    /**
     * False while loading or after a failure; only showResult sets it true.
     */
    private boolean signed;
    private CheckInBean checkInBean;
    private ImageView header;
    private TextView pointTip, pointTip1, pointTip2, takeBtn;
    private View container;
    private Dialog dialog;
    private CheckInDialogListener listener;

    public static CheckInDialog newInstance() {
        return new CheckInDialog();
    }

    /**
     * The 3D rotation repeats until clearAnimation is called, and signed is reset so an abandoned
     * retry reports that the user is not signed.
     */
    private void startLoadingAnimation() {
        Rotate3dAnimation anim = new Rotate3dAnimation();
        anim.setRepeatCount(ObjectAnimator.INFINITE);
        header.startAnimation(anim);
        signed = false;
        // With any label other than the retry text, the button dismisses the dialog.
        takeBtn.setText("取消");
    }

    public void setListener(CheckInDialogListener listener) {
        this.listener = listener;
    }

    public void showResult(CheckInBean checkInBean) {
        // Set before any view work so that dismissing the dialog during the animation still
        // reports the check-in as done.
        signed = true;
        this.checkInBean = checkInBean;
        pointTip.setText(checkInBean.getReturn_msg());
        takeBtn.setText("确定");
        header.clearAnimation();

        // The header moves up by 80 dp while the three tips fade in, all over the same 600 ms.
        ObjectAnimator a1 = ObjectAnimator.ofFloat(header, "translationY", 0, -1 * ScreenUtils.dpToPxRounded(80));
        ObjectAnimator a2 = ObjectAnimator.ofFloat(pointTip, "alpha", 0, 1);
        ObjectAnimator a3 = ObjectAnimator.ofFloat(pointTip1, "alpha", 0, 1);
        ObjectAnimator a4 = ObjectAnimator.ofFloat(pointTip2, "alpha", 0, 1);
        AnimatorSet set = new AnimatorSet();
        set.play(a1).with(a2).with(a3).with(a4);
        set.setDuration(600);
        set.start();
    }

    public void showRetry() {
        // onClick compares the label against this exact text, so the two strings must change
        // together.
        takeBtn.setText("签到失败，点击重试");
        header.clearAnimation();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // signed is false unless showResult has run since the last startLoadingAnimation;
        // checkInBean is null if showResult never ran.
        if (listener != null) listener.onDismissed(signed, checkInBean);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.point_mall_check_in_dialog, null);
        container = view.findViewById(R.id.container);
        header = (ImageView) view.findViewById(R.id.header);
        pointTip = (TextView) view.findViewById(R.id.point_tip);
        pointTip1 = (TextView) view.findViewById(R.id.point_tip_1);
        pointTip2 = (TextView) view.findViewById(R.id.point_tip_2);
        takeBtn = (TextView) view.findViewById(R.id.take_btn);
        takeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("签到失败，点击重试".equals(takeBtn.getText())) {
                    startLoadingAnimation();
                    if (listener != null) listener.onRetry();
                } else {
                    dismiss();
                }
            }
        });
        builder.setView(view);
        dialog = builder.create();
        // The spin starts as soon as the dialog is built, before any result arrives.
        startLoadingAnimation();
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
        if (listener != null) listener.onDismissed(signed, checkInBean);
    }

    public interface CheckInDialogListener {
        void onRetry();

        void onDismissed(boolean signed, CheckInBean checkInBean);
    }
}
