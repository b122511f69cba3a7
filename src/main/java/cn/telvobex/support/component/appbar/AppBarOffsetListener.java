/*
 * Reduces AppBarLayout offset callbacks to state changes: each offset is classified, and the
 * abstract overload runs only when the state differs from the last one seen.
 */
package cn.telvobex.support.component.appbar;

import android.support.design.widget.AppBarLayout;

/**
 * Reports the app bar's state (expanded, collapsed or in between) when it changes, instead of
 * every offset.
 */
public abstract class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public enum AppBarState {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first offset that is in between reports nothing.
     */
    private AppBarState currentState = AppBarState.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        AppBarState state;
        // An offset of 0 is fully expanded; a magnitude at least the total scroll range, such as
        // -300 with a range of 300, is collapsed.
        if (verticalOffset == 0) {
            state = AppBarState.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = AppBarState.COLLAPSED;
        } else {
            state = AppBarState.IDLE;
        }
        if (state != currentState) {
            currentState = state;
            onOffsetChanged(appBarLayout, state);
        }
    }

    public abstract void onOffsetChanged(AppBarLayout appBarLayout, AppBarState state);
}
