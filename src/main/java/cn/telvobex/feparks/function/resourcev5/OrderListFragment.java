/*
 * Shows one tab of orders, filtered by the status passed as the "type" argument.
 * BaseRecyclerFragment runs the request built in createListRequest, and parseList extracts the
 * orders. OrderAdapter reports taps back through onOrderItemClick, which opens a QR code dialog
 * for that order. getQrCodeDialog lets callers reach the dialog currently shown under the "dialog"
 * tag. The fragment registers on the EventBus in onCreate, and each CommentAddedHolder event
 * reloads the list from the top.
 */
package cn.telvobex.feparks.function.resourcev5;

import android.app.Dialog;
import android.os.Bundle;

import cn.telvobex.feparks.function.resourcev5.adapter.OrderAdapter;
import cn.telvobex.feparks.function.resourcev5.adapter.OrderDetailAdapter;
import cn.telvobex.feparks.model.holder.CommentAddedHolder;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourcrV5OrderListRequest;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourcrV5OrderListResponse;
import cn.telvobex.feparks.model.vo.resourcev5.OrderItemVO;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.component.RequestDialogFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import de.greenrobot.event.EventBus;

import java.util.List;

public class OrderListFragment extends BaseRecyclerFragment implements OrderDetailAdapter.OnOrderItemClickListener {
    private OrderAdapter adapter;
    OrderQrCodeDialogFragment dialogFragment;

    public static OrderListFragment newInstance(String title, String status) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        // The status is stored under the key "type", and createListRequest reads it back from
        // there.
        args.putString("type", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public List parseList(Response response) {
        return ((ResourcrV5OrderListResponse) response).getOrders();
    }

    @Override
    public void onOrderItemClick(OrderItemVO vo) {
        // Every tap creates a new dialog fragment under the shared "dialog" tag, which is the tag
        // getQrCodeDialog looks up.
        dialogFragment = OrderQrCodeDialogFragment.newInstance(vo);
        dialogFragment.show(getFragmentManager(), "dialog");
    }

    @Override
    public Request createListRequest() {
        String status = getArguments().getString("type");
        return new ResourcrV5OrderListRequest(status);
    }

    @Override
    public Class<? extends Response> getListResponseClass() {
        return ResourcrV5OrderListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        // Passing this fragment as the listener routes item taps to onOrderItemClick.
        adapter = new OrderAdapter(getActivity(), this);
        return adapter;
    }

    public Dialog getQrCodeDialog() {
        // Returns null when no fragment carries the tag. Otherwise the cast assumes the tagged
        // fragment is a RequestDialogFragment, which is true for the dialogs that onOrderItemClick
        // opens.
        return getFragmentManager().findFragmentByTag("dialog") != null ? ((RequestDialogFragment) getFragmentManager().findFragmentByTag("dialog")).getDialog() : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEventMainThread receive CommentAddedHolder events.
        EventBus.getDefault().register(this);

    }

    /**
     * EventBus calls this on the main thread, so resetToTop can update views directly.
     */
    public void onEventMainThread(CommentAddedHolder holder) {
        resetToTop();
    }
}
