/*
 * Lists visiting appointments in a recycler with VisitingAdapter rows, making one fresh request
 * per load. While its view exists the fragment is registered on EventBus, so a DelayedEvent posted
 * by the publish form can send the list back to the top.
 */
package cn.telvobex.feparks.function.service;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.service.adapter.VisitingAdapter;
import cn.telvobex.feparks.model.holder.DelayedEvent;
import cn.telvobex.feparks.model.protocol.service.VisitingAppointmentListRequest;
import cn.telvobex.feparks.model.protocol.service.VisitingAppointmentListResponse;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

public class VisitingAppointmentListFragment extends BaseRecyclerFragment {
    public static VisitingAppointmentListFragment newInstance() {
        return new VisitingAppointmentListFragment();
    }

    @Override
    public List parseList(Response response) {
        return ((VisitingAppointmentListResponse) response).getVisitingAppointmentList();
    }

    @Override
    public Request createListRequest() {
        // A fresh request with no parameters is made each time the base class asks for one.
        return new VisitingAppointmentListRequest();
    }

    @Override
    public Class<? extends Response> getListResponseClass() {
        return VisitingAppointmentListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        return new VisitingAdapter(getActivity());
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // Registration is tied to the view. It happens here and is paired with the unregister in
        // onDestroyView, so events are only handled while a view exists.
        setListBackground(R.color.activity_background);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the superclass tears the view down keeps resetToTop from being
        // reached during teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Only value 4, the one VisitingAppointmentPublishFragment posts after a successful upload,
     * scrolls back to the top. Other values, such as 3 from ReleaseGoodsPublishFragment, are ignored.
     */
    public void onEventMainThread(DelayedEvent event) {
        if (event.getValue() == 4) {
            resetToTop();
        }
    }
}
