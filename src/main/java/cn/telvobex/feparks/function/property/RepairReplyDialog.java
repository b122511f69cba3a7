/*
 * Shows a dialog that collects a text reply plus three star ratings and passes them to a
 * ReplyListener. onCreateDialog inflates the layout and keeps references to its views. The submit
 * view checks that the reply text is not empty, calls the listener if one is set, and closes the
 * dialog.
 */
package cn.telvobex.feparks.function.property;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.utils.StringUtils;

public class RepairReplyDialog extends DialogFragment {
    /**
     * Optional. If it is null, submitting still closes the dialog and the input is dropped.
     */
    private ReplyListener listener;
    private RatingBar ratingBar1;
    private RatingBar ratingBar2;
    private RatingBar ratingBar3;
    private EditText replyContent;
    private TextView submitButton;

    public static RepairReplyDialog newInstance() {
        RepairReplyDialog fragment = new RepairReplyDialog();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public void setListener(ReplyListener listener) {
        this.listener = listener;
    }

    /**
     * The dialog built in onCreateDialog, kept and returned to the framework.
     */
    Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.repair_reply_dialog, null);

        ratingBar1 = (RatingBar) view.findViewById(R.id.ratingbar_1);
        ratingBar2 = (RatingBar) view.findViewById(R.id.ratingbar_2);
        ratingBar3 = (RatingBar) view.findViewById(R.id.ratingbar_3);
        replyContent = (EditText) view.findViewById(R.id.reply_content);
        submitButton = (TextView) view.findViewById(R.id.submit_btn);

        builder.setView(view);


        dialog = builder.create();
        // Submit is handled on the inflated view, not as a builder button. Because of this, the
        // dialog stays open when the check fails.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty reply text shows a toast and leaves the dialog open so the user can keep
                // typing.
                if (StringUtils.isEmpty(replyContent.getText().toString())) {
                    ToastUtils.showToast("请输入评论内容");
                } else {
                    if (listener != null) {
                        // Ratings are passed in bar order: ratingbar_1, then 2, then 3.
                        listener.onReply(replyContent.getText().toString(), ratingBar1.getRating(), ratingBar2.getRating(), ratingBar3.getRating());
                    }
                    dismiss();
                }


            }
        });

        return dialog;
    }

    /**
     * qualityRating, speedRating and attitudeRating come from ratingbar_1 to ratingbar_3 in that
     * order.
     */
    public interface ReplyListener {
        void onReply(String replyContent, float qualityRating, float speedRating, float attitudeRating);
    }
}
