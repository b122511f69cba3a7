/*
 * Loads one month's bill detail rows into the list managed by BaseRecyclerFragment, with the month
 * held in the request's date. createListRequest builds the request from the date argument;
 * updateDate later rewrites that same request and scrolls the list back to the top. Each response
 * also pushes the total to the host activity, which must be a BillDetailListActivity, and the bill
 * URL to the listener.
 */
package cn.telvobex.feparks.function.bill;

import android.os.Bundle;

import cn.telvobex.feparks.function.bill.adapter.BillDetailAdapter;
import cn.telvobex.feparks.model.protocol.CheckBillDetailRequest;
import cn.telvobex.feparks.model.protocol.CheckBillDetailResponse;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class BillDetailListFragment extends BaseRecyclerFragment {
    CheckBillDetailRequest detailRequest;
    private CheckBillDetailResponse detailResponse;

    interface OnBillUrlListener{
        void onBillUrl(String url);
    }
    private OnBillUrlListener listener;

    public static BillDetailListFragment newInstance(String date) {
        BillDetailListFragment detailListFragment = new BillDetailListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("date",date);
        detailListFragment.setArguments(bundle);
        return detailListFragment;
    }
    /**
     * Missing detail info yields an empty list rather than null.
     */
    @Override
    public List parseList(Response response) {
        detailResponse = (CheckBillDetailResponse) response;
        return detailResponse.getBillDetailInfo() != null ? detailResponse.getBillDetailInfo().getList() : new ArrayList();
    }

    public void setListener(OnBillUrlListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request,response);
        CheckBillDetailResponse detailResponse = (CheckBillDetailResponse) response;

        // An empty string is sent when the count is missing, and the host shows that as no data.
        if (detailResponse.getBillDetailInfo() != null && detailResponse.getBillDetailInfo().getCount() != null){
            ((BillDetailListActivity)getActivity()).showAmount(detailResponse.getBillDetailInfo().getCount().getCount());
        }else
            ((BillDetailListActivity)getActivity()).showAmount("");

        // The URL is reported on every response, so the host keeps the one for the latest month
        // loaded.
        if (listener != null) listener.onBillUrl(detailResponse.getBillUrl());
    }

    @Override
    public Request createListRequest() {
        detailRequest = new CheckBillDetailRequest();
        detailRequest.setDate(getArguments().get("date").toString());
        return detailRequest;
    }

    @Override
    public Class<? extends Response> getListResponseClass() {
        return CheckBillDetailResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        return new BillDetailAdapter(getActivity());
    }

    /**
     * Relies on createListRequest having already run, because it changes the stored request
     * instead of creating a new one.
     */
    public void updateDate(String date){
        detailRequest.setDate(date);
        resetToTop();
    }
}
