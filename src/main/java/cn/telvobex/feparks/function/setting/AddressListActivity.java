/*
 * Lists the delivery addresses on BaseRecyclerViewActivity: the base class sends
 * AddressListRequest, takes the items through parseItems and shows them in an AddressAdapter whose
 * row actions come back here. The toolbar add icon opens AddressEditActivity for a result, and a
 * saved address refreshes the list. Delete first asks through a ConfirmDialog. The responses to
 * delete and set-default show the server's message as a toast and reload the list from the top.
 */
package cn.telvobex.feparks.function.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.telvobex.feparks.function.setting.adapter.AddressAdapter;
import cn.telvobex.feparks.model.protocol.setting.AddressListRequest;
import cn.telvobex.feparks.model.protocol.setting.AddressListResponse;
import cn.telvobex.feparks.model.protocol.setting.DelAddressRequest;
import cn.telvobex.feparks.model.protocol.setting.SettingDefaultRequest;
import cn.telvobex.feparks.model.vo.setting.AddressVO;
import cn.telvobex.support.component.BaseRecyclerViewActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.ConfirmDialog;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

/**
 * 收货地址. Opened from the settings to manage the addresses (manage = true), or for a result by
 * the points mall and prize screens (manage = false): there a tap on an address returns it in
 * the "PARAM" extra.
 */
public class AddressListActivity extends BaseRecyclerViewActivity implements AddressAdapter.AddressActionListener,
        ConfirmDialog.ConfirmDialogListener {

    /**
     * Extra names shared with callers: MANAGE_KEY holds the mode flag and RESULT_KEY holds the
     * picked AddressVO in the returned intent.
     */
    public static String MANAGE_KEY = "MANAGE";
    public static String RESULT_KEY = "PARAM";
    /**
     * This is the only request code used here; onActivityResult ignores every other code.
     */
    private static final int ADD_REQUEST_CODE = 1;

    /**
     * Set by onDelete and read by onConfirm.
     */
    private AddressVO selectedAddress;

    public static Intent newIntent(Context context, boolean manage) {
        Intent intent = new Intent(context, AddressListActivity.class);
        intent.putExtra(MANAGE_KEY, manage);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("收货地址");
        setToolbarHomeImageAndEvent(android.R.drawable.ic_menu_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(AddressEditActivity.newIntent(AddressListActivity.this), ADD_REQUEST_CODE);
            }
        });
    }

    @Override
    public Request createListRequest() {
        return new AddressListRequest();
    }

    @Override
    public List parseItems(Response response) {
        return ((AddressListResponse) response).getAddressList();
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return AddressListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        AddressAdapter adapter = new AddressAdapter(this);
        adapter.setActionListener(this);
        return adapter;
    }

    @Override
    public void onSelect(AddressVO addressVO) {
        // A missing extra defaults to true, so an intent without the flag runs in manage mode and
        // a tap on a row does nothing.
        if (getIntent().getBooleanExtra(MANAGE_KEY, true)) {
            return;
        }
        Intent intent = new Intent();
        // The picked address travels back to the caller as an extra of the result intent.
        intent.putExtra(RESULT_KEY, addressVO);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDelete(AddressVO addressVO) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.show("确定删除该地址？");
        dialog.setListener(this);
        // Kept for onConfirm. A second onDelete before confirming replaces it, so the confirmation
        // deletes the last address tapped.
        selectedAddress = addressVO;
    }

    /**
     * Not offered: AddAddressRequest carries no id, so an address cannot be changed in place.
     */
    @Override
    public void onEdit(AddressVO addressVO) {
    }

    @Override
    public void onSetDefault(AddressVO addressVO) {
        SettingDefaultRequest request = new SettingDefaultRequest();
        request.setId(addressVO.getId());
        // The loading dialog opened here is hidden in onResponse once the reply arrives.
        request(request, Response.class);
        showLoadingDialog();
    }

    @Override
    public void onConfirm() {
        DelAddressRequest request = new DelAddressRequest();
        request.setId(selectedAddress.getId());
        request(request, Response.class);
        showLoadingDialog();
    }

    @Override
    public void onCancel() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add, or any other result code, leaves the list as it is.
        if (requestCode == ADD_REQUEST_CODE && resultCode == RESULT_OK) {
            scrollToTopAndRefresh();
        }
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // List loads are handled by super.onResponse. Only the two action requests are handled
        // here; each reloads from the top so the server's new list and default flag appear.
        if (request instanceof DelAddressRequest || request instanceof SettingDefaultRequest) {
            hiddenLoadingDialog();
            Toast.makeText(this, response.getErrorMessage(), Toast.LENGTH_SHORT).show();
            scrollToTopAndRefresh();
        }
    }
}
