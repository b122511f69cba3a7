/*
 * Multi-select field that shows one checkbox per prompt entry, wrapping them into horizontal rows
 * that fit the container width. The rows can only be built once the inner layout has a measured
 * width. So init registers a one-shot global layout listener that builds the boxes and then runs
 * initFormFiled a second time; the earlier run from setViewContent finds no boxes and can only
 * show the must-input marker. allCheckBox is kept in prompt-list order, so value lookups and
 * defaults index both with the same position.
 */
package cn.telvobex.feparks.function.service.form.view;

import android.content.Context;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.FormReferenceVO;
import cn.telvobex.feparks.model.vo.FormViewVO;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FormCheckBox extends BaseFormView {
    LinearLayout checkLayout;
    TextView desc;
    View isMustInputTip;

    /**
     * Width in pixels of checkLayout, captured in the layout callback; it is the budget each row
     * is filled against.
     */
    int checkLayoutWidth;
    int checkBoxMarginRight = ScreenUtils.dpToPxRounded(2);
    List<CheckBox> allCheckBox;
    /**
     * Space still free on the current row while boxes are being placed.
     */
    int _remainingWidth;

    public FormCheckBox(Context context) {
        super(context);
    }

    /**
     * 按容器宽度把复选框分行排列，一行放不下时换行
     */
    private void buildCheckBoxGroupAfterParentDraw() {
        LinearLayout.LayoutParams lineP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Every row is shifted 3dp to the left through a negative left margin.
        lineP.setMargins(ScreenUtils.dpToPxRounded(3) * -1, 0, 0, 0);
        _remainingWidth = checkLayoutWidth;
        List<CheckBox> oneLineCheckBoxs = new ArrayList<>();
        for (int position = 0; position < formViewVO.getPromptList().size(); position++) {
            CheckBox oneCheckBox = getCheckBox(formViewVO.getPromptList().get(position));
            int[] oneSize = measureView(oneCheckBox);
            int oneCheckBoxWidth = oneSize[0];
            // A box that does not fit in what remains closes the current row and starts a new one
            // with the full width. Example with width 300, margin 2 and box widths 120, 120, 120:
            // after two boxes 56 remains. The third needs 120, so row one holds two boxes and the
            // third starts row two with 300 free.
            if (oneCheckBoxWidth > _remainingWidth) {
                checkLayout.addView(getCheckBoxOneLine(oneLineCheckBoxs), lineP);
                _remainingWidth = checkLayoutWidth;
                oneLineCheckBoxs.clear();
            }
            oneLineCheckBoxs.add(oneCheckBox);
            _remainingWidth -= (oneCheckBoxWidth + checkBoxMarginRight);
        }

        // The last row is still open when the loop ends and is added here.
        if (oneLineCheckBoxs.size() != 0) {
            checkLayout.addView(getCheckBoxOneLine(oneLineCheckBoxs), lineP);
        }
        // Runs the flags again now that boxes exist, so defaults and read-only reach them. It
        // reads formViewVO, so setViewContent must have been called before the first layout pass.
        initFormFiled();
    }

    private CheckBox getCheckBox(FormReferenceVO vo) {
        CheckBox checkBox = new CheckBox(new ContextThemeWrapper(getContext(), android.R.style.Theme_Holo_Light));
        checkBox.setText(vo.getValue());
        return checkBox;
    }

    private View getCheckBoxOneLine(List<CheckBox> oneLineCheckBoxs) {
        LinearLayout checkBoxLayout = new LinearLayout(getContext());
        checkBoxLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams boxP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        boxP.setMargins(0, 0, checkBoxMarginRight, 0);
        for (CheckBox oneCheckBox : oneLineCheckBoxs) {
            checkBoxLayout.addView(oneCheckBox, boxP);
            // Boxes are appended in prompt order as rows are built, which keeps allCheckBox
            // index-aligned with the prompt list.
            allCheckBox.add(oneCheckBox);
        }
        return checkBoxLayout;
    }

    @Override
    public String getFieldDisplayValue() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < allCheckBox.size(); i++) {
            if (allCheckBox.get(i).isChecked()) {
                sb.append(formViewVO.getPromptList().get(i).getValue()).append(",");
            }
        }
        return StringUtils.toCleanString(sb);
    }

    @Override
    public String getFieldValue() {
        StringBuffer sb = new StringBuffer();
        // Appends the key of each checked box plus a comma, e.g. "a,c," when the first and third
        // are checked, and passes that to StringUtils.toCleanString. The display value does the
        // same with prompt values.
        for (int i = 0; i < allCheckBox.size(); i++) {
            if (allCheckBox.get(i).isChecked()) {
                sb.append(formViewVO.getPromptList().get(i).getKey()).append(",");
            }
        }
        return StringUtils.toCleanString(sb);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Assigned here rather than by an initializer because init runs from the super
        // constructor, and an initializer would replace this list afterwards.
        allCheckBox = new ArrayList<>();
        View _root = LayoutInflater.from(context).inflate(R.layout.form_view_check_box, null);
        checkLayout = (LinearLayout) _root.findViewById(R.id.check_layout);
        desc = (TextView) _root.findViewById(R.id.content_desc);
        isMustInputTip = _root.findViewById(R.id.is_must_input_tip);
        android.widget.LinearLayout.LayoutParams rootPs = new android.widget.LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        rootPs.setMargins(0, 0, 0, ScreenUtils.dpToPxRounded(10));
        addView(_root, rootPs);

        // 等容器布局完成、宽度已知后再生成复选框
        checkLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so the boxes are built only once, even though layout
                // passes repeat.
                checkLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                checkLayoutWidth = checkLayout.getWidth();
                buildCheckBoxGroupAfterParentDraw();

            }
        });

    }

    @Override
    public void onBuildView(FormViewVO viewVO) {
        desc.setText(viewVO.getColumnDesc());
    }

    @Override
    public void setMustInputStatus() {
        isMustInputTip.setVisibility(VISIBLE);
    }

    @Override
    public void setViewReadOnly() {
        for (CheckBox oneCheckBox : allCheckBox) {
            oneCheckBox.setEnabled(false);
        }
    }

    @Override
    public void showDefaultValue() {
        // All boxes are unchecked first. Each comma-separated key in the default is then mapped to
        // its prompt index, and that box is checked and given black text. Keys with no match are
        // skipped.
        for (CheckBox oneCheckBox : allCheckBox) {
            oneCheckBox.setChecked(false);
        }

        if (!StringUtils.isEmpty(formViewVO.getDefaultValue())) {
            String[] selectedKeys = formViewVO.getDefaultValue().split(",");
            for (String selectedKey : selectedKeys) {
                int defaultIndex = getReferenceIndexByKey(selectedKey, formViewVO.getPromptList());
                if (defaultIndex != -1) {
                    allCheckBox.get(defaultIndex).setChecked(true);
                    allCheckBox.get(defaultIndex).setTextColor(Color.BLACK);
                }
            }
        }
    }
}
