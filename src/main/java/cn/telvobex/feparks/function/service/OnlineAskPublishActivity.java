/*
 * A form for posting a new inquiry with a title and content. submit checks both fields, sends a
 * NewOnlineAskRequest and shows a loading dialog. onResponse shows the server's message, posts
 * DelayedEvent(0) so the inquiry list reloads, and closes the screen.
 */
package cn.telvobex.feparks.function.service;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AskSendBinding;
import cn.telvobex.feparks.model.holder.DelayedEvent;
import cn.telvobex.feparks.model.protocol.service.NewOnlineAskRequest;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.ThemeDrawables;

public class OnlineAskPublishActivity extends BaseActivity
{
    public static Intent createIntent(Context context)
    {
        return new Intent(context, OnlineAskPublishActivity.class);
    }

    private AskSendBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.service_online_ask_publish);
        setupToolbar(binding, true);
        setToolbarTitle("发起提问");
        // The button background is a press-state drawable built from the theme's text color and a
        // 2 dp value converted to pixels.
        binding.sendButton.setBackgroundDrawable(ThemeDrawables.createPressStateDrawable(ThemeDrawables.getTextColor(), ScreenUtils.dpToPxRounded(2)));
    }

    @Override
    protected void onFailure(Request request, String errorType, String message)
    {
        super.onFailure(request, errorType, message);
        if (StringUtils.isEmpty(message))
        {
        }
    }

    @Override
    protected void onResponse(Request request, Response response)
    {
        // The ask request is the only request this activity sends, so every response is handled as
        // that request finishing: the message is shown, the event is posted and the activity
        // closes.
        super.onResponse(request, response);
        ToastUtils.showToast(response.getErrorMessage());
        de.greenrobot.event.EventBus.getDefault().post(new DelayedEvent(0));
        finish();
    }

    public void submit(View view)
    {
        // The title is checked before the content, so only the first empty field gets a toast; the
        // checks use trimmed text, but the untrimmed text is sent.
        if (StringUtils.isEmpty(binding.titleEdit.getText().toString().trim()))
        {
            ToastUtils.showToast("请输入标题");
        } else if (StringUtils.isEmpty(binding.contentEdit.getText().toString().trim()))
        {
            ToastUtils.showToast("请输入内容");
        } else
        {
            final NewOnlineAskRequest request = new NewOnlineAskRequest();
            request.setTitle(binding.titleEdit.getText().toString());
            request.setContent(binding.contentEdit.getText().toString());
            request(request, Response.class);
            showLoadingDialog();
        }
    }
}
