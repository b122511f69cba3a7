/*
 * Lists the user's bus orders by filling in the hooks of BaseRecyclerViewActivity.
 * createListRequest supplies a BusOrderListRequest, getResponseClass names BusOrderListResponse
 * for parsing, and parseItems takes the order list out of it. Tapping a ticket opens a timetable
 * dialog for that ticket's flight. onCreate registers with the EventBus, and a DelayedEvent with
 * value 6 scrolls the list to the top and reloads it.
 */
package cn.telvobex.feparks.function.bus;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.bus.adapter.BusTicketAdapter;
import cn.telvobex.feparks.function.bus.dialog.TimeTableDialog;
import cn.telvobex.feparks.model.holder.DelayedEvent;
import cn.telvobex.feparks.model.protocol.bus.BusOrderListRequest;
import cn.telvobex.feparks.model.protocol.bus.BusOrderListResponse;
import cn.telvobex.feparks.model.vo.bus.BusFlightVO;
import cn.telvobex.feparks.model.vo.bus.BusTicketVO;
import cn.telvobex.support.callback.ClickCallback;
import cn.telvobex.support.component.BaseRecyclerViewActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MyTicketListActivity extends BaseRecyclerViewActivity {

    private BusTicketAdapter ticketAdapter;

    @Override
    public List parseItems(Response response) {
        // The cast depends on getResponseClass naming BusOrderListResponse.
        return ((BusOrderListResponse) response).getOrderList();
    }

    public void showTicketDialog(BusFlightVO busFlight) {
        // The dialog is shown on the activity's fragment manager under the tag "dialog".
        TimeTableDialog.newInstance(busFlight, false, true).show(getFragmentManager(), "dialog");
    }

    @Override
    public Request createListRequest() {
        return new BusOrderListRequest();
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return BusOrderListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        // The adapter takes two handlers. The view click listener opens the timetable dialog, and
        // the ClickCallback has an empty body.
        ticketAdapter = new BusTicketAdapter(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter tags each clicked view with its BusTicketVO. The dialog gets a flight
                // built only from line_id and bc_id.
                BusTicketVO order = (BusTicketVO) v.getTag();
                BusFlightVO busFlightVO = new BusFlightVO();
                busFlightVO.setLine_id(order.getLine_id());
                busFlightVO.setId(order.getBc_id());
                showTicketDialog(busFlightVO);
            }
        }, new ClickCallback<BusTicketVO>() {
            @Override
            public void onClick(BusTicketVO ticket) {

            }
        });
        return ticketAdapter;
    }

    @Override
    public void onBackPressed() {
        // Back first pops an entry off the fragment back stack, and finishes the activity only
        // when that stack is empty.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("我的车票");
        setStatusBarColor(Color.argb(0xff, 0x7a, 0xdc, 0xdd));
        setToolbarBackgroundColor(Color.argb(0xff, 0x7a, 0xdc, 0xdd));
        setToolbarTitleColor(Color.argb(0xff, 0xff, 0xff, 0xff));
        setBackKeyColor(Color.argb(0xff, 0xff, 0xff, 0xff));
        binding.toolbarLayout.findViewById(R.id.toolbar_divider).setVisibility(View.GONE);
        // Registration lets onEventMainThread receive DelayedEvent posts on the main thread.
        EventBus.getDefault().register(this);
    }

    public void onEventMainThread(DelayedEvent event) {
        // Any other event value is ignored.
        if (event.getValue() == 6) {
            scrollToTopAndRefresh();
        }
    }

}
