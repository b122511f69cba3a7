/*
 * Shows the current month's property cost summary and its list of cost items through
 * BaseRecyclerViewActivity, without paging. parseItems hands the summary to the header adapter,
 * stores the electronic bill URL for the click handler and returns the item rows. Choosing a month
 * in the header's selector rewrites the date on the stored request and reloads with a loading
 * dialog.
 */
package cn.telvobex.feparks.function.bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.telvobex.feparks.function.bill.adapter.BillHeaderAdapter;
import cn.telvobex.feparks.model.protocol.homepage.GetEnterpriseCostRequest;
import cn.telvobex.feparks.model.protocol.homepage.GetEnterpriseCostResponse;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseRecyclerViewActivity;
import cn.telvobex.support.component.WebViewActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class BillMainV4Activity extends BaseRecyclerViewActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    public static Intent newIntent(Context context) {
        return new Intent(context, BillMainV4Activity.class);
    }
    private BillHeaderAdapter adapter;
    private String costUrl;
    private GetEnterpriseCostRequest costRequest;

    @Override
    public List parseItems(Response response) {
        hiddenLoadingDialog();
        GetEnterpriseCostResponse costResponse = (GetEnterpriseCostResponse) response;
        // The last argument tells the header whether the item list is null or empty.
        adapter.updateSummary(costResponse.getDetailList(),costResponse.getCount(),costResponse.getDetailCostList() == null || costResponse.getDetailCostList().size() == 0);

        costUrl = costResponse.getCostUrl();
        setShowEmptyOnNull(true);
        return costResponse.getDetailCostList();
    }

    @Override
    public Request createListRequest() {
        costRequest = new GetEnterpriseCostRequest();
        costRequest.setDate(DateUtils.formatCurrentDate("yyyy-MM"));
        return costRequest;
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return GetEnterpriseCostResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        // The activity itself goes to the header adapter and implements both listener interfaces
        // used below; the adapter is kept in a field so parseItems can update it.
        adapter = new BillHeaderAdapter(this,this,this);

        return adapter;
    }

    @Override
    public void onBackPressed() {
        // Pops a fragment from the back stack when there is one and leaves the activity only when
        // none remain.
        if (getFragmentManager().getBackStackEntryCount() > 0){
            getFragmentManager().popBackStack();
        }else
            super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
       // Opens the last cost URL loaded, or shows a toast when it is null or empty.
       if (StringUtils.isNotEmpty(costUrl))
           startActivity(WebViewActivity.newIntent(this,costUrl,"电子账单"));
        else
           ToastUtils.showToast("路径为空");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle("物业账单");
        setHasMore(false);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String month = ((TextView)view).getText().toString();
        // The selected item's text is taken as the month; selecting the month already on the
        // request does not reload.
        if (!month.equals(costRequest.getDate())){
            costRequest.setDate(month);
            loadData();
            showLoadingDialog();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
