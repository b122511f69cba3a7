/*
 * Shows a paged list of documents of one type and passes its adapter to the hosting activity.
 * newInstance stores the type in the arguments under "PARAM", and createListRequest reads it back
 * into each DocumentListRequest. onAttach casts the activity to ChangeListener and keeps it, and
 * createAdapter later calls it with the new DocAdapter. So the host must implement the interface,
 * and attachment must come before the adapter is built. The remaining overrides give the base list
 * fragment its response class and list parser.
 */
package cn.telvobex.feparks.function.service;

import android.app.Activity;
import android.os.Bundle;

import cn.telvobex.feparks.function.service.adapter.DocAdapter;
import cn.telvobex.feparks.model.protocol.DocumentListRequest;
import cn.telvobex.feparks.model.protocol.DocumentListResponse;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class DocumentListFragment extends BaseRecyclerFragment {

    /**
     * Holds the most recently built request; it is replaced each time createListRequest runs.
     */
    private DocumentListRequest request;

    private DocAdapter docAdapter;

    private DocumentListFragment.ChangeListener listener;


    public static DocumentListFragment newInstance(String type) {
        DocumentListFragment fragment = new DocumentListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public List parseList(Response response) {
        DocumentListResponse listResponse = (DocumentListResponse) response;
        return listResponse.getDocList();

    }

    @Override
    public Request createListRequest() {
        // getArguments is null for a fragment built without newInstance, so that path throws on
        // the next line.
        request = new DocumentListRequest();
        request.setDoctype(getArguments().getString("PARAM"));
        return request;
    }

    @Override
    public Class<? extends Response> getListResponseClass() {
        return DocumentListResponse.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        docAdapter = new DocAdapter(getActivity());
        // listener is assigned in onAttach; if the adapter were created before attachment, this
        // call would throw a NullPointerException.
        listener.onAdapterCreated(docAdapter);

        return docAdapter;
    }

    @Override
    protected void onPreCreateView() {
        super.onPreCreateView();
        setPagingEnabled(true);
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // With no item animator, list changes appear at once and play no change animation.
        getRecyclerView().getListView().setItemAnimator(null);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (DocumentListFragment.ChangeListener) activity;
        } catch (ClassCastException e) {
            // Rethrows with the activity named in the message, so a host that lacks the interface
            // fails at attach time rather than later inside createAdapter.
            throw new ClassCastException(activity.toString() + " must implement changeListener");
        }
    }

    /**
     * The hosting activity implements this to receive the DocAdapter as soon as it is built.
     */
    public interface ChangeListener {
        void onAdapterCreated(DocAdapter adapter);
    }
}
