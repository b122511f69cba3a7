/*
 * Lists the complaints the user has sent. The request, response class, list field and adapter are
 * supplied to BaseRecyclerFragment, which does the loading and paging. It also listens on
 * EventBus, so that a complaint sent from the form tab brings this list back to the top.
 */
package cn.telvobex.feparks.function.property;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.property.adapter.ComplaintAdapter;
import cn.telvobex.feparks.model.holder.DelayedEvent;
import cn.telvobex.feparks.model.protocol.ComplaintListRequest;
import cn.telvobex.feparks.model.protocol.ComplaintListResponse;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 我的投诉: the complaints and suggestions the user has sent, with the property's replies.
 */
public class ComplaintListFragment extends BaseRecyclerFragment {

    public static ComplaintListFragment newInstance() {
        return new ComplaintListFragment();
    }

    @Override
    public Request createListRequest() {
        return new ComplaintListRequest();
    }

    @Override
    public Class<? extends Response> getListResponseClass() {
        return ComplaintListResponse.class;
    }

    @Override
    public List parseList(Response response) {
        // Pulls the rows from the response. The base fragment calls this for each page it loads.
        return ((ComplaintListResponse) response).getComplaintList();
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        return new ComplaintAdapter(getActivity());
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        setListBackground(R.color.activity_background);
        // Registered once the view is ready, so the event handler can touch the list.
        EventBus.getDefault().register(this);
    }

    /**
     * Value 1 is what ComplaintPublishFragment posts after a successful upload.
     */
    public void onEventMainThread(DelayedEvent event) {
        // Other values of the shared DelayedEvent are ignored. Value 1 resets the list to the top
        // so the new complaint can be seen.
        if (event.getValue() == 1) {
            resetToTop();
        }
    }
}
