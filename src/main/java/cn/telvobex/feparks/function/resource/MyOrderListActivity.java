/*
 * Lists the user's reservations in a paged recycler view and lets them cancel one. An action tap
 * stores the order and asks for confirmation. On confirm a cancel request goes out with the
 * order's id and type. Success shows the server message and reloads the list; failure shows the
 * server message or a fallback text.
 */
package cn.telvobex.feparks.function.resource;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.resource.adapter.MyResAdapter;
import cn.telvobex.feparks.model.protocol.resource.CancelParksResourcesReserveRequest;
import cn.telvobex.feparks.model.protocol.resource.MyReserveListRequest;
import cn.telvobex.feparks.model.protocol.resource.MyReserveListResponse;
import cn.telvobex.feparks.model.vo.MyResVO;
import cn.telvobex.support.component.BaseRecyclerViewActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.ConfirmDialog;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

/**
 * @description 我的订单
 */
public class MyOrderListActivity extends BaseRecyclerViewActivity implements MyResAdapter.MyResItemListener, ConfirmDialog.ConfirmDialogListener {
    private MyResAdapter adapter;
    /**
     * Set by onActionClick and read by onConfirm; it holds the order the open confirm dialog
     * refers to.
     */
    private MyResVO selectedOrder;

    public static Intent newIntent(Context context) {
        return new Intent(context, MyOrderListActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.my_order));
    }

    @Override
    public Request createListRequest() {
        return new MyReserveListRequest();
    }

    @Override
    public List parseItems(Response response) {
        return ((MyReserveListResponse) response).getMyresourceList();
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return MyReserveListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        adapter = new MyResAdapter(this);
        adapter.setItemListener(this);
        return adapter;
    }

    @Override
    public void onItemClick(MyResVO item) {
    }

    @Override
    public void onActionClick(MyResVO order) {
        // 删除订单
        ConfirmDialog dialog = new ConfirmDialog(this);
        // The dialog is shown before its listener is set, and selectedOrder is stored last; all of
        // this happens before the user can confirm.
        dialog.show(getString(R.string.del_order_confirm));
        dialog.setListener(this);
        selectedOrder = order;
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // Only the cancel request is handled here; loadData then reloads the list so the cancelled
        // order's new state shows.
        if (request instanceof CancelParksResourcesReserveRequest) {
            hiddenLoadingDialog();
            Toast.makeText(MyOrderListActivity.this, response.getErrorMessage(), Toast.LENGTH_SHORT).show();
            loadData();
        }
    }

    @Override
    protected void onFailure(Request request, String errorCode, String message) {
        super.onFailure(request, errorCode, message);
        if (request instanceof CancelParksResourcesReserveRequest) {
            hiddenLoadingDialog();
            // Falls back to 取消订单失败 when the server sends no message.
            if (StringUtils.isEmpty(message)) {
                Toast.makeText(MyOrderListActivity.this, "取消订单失败", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(MyOrderListActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onConfirm() {
        // The cancel request carries both the order id and its type from the stored order.
        CancelParksResourcesReserveRequest request = new CancelParksResourcesReserveRequest();
        request.setYdid(selectedOrder.getId());
        request.setType(selectedOrder.getType());
        request(request, Response.class);
        showLoadingDialog();
    }

    @Override
    public void onCancel() {
    }
}
