/*
 * Lists the people linked to one user, fetched with a PersonFollowRequest built from the user id
 * and type arguments that newInstance sets. onCreateView sends the request, registers for EventBus
 * and wires item clicks. Each response replaces the list adapter, and a FollowChangedEvent resends
 * the same request to refresh it. Tapping a person opens their HomePageActivity.
 */
package cn.telvobex.feparks.function.personalhome;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PeopleListBinding;
import cn.telvobex.feparks.function.personalhome.floor.PersonFollowAdapter;
import cn.telvobex.feparks.model.holder.FollowChangedEvent;
import cn.telvobex.feparks.model.protocol.PersonFollowRequest;
import cn.telvobex.feparks.model.protocol.PersonFollowResponse;
import cn.telvobex.feparks.model.vo.PersonFollowVO;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;

public class RelationshipFragment extends BaseFragment {
    /**
     * Argument keys shared by newInstance and onCreateView.
     */
    private static String ARG_USER_ID = "userid";
    private static String ARG_TYPE = "type";

    private PeopleListBinding binding;
    private PersonFollowRequest request;

    private PersonFollowAdapter adapter;

    public static RelationshipFragment newInstance(String userid, String type) {
        RelationshipFragment fragment = new RelationshipFragment();
        Bundle args = new Bundle();
        args.putString(ARG_USER_ID, userid);
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.relationship_fragment, container, false);
        // Arguments must come from newInstance. The request object is kept so that refresh events
        // can resend it unchanged.
        request = new PersonFollowRequest(getArguments().getString(ARG_USER_ID), getArguments().getString(ARG_TYPE));
        sendRequest(request, PersonFollowResponse.class);
        // onDestroyView unregisters, pairing with this call.
        de.greenrobot.event.EventBus.getDefault().register(this);
        setItemClickListener();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void setItemClickListener() {
        binding.peopleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads from the adapter built by the latest response; a person with an empty user
                // id opens nothing.
                PersonFollowVO vo = adapter.getItem(i);
                String userId = vo.getUserid();
                if (StringUtils.isNotEmpty(userId)){
                    startActivity(HomePageActivity.createIntent(getActivity(), userId));
                }
            }
        });
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // The cast holds because PersonFollowRequest is the only request this fragment sends. Each
        // response builds a new adapter rather than updating the old one.
        PersonFollowResponse personFollowResponse = (PersonFollowResponse) response;
        adapter = new PersonFollowAdapter(getActivity());
        adapter.resetItems(personFollowResponse.getPersonFollowList());
        binding.peopleList.setAdapter(adapter);
    }

    /**
     * Any follow change resends the stored request and rebuilds the list.
     */
    public void onEventMainThread(FollowChangedEvent holder) {
        Log.d("dd", "=============关注 ＝＝＝＝＝＝＝＝＝＝＝");
        sendRequest(request, PersonFollowResponse.class);
    }

}
