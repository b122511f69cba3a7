/*
 * Inflates the home_publish_fragment layout through data binding and returns its root as the
 * fragment's view. newInstance builds the fragment with no arguments, and the binding is kept
 * without any data or listeners set on it.
 */
package cn.telvobex.feparks.function.personalhome;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PlaceholderBinding;
import cn.telvobex.support.component.BaseFragment;

public class HomePublishFragment extends BaseFragment {

    private PlaceholderBinding binding;

    public static HomePublishFragment newInstance() {
        return new HomePublishFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.home_publish_fragment, container, false);
        return binding.getRoot();
    }

}
