/*
 * Shows one contract's detail together with its attachment list, and sends document-download
 * updates to that list. createListRequest builds the detail request from the intent extra.
 * parseItems hands the whole response to the adapter and returns only the attachments as list
 * rows. The DocDownloadListener is created in initBeforeLayout and must exist before createAdapter
 * registers the adapter with it. The listener is installed as the download service's callback in
 * onResume and removed in onStop, so this screen gets download updates only between those two
 * calls.
 */
package cn.telvobex.feparks.function.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.service.adapter.ContractDetailAdapter;
import cn.telvobex.feparks.function.service.doc.DocDownloadListener;
import cn.telvobex.feparks.model.protocol.service.ContractViewDetailRequest;
import cn.telvobex.feparks.model.protocol.service.ContractViewDetailResponse;
import cn.telvobex.support.component.BaseRecyclerViewActivity;
import cn.telvobex.support.download.DownLoadService;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class ContractDetailActivity extends BaseRecyclerViewActivity
{
    public static String EXTRA_PARAM = "PARAM";

    /**
     * param is stored under EXTRA_PARAM, and createListRequest reads it back as the contract id.
     */
    public static Intent newIntent(Context context, String param)
    {
        final Intent intent = new Intent(context, ContractDetailActivity.class);
        intent.putExtra(EXTRA_PARAM, param);
        return intent;
    }

    private ContractDetailAdapter attachmentAdapter;
    private DocDownloadListener downloadListener;

    @Override
    public List parseItems(Response response)
    {
        // showDetail runs on every load, before the attachment list is returned, so the adapter
        // receives the non-list part of the response along with the rows.
        ContractViewDetailResponse contractViewDetailResponse = (ContractViewDetailResponse) response;
        attachmentAdapter.showDetail(contractViewDetailResponse);
        return contractViewDetailResponse.getAttachmentList();
    }

    @Override
    public Request createListRequest()
    {
        ContractViewDetailRequest request = new ContractViewDetailRequest();
        // The contract id comes from the EXTRA_PARAM extra set by newIntent; a missing extra
        // yields a null id.
        request.setContractId(getIntent().getStringExtra(EXTRA_PARAM));
        return request;
    }

    @Override
    public Class<? extends Response> getResponseClass()
    {
        return ContractViewDetailResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter()
    {
        attachmentAdapter = new ContractDetailAdapter(this);
        // downloadListener is assigned in initBeforeLayout; if this method ran first, the register
        // call would throw a NullPointerException.
        downloadListener.register(attachmentAdapter);
        return attachmentAdapter;
    }

    @Override
    protected void initBeforeLayout()
    {
        super.initBeforeLayout();
        // The detail arrives in one response, so load-more paging is turned off.
        setHasMore(false);
        setShowEmptyOnNull(true);
        downloadListener =new DocDownloadListener();
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // Without an item animator, row changes such as download progress pushed through the
        // adapter redraw in place instead of running RecyclerView's default change animation.
        getRecyclerView().getListView().setItemAnimator(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setToolbarTitle("合同查看");
        setEmptyBackground(R.color.white);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the clear in onStop, so the callback is set again each time the screen comes
        // back to the foreground.
        DownLoadService.getInstance().setDownloadCallback(downloadListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // clearDownloadCallback takes no argument, so it clears whatever listener the service
        // holds at this point.
        DownLoadService.getInstance().clearDownloadCallback();
    }
}
