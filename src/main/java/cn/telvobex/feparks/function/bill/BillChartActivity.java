/*
 * Shows a vertical list of cost report charts fetched with a single CostReportListRequest. The
 * loading mask switches to error on failure and to empty when the list is null or empty, and it is
 * hidden once the adapter has the reports. Its reload callback sends the same kind of request
 * again.
 */
package cn.telvobex.feparks.function.bill;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ChartRecyclerBinding;
import cn.telvobex.feparks.function.homepage.adapter.ChartAdapter;
import cn.telvobex.feparks.model.protocol.CostReportListRequest;
import cn.telvobex.feparks.model.protocol.CostReportListResponse;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.LoadingMaskView;

public class BillChartActivity extends BaseActivity {
    public static Intent newIntent(Context context) {
        return new Intent(context, BillChartActivity.class);
    }
    private ChartRecyclerBinding binding;
    private ChartAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.bill_chart_activity);
        setupToolbar(binding,true);
        setToolbarTitle("趋势走势");

        adapter = new ChartAdapter(this);
        binding.chartRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        binding.chartRecyclerView.setAdapter(adapter);

        // The mask shows loading before the first request, so the list stays covered until a
        // response or failure arrives.
        binding.chartLoadingMaskView.showLoading();
        binding.chartLoadingMaskView.setReloadListener(new reloadListener());
        request(new CostReportListRequest(),CostReportListResponse.class);
    }

    @Override
    protected void onFailure(Request request, String errorCode, String errorMessage) {
        super.onFailure(request, errorCode, errorMessage);
        binding.chartLoadingMaskView.showError();
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request,response);
        bindResponse(response);
    }
    /**
     * A null or empty list shows the empty state and leaves any reports the adapter already holds
     * in place.
     */
    private void bindResponse(Response response) {
        CostReportListResponse costReportListResponse = (CostReportListResponse) response;
        if (costReportListResponse.getCostReportList() == null || costReportListResponse.getCostReportList().size() == 0){
            binding.chartLoadingMaskView.showEmpty();
            return;
        }
        adapter.setReports(costReportListResponse.getCostReportList());
        binding.chartLoadingMaskView.hide();
    }
    /**
     * Retries the load with a new request; the result goes through the same onResponse and
     * onFailure paths.
     */
    private class reloadListener implements LoadingMaskView.ReloadListener{
        @Override
        public void onReload() {
            request(new CostReportListRequest(),CostReportListResponse.class);
        }
    }
}
