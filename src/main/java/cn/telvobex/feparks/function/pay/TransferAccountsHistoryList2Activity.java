/*
 * Shows the user's earlier transfer recipients in a swipe list and returns the chosen one to the
 * caller. onCreate binds the layout, attaches the adapter and a one-button slide menu, sends a
 * TransferHistoryRequest and installs the listeners. onResponse replaces transferAccounts with the
 * returned list and hands it to the adapter. Tapping a row finishes with RESULT_OK and the
 * recipient's account name in the "choiseNo" extra. Deleting a row sends a TransferDelUserRequest
 * and removes the row locally without waiting for the reply.
 */
package cn.telvobex.feparks.function.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.HistoryListBinding;
import cn.telvobex.feparks.function.pay.adapter.TransferHistoryAdapter;
import cn.telvobex.feparks.model.protocol.pay.TransferDelUserRequest;
import cn.telvobex.feparks.model.protocol.pay.TransferHistoryRequest;
import cn.telvobex.feparks.model.protocol.pay.TransferHistoryResponse;
import cn.telvobex.feparks.model.protocol.pay.CheckUserNameResponse;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;

import com.yydcdut.sdlv.SlideAndDragListView;
import com.yydcdut.sdlv.Menu;
import com.yydcdut.sdlv.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class TransferAccountsHistoryList2Activity extends BaseActivity {

    /**
     * The list starts empty and is replaced, not filled, when the history reply arrives. Row
     * positions from the click and delete listeners index into it.
     */
    private List<CheckUserNameResponse> transferAccounts = new ArrayList<>();
    private TransferHistoryAdapter adapter;
    private HistoryListBinding binding;
    public static Intent createIntent(Context context) {
        return new Intent(context, TransferAccountsHistoryList2Activity.class);

    }

    private void setupList() {
        initAdapter();
        binding.historyList.setMenu(createSlideMenu());

        binding.historyList.setAdapter(adapter);
    }

    // slide menu with a single delete button
    private Menu createSlideMenu() {
        Menu menu = new Menu(new ColorDrawable(0xffffffff), true, 0);
        MenuItem.Builder item = new MenuItem.Builder()
                .setWidth(200)
                .setBackground(new ColorDrawable(0xffff0000))
                .setDirection(MenuItem.DIRECTION_RIGHT)
                .setText("删除")
                .setTextColor(0xffffffff)
                .setTextSize(20);
        menu.addItem(item.build());
        return menu;
    }

    private void initAdapter() {
        adapter = new TransferHistoryAdapter(this);
    }

    private void setupListeners() {
        binding.historyList.setOnSlideListener(new SlideAndDragListView.OnSlideListener() {
            @Override
            public void onSlideOpen(View view, View prevChild, int fixPosition, int direction) {

            }

            @Override
            public void onSlideClose(View view, View prevChild, int fixPosition, int direction) {

            }
        });

        binding.historyList.setOnListItemClickListener(new SlideAndDragListView.OnListItemClickListener() {
            @Override
            public void onListItemClick(View view, int position) {
                // Taps are ignored while no history has arrived, and negative positions are
                // ignored too.
                if (transferAccounts.size() == 0) return;
                if (position >= 0) {
                    Intent intent = new Intent();
                    // The caller reads the recipient's account name from the "choiseNo" extra of
                    // the result.
                    intent.putExtra("choiseNo", transferAccounts.get(position).getTo_username());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

            }
        });

        binding.historyList.setOnMenuItemClickListener(new SlideAndDragListView.OnMenuItemClickListener() {
            @Override
            public int onMenuItemClick(View v, int position, int buttonPosition, int direction) {
                // The only menu button asks the list to remove the row with this animation, which
                // leads to the delete listener below.
                return Menu.ITEM_DELETE_FROM_BOTTOM_TO_TOP;
            }
        });

        binding.historyList.setOnItemDeleteListener(new SlideAndDragListView.OnItemDeleteListener() {
            @Override
            public void onItemDelete(View v, int position) {
                // onResponse does nothing for this request type, and the row is dropped from the
                // local list at once instead of waiting for the server.
                String userId = transferAccounts.get(position).getTo_userid();
                TransferDelUserRequest transferDelUserRequest = new TransferDelUserRequest();
                transferDelUserRequest.setTo_userid(userId);
                request4Https(transferDelUserRequest, Response.class);

                transferAccounts.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.transfer_history_list_activity);

        setupToolbar(binding, true);
        setToolbarTitle(getString(R.string.pay_transfer_history));

        setupList();


        TransferHistoryRequest transferHistoryRequest = new TransferHistoryRequest();
        request4Https(transferHistoryRequest, TransferHistoryResponse.class);
        setupListeners();
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);

        // Only the history reply updates the list; replies to delete requests pass through
        // untouched.
        if (request instanceof TransferHistoryRequest) {
            transferAccounts = ((TransferHistoryResponse) response).getListuser();
            adapter.setTransfers(transferAccounts);
        }
    }
}
