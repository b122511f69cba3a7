/*
 * Hosts the service hall as a lazily loaded tab. It swaps a ServiceHallFragment into its container
 * the first time it has a view and is visible, and again after a park switch marks it stale.
 * needsLoad prevents repeat loads: showServiceList clears it and the StringPairHolder event sets
 * it. Whichever of onCreateView and setUserVisibleHint first sees a visible fragment with a view
 * performs the load.
 */
package cn.telvobex.feparks.function.perhomev4;

import android.app.FragmentTransaction;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ServiceBaseBinding;
import cn.telvobex.feparks.function.homepage2.ServiceHallFragment;
import cn.telvobex.feparks.model.holder.StringPairHolder;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.utils.PageStatistics;

import de.greenrobot.event.EventBus;

public class ServiceFragment extends BaseFragment {

    private ServiceBaseBinding binding;
    /**
     * True until the hall has been placed; the park-switch event sets it again.
     */
    private boolean needsLoad = true;

    public static ServiceFragment newInstance() {
        return new ServiceFragment();
    }

    private void showServiceList(){
        needsLoad = false;
        // Uses the activity's platform FragmentManager; replace swaps out any earlier hall, so
        // each load installs a fresh instance.
        FragmentTransaction ft = getActivity().getFragmentManager().beginTransaction();
        ft.replace(R.id.service_fragment_container, ServiceHallFragment.newInstance());
        ft.commit();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.per_service_main_fragment, container, false);
        EventBus.getDefault().register(this);
        if (needsLoad && getUserVisibleHint()) showServiceList();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // Cleared so that setUserVisibleHint cannot load while there is no view.
        binding = null;
        super.onDestroyView();
    }

    /**
     * 切换园区使用
     *
     * @param event
     */
    public void onEventMainThread(StringPairHolder event) {
        // Nothing reloads now; the hall is replaced the next time the tab becomes visible with a
        // view.
        needsLoad = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The binding check covers a hint that arrives before the view exists; onCreateView then
        // performs the load.
        if (needsLoad&&isVisibleToUser&&binding != null)showServiceList();
        if (isVisibleToUser)
            PageStatistics.recordPage(getActivity(), getClass().getSimpleName());
    }
}
