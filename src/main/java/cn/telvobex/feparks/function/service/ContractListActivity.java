/*
 * Lists contracts in a two-column grid and maps a contract status string to a badge drawable. The
 * list request takes no parameters, and parseItems returns the response's contract list unchanged
 * as the rows. getStatusDrawable is a static helper that uses no activity state.
 */
package cn.telvobex.feparks.function.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.service.adapter.ContractAdapter;
import cn.telvobex.feparks.model.protocol.service.ContractViewListRequest;
import cn.telvobex.feparks.model.protocol.service.ContractViewListResponse;
import cn.telvobex.support.component.BaseRecyclerViewActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.ResourceUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class ContractListActivity extends BaseRecyclerViewActivity
{
    public static Intent newIntent(Context context)
    {
        return new Intent(context, ContractListActivity.class);
    }

    /**
     * Picks one of the drawables contract_1 to contract_5 by exact string match. Null is replaced
     * with the empty string first, because a switch on a null String throws a
     * NullPointerException. Empty or unmatched statuses go to default, which reuses contract_1,
     * the same drawable as the first case. For example, null becomes "", which matches no case and
     * gets contract_1.
     */
    public static Drawable getStatusDrawable(String status)
    {
        if(status ==null){
            status="";
        }
        Drawable background = null;
        switch (status)
        {
            case "制定":
                background = ResourceUtils.getDrawableById(R.drawable.contract_1);
                break;
            case "终止":
                background = ResourceUtils.getDrawableById(R.drawable.contract_2);
                break;
            case "已续签":
                background = ResourceUtils.getDrawableById(R.drawable.contract_3);
                break;
            case "变更":
                background = ResourceUtils.getDrawableById(R.drawable.contract_4);
                break;
            case "续签":
                background = ResourceUtils.getDrawableById(R.drawable.contract_5);
                break;
            default:
                background = ResourceUtils.getDrawableById(R.drawable.contract_1);
                break;
        }
        return background;
    }

    @Override
    public List parseItems(Response response)
    {
        ContractViewListResponse contractViewListResponse = (ContractViewListResponse) response;
        return contractViewListResponse.getContractViewList();
    }

    @Override
    public Request createListRequest()
    {
        return new ContractViewListRequest();
    }

    @Override
    public Class<? extends Response> getResponseClass()
    {
        return ContractViewListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter()
    {
        return new ContractAdapter(this);
    }

    @Override
    protected void onViewReady()
    {
        super.onViewReady();
        // Runs after super.onViewReady, so the two-column grid is the layout manager in effect
        // once this method returns.
        getRecyclerView().setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setToolbarTitle("合同查询");
    }
}
