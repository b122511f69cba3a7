/*
 * Lists the user's bus tickets of one ticket type and handles actions on each ticket. Tapping a
 * ticket opens a live map when it has a map URL, and otherwise a timetable for its flight. The
 * more-actions callback offers refund or change plus transfer, but only for tickets with status
 * "0". Refund and transfer send requests: on success a DelayedEvent with value 6 is posted over
 * EventBus, and registered instances showing ticket types "0" or "1" reload. On failure the
 * matching input dialog is reopened, prefilled from refundReason or transferUser.
 */
package cn.telvobex.feparks.function.bus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.telvobex.feparks.function.bus.adapter.BusTicketAdapter;
import cn.telvobex.feparks.function.bus.dialog.RefundDialog;
import cn.telvobex.feparks.function.bus.dialog.TimeTableDialog;
import cn.telvobex.feparks.function.bus.dialog.TransferDialog;
import cn.telvobex.feparks.model.holder.DelayedEvent;
import cn.telvobex.feparks.model.protocol.bus.BusNewTicketListRequest;
import cn.telvobex.feparks.model.protocol.bus.BusNewTicketListResponse;
import cn.telvobex.feparks.model.protocol.bus.RefundTicketRequest;
import cn.telvobex.feparks.model.protocol.bus.TransferTicketRequest;
import cn.telvobex.feparks.model.vo.bus.BusFlightVO;
import cn.telvobex.feparks.model.vo.bus.BusTicketVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.callback.ClickCallback;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.dialog.ListDialog;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class BusTicketFragment extends BaseRecyclerFragment {

    /**
     * Static and shared by every instance. confirmRefund treats the last entry as the free-text
     * reason by its position, so the order of these entries matters.
     */
    private static List<String> refundReasons = new ArrayList<>();
    static {
        refundReasons.add("手滑了~点错了");
        refundReasons.add("临时有事，无法乘坐");
        refundReasons.add("其他原因");
    }
    private BusTicketAdapter ticketAdapter;
    private String ticketType;

    /**
     * Last username entered, passed back into TransferDialog so a failed transfer reopens it
     * prefilled.
     */
    private String transferUser;
    /**
     * Null when a preset reason was picked and holds typed text otherwise; onRequestError reopens
     * the refund dialog only when it is non-empty.
     */
    private String refundReason;

    public static BusTicketFragment newInstance(String ticketType) {
        Bundle args = new Bundle();
        args.putString("PARAM_1", ticketType);
        BusTicketFragment fragment = new BusTicketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        ticketAdapter = new BusTicketAdapter(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the row's BusTicketVO. Without a map URL, a BusFlightVO carrying
                // only the line id and flight id is built for the timetable dialog.
                BusTicketVO ticketVO = (BusTicketVO) v.getTag();
                if (StringUtils.isNotEmpty(ticketVO.getMap_location_url())) {
                    startActivity(RealLocationByMapActivity.newMapIntent(getActivity(), ticketVO.getMap_location_url(), "实时地图"));
                } else {
                    BusFlightVO flight = new BusFlightVO();
                    flight.setLine_id(ticketVO.getLine_id());
                    flight.setId(ticketVO.getBc_id());
                    showFlightDialog(flight);
                }
            }

        }, new ClickCallback<BusTicketVO>() {
            @Override
            public void onClick(BusTicketVO baseTicketVO) {
                // Tickets with any other status get no action menu.
                if ("0".equals(baseTicketVO.getStatus())) {
                    showMoreActions(baseTicketVO);
                }
            }
        });
        return ticketAdapter;
    }

    private void showMoreActions(final BusTicketVO ticketVO) {
        final List<String> actions = new ArrayList<>();
        // Free tickets (is_free "1") can be refunded, and all others can be changed instead;
        // transfer is offered for every ticket.
        if ("1".equals(ticketVO.getIs_free())) {
            actions.add("退票");
        } else {
            actions.add("改签");
        }
        actions.add("转让");
        ListDialog dialog = new ListDialog(getActivity());
        dialog.show("更多操作", actions);
        dialog.setListener(new ListDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(int position, String title) {
                // Dispatch compares titles, so these strings must match the ones added to actions
                // above.
                if ("退票".equals(title)) {
                    confirmRefund(ticketVO.getId());
                } else if ("改签".equals(title)) {
                    changeTicket(ticketVO);
                } else if ("转让".equals(title)) {
                    showTransferDialog(ticketVO.getId());
                }
            }
        });
    }

    private void changeTicket(BusTicketVO ticketVO) {
        // is_change "1" marks a ticket already changed once, and it only gets a toast; otherwise
        // the change screen opens with request code 0.
        if ("1".equals(ticketVO.getIs_change())) {
            ToastUtils.showToast("一张车票只能改签一次");
        } else {
            startActivityForResultSuper(BusOrderMainActivity.createChangeIntent(getActivity(), ticketVO), 0);
        }
    }

    private void confirmRefund(final String ticketId) {
        ListDialog dialog = new ListDialog(getActivity());
        dialog.show("过多的退票记录会影响您的乘车信用，是否退票？", refundReasons);
        dialog.setListener(new ListDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(int position, String title) {
                // Position 2, the last reason, opens the free-text RefundDialog. Positions 0 and 1
                // send the preset title as the reason and clear refundReason, so a failed refund
                // does not reopen the text dialog.
                if (position == refundReasons.size() - 1) {
                    showRefundDialog(ticketId);
                } else {
                    refundReason = null;
                    refundTicket(title, ticketId);
                }
            }
        });
    }

    public void showRefundDialog(final String ticketId) {
        // Prefilled with the previous typed reason, which matters when it reopens after an error.
        RefundDialog dialog = RefundDialog.newInstance(refundReason);
        dialog.setListener(new RefundDialog.RefundReasonListener() {
            @Override
            public void onReasonSubmitted(String reason) {
                refundReason = reason;
                refundTicket(refundReason, ticketId);
            }
        });
        dialog.show(getFragmentManager(), "dialogRefund");
    }

    /**
     * Sends the refund request with the given reason. The reply goes to onResponse or
     * onRequestError.
     */
    private void refundTicket(String reason, String ticketId) {
        RefundTicketRequest request = new RefundTicketRequest();
        request.setRefund_reason(reason);
        request.setTicket_id(ticketId);
        sendRequest(request, Response.class);
        showDefaultLoading();
    }

    public void showTransferDialog(final String ticketId) {
        TransferDialog dialog = TransferDialog.newInstance(transferUser);
        dialog.setListener(new TransferDialog.TransferListener() {
            @Override
            public void onTransfer(String username) {
                transferUser = username;
                transfer(transferUser, ticketId);
            }
        });
        dialog.show(getFragmentManager(), "dialogTransfer");
    }

    private void transfer(String username, String ticketId) {
        TransferTicketRequest request = new TransferTicketRequest();
        request.setUsername(username);
        request.setTicket_id(ticketId);
        sendRequest(request, Response.class);
        showDefaultLoading();
    }

    @Override
    public List parseList(Response response) {
        return ((BusNewTicketListResponse) response).getTicketList();
    }

    @Override
    public Request createListRequest() {
        BusNewTicketListRequest request = new BusNewTicketListRequest();
        request.setType(ticketType);
        return request;
    }

    @Override
    public Class<? extends Response> getListResponseClass() {
        return BusNewTicketListResponse.class;
    }

    public void showFlightDialog(BusFlightVO busFlightVO) {
        TimeTableDialog dialog = TimeTableDialog.newInstance(busFlightVO, false, true);
        dialog.show(getFragmentManager(), "dialog");
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // Only refund and transfer replies are handled here. Value 6 is the event that
        // onEventMainThread reacts to, so other registered ticket lists reload too.
        if (request instanceof TransferTicketRequest || request instanceof RefundTicketRequest) {
            dismissLoading();
            ToastUtils.showToast(response.getErrorMessage());
            de.greenrobot.event.EventBus.getDefault().post(new DelayedEvent(6));
        }
    }

    @Override
    protected void onRequestError(Request request, String errorCode, String ermsg) {
        super.onRequestError(request, errorCode, ermsg);
        // A failed transfer shows the error and reopens the transfer dialog for the same ticket
        // id, prefilled with transferUser.
        if (request instanceof TransferTicketRequest) {
            ToastUtils.showToast(ermsg);
            dismissLoading();
            showTransferDialog(((TransferTicketRequest) request).getTicket_id());
        } else if (request instanceof RefundTicketRequest) {
            ToastUtils.showToast(ermsg);
            dismissLoading();
            // Reopens only when a typed reason exists; a preset-reason failure just shows the
            // error.
            if (StringUtils.isNotEmpty(refundReason))
                showRefundDialog(((RefundTicketRequest) request).getTicket_id());
        }
    }

    @Override
    protected void onPreCreateView() {
        super.onPreCreateView();
        // Requires arguments from newInstance; the type is later sent in createListRequest.
        ticketType = getArguments().getString("PARAM_1");
        setPendingHint(true);
        Log.e("LazyLoad", "LazyLoad=====================");
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // Registration is needed for onEventMainThread to receive the value-6 event posted after
        // refunds and transfers.
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("Test", "onActivityResult>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        // Only RESULT_OK reloads from the top; a cancelled result leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            resetToTop();
        }
    }

    public void onEventMainThread(DelayedEvent event) {
        if (event.getValue() == 6) {
            // Only ticket types "0" and "1" reload on this event; other types ignore it.
            if ("0".equals(ticketType) || "1".equals(ticketType)) {
                resetToTop();
            }
        }
    }
}
