/*
 * Shows one online inquiry with its replies and lets the user add a reply. onCreate reads the
 * inquiry id from the intent and calls loadDetail. The detail request and the reply request both
 * go through the base request method, and onResponse and onFailure tell them apart by type. After
 * a reply succeeds, the input is cleared and the detail is loaded again, so the reply list is
 * rebuilt from the server's data.
 */
package cn.telvobex.feparks.function.service;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AskDetailBinding;
import cn.telvobex.feparks.function.service.adapter.AskReplyAdapter;
import cn.telvobex.feparks.model.protocol.service.NewOnlineReplyRequest;
import cn.telvobex.feparks.model.protocol.service.OnlineAskDetailRequest;
import cn.telvobex.feparks.model.protocol.service.OnlineAskDetailResponse;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;

public class OnlineAskDetailActivity extends BaseActivity {
    public static String EXTRA_PARAM = "PARAM";

    public static Intent newIntent(Context context, String param) {
        final Intent intent = new Intent(context, OnlineAskDetailActivity.class);
        intent.putExtra(EXTRA_PARAM, param);
        return intent;
    }

    private AskDetailBinding binding;
    private String askId;

    /**
     * The request is sent first and the mask is shown afterwards; onResponse hides the mask on
     * success, and onFailure switches it to the error state.
     */
    private void loadDetail() {
        final OnlineAskDetailRequest request = new OnlineAskDetailRequest();
        request.setId(askId);
        request(request, OnlineAskDetailResponse.class);
        binding.loadingMaskView.showLoading();
    }

    /**
     * Input that is blank or only whitespace gets a toast and sends nothing; otherwise the
     * untrimmed text is sent with askId as the parent id, and a loading dialog covers the screen
     * until the response arrives.
     */
    public void addComment(View view) {
        if (StringUtils.isEmpty(binding.replyEdit.getText().toString().trim())) {
            ToastUtils.showToast("请输入追加内容");
        } else {
            final NewOnlineReplyRequest request = new NewOnlineReplyRequest();
            request.setOid(askId);
            request.setContent(binding.replyEdit.getText().toString());
            request(request, Response.class);
            showLoadingDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.service_online_ask_detail);
        binding.getRoot().findViewById(R.id.toolbar_divider).setVisibility(View.GONE);
        setStatusBarColor(Color.BLACK);
        setupToolbar(binding);
        setToolbarTitle("在线咨询");
        setToolbarTitleColor(Color.argb(255, 255, 255, 255));
        setBackKeyColor(Color.argb(255, 255, 255, 255));
        mToolbar.setBackgroundResource(R.drawable.service_online_ask_detail_bg);
        askId = getIntent().getStringExtra(EXTRA_PARAM);
        loadDetail();
    }

    @Override
    protected void onFailure(Request request, String errorType, String message) {
        super.onFailure(request, errorType, message);
        // A failed detail load shows the error state on the mask; a failed reply only hides the
        // loading dialog, and the typed text stays in the box.
        if (request instanceof OnlineAskDetailRequest) {
            binding.loadingMaskView.showError();
        } else {
            if (StringUtils.isEmpty(message)) {
                hiddenLoadingDialog();
            } else {
                hiddenLoadingDialog();
            }
        }
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // Every detail response builds a new reply adapter from the response's reply list, and the
        // reply input is made visible only after the first detail load succeeds.
        if (response instanceof OnlineAskDetailResponse) {
            final OnlineAskDetailResponse detailResponse = (OnlineAskDetailResponse) response;
            binding.loadingMaskView.hide();
            binding.setResponse(detailResponse);
            final AskReplyAdapter adapter = new AskReplyAdapter(this);
            adapter.setDataSet(detailResponse.getOnlineReplyList());
            binding.replyList.setAdapter(adapter);
            binding.replyLayout.setVisibility(View.VISIBLE);
        } else {
            // Any other response belongs to the reply request: its message is shown, the input is
            // cleared, and loadDetail fetches the updated reply list.
            hiddenLoadingDialog();
            ToastUtils.showToast(response.getErrorMessage());
            binding.replyEdit.setText("");
            loadDetail();
        }
    }
}
