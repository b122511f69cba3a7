/*
 * A full-size white overlay that switches between a loading animation, an error message and an
 * empty-data message, all inside one inflated child layout. Each show method makes the overlay
 * visible and toggles the GIF, tip text and empty image. Only the error state installs a click
 * listener, which calls the reload listener and then switches back to loading. showFinishLoad
 * hides the overlay through a handler message instead of calling hide directly.
 */
package cn.telvobex.support.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.zsmk.R;

import pl.droidsonroids.gif.GifImageView;

public class LoadingMaskView extends LinearLayout {

    private GifImageView loadingGif;
    private TextView tipText;
    private View parentView;
    private ImageView emptyImage;
    private Context context;

    private ReloadListener reloadListener;

    /**
     * Every message hides the overlay, whatever it contains. The no-argument Handler binds to the
     * looper of the thread that builds the view, so the hide runs on that thread once the queue
     * reaches it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hide();
        }
    };

    public interface ReloadListener {
        void onReload();
    }

    public LoadingMaskView(Context context) {
        this(context, null);
    }

    public LoadingMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.color.white);
        // AbsListView params fill both dimensions and are a type that list parents accept, so the
        // mask can be placed straight into a list.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(params);
        setGravity(Gravity.CENTER);

        // Inflating with attachToRoot false means the wrap-content params below are the ones
        // applied to the child, which this view's CENTER gravity then centres.
        View view = LayoutInflater.from(context).inflate(R.layout.view_loading_mask, this, false);
        LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(view, childParams);

        parentView = view.findViewById(R.id.parent_view);
        tipText = (TextView) view.findViewById(R.id.loading_tip);
        loadingGif = (GifImageView) view.findViewById(R.id.loading_git);
        emptyImage = (ImageView) view.findViewById(R.id.empty_img);
    }

    public void showError() {
        showError(null);
    }

    public void showError(String hint) {
        setVisibility(View.VISIBLE);
        tipText.setVisibility(View.VISIBLE);
        emptyImage.setVisibility(View.GONE);
        if (StringUtils.isEmpty(hint)) {
            loadingGif.setVisibility(View.GONE);
            tipText.setText(R.string.load_error);
        } else {
            loadingGif.setVisibility(View.GONE);
            tipText.setText(hint);
        }
        // Each call replaces any earlier listener. On a tap, the reload callback runs first, and
        // only if one is set; then the mask switches back to the loading state.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reloadListener != null) {
                    reloadListener.onReload();
                }
                showLoading();
            }
        });
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    /**
     * Hides the mask once the current work on the view's thread is done, through the handler.
     */
    public void showFinishLoad() {
        handler.sendEmptyMessage(0);
    }

    public void showEmpty(String hint) {
        setVisibility(View.VISIBLE);
        tipText.setVisibility(View.VISIBLE);
        if (StringUtils.isEmpty(hint)) {
            tipText.setText(R.string.no_data);
        } else {
            tipText.setText(hint);
        }
        loadingGif.setVisibility(View.GONE);
        emptyImage.setVisibility(View.VISIBLE);
        // Clearing the listener stops a tap on the empty state from firing a reload left over from
        // showError.
        this.setOnClickListener(null);
    }

    public void showLoading() {
        setVisibility(View.VISIBLE);
        tipText.setText(R.string.loading);
        // The tip text gets the loading string but stays hidden, so only the GIF shows while
        // loading.
        tipText.setVisibility(View.GONE);
        loadingGif.setVisibility(View.VISIBLE);
        emptyImage.setVisibility(View.GONE);
        this.setOnClickListener(null);
    }

    public void showEmpty() {
        showEmpty(null);
    }

    public void setReloadListener(ReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

}
