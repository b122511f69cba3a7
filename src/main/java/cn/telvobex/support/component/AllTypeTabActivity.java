/*
 * Builds a tab screen for one category type. The type comes in as an intent extra and is sent with
 * the user's parks code in a list request. Each TypeVO in the response becomes a tab titled by its
 * name, whose fragment TabFactory creates for this type. The base tab activity drives the request
 * and tab building through these overrides.
 */
package cn.telvobex.support.component;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.telvobex.feparks.model.protocol.AllTypeListRequest;
import cn.telvobex.feparks.model.protocol.AllTypeListResponse;
import cn.telvobex.feparks.model.vo.TypeVO;
import cn.telvobex.feparks.utils.TabFactory;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.UserManager;

import java.util.List;

public class AllTypeTabActivity extends BaseTabActivity {

    public static String TYPE_EXTRA_KEY = "PRAM_TYPE";

    private String type;

    public static Intent newIntent(Context context, String type) {
        Intent intent = new Intent(context, AllTypeTabActivity.class);
        intent.putExtra(TYPE_EXTRA_KEY, type);
        // The screen title is the string resource TabFactory maps this type to.
        intent.putExtra(BaseTabActivity.TAB_PARAM, context.getString(TabFactory.getTitleRes(type)));
        return intent;
    }

    @Override
    public Request createRequest() {
        AllTypeListRequest request = new AllTypeListRequest();
        request.setParkscode(UserManager.getInstance().getParksCode());
        request.setType(type);
        return request;
    }

    @Override
    public String getTabTitle(Object item, int index) {
        // Items come from parseItems, so each one is a TypeVO.
        return ((TypeVO) item).getName();
    }

    @Override
    public List parseItems(Response response) {
        // The response is the AllTypeListResponse class named by getResponseClass, so this cast
        // holds.
        return ((AllTypeListResponse) response).getTypeList();
    }

    @Override
    public Fragment createFragment(Object item, int index) {
        return TabFactory.createFragment(type, (TypeVO) item);
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return AllTypeListResponse.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // type is read before super.onCreate so it is already set if the base class's onCreate
        // calls createRequest or createFragment, which both read it.
        type = getIntent().getStringExtra(TYPE_EXTRA_KEY);
        super.onCreate(savedInstanceState);
    }

}
