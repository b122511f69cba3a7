/*
 * Tabbed screen with one tab per day, built by the tab base class. Here the base gets a
 * DaysListRequest and the days list parser. Each DayVO supplies its fd value as the tab title, and
 * its d value plus the intent's type create a ParksResFragment for that tab. The search menu
 * button opens ResSearchActivity for the same type and title.
 */
package cn.telvobex.feparks.function.resource;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.resource.DaysListRequest;
import cn.telvobex.feparks.model.protocol.resource.DaysListResponse;
import cn.telvobex.feparks.model.vo.DayVO;
import cn.telvobex.support.component.BaseTabActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class ResTabActivity extends BaseTabActivity {

    private String type;
    private String title;

    public static Intent newIntent(Context context, String title, String type) {
        Intent intent = new Intent(context, ResTabActivity.class);
        intent.putExtra(BaseTabActivity.TAB_PARAM, title);
        intent.putExtra("PARAM_TYPE", type);
        return intent;
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return DaysListResponse.class;
    }

    @Override
    public Request createRequest() {
        return new DaysListRequest();
    }

    @Override
    public String getTabTitle(Object item, int position) {
        return ((DayVO) item).getFd();
    }

    @Override
    public List parseItems(Response response) {
        return ((DaysListResponse) response).getDaysList();
    }

    @Override
    public Fragment createFragment(Object item, int position) {
        return ParksResFragment.newInstance(((DayVO) item).getD(), type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Type and title are read before super.onCreate, so they are already in place if the base
        // class builds the tabs during its own onCreate.
        type = getIntent().getStringExtra("PARAM_TYPE");
        title = getIntent().getStringExtra(BaseTabActivity.TAB_PARAM);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_btn, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search_btn) {
            // Appending "" passes a null title on as the string "null" rather than as null.
            startActivity(ResSearchActivity.newIntent(this, this.type, this.title + ""));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
