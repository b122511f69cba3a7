// Stand-in for support-v13's FragmentStatePagerAdapter (com.android.support:support-v13 is not
// served): pages through framework android.app.Fragment pages, removing a page's fragment when it
// leaves the screen and keeping only its saved state, which the page gets back when it returns.
package android.support.v13.app;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class FragmentStatePagerAdapter extends BaseFragmentPagerAdapter {
    private final ArrayList<Fragment.SavedState> savedStates = new ArrayList<>();
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public FragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (position < fragments.size() && fragments.get(position) != null) return fragments.get(position);
        if (transaction == null) transaction = fragmentManager.beginTransaction();
        Fragment fragment = getItem(position);
        if (position < savedStates.size() && savedStates.get(position) != null) {
            fragment.setInitialSavedState(savedStates.get(position));
        }
        while (fragments.size() <= position) fragments.add(null);
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        fragments.set(position, fragment);
        transaction.add(container.getId(), fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (transaction == null) transaction = fragmentManager.beginTransaction();
        while (savedStates.size() <= position) savedStates.add(null);
        savedStates.set(position, fragment.isAdded() ? fragmentManager.saveFragmentInstanceState(fragment) : null);
        if (position < fragments.size()) fragments.set(position, null);
        transaction.remove(fragment);
    }

    @Override
    public Parcelable saveState() {
        // This stub always builds a Bundle and always puts a "states" array, even an empty one;
        // support-v13's FragmentStatePagerAdapter puts "states" only when saved states exist and
        // returns null when it has neither saved states nor added fragments.
        Bundle state = new Bundle();
        state.putParcelableArray("states", savedStates.toArray(new Fragment.SavedState[0]));
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.isAdded()) fragmentManager.putFragment(state, "f" + i, fragment);
        }
        return state;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state == null) return;
        Bundle bundle = (Bundle) state;
        bundle.setClassLoader(loader);
        savedStates.clear();
        fragments.clear();
        Parcelable[] states = bundle.getParcelableArray("states");
        if (states != null) for (Parcelable s : states) savedStates.add((Fragment.SavedState) s);
        for (String key : bundle.keySet()) {
            if (!key.startsWith("f")) continue;
            int index = Integer.parseInt(key.substring(1));
            Fragment fragment = fragmentManager.getFragment(bundle, key);
            if (fragment == null) continue;
            while (fragments.size() <= index) fragments.add(null);
            fragment.setMenuVisibility(false);
            fragments.set(index, fragment);
        }
    }
}
