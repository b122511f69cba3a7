/*
 * Shows the experts of one type in a ListView. The type arrives through fragment arguments and
 * drives the list request, and each returned ExpertListResponse is turned into rows by
 * ExpertListAdapter. Tapping a row opens ExpereDetailActivity for that expert's id.
 */
package cn.telvobex.feparks.function.expertonline;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.expertonline.adapter.ExpertListAdapter;
import cn.telvobex.feparks.model.protocol.ExpertListRequest;
import cn.telvobex.feparks.model.protocol.ExpertListResponse;
import cn.telvobex.feparks.model.vo.ExpertVO;
import cn.telvobex.support.component.BaseListFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

import java.util.List;

public class ExpertListFragment extends BaseListFragment implements AdapterView.OnItemClickListener{

    /**
     * Argument key under which newInstance stores the type and onBeforeInflate reads it back.
     */
    public static String TYPE_ARG_KEY = "PRAM_TYPE";
    private String expertType;

    private BaseListAdapter adapter;

    /**
     * Create the fragment this way so that the arguments hold the type. Otherwise getArguments()
     * in onBeforeInflate returns null.
     */
    public static ExpertListFragment newInstance(String expertType){
        ExpertListFragment fragment = new ExpertListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_ARG_KEY, expertType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public List parseList(Response response) {
        ExpertListResponse listResponse = (ExpertListResponse) response;
        return listResponse.getExpertList();
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        // Read before inflation so that createRequest already has the type.
        expertType = getArguments().getString(TYPE_ARG_KEY);
    }

    @Override
    public Request createRequest(){
        return new ExpertListRequest(expertType);
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return ExpertListResponse.class;
    }

    @Override
    public BaseListAdapter createAdapter(){
        adapter = new ExpertListAdapter(getActivity());
        return adapter;
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        getListView().setOnItemClickListener(this);
        // The divider uses a color resource, with its height set to 1 dp rounded to pixels, for
        // example 2 px at density 2.
        getListView().setDivider(getActivity().getResources().getDrawable(R.color.divider_color));
        getListView().setDividerHeight(ScreenUtils.dpToPxRounded(1));
        // No divider is drawn above footer views.
        getListView().setFooterDividersEnabled(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position is used directly as the adapter index to find the tapped expert.
        ExpertVO expert = ((ExpertListAdapter)adapter).getItem(position);
        startActivity(ExpereDetailActivity.newIntent(getActivity(), expert.getId()));
    }
}
