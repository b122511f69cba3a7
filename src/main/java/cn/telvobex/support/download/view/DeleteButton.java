/*
 * Button whose own click listener switches from the first state to the confirming state, and calls
 * the confirm listener only on the second click.
 */
package cn.telvobex.support.download.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * 两步删除按钮：第一次点击变为"确认删除"，再次点击才通知监听器。
 */
public class DeleteButton extends Button {

    private boolean confirming = false;
    private OnConfirmClickListener confirmListener;

    public DeleteButton(Context context) {
        this(context, null);
    }

    public DeleteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("删除");
        // The internal listener is set through super; setting another click listener on this
        // button would replace it, so callers use setOnConfirmClickListener.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!confirming) {
                    confirming = true;
                    setText("确认删除");
                } else {
                    // Resetting before the callback means the button already shows 删除 again while
                    // the listener runs.
                    reset();
                    if (confirmListener != null)
                        confirmListener.onConfirmClick(v);
                }
            }
        });
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.confirmListener = listener;
    }

    /**
     * 回到未确认状态
     */
    public void reset() {
        confirming = false;
        setText("删除");
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(View v);
    }
}
