/*
 * Flows radio buttons into horizontal rows inside a MultiRowsRadioGroup so that each row fits the
 * group's width. setData stores the items, the row gravity and the value to pre-check, then
 * attaches a new group. Rows are built only after that group's first global layout, because the
 * available width is known only then. Each item becomes a button whose unconstrained width plus
 * side margins decides whether it joins the current row or starts a new one.
 */
package cn.telvobex.support.view.radiogroup;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.ThemeDrawables;
import cn.telvobex.support.view.MultiRowsRadioGroup;
import cn.telvobex.zsmk.R;

import java.util.ArrayList;
import java.util.List;

public class FlowRadioGroup extends LinearLayout {
    /**
     * Set in the layout callback; layoutRows reads it.
     */
    int groupWidth;
    /**
     * Width still free in the row being filled, reset to groupWidth at each new row.
     */
    int remainingWidth;
    MultiRowsRadioGroup radioGroup;
    private List<PromptItem> promptList;
    /**
     * Collects every button placed in a row, in order.
     */
    List<RadioButton> buttons;
    /**
     * IDs increase with every button created and are never reset, so a later setData gives new IDs
     * that continue the sequence.
     */
    int nextId = 0;
    private int gravity = Gravity.CENTER_HORIZONTAL;
    private String checkedValue;

    public FlowRadioGroup(Context context) {
        this(context, null);
    }

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Each button gets 10dp side margins, which matches the 20dp that layoutRows adds to every
     * measured width. Rows have 10dp bottom padding.
     */
    private View createRow(List<RadioButton> rowButtons) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(gravity);
        row.setPadding(0, 0, 0, ScreenUtils.dpToPxRounded(10));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(ScreenUtils.dpToPxRounded(10), 0, ScreenUtils.dpToPxRounded(10), 0);
        for (RadioButton button : rowButtons) {
            row.addView(button, params);
            buttons.add(button);
        }
        return row;
    }

    /**
     * The radio circle is removed, so the check state shows only through the text colour and the
     * rounded background.
     */
    private RadioButton createButton(PromptItem item) {
        RadioButton button = new RadioButton(new ContextThemeWrapper(getContext(), android.R.style.Theme_Holo_Light));
        button.setButtonDrawable(null);
        button.setTextColor(ThemeDrawables.createColorStateList(0xFFFFFFFF, ThemeDrawables.getTextColor()));
        button.setBackgroundDrawable(ThemeDrawables.createCheckStateDrawable(ThemeDrawables.getTextColor(), Paint.Style.FILL,
                1.0f, ThemeDrawables.getBorderColor(), Paint.Style.STROKE, ScreenUtils.spToPx(getResources(), 1.0f),
                ScreenUtils.dpToPxRounded(15)));
        button.setPadding(ScreenUtils.dpToPxRounded(10), ScreenUtils.dpToPxRounded(5), ScreenUtils.dpToPxRounded(10), ScreenUtils.dpToPxRounded(5));
        button.setText(item.getText());
        button.setTextSize(14);

        // A button is pre-checked only if its value is non-empty and equals checkedValue; if
        // several items share that value, each of them is checked.
        if(StringUtils.isNotEmpty(item.getValue()) && item.getValue().equals(checkedValue)){
            button.setChecked(true);
        }
        button.setId(nextId++);
        return button;
    }

    private View createRadioGroup() {
        radioGroup = new MultiRowsRadioGroup(getContext());
        radioGroup.setOrientation(VERTICAL);
        radioGroup.setBackgroundResource(R.color.white);
        ViewTreeObserver vto = radioGroup.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so rows are built only once; without that, each
                // later layout pass would add the rows again.
                radioGroup.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                groupWidth = radioGroup.getWidth();
                // 重新布局
                layoutRows();
            }
        });
        return radioGroup;
    }

    private void layoutRows() {
        Log.e("Test", "radioGroupWidth==" + groupWidth + " screenWidth==" + ScreenUtils.getScreenWidth());
        LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        remainingWidth = groupWidth;
        List<RadioButton> rowButtons = new ArrayList<>();
        for (int i = 0; i < promptList.size(); i++) {
            RadioButton button = createButton(promptList.get(i));
            // For example, a 120 px button with a 10dp margin of 30 px per side uses 180 px of the
            // row.
            final int width = measureView(button)[0] + ScreenUtils.dpToPxRounded(10) * 2;
            // With groupWidth 600 and four 180 px buttons, three fit (60 px left) and the fourth
            // starts a new row. A button wider than the group still gets a row of its own, because
            // an empty row never flushes.
            if (width > remainingWidth && !rowButtons.isEmpty()) {
                this.radioGroup.addView(createRow(rowButtons), params);
                remainingWidth = groupWidth;
                rowButtons.clear();
            }

            rowButtons.add(button);
            remainingWidth -= width;
        }

        // Adds the last, partly filled row.
        if (rowButtons.size() != 0) this.radioGroup.addView(createRow(rowButtons), params);

    }

    public void init() {
        this.setOrientation(VERTICAL);
        this.setGravity(Gravity.CENTER);
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        buttons = new ArrayList<>();
    }

    /**
     * Each call adds another group below any earlier one, and radioGroup then refers to the newest
     * group.
     */
    public void setData(List<PromptItem> promptList, int gravity, String checkedValue) {
        this.promptList = promptList;
        this.gravity = gravity;
        this.checkedValue = checkedValue;
        attachGroup();
    }

    public int[] measureView(View view) {
        // UNSPECIFIED lets the button report its natural size, with no width limit from the
        // parent.
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }

    public void attachGroup(){
        LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(createRadioGroup(), params);
    }

    public MultiRowsRadioGroup getGroup() {
        return this.radioGroup;
    }

    public List<PromptItem> getPromptList() {
        return promptList;
    }

    /**
     * value is compared with checkedValue; text is the button label.
     */
    public static class PromptItem {
        private String value;
        private String text;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
