/*
 * Loads the document types as one unpaged list and reports the chosen type to the host activity.
 * parseList sets status 1 on the first type and notifies the host at once, so the host can load
 * that type's documents without a tap. The host must implement DocTypeAdapter.DocTypeListener.
 * onAttach stores the host as that listener, and createAdapter passes the same listener to the
 * adapter for later taps.
 */
package cn.telvobex.feparks.function.service;

import android.app.Activity;
import android.os.Bundle;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.service.adapter.DocTypeAdapter;
import cn.telvobex.feparks.model.protocol.DocumentTypeListRequest;
import cn.telvobex.feparks.model.protocol.DocumentTypeListResponse;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class DocTypeListFragment extends BaseRecyclerFragment{

    /**
     * A single request instance is created with the fragment and returned by every
     * createListRequest call.
     */
    private DocumentTypeListRequest request = new DocumentTypeListRequest();
    
    private DocTypeAdapter adapter;
    private DocTypeAdapter.DocTypeListener itemClickListener;

    @Override
    public List parseList(Response response)
    {
        DocumentTypeListResponse typeResponse = (DocumentTypeListResponse)response;
        // When the list is null or empty, no status is set and the host is not notified; the list,
        // possibly null, is still returned.
        if(typeResponse.getDocTypeList()!=null && typeResponse.getDocTypeList().size()>0){
            typeResponse.getDocTypeList().get(0).setStatus(1);
            if(itemClickListener!=null){
                itemClickListener.onTypeSelected(typeResponse.getDocTypeList().get(0));
            }
        }
        return typeResponse.getDocTypeList();
    }

    @Override
    public Request createListRequest() {
        return request;
    }

    @Override
    public Class<? extends Response> getListResponseClass() {
        return DocumentTypeListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        adapter = new DocTypeAdapter(getActivity());
        adapter.setListener(itemClickListener);
        return adapter;
    }

    @Override
    protected void onPreCreateView() {
        super.onPreCreateView();
        // The type list arrives in one response, so paging is disabled before the view is built.
        setPagingEnabled(false);
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        setListBackground(R.color.window_background_secondary);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try
        {
            // The cast fails as soon as the fragment attaches to a host that lacks the interface,
            // and it is rethrown with the host's name in the message.
            itemClickListener = (DocTypeAdapter.DocTypeListener) activity;
        } catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString() + " must implement DocTypeAdapter.OnItemClickListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
