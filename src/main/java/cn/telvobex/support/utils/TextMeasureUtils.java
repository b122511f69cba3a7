/*
 * Finds how wide strings render at a given sp size by measuring a throwaway TextView, one string
 * at a time or as the widest of a list.
 */
package cn.telvobex.support.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public class TextMeasureUtils {

    public static int measureTextWidth(Context context, String title, int textSizeSP) {
        if (StringUtils.isEmpty(title)) return 0;
        TextView textView = new TextView(context);
        textView.setText(title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSP);
        // The width limit of 32767 is effectively unbounded and the height is unspecified, so the
        // result is the text's natural width. A null or empty title returns 0 before any view is
        // created.
        textView.measure(View.MeasureSpec.makeMeasureSpec(Short.MAX_VALUE, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return textView.getMeasuredWidth();
    }

    /**
     * Returns 0 for an empty list.
     */
    public static int measureMaxWidth(Context context, List<String> stringList, int textSizeSP) {
        int max = 0;
        for (String s : stringList) {
            int w = measureTextWidth(context, s, textSizeSP);
            max = w > max ? w : max;
        }
        return max;
    }
}
