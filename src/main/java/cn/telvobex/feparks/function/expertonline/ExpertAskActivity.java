/*
 * Lets a logged-in user type a question for one expert and send it as an
 * ExpertQuestionAnswerRequest. The expert comes from the "expertId" intent extra, and the screen
 * closes as soon as a response comes back.
 */
package cn.telvobex.feparks.function.expertonline;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AskInputBinding;
import cn.telvobex.feparks.model.protocol.ExpertQuestionAnswerRequest;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.annotation.ActivityConfig;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;

/**
 * The needLogin flag is read by the base activity setup.
 */
@ActivityConfig(needLogin = true)
public class ExpertAskActivity extends BaseActivity {

    private AskInputBinding binding;

    public static Intent newIntent(Context context, String expertId) {
        Intent newIntent = new Intent(context, ExpertAskActivity.class);
        newIntent.putExtra("expertId", expertId);
        return newIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.expert_publish);
        setupToolbar(binding, true);
        setToolbarTitle(getString(R.string.publish_topic));
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // Finishes on any response delivered here, without looking at its content.
        finish();
    }

    /**
     * Input that is blank after trimming only shows a toast. Otherwise the untrimmed text is sent
     * with the expert id from the intent.
     */
    public void saveCom(View v) {
        if (StringUtils.isEmpty(binding.askContentEdit.getText().toString().trim())) {
            ToastUtils.showToast("请输入内容");
            return;
        }

        ExpertQuestionAnswerRequest request = new ExpertQuestionAnswerRequest();
        request.setExpertid(getIntent().getStringExtra("expertId"));
        request.setContent(binding.askContentEdit.getText().toString());
        request(request, Response.class);
    }
}
