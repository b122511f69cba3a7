/*
 * Shows a paged list of energy expenditure entries, filtered by a type and a year. newInstance
 * puts both strings into the fragment arguments, and createListRequest copies them into each
 * EnergyExpendListRequest. Each request built here therefore uses the values given at creation.
 * Responses are cast to EnergyExpendListResponse and unwrapped to their list. Rows are drawn by
 * EnergyAdapter over the activity background colour.
 */
package cn.telvobex.feparks.function.service;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.service.adapter.EnergyAdapter;
import cn.telvobex.feparks.model.protocol.service.EnergyExpendListRequest;
import cn.telvobex.feparks.model.protocol.service.EnergyExpendListResponse;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class EnergyExpendListFragment extends BaseRecyclerFragment {

    /**
     * The type goes under "PARAM" and the year under "PARAM_YEAR".
     */
    public static EnergyExpendListFragment newInstance(String year,String type) {
        EnergyExpendListFragment fragment = new EnergyExpendListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM",type);
        bundle.putString("PARAM_YEAR",year);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public List parseList(Response response) {
        // The cast matches the class returned by getListResponseClass, so both must change
        // together.
        EnergyExpendListResponse listResponse = (EnergyExpendListResponse) response;
        return listResponse.getEnergyExpendList();
    }

    @Override
    public Request createListRequest() {
        EnergyExpendListRequest request = new EnergyExpendListRequest();
        // Bundle.getString returns null for an absent key, so a fragment made without newInstance
        // sends null type and year.
        request.setType(getArguments().getString("PARAM"));
        request.setYear(getArguments().getString("PARAM_YEAR"));

        Log.e("Test1","getArguments().getString(PARAM_YEAR)="+getArguments().getString("PARAM_YEAR"));

        return request;
    }

    @Override
    public Class<? extends Response> getListResponseClass() {
        return EnergyExpendListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        return new EnergyAdapter(getActivity());
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // The background is set after super.onViewReady, once the list view exists.
        setListBackground(R.color.activity_background);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("Test1","onCreate...............");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("Test1","onCreateView...............");
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
