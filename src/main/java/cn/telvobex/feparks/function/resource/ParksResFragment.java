/*
 * Loads the park venue list for one day and adjusts each venue's time slots before ResAdapter
 * shows them. Taps open ResDetailActivity. onPreCreateView copies the arguments into fields, and
 * createListRequest and parseList then read those fields. A prepared request is reused as it is;
 * otherwise a request is built from the day and type. parseList marks slots that have already
 * ended today and picks the slot that each row's horizontal list scrolls to. An EventBus
 * subscription lets other code scroll this page back to the top by posting a TextHolder whose text
 * equals this fragment's day.
 */
package cn.telvobex.feparks.function.resource;

import android.os.Bundle;

import cn.telvobex.feparks.function.resource.adapter.ResAdapter;
import cn.telvobex.feparks.function.resource.schedule.SlotFinder;
import cn.telvobex.feparks.model.holder.TextHolder;
import cn.telvobex.feparks.model.protocol.resource.ParksResourcesListRequest;
import cn.telvobex.feparks.model.protocol.resource.ParksResourcesListResponse;
import cn.telvobex.feparks.model.vo.ResOrderVO;
import cn.telvobex.feparks.model.vo.ResVO;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * One day's park venues, each with a horizontal row of time slots. Built either from a prepared
 * request or from a day and type alone (the two newInstance overloads).
 */
public class ParksResFragment extends BaseRecyclerFragment implements ResAdapter.ResItemListener {

    private String type;
    private String day;

    private String fromTime;

    private ParksResourcesListRequest request;

    public static ParksResFragment newInstance(ParksResourcesListRequest request, String fromTime) {
        ParksResFragment resourceFragment = new ParksResFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("PARAM_REQUEST", request);
        bundle.putString("PARAM_FROM_TIME", fromTime);
        // The request's day is also stored under PRAM_DAY so the today checks in markExpiredOrders
        // and parseList work for this variant. No type is stored because the request is reused
        // whole.
        bundle.putString("PRAM_DAY", request.getDay());
        resourceFragment.setArguments(bundle);
        return resourceFragment;
    }

    public static ParksResFragment newInstance(String day, String type) {
        ParksResFragment resourceFragment = new ParksResFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PRAM_DAY", day);
        bundle.putString("PARAM_TYPE", type);
        resourceFragment.setArguments(bundle);
        return resourceFragment;
    }

    /**
     * Runs only when day equals today. Every slot whose day plus end time, read as yyyy-MM-dd
     * HH:mm, is before now gets status 3. For example, if the current time is 10:15, a slot ending
     * at 10:00 is set to 3 and one ending at 11:00 keeps its status. Venues without a slot list
     * are skipped, and other days are left untouched.
     */
    private void markExpiredOrders(List<ResVO> responseList) {
        if (DateUtils.getToday().equals(day)) {
            for (ResVO venueRes : responseList) {
                if (venueRes.getOfficetime() != null) {
                    List<ResOrderVO> orders = venueRes.getOfficetime();
                    String now = DateUtils.getNow();
                    for (ResOrderVO order : orders) {
                        if (DateUtils.isBefore(day + " " + order.getEndtime(), now, "yyyy-MM-dd HH:mm")) {
                            order.setStatus(3);
                        }
                    }
                }
            }
        }
    }

    @Override
    public List parseList(Response response) {
        List<ResVO> responseList = ((ParksResourcesListResponse) response).getParksReourcesList();
        markExpiredOrders(responseList);
        // With a prepared request and a start time, each row scrolls to the slot SlotFinder finds
        // for that time. Otherwise, only on today, rows scroll to the slot found for the current
        // time. On any other day the venues' scroll positions are not set here.
        if (request != null && StringUtils.isNotEmpty(fromTime)) {
            for (ResVO venueRes : responseList) {
                venueRes.setScrollPosition(SlotFinder.findStartSlot(venueRes, fromTime));
            }
        } else if (DateUtils.getToday().equals(day)) {
            for (ResVO venueRes : responseList) {
                venueRes.setScrollPosition(SlotFinder.findEndSlot(venueRes, DateUtils.getCurrentTime()));
            }
        }

        return responseList;
    }

    @Override
    public void onItemClick(ResVO venueRes) {
        // Passes -1 where onItemPositionClick passes the tapped slot's index.
        startActivity(ResDetailActivity.createIntent(getActivity(), venueRes, day, -1));
    }

    @Override
    public void onItemPositionClick(ResVO resVO, int position) {
        startActivity(ResDetailActivity.createIntent(getActivity(), resVO, day, position));
    }

    @Override
    public Request createListRequest() {
        // A prepared request takes precedence, so its own day and type are used as they are.
        if (this.request != null) {
            return request;
        }
        ParksResourcesListRequest parksResourcesListRequest = new ParksResourcesListRequest();
        parksResourcesListRequest.setDay(day);
        parksResourcesListRequest.setType(type);
        return parksResourcesListRequest;
    }

    @Override
    public Class<? extends Response> getListResponseClass() {
        return ParksResourcesListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        ResAdapter adapter = new ResAdapter(getActivity());
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected void onPreCreateView() {
        super.onPreCreateView();
        type = getArguments().getString("PARAM_TYPE");
        day = getArguments().getString("PRAM_DAY");
        // Either request or type is null, depending on which newInstance built the fragment.
        // fromTime is set only by the request variant.
        request = getArguments().getParcelable("PARAM_REQUEST");
        fromTime = getArguments().getString("PARAM_FROM_TIME");
        // With greenrobot EventBus, the MainThread suffix on onEventMainThread means TextHolder
        // events are delivered on the UI thread.
        EventBus.getDefault().register(this);
    }

    public void onEventMainThread(TextHolder holder) {
        // Several day pages can be registered at once, so only the page whose day matches the
        // posted text resets.
        if (holder.getText().equals(day)) {
            resetToTop();
        }
    }

}
