/*
 * Collapses to four lines and switches between 4 and 100 lines on each click. When the text has
 * more than four lines, it draws a down or up arrow bitmap in extra bottom padding. initView
 * installs the internal toggle through super.setOnClickListener. The overridden setOnClickListener
 * only stores the caller's listener, which the toggle calls after switching. currentMaxLines holds
 * the toggle state, and setMaxLines derives expanded from it, so setMaxLine sets currentMaxLines
 * first.
 */
package cn.telvobex.support.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.zsmk.R;

public class ExpandableTextView extends TextView {

    /**
     * These are static, so all instances read the same line counts.
     */
    private static int collapsedLines = 4;
    private static int expandedLines = 100;

    Bitmap arrowDown;
    Bitmap arrowUp;
    int arrowWidth;
    int arrowHeight;
    private int currentMaxLines = collapsedLines;
    private boolean expanded = false;
    private View.OnClickListener userClickListener;


    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);

    }

    private void initView(Context context, AttributeSet attrs) {
        setMaxLines(currentMaxLines);

        arrowDown = BitmapFactory.decodeResource(getResources(),
                R.drawable.arrow_down);
        arrowUp = BitmapFactory.decodeResource(getResources(),
                R.drawable.arrow_up);
        // The arrow sizes include margins from dimension resources. The height is added to the
        // bottom padding so the text does not overlap the arrow.
        arrowWidth = arrowDown.getWidth()
                + (int) context.getResources().getDimension(
                R.dimen.expand_textview_right);
        arrowHeight = arrowDown.getHeight()
                + (int) context.getResources().getDimension(
                R.dimen.expand_textview_bottom);

        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(),
                getPaddingBottom() + arrowHeight);

        super.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Compares against the collapsed count, so a view set through setMaxLine to any
                // other value collapses to 4 on its next click.
                if (currentMaxLines == collapsedLines) {
                    currentMaxLines = expandedLines;
                    setMaxLines(currentMaxLines);
                } else {
                    currentMaxLines = collapsedLines;
                    setMaxLines(currentMaxLines);
                }
                if (userClickListener != null) {
                    userClickListener.onClick(v);
                }
            }
        });

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // When the laid-out line count is 4 or fewer, no arrow is drawn and the padding stays
        // empty.
        if (getLineCount() <= collapsedLines) {
            // lines don't exceed collapsed lines, no arrow needed
            super.onDraw(canvas);
            return;
        }

        if (currentMaxLines == collapsedLines) {
            // The arrow is drawn before the text, centered horizontally using a width that
            // includes the right margin, with its top arrowHeight above the bottom edge.
            canvas.drawBitmap(arrowDown, getWidth() / 2 - arrowWidth / 2,
                    getHeight() - arrowHeight, null);
        } else {
            canvas.drawBitmap(arrowUp, getWidth() / 2 - arrowWidth / 2,
                    getHeight() - arrowHeight, null);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMaxLine(int line) {
        this.currentMaxLines = line;
        setMaxLines(line);

    }

    @Override
    public void setMaxLines(int line) {
        super.setMaxLines(line);
        if (currentMaxLines == expandedLines) {
            expanded = true;
        } else {
            expanded = false;
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {

        // Keeps the view clickable so the internal toggle still fires. Passing null removes only
        // the caller's listener, not the toggle.
        if (!isClickable()) {
            setClickable(true);
        }
        this.userClickListener = listener;
    }
}
