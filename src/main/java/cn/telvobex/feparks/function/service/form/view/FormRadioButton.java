/*
 * Shows one single-choice field whose options wrap onto as many rows as the group's width needs.
 * init inflates the layout and registers a one-time layout listener. Only after the group has been
 * laid out and its width is known does buildViewAfterParentDraw create one RadioButton per prompt
 * and pack them into horizontal rows. Radio ids are assigned from 0 in prompt order, so the
 * checked id is also the prompt's index, and both value getters rely on that. setViewReadOnly and
 * showDefaultValue use allRadioBtn, which stays empty until that first layout has run.
 */
package cn.telvobex.feparks.function.service.form.view;

import android.content.Context;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.FormReferenceVO;
import cn.telvobex.feparks.model.vo.FormViewVO;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.view.MultiRowsRadioGroup;

import java.util.ArrayList;
import java.util.List;

public class FormRadioButton extends BaseFormView {

    MultiRowsRadioGroup group;
    TextView desc;
    View isMustInputTip;

    /**
     * Next radio id to hand out; it starts at 0 and goes up by one per option, so each radio's id
     * equals its position in the prompt list.
     */
    int mIndex = 0;
    /**
     * Every created radio in prompt order, filled row by row in getRadioOneLine; its index matches
     * the prompt index and the radio id.
     */
    List<RadioButton> allRadioBtn;

    public FormRadioButton(Context context) {
        super(context);
    }

    int radioGroupWidth;

    private void buildViewAfterParentDraw() {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Each build starts a fresh row with the full width of the group.
        _remainingWidth = radioGroupWidth;

        int measuredValue;

        List<RadioButton> radioButtons = new ArrayList<>();

        // Wrap radio buttons onto a new line once the remaining width is used up
        for (int i = 0; i < formViewVO.getPromptList().size(); i++) {
            RadioButton radio = getRadio(formViewVO.getPromptList().get(i));
            // Width of the radio as measured before it is attached; it is compared against the
            // space left in the current row.
            measuredValue = measureView(radio)[0];
            // Example: a group 600 px wide with radios 250, 250 and 200 wide puts the first two in
            // one row, leaving 100 px, then sees 200 > 100, closes that row and starts a new one
            // with 600 px.
            if (measuredValue > _remainingWidth) {
                group.addView(getRadioOneLine(radioButtons), params);
                _remainingWidth = radioGroupWidth;
                radioButtons.clear();
            }
            radioButtons.add(radio);
            _remainingWidth -= measuredValue;
        }
        // Adds the last row, which the loop never closes on its own.
        if (radioButtons.size() != 0) {
            group.addView(getRadioOneLine(radioButtons), params);
        }

        initFormFiled();
    }

    private RadioButton getRadio(FormReferenceVO vo) {
        // The Holo Light wrapper styles the radio without changing the host's theme, and zero
        // padding keeps rows tight so the measured widths add up.
        RadioButton radioButton = new RadioButton(new ContextThemeWrapper(getContext(), android.R.style.Theme_Holo_Light));
        radioButton.setPadding(0, 0, 0, 0);
        radioButton.setText(vo.getValue());
        radioButton.setId(mIndex++);
        return radioButton;
    }

    private View getRadioOneLine(List<RadioButton> radioButtons) {
        LinearLayout lineLayout = new LinearLayout(getContext());
        lineLayout.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        for (RadioButton radioButton : radioButtons) {
            lineLayout.addView(radioButton, params);
            allRadioBtn.add(radioButton);
        }

        return lineLayout;
    }

    @Override
    public String getFieldDisplayValue() {
        // -1 means nothing is checked; otherwise the checked id is used directly as the prompt
        // index, which holds because ids follow prompt order.
        return group.getCheckedRadioButtonId() == -1 ? "" : formViewVO.getPromptList().get(group.getCheckedRadioButtonId()).getValue();
    }

    @Override
    public String getFieldValue() {
        return group.getCheckedRadioButtonId() == -1 ? "" : formViewVO.getPromptList().get(group.getCheckedRadioButtonId()).getKey();
    }

    @Override
    public void init(Context context) {
        super.init(context);
        allRadioBtn = new ArrayList<>();
        View radioView = LayoutInflater.from(context).inflate(R.layout.form_view_radio, null);
        group = (MultiRowsRadioGroup) radioView.findViewById(R.id.group);
        desc = (TextView) radioView.findViewById(R.id.content_desc);
        isMustInputTip = radioView.findViewById(R.id.is_must_input_tip);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        params.setMargins(0, 0, 0, ScreenUtils.dpToPxRounded(10));

        addView(radioView, params);

        // Build the radio lines once the group's width is known
        group.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so the rows are built once; later layout passes
                // would otherwise add a second set of radios.
                group.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                radioGroupWidth = group.getWidth();
                FormRadioButton.this.buildViewAfterParentDraw();
            }
        });

    }

    int _remainingWidth;

    @Override
    public void onBuildView(FormViewVO vo) {
        desc.setText(vo.getColumnDesc());
    }

    @Override
    public void setMustInputStatus() {
        isMustInputTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void setViewReadOnly() {
        for (int i = 0; i < allRadioBtn.size(); i++) {
            allRadioBtn.get(i).setEnabled(false);
        }
    }

    @Override
    public void showDefaultValue() {
        // Finds the prompt whose key matches the default value; -1 means none matches.
        int defaultCheckedIndex = getReferenceIndexByKey(formViewVO.getDefaultValue(), formViewVO.getPromptList());
        if (defaultCheckedIndex != -1) {
            group.check(defaultCheckedIndex);
            // Uses the same index for group.check and allRadioBtn, because a radio's id and its
            // list position are both its prompt index.
            allRadioBtn.get(defaultCheckedIndex).setTextColor(Color.BLACK);
        } else {
            // With no matching default, every radio is cleared, so an earlier check does not
            // remain.
            for (RadioButton radio : allRadioBtn) {
                radio.setChecked(false);
            }
        }
    }
}
