/*
 * Paints the SectionIndexer's sections as a vertical strip of equal-height rows and maps a touch's
 * y position onto the same rows. attach must run before the strip does anything: until then
 * sections is empty, nothing is drawn and touches go to the default View handling. attach stores
 * the list and indexer, reads the sections once and requests a layout so the wrapped height
 * follows the new section count.
 */
package cn.telvobex.support.view.sectionlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * Strip of section letters (one per section of the list's SectionIndexer). Touching or dragging
 * over a letter moves the attached list to the first row of that section; a letter with no rows
 * leaves the list where it is.
 */
public class FirstCharScroller extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ListView listView;
    private SectionIndexer indexer;
    /**
     * Starts empty so measure and draw work before attach; it is read only in attach, so later
     * changes to the indexer's sections are not picked up.
     */
    private Object[] sections = new Object[0];

    public FirstCharScroller(Context context) {
        this(context, null);
    }

    public FirstCharScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setColor(0xFF666666);
    }

    void attach(ListView listView, SectionIndexer indexer) {
        this.listView = listView;
        this.indexer = indexer;
        this.sections = indexer.getSections();
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wrapped, the strip is one letter wide and one text line per letter high.
        float density = getResources().getDisplayMetrics().density;
        int width = (int) (paint.measureText("W") + 8 * density);
        // Wrapped height grows with the section count: 27 sections give 27 rows of font spacing
        // plus 2dp each.
        int height = (int) (sections.length * (paint.getFontSpacing() + 2 * density));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (sections.length == 0) {
            return;
        }
        // Rows split the actual height evenly, so drawing matches the touch mapping even when the
        // layout sets the size.
        float rowHeight = (float) getHeight() / sections.length;
        for (int i = 0; i < sections.length; i++) {
            // Centres each letter in its row: ascent is negative, so subtracting half of descent +
            // ascent moves the baseline down from the row's middle.
            float baseline = rowHeight * i + rowHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(sections[i]), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexer == null || sections.length == 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // With 26 sections on a 520 px strip, y = 130 gives 130/520*26 = 6.5, cut to section
            // 6; the clamp covers touches dragged above or below the strip.
            int section = (int) (event.getY() / getHeight() * sections.length);
            section = Math.max(0, Math.min(section, sections.length - 1));
            int position = indexer.getPositionForSection(section);
            // Only -1 is skipped; any other position is passed to setSelection as it is.
            if (position != -1) {
                listView.setSelection(position);
            }
        }
        return true;
    }
}
