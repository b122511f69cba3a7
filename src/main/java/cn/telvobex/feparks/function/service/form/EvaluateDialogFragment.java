/*
 * Shows a rating dialog with three selectable level icons and a comment box, and hands the chosen
 * level and text to a listener on submit. onCreateDialog inflates the layout, keeps the icon and
 * text views in fields and wires the icons to onClick. Clicking an icon resets all three to their
 * default images, highlights the chosen one and stores its level code. Submit checks that a level
 * is chosen and that the trimmed text is non-empty, calls the listener and dismisses; onDismiss
 * clears the level.
 */
package cn.telvobex.feparks.function.service.form;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.utils.StringUtils;

public class EvaluateDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * The arguments bundle is empty; nothing is read from it.
     */
    public static EvaluateDialogFragment newInstance() {
        EvaluateDialogFragment evaluateDialogFragment = new EvaluateDialogFragment();
        Bundle bundle = new Bundle();
        evaluateDialogFragment.setArguments(bundle);
        return evaluateDialogFragment;
    }

    /**
     * Receives the untrimmed comment text and the level "1", "2" or "3".
     */
    public interface EvaluateListener {
        public void onEvaluateSubmit(String content, String level);
    }

    /**
     * Optional; if null, a valid submit just dismisses the dialog.
     */
    private EvaluateListener listener;
    Dialog dialog;

    public void setListener(EvaluateListener listener) {
        this.listener = listener;
    }

    private ImageView veryGoodIcon;
    private ImageView goodIcon;
    private ImageView badIcon;
    private EditText replyContent;
    private TextView submitButton;

    /**
     * Null means no icon is chosen yet; submit is blocked until onClick sets it.
     */
    private String level = null;

    /**
     * Requires onCreateDialog to have run, because the icon fields are assigned there.
     */
    public void resetLevelIcons() {
        badIcon.setImageResource(R.drawable.form_vote_bad_default);
        goodIcon.setImageResource(R.drawable.form_vote_good_default);
        veryGoodIcon.setImageResource(R.drawable.form_vote_very_good_default);
    }

    @Override
    public void onClick(View v) {
        // Reset first so only one icon is highlighted at a time; for example, clicking good after
        // very good sets level "2", and only the good icon shows its on image.
        resetLevelIcons();
        switch (v.getId()) {
            case R.id.level_very_good:
                level = "1";
                veryGoodIcon.setImageResource(R.drawable.form_vote_very_good_on);
                break;
            case R.id.level_good:
                level = "2";
                goodIcon.setImageResource(R.drawable.form_vote_good_on);
                break;
            case R.id.level_bad:
                level = "3";
                badIcon.setImageResource(R.drawable.form_vote_bad_on);
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Null root because the builder hosts the view through setView.
        View view = inflater.inflate(R.layout.service_form_evaluate_dialog, null);
        badIcon = (ImageView) view.findViewById(R.id.level_bad);
        goodIcon = (ImageView) view.findViewById(R.id.level_good);
        veryGoodIcon = (ImageView) view.findViewById(R.id.level_very_good);
        badIcon.setOnClickListener(this);
        goodIcon.setOnClickListener(this);
        veryGoodIcon.setOnClickListener(this);
        replyContent = (EditText) view.findViewById(R.id.reply_content);
        submitButton = (TextView) view.findViewById(R.id.submit_btn);
        builder.setView(view);
        dialog = builder.create();
        // The listener is set on the layout's own button rather than on builder buttons, so failed
        // validation leaves the dialog open.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: missing level first, then empty comment after trimming, so
                // whitespace-only text is rejected.
                if (StringUtils.isEmpty(level))
                    ToastUtils.showToast("请选择是否满意本次服务");
                else if (StringUtils.isEmpty(replyContent.getText().toString().trim())) {
                    ToastUtils.showToast("请输入评论内容");
                } else {
                    if (listener != null)
                        listener.onEvaluateSubmit(replyContent.getText().toString(), level);
                    EvaluateDialogFragment.this.dismiss();
                }
            }
        });
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clears the level so a later showing needs a new choice before submit.
        level = null;
    }
}
