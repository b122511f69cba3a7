/*
 * A 40dp row showing an indeterminate spinner beside a message. Its public methods switch it
 * between loading, error, hidden-content, collapsed and dismissed looks. The dismissed flag
 * remembers a dismiss, so a later showError keeps the row gone until showLoading clears it. In the
 * error look the message becomes tappable and reports taps to the OnFootClickListener.
 */
package cn.telvobex.support.view.swiperefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.zsmk.R;

public class LoadMoreFooterView extends LinearLayout {
    public interface OnFootClickListener {
        void onFootClick();
    }

    private TextView messageView;
    private ProgressBar progressBar;
    private OnFootClickListener footClickListener;
    private boolean dismissed = false;
    private Context context;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // AbsListView params suit its use as a ListView footer; the row is 40dp tall and fills the
        // width.
        setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPxRounded(40)));
        setGravity(Gravity.CENTER);

        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        LayoutParams barParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        addView(progressBar, barParams);

        messageView = new TextView(context);
        messageView.setText(R.string.loading);
        messageView.setGravity(Gravity.CENTER);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        addView(messageView, textParams);
    }

    public void showError() {
        if (dismissed) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
        progressBar.setVisibility(View.GONE);
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(R.string.load_error);
        messageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (footClickListener != null) {
                    footClickListener.onFootClick();
                }
                progressBar.setVisibility(View.VISIBLE);
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(R.string.loading);
            }
        });
    }

    public void hideContent() {
        // Hides both children but keeps the row's own height, leaving an empty 40dp strip; the tap
        // handlers are removed too.
        progressBar.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
        messageView.setOnClickListener(null);
        setOnClickListener(null);
    }

    public void collapse() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Shrinks the row to 1x1 pixel rather than hiding it; getLayoutParams is non-null because
        // initViews sets them.
        lp.height = 1;
        lp.width = 1;
        setLayoutParams(lp);
    }

    public void dismiss() {
        // The flag also stops showError from showing the row again.
        setVisibility(View.GONE);
        dismissed = true;
    }

    public void showLoading() {
        setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(R.string.loading);
        // Removing the handler means the message is no longer tappable once loading is shown
        // again.
        messageView.setOnClickListener(null);
        dismissed = false;
    }

    public OnFootClickListener getOnFootClickListener() {
        return footClickListener;
    }

    public void setOnFootClickListener(OnFootClickListener footClickListener) {
        this.footClickListener = footClickListener;
    }
}
