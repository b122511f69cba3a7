/*
 * Returns one of four (text colour, background drawable) pairs, chosen at random. All four use
 * white text, on a red, blue, orange or green background. The list is built on the first call from
 * the application context and reused after that.
 */
package cn.telvobex.feparks.utils;

import android.util.Pair;

import cn.telvobex.AppAccessor;
import cn.telvobex.feparks.R;

import java.util.ArrayList;
import java.util.List;

public class TextStyleUtils {

    /**
     * Holds the index of the last draw, from 1 to 4. It is overwritten on every call.
     */
    private static int styleIndex;

    public static Pair<Integer, Integer> randomTextStyle() {

        // Math.random() is in [0, 1), so the result is 1 to 4. For 0.6: 0.6 * 4 = 2.4, the cast
        // gives 2, plus 1 gives 3, and get(2) picks orange.
        styleIndex = (int) (Math.random() * 4) + 1;

        // The list is built once, so AppAccessor must supply a context by the first call.
        if (styles == null) {
            styles = new ArrayList<>();
            styles.add(Pair.create(AppAccessor.getContext().getResources().getColor(R.color.white), R.drawable.text_red_color));
            styles.add(Pair.create(AppAccessor.getContext().getResources().getColor(R.color.white), R.drawable.text_blue_color));
            styles.add(Pair.create(AppAccessor.getContext().getResources().getColor(R.color.white), R.drawable.text_orange_color));
            styles.add(Pair.create(AppAccessor.getContext().getResources().getColor(R.color.white), R.drawable.text_green_color));
        }
        return styles.get(styleIndex - 1);
    }

    private static List<Pair<Integer, Integer>> styles;

}
