/*
 * Shows the service hall list and opens a form screen when a module is tapped. A single
 * OfficeHallServiceListRequest is kept and returned by createListRequest every time, so a park
 * code set when a StringPairHolder arrives on EventBus stays on every later reload. The adapter
 * reports module clicks through onModuleClick, which starts FormMainActivity for that module.
 */
package cn.telvobex.feparks.function.service;

import android.content.Intent;
import android.os.Bundle;

import cn.telvobex.feparks.function.service.adapter.ServiceHallAdapter;
import cn.telvobex.feparks.function.service.form.FormMainActivity;
import cn.telvobex.feparks.model.holder.StringPairHolder;
import cn.telvobex.feparks.model.protocol.OfficeHallServiceListRequest;
import cn.telvobex.feparks.model.protocol.OfficeHallServiceListResponse;
import cn.telvobex.feparks.model.vo.ModuleVO;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 服务大厅
 */
public class ServiceListFragment extends BaseRecyclerFragment implements ServiceHallAdapter.OnModuleClickListener {
    private ServiceHallAdapter adapter;
    private OfficeHallServiceListRequest request = new OfficeHallServiceListRequest();

    public static ServiceListFragment newInstance() {
        return new ServiceListFragment();
    }

    @Override
    public List parseList(Response response) {
        return ((OfficeHallServiceListResponse)response).getOhsList();
    }

    @Override
    public void onModuleClick(ModuleVO module) {
        Intent intent = FormMainActivity.createIntent(getActivity(), module);
        startActivity(intent);
    }

    @Override
    public Request createListRequest() {
        return request;
    }

    @Override
    public Class<? extends Response> getListResponseClass() {
        return OfficeHallServiceListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        adapter = new ServiceHallAdapter(getActivity(), null);
        // This listener hookup is what routes row taps to onModuleClick.
        adapter.setModuleListener(this);
        return adapter;
    }

    @Override
    protected void onPreCreateView() {
        super.onPreCreateView();
        setPagingEnabled(false);
        setAlwaysShowContent(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens in onCreate, before any view exists, so the park-code handler can
        // run at any time after creation.
        EventBus.getDefault().register(this);
    }

    /**
     * Only the first element of the pair is used, as the park code. onReload then loads the list
     * again with the updated shared request.
     */
    public void onEventMainThread(StringPairHolder holder) {
        request.setParkscode(holder.getFirst());
        onReload();
    }
}
