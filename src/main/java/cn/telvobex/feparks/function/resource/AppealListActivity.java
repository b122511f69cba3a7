/*
 * Tabbed list of appeals built on BaseTabActivity. The hooks supply a type-list request with type
 * "5", its response class, the list of TypeVO items taken from that response, and for each item a
 * tab title (its name) and an AppealListFragment created for that name.
 */
package cn.telvobex.feparks.function.resource;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

import cn.telvobex.feparks.model.protocol.AllTypeListRequest;
import cn.telvobex.feparks.model.protocol.AllTypeListResponse;
import cn.telvobex.feparks.model.vo.TypeVO;
import cn.telvobex.support.component.BaseTabActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class AppealListActivity extends BaseTabActivity {

    public static Intent createIntent(Context context, String type) {
        Intent intent = new Intent(context, AppealListActivity.class);
        // The type goes under the base class's TAB_PARAM key.
        intent.putExtra(TAB_PARAM, type);
        return intent;
    }

    @Override
    public Request createRequest() {
        AllTypeListRequest param = new AllTypeListRequest();
        // Uses the same type "5" as AppealPublishActivity's request, so the tabs and the publish
        // picker list the same types.
        param.setType("5");
        return param;
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return AllTypeListResponse.class;
    }

    @Override
    public List parseItems(Response response) {
        return ((AllTypeListResponse) response).getTypeList();
    }

    @Override
    public String getTabTitle(Object item, int position) {
        return ((TypeVO) item).getName();
    }

    @Override
    public Fragment createFragment(Object item, int position) {
        // Each fragment is created with false and the tab's type name.
        return AppealListFragment.newInstance(false, ((TypeVO) item).getName());
    }

}
