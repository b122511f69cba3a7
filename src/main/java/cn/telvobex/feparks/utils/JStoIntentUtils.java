/*
 * Turns a type tag and a JSON string into an Intent for the matching native screen, parsing the
 * JSON with one shared Gson into the model for that type. Unknown types and the service id "##"
 * leave the result null, so callers must check before starting it. Parsing and null errors are not
 * caught here.
 */
package cn.telvobex.feparks.utils;

import android.content.Context;
import android.content.Intent;

import cn.telvobex.feparks.function.find.ActDetailActivity;
import cn.telvobex.feparks.function.find.TopicDetailActivity;
import cn.telvobex.feparks.function.news.NewsDetailActivity;
import cn.telvobex.feparks.function.property.ComplaintMainActivity;
import cn.telvobex.feparks.function.property.RepairMainActivity;
import cn.telvobex.feparks.function.service.ServiceFlowActivity;
import cn.telvobex.feparks.model.jsvo.ActivityJson;
import cn.telvobex.feparks.model.jsvo.NewsJson;
import cn.telvobex.feparks.model.jsvo.PageJson;
import cn.telvobex.feparks.model.jsvo.ServiceJson;
import cn.telvobex.feparks.model.jsvo.TopicJson;
import cn.telvobex.support.component.ShopWebViewActivity;

import com.google.gson.Gson;

public class JStoIntentUtils {

    /**
     * A single Gson instance is reused for every parse.
     */
    private static Gson gson = new Gson();

    public static Intent getIntent(Context context, String type, String params) {
        Intent intent = null;
        // A null type throws NullPointerException. A null params makes Gson return null, and the
        // following getId then throws.
        switch (type) {
            case "NEWS":
            case "NOTICES":
                NewsJson news = gson.fromJson(params, NewsJson.class);
                // NEWS and NOTICES share one parse and one detail screen titled "资讯详情".
                intent = NewsDetailActivity.newIntent(context, news.getId(), "资讯详情", false);
                break;
            case "ORDER":
                NewsJson order = gson.fromJson(params, NewsJson.class);
                // ORDER reuses NewsJson, and its id field is passed as the URL for the shop
                // WebView.
                intent = ShopWebViewActivity.createIntent(context, order.getId());
                break;
            case "NEWPAGE":
                PageJson page = gson.fromJson(params, PageJson.class);
                intent = ShopWebViewActivity.createIntent(context, page.getUrl());
                break;
            case "SERVICES":
                ServiceJson service = gson.fromJson(params, ServiceJson.class);
                // Id "-1" opens repair and "-2" opens complaint. "##" leaves the intent null, and
                // any other id opens the service flow with that id and its URL.
                switch (service.getId()){
                    case "-1":
                        intent = RepairMainActivity.newIntent(context);
                        break;
                    case "-2":
                        intent = ComplaintMainActivity.newIntent(context);
                        break;
                    case "##":

                        break;
                    default:
                        intent = ServiceFlowActivity.newIntent(context, service.getId(), service.getUrl());
                        break;
                }
                break;
            case "ACTIVITY":
                ActivityJson activity = gson.fromJson(params,ActivityJson.class);
                intent = ActDetailActivity.newIntent(context,activity.getId());
                break;
            case "TOPIC":
                TopicJson topic = gson.fromJson(params, TopicJson.class);
                intent = TopicDetailActivity.newIntentForTopicId(context,topic.getId());
                break;
        }
        return intent;
    }

}
