/*
 * Turns a list of form reference values into radio buttons that wrap onto rows inside a
 * MultiRowsRadioGroup. setViewContent stores the items and attaches the group. The buttons are
 * built only after the group's first layout, because the row width is unknown before then.
 * layoutButtons places them greedily: each button goes on the current row if its width, margins
 * included, still fits, and otherwise starts a new row. Every placed button is also kept in
 * buttons, with ids counted up from 0.
 */
package cn.telvobex.feparks.function.pointmall.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.FormReferenceVO;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.view.MultiRowsRadioGroup;

import java.util.ArrayList;
import java.util.List;

public class TypeRadioGroup extends LinearLayout {
    /**
     * Every button added to a row, in the order it was placed.
     */
    List<RadioButton> buttons;
    /**
     * Next id to assign; it keeps counting for the life of this view, so ids are unique among its
     * buttons.
     */
    int nextButtonId = 0;
    MultiRowsRadioGroup rowsGroup;
    int groupWidth;    //RadioGroup的宽度
    /**
     * Width left on the row being filled; reset to groupWidth when a row is closed.
     */
    int remainingWidth;

    private List<FormReferenceVO> items;

    public TypeRadioGroup(Context context) {
        this(context, null);
    }

    public TypeRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private View createRow(List<RadioButton> buttons) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        // The bottom padding sets the 10 dp gap between rows.
        row.setPadding(0, 0, 0, ScreenUtils.dpToPxRounded(10));
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These 10 dp side margins are the extra 20 dp that layoutButtons adds to each measured
        // width.
        buttonParams.setMargins(ScreenUtils.dpToPxRounded(10), 0, ScreenUtils.dpToPxRounded(10), 0);

        for (RadioButton button : buttons) {
            row.addView(button, buttonParams);
            this.buttons.add(button);
        }
        return row;
    }

    private RadioButton createRadioButton(FormReferenceVO item) {
        RadioButton button = new RadioButton(new ContextThemeWrapper(getContext(), android.R.style.Theme_Holo_Light));
        // With the button drawable removed, only the background and the color state list show the
        // checked state.
        button.setButtonDrawable(null);
        ColorStateList csl = getResources().getColorStateList(R.color.radio_btn_blue_text_color);
        button.setTextColor(csl);
        button.setBackgroundResource(R.drawable.radio3_btn_bg);
        button.setPadding(ScreenUtils.dpToPxRounded(10), ScreenUtils.dpToPxRounded(5),
                ScreenUtils.dpToPxRounded(10), ScreenUtils.dpToPxRounded(5));
        button.setText(item.getValue());
        button.setTextSize(14);
        button.setId(nextButtonId++);
        return button;
    }

    private View createRowsGroup() {
        rowsGroup = new MultiRowsRadioGroup(getContext());
        rowsGroup.setOrientation(VERTICAL);
        rowsGroup.setBackgroundResource(R.color.white);

        rowsGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs once: the listener removes itself, reads the laid-out width, then builds
                // the rows.
                rowsGroup.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                groupWidth = rowsGroup.getWidth();
                layoutButtons();
            }
        });
        return rowsGroup;
    }

    private void layoutButtons() {
        Log.e("Test", "radioGroupWidth==" + groupWidth + " screenWidth==" + ScreenUtils.getScreenWidth());
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        remainingWidth = groupWidth;
        List<RadioButton> row = new ArrayList<RadioButton>();

        for (int i = 0; i < items.size(); i++) {
            RadioButton button = createRadioButton(items.get(i));
            // Where 10 dp is 20 px, a button measuring 100 px takes 140 px of the row.
            int buttonWidth = measureView(button)[0] + ScreenUtils.dpToPxRounded(10) * 2;

            // A button that does not fit closes the current row first. The non-empty check lets a
            // button wider than the whole group sit alone on a row. With a width of 300 and three
            // 120 px buttons, 60 px are left when the third arrives, so it starts a second row.
            if (buttonWidth > remainingWidth && row.size() != 0) {
                View rowView = createRow(row);
                rowsGroup.addView(rowView, rowParams);
                remainingWidth = groupWidth;
                row.clear();
            }

            row.add(button);
            remainingWidth -= buttonWidth;
        }

        // Adds the last, partly filled row; an empty item list adds no rows.
        if (row.size() != 0) {
            rowsGroup.addView(createRow(row), rowParams);
        }
    }

    public void init() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        buttons = new ArrayList<>();
    }

    public int[] measureView(View v) {
        // UNSPECIFIED lets the button report its natural size, unconstrained by any parent.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(w, h);

        return new int[]{v.getMeasuredWidth(), v.getMeasuredHeight()};
    }

    public void attachRowsGroup() {
        ViewGroup.LayoutParams rowsGroupParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each call adds another rows group, so a second setViewContent leaves the earlier group
        // in place.
        View rowsGroup = createRowsGroup();
        this.addView(rowsGroup, rowsGroupParams);
    }

    public void setViewContent(List<FormReferenceVO> data) {
        // items must be set before the layout callback runs layoutButtons, which this order
        // ensures.
        this.items = data;
        attachRowsGroup();
    }
}
