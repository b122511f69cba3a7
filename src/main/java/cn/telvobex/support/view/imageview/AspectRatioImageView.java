/*
 * Sizes an image view so its height is a fixed ratio of its width, taken from layout attributes or
 * falling back to 3:2. The view splits itself into a grid of columnNum by rowNum areas. On each
 * finger lift it reports the tapped area's index, counted row by row, to an
 * OnImageAreaClickListener. Every touch event is consumed, so views behind it do not receive
 * touches.
 */
package cn.telvobex.support.view.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

import cn.telvobex.feparks.R;

public class AspectRatioImageView extends ImageView {
    private int defaultWidthRatio = 3;
    private int defaultHeightRatio = 2;
    /**
     * Read from styleable attributes 0 and 1. Both fall back to the defaults if either one is 0.
     */
    private int widthRatio;
    private int heightRatio;
    /**
     * Area grid used only by getClickIndex. It defaults to three columns by two rows.
     */
    private int columnNum = 3;
    private int rowNum = 2;

    private OnImageAreaClickListener imageAreaListener;

    public AspectRatioImageView(Context context) {
        this(context, null);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView);
        try {
            widthRatio = a.getInteger(0, 0);
            heightRatio = a.getInteger(1, 0);
            if (widthRatio == 0 || heightRatio == 0) {
                widthRatio = defaultWidthRatio;
                heightRatio = defaultHeightRatio;
            }
        } finally {
            a.recycle();
        }
    }

    /**
     * Scales each coordinate to a cell and clamps it into range, so touches outside the view map
     * to the nearest edge cell. For example, in a 300x200 view with 3x2 areas, a touch at (250,
     * 150) gives column (int) 2.5 = 2 and row (int) 1.5 = 1, so the index is 2 + 1 * 3 = 5.
     */
    private int getClickIndex(float x, float y) {
        int measuredWidth = getWidth();
        int measuredHeight = getHeight();

        int columnIndex = (int) (columnNum * x / measuredWidth);
        columnIndex = Math.max(0, Math.min(columnIndex, columnNum - 1));

        int rowIndex = (int) (rowNum * y / measuredHeight);
        rowIndex = Math.max(0, Math.min(rowIndex, rowNum - 1));

        Log.e("Test", "columnIndex=" + columnIndex + "   rowIndex=" + rowIndex);
        int index = columnIndex + rowIndex * columnNum;
        return index <= 0 ? 0 : index;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Height is forced to width * heightRatio / widthRatio with integer division. For example,
        // width 1001 at 3:2 gives 2002 / 3 = 667. widthRatio must therefore never be 0.
        int heightMeasureSpec2 = MeasureSpec.makeMeasureSpec(widthSize * heightRatio / widthRatio, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Log.e("Test", "ACTION_DOWN event.getX()=" + event.getX() + "  event.getY()=" + event.getY());
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            Log.e("Test", "ACTION_MOVE event.getX()=" + event.getX() + "  event.getY()=" + event.getY());
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            Log.e("Test", "ACTION_UP event.getX()=" + event.getX() + "  event.getY()=" + event.getY());
        } else {
            Log.e("Test", event.getAction() + " event.getX()=" + event.getX() + "  event.getY()=" + event.getY());
        }
        // Only ACTION_UP reports a click; the event is returned as handled either way.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int clickIndex = getClickIndex(event.getX(), event.getY());
            Log.e("Test", "getClickIndex===" + clickIndex);
            if (imageAreaListener != null) {
                imageAreaListener.onImageAreaClick(clickIndex);
            }
        }
        return true;
    }

    /**
     * These setters change fields only. New values are used on the next measure or touch.
     */
    public void setColumnNum(int columnNum) {
        this.columnNum = columnNum;
    }

    public void setHeightRatio(int heightRatio) {
        this.heightRatio = heightRatio;
    }

    public void setOnImageAreaClick(OnImageAreaClickListener listener) {
        this.imageAreaListener = listener;
    }

    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
    }

    public void setWidthRatio(int widthRatio) {
        this.widthRatio = widthRatio;
    }

    public interface OnImageAreaClickListener {
        void onImageAreaClick(int position);
    }
}
