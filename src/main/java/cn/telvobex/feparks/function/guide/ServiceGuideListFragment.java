/*
 * Shows the service guides of one category as a list and opens a guide's content page when a row
 * is tapped. newInstance stores the category name and TypeVO in the fragment arguments, and
 * onBeforeInflate reads them back into fields. createRequest builds the list request from the
 * TypeVO's type. parseList takes the guide list out of the response. onItemClick looks up the
 * tapped guide in the adapter made by createAdapter and opens its content URL.
 */
package cn.telvobex.feparks.function.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.guide.adapter.ServiceGuideAdapter;
import cn.telvobex.feparks.function.news.NewsDetailActivity;
import cn.telvobex.feparks.model.protocol.ServiceGuideListRequest;
import cn.telvobex.feparks.model.protocol.ServiceGuideListResponse;
import cn.telvobex.feparks.model.vo.ServiceGuideVO;
import cn.telvobex.feparks.model.vo.TypeVO;
import cn.telvobex.support.component.BaseListFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

import java.util.List;

public class ServiceGuideListFragment extends BaseListFragment implements AdapterView.OnItemClickListener {

    // 设置的参数
    public static String TYPE_EXTRA = "PRAM_TYPE";
    /**
     * Argument keys shared by newInstance, which writes them, and onBeforeInflate, which reads
     * them.
     */
    public static String TYPE_VO_EXTRA = "PRAM_TYPE_VO";
    /**
     * Null until onBeforeInflate runs; createRequest dereferences it, so the fragment needs a
     * non-null TypeVO passed through newInstance or the request cannot be built.
     */
    private TypeVO typeVO;
    private BaseListAdapter guideAdapter;
    private String typeName;

    public static ServiceGuideListFragment newInstance(String typeName, TypeVO typeVO) {
        ServiceGuideListFragment fragment = new ServiceGuideListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_EXTRA, typeName);
        bundle.putParcelable(TYPE_VO_EXTRA, typeVO);
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public List parseList(Response response) {
        // The cast holds because getResponseClass declares ServiceGuideListResponse as the
        // expected response type.
        return ((ServiceGuideListResponse) response).getServiceGuideList();
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        typeVO = getArguments().getParcelable(TYPE_VO_EXTRA);
        typeName = getArguments().getString(TYPE_EXTRA);
    }

    @Override
    public Request createRequest() {
        return new ServiceGuideListRequest(typeVO.getType());
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return ServiceGuideListResponse.class;
    }

    @Override
    public BaseListAdapter createAdapter() {
        guideAdapter = new ServiceGuideAdapter(getActivity());
        return guideAdapter;
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        getListView().setOnItemClickListener(this);
        // getDrawable on a color resource yields a plain color drawable, which is then used as the
        // row divider.
        getListView().setDivider(getActivity().getResources().getDrawable(R.color.divider_color));
        getListView().setDividerHeight(ScreenUtils.dpToPxRounded(1));  // 设置分割线宽度
        // No divider is drawn above footer views.
        getListView().setFooterDividersEnabled(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parentView, View view, int position, long id) {
        // The cast is valid because createAdapter always assigns a ServiceGuideAdapter to this
        // field; the row position is used directly as the data index.
        ServiceGuideVO serviceGuide = ((ServiceGuideAdapter) guideAdapter).getItem(position);
        String guide = getString(R.string.service_guide);
        // The detail page gets the guide's content URL and the localized service guide string as
        // its title.
        startActivity(NewsDetailActivity.newIntent(getActivity(), serviceGuide.getContenturl(), guide, true));
    }

}
