/*
 * Shows the paged list of released goods and scrolls back to the top when a DelayedEvent with
 * value 3 arrives. Like ParkPropagandaFragment, it registers with EventBus once its view is ready
 * and unregisters in onDestroyView, so events arrive only while its list exists. The request,
 * response class, list parser and ReleaseGoodsAdapter are what the base list fragment is given to
 * load and draw rows.
 */
package cn.telvobex.feparks.function.service;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.service.adapter.ReleaseGoodsAdapter;
import cn.telvobex.feparks.model.holder.DelayedEvent;
import cn.telvobex.feparks.model.protocol.service.ReleaseGoodsListRequest;
import cn.telvobex.feparks.model.protocol.service.ReleaseGoodsListResponse;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ReleaseGoodsFragment extends BaseRecyclerFragment {

    public static ReleaseGoodsFragment newInstance() {
        return new ReleaseGoodsFragment();
    }

    @Override
    public List parseList(Response response) {
        ReleaseGoodsListResponse listResponse = (ReleaseGoodsListResponse) response;
        return listResponse.getReleaseGoodsList();
    }

    @Override
    public Request createListRequest() {
        return new ReleaseGoodsListRequest();
    }

    @Override
    public Class<? extends Response> getListResponseClass() {
        return ReleaseGoodsListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        return new ReleaseGoodsAdapter(getActivity());
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        setListBackground(R.color.activity_background);
        // Registering after the view is ready means resetToTop always has a list view to act on.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super.onDestroyView stops events from reaching a fragment whose
        // view is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void onEventMainThread(DelayedEvent event) {
        // Value 2 belongs to ParkPropagandaFragment and 4 to VisitingMainActivity, so only 3 is
        // handled here.
        if (event.getValue() == 3) {
            resetToTop();
        }
    }
}
