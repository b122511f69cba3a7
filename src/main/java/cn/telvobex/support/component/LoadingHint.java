/*
 * Shows a loading indicator as its own activity, controlled through static methods and shared
 * static state. show marks it as showing and starts the activity, optionally scheduling dismiss
 * after a delay. onCreate records itself as the instance and builds, in code, a centered progress
 * bar with a hidden text view. dismiss finishes that instance and clears it. onDestroy clears the
 * shared views only if the destroyed activity is still the recorded one.
 */
package cn.telvobex.support.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.support.utils.ScreenUtils;

/**
 * 共通等待画面实现
 *
 */
public class LoadingHint extends Activity {

    /**
     * 布局器
     */
    private static LinearLayout container;
    /**
     * プログレスバー
     */
    private static ProgressBar progressBar;
    /**
     * パラメータ用
     */
    private static RelativeLayout.LayoutParams layoutParams;
    /**
     * 表示用メッセージ
     */
    private static TextView messageView;
    private static boolean backKeyBlocked;
    private static KeyListener keyListener;
    /**
     * LoadingHintのオブジェクト
     */
    private static Activity instance;
    /**
     * 等待画面フラグ
     */
    private static boolean showing = false;

    /**
     * Has no effect when no instance is recorded. That is the case if onCreate has not run yet or
     * the hint was already dismissed, so a late delayed call changes nothing.
     */
    public static void dismiss() {
        if (instance != null) {
            instance.finish();
            showing = false;
            instance = null;
        }
    }

    public static void show(Context context) {
        show(context, -1);
    }


    /**
     * A delay of zero or less means no automatic dismiss; show(context) passes -1. The Handler is
     * bound to the calling thread's Looper, so the delayed dismiss runs on that thread.
     */
    public static void show(Context context, int delayMillis) {
        showing = true;
        Intent intent = new Intent();
        intent.setClass(context, LoadingHint.class);
        // Brings an existing LoadingHint to the front instead of stacking another one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (delayMillis > 0) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    LoadingHint.dismiss();
                }
            }, delayMillis);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        container = new LinearLayout(this);
        container.setGravity(Gravity.CENTER);
        container.setOrientation(LinearLayout.VERTICAL);
        progressBar = new ProgressBar(this);
        messageView = new TextView(this);
        // The single-argument setTextSize takes sp units.
        messageView.setTextSize(60);
        int maxLength = ScreenUtils.dpToPxRounded(50);
        layoutParams = new RelativeLayout.LayoutParams(maxLength, maxLength);
        container.addView(progressBar, layoutParams);
        layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        container.addView(messageView, layoutParams);
        messageView.setVisibility(View.GONE);
        setContentView(container);
        // Read after setContentView, when the content frame has given the container FrameLayout
        // params. The container is then resized to a 90 dp square.
        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams)container.getLayoutParams();
        layoutParams.width = ScreenUtils.dpToPxRounded(90);
        layoutParams.height = ScreenUtils.dpToPxRounded(90);
        container.setLayoutParams(layoutParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        backKeyBlocked = false;
        keyListener = null;
        // If an older instance is destroyed after a newer one was recorded, the newer one's state
        // is left alone.
        if (instance == this) {
            instance = null;
            showing = false;
            container = null;
            progressBar = null;
            messageView = null;
            layoutParams = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyListener != null) {
            // The listener sees every key press, including back presses that are then swallowed.
            keyListener.onKey(keyCode, event);
        }
        if (backKeyBlocked && keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    public interface KeyListener {
        void onKey(int keyCode, KeyEvent event);
    }
}
