/*
 * A RadioGroup that keeps a single selection even when its RadioButtons sit inside nested row
 * layouts rather than being direct children. When a ViewGroup is added directly to the group, its
 * RadioButtons at any depth are collected and given ids if they lack one. Each also gets a
 * checked-change listener that routes checks through check, and removing that child detaches the
 * listeners again. The checking flag turns calls to check made during super.check into no-ops.
 */
package cn.telvobex.support.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.Iterator;

public class MultiRowsRadioGroup extends RadioGroup {

    private boolean checking = false;

    public MultiRowsRadioGroup(Context context) {
        super(context);
        setupHierarchyListener();
    }

    public MultiRowsRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupHierarchyListener();
    }

    // get the RadioButtons under the ViewGroup
    private ArrayList<RadioButton> getRadioButtons(ViewGroup viewGroup) {
        ArrayList<RadioButton> radioButtons;
        // A null group yields an empty list, so callers can iterate without a null check.
        if (viewGroup == null) {
            radioButtons = new ArrayList<RadioButton>();
        } else {
            radioButtons = new ArrayList<RadioButton>();
            collectRadioButtons(viewGroup, radioButtons);
        }
        return radioButtons;
    }

    /**
     * Monitor the child view change of the ViewGroup.
     */
    private void setupHierarchyListener() {
        this.setOnHierarchyChangeListener(new MultiRowsRadioGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Only ViewGroups added directly to this group are scanned. Buttons added later
                // inside a row that is already attached are not picked up here.
                if (parent == MultiRowsRadioGroup.this && child instanceof ViewGroup) {
                    ArrayList<RadioButton> radioButtons = getRadioButtons((ViewGroup) child);
                    Iterator<RadioButton> iterator = radioButtons.iterator();
                    while (iterator.hasNext()) {
                        RadioButton radioButton = iterator.next();
                        int id = radioButton.getId();
                        // Give the button an ID if it has none.
                        if (id == View.NO_ID) {
                            // generateViewId needs API 17. Older versions fall back to the
                            // button's hash code, which is not compared against other ids.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                id = View.generateViewId();
                            } else {
                                id = radioButton.hashCode();
                            }
                            radioButton.setId(id);
                        }
                        // A button that was already checked before being added becomes the group's
                        // selection. If several are checked, the last one scanned wins.
                        if (radioButton.isChecked()) {
                            check(id);
                        }
                        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    // The listener is detached around check so that the
                                    // setChecked(true) done by the group does not call back into
                                    // it, then it is reattached. Unchecks are ignored because the
                                    // group's check clears the old button itself.
                                    radioButton.setOnCheckedChangeListener(null);
                                    check(buttonView.getId());
                                    radioButton.setOnCheckedChangeListener(this);
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                if (parent == MultiRowsRadioGroup.this && child instanceof ViewGroup) {
                    ArrayList<RadioButton> radioButtons = getRadioButtons((ViewGroup) child);
                    Iterator<RadioButton> iterator = radioButtons.iterator();
                    while (iterator.hasNext()) {
                        RadioButton radioButton = iterator.next();
                        // Clearing the listeners stops removed buttons from changing this group's
                        // selection.
                        radioButton.setOnCheckedChangeListener(null);
                    }
                }
            }
        });
    }

    /**
     * Collect all child RadioButtons of the ViewGroup.
     */
    private void collectRadioButtons(ViewGroup viewGroup, ArrayList<RadioButton> radioButtons) {
        // Depth-first walk in child order. The walk does not descend into RadioButtons, and views
        // that are neither buttons nor groups are skipped.
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof RadioButton) {
                radioButtons.add((RadioButton) child);
            } else if (child instanceof ViewGroup) {
                collectRadioButtons((ViewGroup) child, radioButtons);
            }
        }
    }

    @Override
    public void check(int id) {

        // While super.check is running, any nested call returns without effect, and its id is
        // dropped. This stops a listener triggered by the superclass from recursing.
        if (!checking) {
            checking = true;
            super.check(id);
            checking = false;
        }
    }
}
