/*
 * Lists the tickets of one order, with selectable rows, and lets the user transfer, refund or
 * change the selected tickets. The overrides give the inherited list screen its layout, its list
 * request built from the "PARAM" id, its response type, its parsing, its adapter and the views it
 * needs. Every parsed list response also disables the refund or change button based on the order's
 * is_free flag. Transfer and refund send the selected ids. On success the screen shows the server
 * message, posts DelayedEvent(6) and finishes; on failure it reopens the input dialog with the
 * last value entered. Change opens BusOrderMainActivity for one selected ticket, and when that
 * returns RESULT_OK the list is refreshed.
 */
package cn.telvobex.feparks.function.bus;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TicketListBinding;
import cn.telvobex.feparks.function.bus.adapter.TicketSelectAdapter;
import cn.telvobex.feparks.function.bus.dialog.RefundDialog;
import cn.telvobex.feparks.function.bus.dialog.TransferDialog;
import cn.telvobex.feparks.model.holder.DelayedEvent;
import cn.telvobex.feparks.model.protocol.bus.BusTicketListRequest;
import cn.telvobex.feparks.model.protocol.bus.BusTicketListResponse;
import cn.telvobex.feparks.model.protocol.bus.RefundTicketRequest;
import cn.telvobex.feparks.model.protocol.bus.TransferTicketRequest;
import cn.telvobex.feparks.model.vo.bus.BusTicketVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.CustomRecyclerViewActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.JsonUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.dialog.ListDialog;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TicketDetailActivity extends CustomRecyclerViewActivity {
    private String queryId;
    /**
     * The last free-text refund reason is kept here and passed to RefundDialog.newInstance when
     * the dialog is reopened. Only the free-text path sets it.
     */
    private String refundReason;
    /**
     * The last username entered for a transfer is kept here and passed to
     * TransferDialog.newInstance when the transfer dialog is reopened after a failure.
     */
    private String transferUsername;

    /**
     * The last entry must stay the catch-all option, because the refund click handler opens the
     * free-text dialog for the last position and sends the other entries' text as the reason as it
     * is.
     */
    private static List<String> refundReasons = new ArrayList<>();

    static {
        refundReasons.add("手滑了~点错了");
        refundReasons.add("临时有事，无法乘坐");
        refundReasons.add("其他原因");
    }

    @Override
    protected void initBeforeLayout() {
        super.initBeforeLayout();
        // createListRequest builds its request from queryId, so the id is read here, before the
        // layout and list are set up.
        this.queryId = getIntent().getStringExtra("PARAM");
    }

    @Override
    public int getLayoutId() {
        return R.layout.bus_ticket_detail;
    }

    @Override
    public Request createListRequest() {
        return new BusTicketListRequest(queryId);
    }

    @Override
    public List parseItems(Response response) {
        // This cast holds because getResponseClass names BusTicketListResponse as the response
        // type.
        BusTicketListResponse ticketResponse = (BusTicketListResponse)response;
        // Updating the buttons here means they are updated again on every load or refresh.
        updateActionButtons(ticketResponse);
        return ticketResponse.getTicketList();
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return BusTicketListResponse.class;
    }

    @Override
    public LoadingMaskView getMaskView(final ViewDataBinding parentBinding) {
        return getLoadingMaskView((TicketListBinding)parentBinding);
    }

    public LoadingMaskView getLoadingMaskView(TicketListBinding binding) {
        return binding.loadingMaskView;
    }

    /**
     * Each response disables exactly one button. If is_free is "1", change is disabled; any other
     * value, including null, disables refund. Nothing here enables a button again, so a button
     * stays disabled for the life of the screen once it has been disabled.
     */
    private void updateActionButtons(BusTicketListResponse ticketResponse) {
        if (!"1".equals(ticketResponse.getIs_free())) {
            ((TicketListBinding) binding).cancelBtn.setEnabled(false);
            ((TicketListBinding) binding).cancelBtn.setBackgroundColor(Color.argb(0xff, 0xc2, 0xc0, 0xbf));
        }

        if ("1".equals(ticketResponse.getIs_free())) {
            ((TicketListBinding) binding).changeBtn.setEnabled(false);
            ((TicketListBinding) binding).changeBtn.setBackgroundColor(Color.argb(0xff, 0xc2, 0xc0, 0xbf));
        }
    }

    @Override
    public SwipeRefreshRecyclerView findRecyclerView(final ViewDataBinding parentBinding) {
        TicketListBinding binding = (TicketListBinding)parentBinding;
        return getRecyclerView(binding);
    }

    public SwipeRefreshRecyclerView getRecyclerView(TicketListBinding binding) {
        return binding.listView;
    }

    /**
     * The adapter is assigned in createAdapter. The click handlers, refundTicket and transfer all
     * read the selection from it.
     */
    private TicketSelectAdapter ticketAdapter;

    @Override
    public LoadMoreAdapter createAdapter() {
        ticketAdapter = new TicketSelectAdapter(this, true);
        return ticketAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle("车票清单");
        setStatusBarColor(Color.argb(0xff, 0x7a, 0xdc, 0xdd));
        setToolbarBackgroundColor(Color.argb(0xff, 0x7a, 0xdc, 0xdd));
        setToolbarTitleColor(Color.argb(0xff, 0xff, 0xff, 0xff));
        setBackKeyColor(Color.argb(0xff, 0xff, 0xff, 0xff));
        ((TicketListBinding) binding).toolbarLayout.findViewById(R.id.toolbar_divider).setVisibility(View.GONE);

        // A false "PARAM_1" extra disables all three actions. A missing extra defaults to true,
        // which leaves them enabled.
        if (!getIntent().getBooleanExtra("PARAM_1", true)) {
            ((TicketListBinding) binding).transferBtn.setEnabled(false);
            ((TicketListBinding) binding).transferBtn.setBackgroundColor(Color.argb(0xff, 0xc2, 0xc0, 0xbf));
            ((TicketListBinding) binding).cancelBtn.setEnabled(false);
            ((TicketListBinding) binding).cancelBtn.setBackgroundColor(Color.argb(0xff, 0xc2, 0xc0, 0xbf));
            ((TicketListBinding) binding).changeBtn.setEnabled(false);
            ((TicketListBinding) binding).changeBtn.setBackgroundColor(Color.argb(0xff, 0xc2, 0xc0, 0xbf));
        }

        ((TicketListBinding) binding).transferBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A transfer needs at least one selected ticket; any number above zero is allowed.
                if (ticketAdapter.getSelectedIds().size() > 0) {
                    showTransferDialog();
                } else {
                    ToastUtils.showToast("请选择要转让的车票");
                }
            }
        });

        ((TicketListBinding) binding).changeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A change needs exactly one selected ticket. None and more than one each end with
                // their own toast.
                if (ticketAdapter.getSelectedIds().size() == 0) {
                    ToastUtils.showToast("请选择要改签的车票");
                    return;
                }

                if (ticketAdapter.getSelectedIds().size() > 1) {
                    ToastUtils.showToast("一次只能改签一张车票");
                    return;
                }

                // The get(0) is wrapped, so any failure shows a generic toast instead of crashing.
                try {
                    // is_change "1" marks a ticket that has already been changed, which allows
                    // only one change per ticket.
                    if ("1".equals(ticketAdapter.getSelectedTickets().get(0).getIs_change())) {
                        ToastUtils.showToast("一张车票只能改签一次");
                    } else {
                        // The JSON round trip gives the change screen its own BusTicketVO
                        // instance, separate from the adapter's item. Request code 0 is not
                        // checked on return, because onActivityResult handles any RESULT_OK.
                        startActivityForResult(BusOrderMainActivity.createChangeIntent(TicketDetailActivity.this,
                                JsonUtils.fromJson(JsonUtils.toJson(ticketAdapter.getSelectedTickets().get(0)), BusTicketVO.class)), 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast("改签出错了");
                }
            }
        });

        ((TicketListBinding) binding).cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a preset reason refunds at once with that text. For example, with three
                // reasons, position 0 sends the first reason and position 2 opens the free-text
                // dialog.
                if (ticketAdapter.getSelectedIds().size() > 0) {
                    ListDialog listDialog = new ListDialog(TicketDetailActivity.this);
                    listDialog.show("过多的退票记录会影响您的乘车信用，是否退票？", refundReasons);
                    listDialog.setListener(new ListDialog.ItemSelectListener() {
                        @Override
                        public void onItemSelected(int position, String text) {
                            if (position == refundReasons.size() - 1) {
                                showRefundDialog();
                            } else {
                                refundTicket(text);
                            }
                        }
                    });
                } else {
                    ToastUtils.showToast("请选择车票");
                }
            }
        });
    }

    /**
     * The username is stored before the request is sent, so a failed transfer can reopen this
     * dialog with it.
     */
    public void showTransferDialog() {
        TransferDialog dialog = TransferDialog.newInstance(transferUsername);
        dialog.setListener(new TransferDialog.TransferListener() {
            @Override
            public void onTransfer(String username) {
                transferUsername = username;
                transfer(transferUsername);
            }
        });
        dialog.show(getFragmentManager(), "dialogTransfer");
    }

    /**
     * The reason is stored before the refund is sent, so a failed refund can reopen this dialog
     * with it.
     */
    public void showRefundDialog() {
        RefundDialog dialog = RefundDialog.newInstance(refundReason);
        dialog.setListener(new RefundDialog.RefundReasonListener() {
            @Override
            public void onReasonSubmitted(String text) {
                refundReason = text;
                refundTicket(refundReason);
            }
        });
        dialog.show(getFragmentManager(), "dialogRefund");
    }

    private void refundTicket(String reason) {
        RefundTicketRequest request = new RefundTicketRequest();
        request.setRefund_reason(reason);
        // ticket_id carries every selected ticket as one text value formed by the adapter.
        request.setTicket_id(ticketAdapter.getSelectedIdsText());
        request(request, Response.class);
        showLoadingDialog();
    }

    private void transfer(String username) {
        TransferTicketRequest request = new TransferTicketRequest();
        request.setUsername(username);
        request.setTicket_id(ticketAdapter.getSelectedIdsText());
        request(request, Response.class);
        showLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with RESULT_OK clears the selection first, so refreshed rows do not keep
        // selections from before the refresh.
        if (resultCode == RESULT_OK) {
            ticketAdapter.getSelectedIds().clear();
            scrollToTopAndRefresh();
        }
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);

        // A successful transfer or refund ends this screen, so the list shown here is not reloaded
        // afterwards.
        if (request instanceof TransferTicketRequest || request instanceof RefundTicketRequest) {
            hiddenLoadingDialog();
            ToastUtils.showToast(response.getErrorMessage());
            EventBus.getDefault().post(new DelayedEvent(6));
            finish();
        }
    }

    @Override
    protected void onFailure(Request request, String errorCode, String errorMessage) {
        super.onFailure(request, errorCode, errorMessage);

        // A failed transfer always reopens the dialog with the stored username.
        if (request instanceof TransferTicketRequest) {
            hiddenLoadingDialog();
            showTransferDialog();
        } else if (request instanceof RefundTicketRequest) {
            hiddenLoadingDialog();
            // refundReason is set only by the free-text dialog. A failed refund with a preset
            // reason therefore reopens a dialog only if free text was entered earlier on this
            // screen, and that dialog then holds the old text.
            if (StringUtils.isNotEmpty(refundReason)) {
                showRefundDialog();
            }
        }
    }
}
