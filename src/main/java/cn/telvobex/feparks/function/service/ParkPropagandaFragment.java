/*
 * Shows the paged list of park publicity posts and scrolls back to the top after a new post is
 * published. It registers with EventBus once its view is ready and unregisters when the view is
 * destroyed, so events arrive only while a list is on screen. PublicityAddFragment posts a
 * DelayedEvent with value 2 half a second after its upload response, and this fragment acts on
 * that value alone.
 */
package cn.telvobex.feparks.function.service;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.service.adapter.PublicityAdapter;
import cn.telvobex.feparks.model.holder.DelayedEvent;
import cn.telvobex.feparks.model.protocol.service.ParkPropagandaListRequest;
import cn.telvobex.feparks.model.protocol.service.ParkPropagandaListResponse;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ParkPropagandaFragment extends BaseRecyclerFragment {

    public static ParkPropagandaFragment newInstance() {
        return new ParkPropagandaFragment();
    }

    @Override
    public List parseList(Response response) {
        ParkPropagandaListResponse listResponse = (ParkPropagandaListResponse) response;
        return listResponse.getParkPropagandaList();
    }

    @Override
    public Request createListRequest() {
        return new ParkPropagandaListRequest();
    }

    @Override
    public Class<? extends Response> getListResponseClass() {
        return ParkPropagandaListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        return new PublicityAdapter(getActivity());
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        setListBackground(R.color.service_bg);
        // Registering here, rather than in onCreate, means resetToTop always has a list view to
        // scroll.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super.onDestroyView stops events from reaching a fragment whose
        // view is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void onEventMainThread(DelayedEvent event) {
        // Only 2 is handled here; ReleaseGoodsFragment answers 3 and VisitingMainActivity answers
        // 4.
        if (event.getValue() == 2) {
            resetToTop();
        }
    }
}
