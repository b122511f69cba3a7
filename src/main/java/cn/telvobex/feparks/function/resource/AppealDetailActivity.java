/*
 * Loads one appeal using the id passed in its intent and shows it through data binding. The
 * response is kept in a field so the dial action can read its phone number.
 */
package cn.telvobex.feparks.function.resource;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ResourcesAppealDetailBinding;
import cn.telvobex.feparks.model.protocol.resource.ResourcesAppealDetailRequest;
import cn.telvobex.feparks.model.protocol.resource.ResourcesAppealDetailResponse;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;

public class AppealDetailActivity extends BaseActivity {

    private static String extraIdKey = "id";
    private ResourcesAppealDetailBinding binding;
    private ResourcesAppealDetailResponse detailResponse;

    /**
     * Stores the id under extraIdKey, which onCreate reads back to build the detail request.
     */
    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, AppealDetailActivity.class);
        intent.putExtra(extraIdKey, id);
        return intent;
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in rather than placing the call. It
     * reads detailResponse, which onResponse sets, so it relies on the detail having loaded.
     */
    public void callPhone(View view) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + detailResponse.getTel()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.appeal_detail_activity);
        setupToolbar(binding, true);
        setToolbarTitle(getString(R.string.res_appeal_detail));

        //request
        ResourcesAppealDetailRequest param = new ResourcesAppealDetailRequest(getIntent().getStringExtra(extraIdKey));
        // Passing the response class lets the base activity hand a typed instance back to
        // onResponse.
        request(param, ResourcesAppealDetailResponse.class);
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // The cast relies on this activity sending only the one detail request.
        detailResponse = (ResourcesAppealDetailResponse) response;
        binding.setDetail(detailResponse);
    }
}
