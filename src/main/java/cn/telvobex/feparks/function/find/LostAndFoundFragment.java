/*
 * Lists lost or found entries in pages, optionally limited to the user's own. newInstance stores
 * both flags in the fragment arguments, and createListRequest copies them into each
 * LostAndFoundListRequest that the base fragment sends. Tapping an entry opens the home page of
 * the person who published it. The fragment registers on EventBus when created, and a
 * LafChangedEvent sends the list back to its first page.
 */
package cn.telvobex.feparks.function.find;

import android.app.Fragment;
import android.os.Bundle;

import cn.telvobex.feparks.function.find.adapter.LostFoundAdapter;
import cn.telvobex.feparks.function.personalhome.HomePageActivity;
import cn.telvobex.feparks.model.holder.LafChangedEvent;
import cn.telvobex.feparks.model.protocol.LostAndFoundListRequest;
import cn.telvobex.feparks.model.protocol.LostAndFoundListResponse;
import cn.telvobex.feparks.model.vo.LafVO;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * One tab of LostAndFoundMainActivity: type "0" found, "1" lost; isMy "1" lists only the user's
 * own entries. A new entry published elsewhere reloads the list.
 */
public class LostAndFoundFragment extends BaseRecyclerFragment implements LostFoundAdapter.LafClickListener {

    /**
     * Keys for the two string flags, which go to the server unchanged.
     */
    private static String TYPE_KEY = "TYPE";
    private static String IS_MY_KEY = "IS_MY";

    public static Fragment newInstance(String type, String isMy) {
        LostAndFoundFragment fragment = new LostAndFoundFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_KEY, type);
        bundle.putString(IS_MY_KEY, isMy);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus finds onEventMainThread by its name, so it must keep that name to receive
        // LafChangedEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public Request createListRequest() {
        LostAndFoundListRequest request = new LostAndFoundListRequest();
        request.setType(getArguments().getString(TYPE_KEY));
        request.setIsmy(getArguments().getString(IS_MY_KEY));
        return request;
    }

    @Override
    public Class<? extends Response> getListResponseClass() {
        return LostAndFoundListResponse.class;
    }

    @Override
    public List parseList(Response response) {
        return ((LostAndFoundListResponse) response).getLostAndFoundList();
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        LostFoundAdapter adapter = new LostFoundAdapter(getActivity());
        adapter.setClickListener(this);
        return adapter;
    }

    @Override
    public void onLafClick(LafVO lafVO) {
        // The entry's userid selects whose home page opens.
        startActivity(HomePageActivity.createIntent(getActivity(), lafVO.getUserid()));
    }

    public void onEventMainThread(LafChangedEvent event) {
        // resetToTop reloads from the first page, so a new entry shows up without paging.
        resetToTop();
    }
}
