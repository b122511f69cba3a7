/*
 * Lists the articles of one type as a tab page, paged by the base recycler fragment. newInstance
 * stores the type in the fragment arguments, and createListRequest reads it back each time it
 * builds an ArticleListRequest. Responses are parsed as FindPageResponse, and row taps come back
 * through onBannerClick.
 */
package cn.telvobex.feparks.function.find;

import android.app.Fragment;
import android.os.Bundle;

import cn.telvobex.feparks.function.find.adapter.ArticleListAdapter;
import cn.telvobex.feparks.model.protocol.FindPageResponse;
import cn.telvobex.feparks.model.protocol.find.ArticleListRequest;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

/**
 * 美文 of one article type, one tab of ArticleMainActivity. A tap opens the article through
 * IntentRouter.
 */
public class ArticleListFragment extends BaseRecyclerFragment implements ArticleListAdapter.BannerClickListener {

    /**
     * Argument key written by newInstance and read by createListRequest; fragment arguments
     * survive recreation, which plain fields would not.
     */
    private static String TYPE_KEY = "TYPE";

    public static Fragment newInstance(String type) {
        ArticleListFragment fragment = new ArticleListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Request createListRequest() {
        ArticleListRequest request = new ArticleListRequest();
        request.setType(getArguments().getString(TYPE_KEY));
        return request;
    }

    /**
     * The article list comes back in the same articleList field as the find page's.
     */
    @Override
    public Class<? extends Response> getListResponseClass() {
        return FindPageResponse.class;
    }

    @Override
    public List parseList(Response response) {
        return ((FindPageResponse) response).getArticleList();
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        ArticleListAdapter adapter = new ArticleListAdapter(getActivity());
        adapter.setListener(this);
        return adapter;
    }

    @Override
    public void onBannerClick(BannerVO banner) {
        // Each row is handed over as a BannerVO, and IntentRouter decides which screen opens.
        IntentRouter.startBanner(getActivity(), banner);
    }
}
