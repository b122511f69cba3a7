/*
 * Lists yellow-page entries for the current park by overriding the hooks of a base list screen.
 * The request carries the park code and, when present, the type ids from the intent. Each parsed
 * response hands back its entry list as the items, and the first page also passes its type list to
 * the adapter for the header grid. The intent's title sets the toolbar title, and its header flag
 * decides which header the adapter builds.
 */
package cn.telvobex.feparks.function.yellowpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.telvobex.feparks.function.yellowpage.adapter.YellowPageAdapter;
import cn.telvobex.feparks.model.protocol.YellowPageListRequest;
import cn.telvobex.feparks.model.protocol.YellowPageListResponse;
import cn.telvobex.support.component.BaseRecyclerViewActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class YellowPageMainActivity extends BaseRecyclerViewActivity {
    public static String EXTRA_IDS = "IDS";
    public static String EXTRA_TITLE = "TITLE";
    public static String EXTRA_IS_HIDDEN = "IS_HIDDEN";

    /**
     * isHiddenHeader set to true makes the adapter use the base default header instead of the type
     * grid.
     */
    public static Intent createIntent(Context context, String ids, String title, boolean isHiddenHeader) {
        Intent intent = new Intent(context, YellowPageMainActivity.class);
        intent.putExtra(EXTRA_IDS, ids);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_IS_HIDDEN, isHiddenHeader);
        return intent;
    }

    private YellowPageAdapter adapter;

    @Override
    public List parseItems(Response response) {
        YellowPageListResponse resp = (YellowPageListResponse) response;
        // Types are handed to the adapter before the items are returned, so each first page also
        // refreshes the header grid. Later pages carry the types' next page, which is left out.
        if (page == 1) {
            adapter.setTypes(resp.getYellowPageTypeList());
        }
        return resp.getYellowPageList();
    }

    @Override
    public Request createListRequest() {
        YellowPageListRequest request = new YellowPageListRequest();
        request.setParkscode(UserManager.getInstance().getParksCode());
        request.setPageNumber("1");
        // An empty or missing ids extra leaves typeid unset on the request.
        if (StringUtils.isNotEmpty(getIntent().getStringExtra(EXTRA_IDS))) {
            request.setTypeid(getIntent().getStringExtra(EXTRA_IDS));
        }
        return request;
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return YellowPageListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        // Defaults to true when the extra is missing, which gives the default header.
        adapter = new YellowPageAdapter(this, getIntent().getBooleanExtra(EXTRA_IS_HIDDEN, true));
        return adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getIntent().getStringExtra(EXTRA_TITLE));
        // More pages are loaded whichever header is shown.
        setHasMore(true);
    }
}
