/*
 * Hosts the topic square as a lazily loaded tab. It swaps a TopicSquareFragment into its container
 * when it first has a view and is visible, and again after a park switch sets needsLoad. Either
 * onCreateView or setUserVisibleHint performs the load, whichever sees both conditions first. A
 * static list of square types is kept here through a setter and getter, shared by every instance.
 */
package cn.telvobex.feparks.function.perhomev4;

import android.app.FragmentTransaction;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AbstractToolbarBinding;
import cn.telvobex.feparks.model.holder.StringPairHolder;
import cn.telvobex.feparks.model.vo.square.SquareTypeVO;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.utils.PageStatistics;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class TopicFragment extends BaseFragment {

    private AbstractToolbarBinding binding;
    /**
     * True until the topic square has been placed; the park-switch event sets it again.
     */
    private boolean needsLoad = true;

    public static TopicFragment newInstance() {
        return new TopicFragment();
    }

    /**
     * Static, so one list is shared by every instance; it stays null until setSquareTypes is
     * called.
     */
    public static ArrayList<SquareTypeVO> squareTypes;

    public static void setSquareTypes(ArrayList<SquareTypeVO> types){
        squareTypes = types;
    }
    public static ArrayList<SquareTypeVO> getSquareTypes(){
        return squareTypes;
    }

    private void showTopicList(){
        needsLoad = false;
        FragmentTransaction ft = getActivity().getFragmentManager().beginTransaction();
        // Uses the activity's platform FragmentManager; replace drops any earlier square, so each
        // load installs a fresh instance.
        ft.replace(R.id.fragment_container, TopicSquareFragment.newInstance());
        ft.commit();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.per_topic_main, container, false);
        EventBus.getDefault().register(this);
        if (needsLoad && getUserVisibleHint()) showTopicList();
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
        // Does not reload immediately; the next visible moment with a view replaces the square.
        needsLoad = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The binding check covers a hint that arrives before onCreateView; onCreateView then
        // loads.
        if (needsLoad&&isVisibleToUser&&binding != null)showTopicList();
        if (isVisibleToUser)
            PageStatistics.recordPage(getActivity(), getClass().getSimpleName());
    }
}
