/*
 * Mutable state for one item: a position, an Intent, a View and two flags that stay false until
 * set. isDelete and isAdd read the same fields as isEnabled and isSelected, so calls to setEnabled
 * and setSelected also decide those two answers.
 */
package cn.telvobex.feparks.model.holder;

import android.content.Intent;
import android.view.View;

public class ItemState {
    private int position;
    private Intent intent;
    private View view;
    private boolean isSelected = false;
    private boolean isEnabled = false;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    /** A delete tap is posted marked enabled. */
    public boolean isDelete() {
        return isEnabled;
    }

    /** The add-photo tap is posted marked selected. */
    public boolean isAdd() {
        return isSelected;
    }

    public View getView() {
        return view;
    }
}
