/*
 * Builds themed drawables and colors in code. createRoundRectDrawable supplies the shapes that the
 * pressed and checked StateListDrawables switch between, and styleRadioButton combines a
 * checked-state background with a checked-state text color from the shared text and border colors.
 * Other helpers read a color, drawable or resource-id array from theme attributes or typed-array
 * resources, and recycle the TypedArray after reading. textColor and borderColor are public
 * mutable statics, so changing them affects every later caller.
 */
package cn.telvobex.support.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.support.annotation.ColorInt;
import android.support.v7.widget.AppCompatDrawableManager;
import android.widget.RadioButton;

import cn.telvobex.zsmk.R;

/**
 * Utility class for loading/theming/tinting drawables.
 */
public class ThemeDrawables {
    public static int textColor = Color.parseColor("#333333");
    public static int borderColor = Color.parseColor("#dddddd");

    public static int getTextColor() {
        return textColor;
    }

    /**
     * State sets are matched in order and the first match wins. Checked+enabled and
     * selected+enabled give color, and any other enabled state gives `disabled`. A view that is
     * not enabled matches none of them and falls back to the list's default color.
     */
    public static ColorStateList createColorStateList(int color, int disabled) {
        int[] colors = new int[]{
                color,
                color,
                disabled
        };

        int[][] states = new int[3][2];
        states[0] = new int[]{android.R.attr.state_checked, android.R.attr.state_enabled};
        states[1] = new int[]{android.R.attr.state_selected, android.R.attr.state_enabled};
        states[2] = new int[]{android.R.attr.state_enabled};
        return new ColorStateList(states, colors);
    }


    public static Drawable createOvalDrawable(int color) {
        OvalShape oval = new OvalShape();
        ShapeDrawable shapeDrawable = new ShapeDrawable(oval);
        shapeDrawable.getPaint().setColor(color);
        // FILL_AND_STROKE with the paint's default stroke width fills the oval and outlines its
        // edge.
        shapeDrawable.getPaint().setStyle(Style.FILL_AND_STROKE);
        return shapeDrawable;
    }


    public static Drawable createPressStateDrawable(@ColorInt int color, float radius) {
        ShapeDrawable checkedDrawable = createRoundRectDrawable(color, Style.FILL, 1,
                radius);
        ShapeDrawable uncheckedDrawable = createRoundRectDrawable(color, Style.FILL, 1,
                radius);

        StateListDrawable stateList = new StateListDrawable();
        // The pressed entry comes first; the negated state then covers every unpressed view. Both
        // entries are built with the same color and radius.
        stateList.addState(new int[]{android.R.attr.state_pressed}, checkedDrawable);
        stateList.addState(new int[]{-android.R.attr.state_pressed}, uncheckedDrawable);

        return stateList;
    }

    public static Drawable createCheckStateDrawable(@ColorInt int checkedFill,
                                                    Style checkedStyle,
                                                    float checkedStrokeWidth,
                                                    @ColorInt int uncheckedFill,
                                                    Style uncheckedStyle,
                                                    float uncheckedStrokeWidth,
                                                    float radius) {
        ShapeDrawable checkedDrawable = createRoundRectDrawable(checkedFill, checkedStyle, checkedStrokeWidth, radius);
        ShapeDrawable uncheckedDrawable = createRoundRectDrawable(uncheckedFill, uncheckedStyle,
                uncheckedStrokeWidth, radius);

        StateListDrawable stateList = new StateListDrawable();
        // Checked comes first and -state_checked catches all other views, so every state resolves
        // to one of the two shapes.
        stateList.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
        stateList.addState(new int[]{-android.R.attr.state_checked}, uncheckedDrawable);

        return stateList;
    }


    public static Drawable getTintedDrawable(Context context, int color) {
        Drawable backArrowDrawable = AppCompatDrawableManager.get()
                .getDrawable(context, R.drawable.abc_ic_ab_back_material);
        // SRC_ATOP keeps the icon's alpha and replaces its visible pixels with color, tinting the
        // back arrow.
        backArrowDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        return backArrowDrawable;
    }

    public static Drawable getThemeDrawable(Resources.Theme theme, int attr) {
        // A one-attribute array, so the value sits at index 0; it must be read before recycle
        // hands the array back.
        TypedArray typedArray = theme.obtainStyledAttributes(new int[]{attr});
        Drawable drawable = typedArray.getDrawable(0);
        typedArray.recycle();
        return drawable;
    }

    public static ShapeDrawable createRoundRectDrawable(@ColorInt int fillColor, Style style,
                                                        float strokeWidth,
                                                        float radius) {
        ShapeDrawable shapeDrawable;
        if (style == Style.STROKE) {
            // RoundRectShape uses inset as the ring thickness on each side and the inner radii to
            // round the hole. The result is a hollow frame strokeWidth thick, painted with a plain
            // FILL. Each radius array holds x/y pairs for the four corners.
            RectF inset = new RectF(strokeWidth, strokeWidth, strokeWidth, strokeWidth);
            shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{
                    radius, radius, radius, radius, radius, radius,
                    radius,
                    radius
            }, inset, new float[]{
                    radius, radius,
                    radius, radius, radius,
                    radius,
                    radius,
                    radius
            }));

        } else {
            shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{
                    radius, radius, radius, radius, radius,
                    radius,
                    radius,
                    radius
            }, null, null));
        }

        // Always FILL, because any stroke look comes from the ring shape, not from the paint
        // style.
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        shapeDrawable.getPaint().setColor(fillColor);
        shapeDrawable.getPaint().setAntiAlias(true);
        return shapeDrawable;
    }

    public static void styleRadioButton(RadioButton button) {
        // Text is white when checked or selected and textColor (#333333) in other enabled states.
        ColorStateList colorList = createColorStateList(Color.parseColor("#ffffff"), getTextColor());
        // Checked: a filled rect in textColor with a 3 dp radius. Unchecked: a 1 dp #dddddd frame
        // with the same radius.
        button.setBackgroundDrawable(createCheckStateDrawable(getTextColor(), Style.FILL, 1,
                Color.parseColor("#dddddd"),
                Style.STROKE, ScreenUtils.dpToPxRounded(1),
                ScreenUtils.dpToPxRounded(3)));
        button.setTextColor(colorList);

    }

    public static int getBorderColor() {
        return borderColor;
    }

    public static int getThemeColor(Resources.Theme theme, int attr) {
        TypedArray typedArray = theme.obtainStyledAttributes(new int[]{attr});
        // Falls back to 0 (fully transparent) when the attribute has no color.
        int value = typedArray.getColor(0, 0);
        typedArray.recycle();
        return value;
    }

    public static int[] getResourceIds(Context context, int resId) {
        // resId must name an array resource; entries that are not resources become 0.
        TypedArray typedArray = context.getResources().obtainTypedArray(resId);
        int length = typedArray.length();
        int[] resourceIds = new int[length];
        for (int i = 0; i < length; i++) {
            resourceIds[i] = typedArray.getResourceId(i, 0);
        }
        typedArray.recycle();
        return resourceIds;
    }

    public static Drawable[] getDrawables(Context context, int resId) {
        TypedArray typedArray = context.getResources().obtainTypedArray(resId);
        int length = typedArray.length();
        Drawable[] drawables = new Drawable[length];
        for (int i = 0; i < length; i++) {
            // An entry without a resource id gives 0 here, and getDrawable then throws
            // Resources.NotFoundException.
            drawables[i] = context.getResources().getDrawable(typedArray.getResourceId(i, 0));
        }
        typedArray.recycle();
        return drawables;
    }
}
