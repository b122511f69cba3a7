/*
 * Maps a function code to the Intent of the screen it opens, and starts that screen for modules,
 * banners, notices or bare codes. buildIntent holds the single switch. The start* methods adapt
 * their input to its arguments, start the returned Intent only when it is non-null, and show any
 * exception message as a toast. An empty code gives no Intent. An unknown code opens a WebView if
 * a URL is given, and otherwise throws with an upgrade message that callers then display.
 */
package cn.telvobex.feparks.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.bill.BillActivity;
import cn.telvobex.feparks.function.bill.BillChartActivity;
import cn.telvobex.feparks.function.bill.BillMainV4Activity;
import cn.telvobex.feparks.function.bus.BusMainActivity;
import cn.telvobex.feparks.function.bus.MyTicketTabMainActivity;
import cn.telvobex.feparks.function.door.DoorListActivity;
import cn.telvobex.feparks.function.find.ActDetailActivity;
import cn.telvobex.feparks.function.find.ActListActivity;
import cn.telvobex.feparks.function.find.ArticleMainActivity;
import cn.telvobex.feparks.function.news.NewsDetailActivity;
import cn.telvobex.feparks.function.news.NoticeListActivity;
import cn.telvobex.feparks.function.pay.MyCardActivity;
import cn.telvobex.feparks.function.pay.TrafficMainActivity;
import cn.telvobex.feparks.function.perhomev4.NoRightUseTransparentActivity;
import cn.telvobex.feparks.function.pointmall.MallMainActivity;
import cn.telvobex.feparks.function.progress.ProgressListActivity;
import cn.telvobex.feparks.function.property.ComplaintMainActivity;
import cn.telvobex.feparks.function.property.RepairMainActivity;
import cn.telvobex.feparks.function.resource.AppealPublishActivity;
import cn.telvobex.feparks.function.resource.BusinessResPublishActivity;
import cn.telvobex.feparks.function.resource.HotelListActivity;
import cn.telvobex.feparks.function.resource.ResMainActivity;
import cn.telvobex.feparks.function.resource.ResTabActivity;
import cn.telvobex.feparks.function.resourcev5.ResourceMainActivity;
import cn.telvobex.feparks.function.rushbuy.OneYuanGoodsDetailMainActivity;
import cn.telvobex.feparks.function.rushbuy.RushBuyMainActivity;
import cn.telvobex.feparks.function.service.ContractListActivity;
import cn.telvobex.feparks.function.service.DocDownloadMainActivity;
import cn.telvobex.feparks.function.service.EnergyChartMainActivity;
import cn.telvobex.feparks.function.service.OnlineAskListActivity;
import cn.telvobex.feparks.function.service.PublicityMainActivity;
import cn.telvobex.feparks.function.service.ReleaseGoodsMainActivity;
import cn.telvobex.feparks.function.service.VisitingMainActivity;
import cn.telvobex.feparks.function.service.form.FormMainActivity;
import cn.telvobex.feparks.function.topicv4.TopicDetailActivity;
import cn.telvobex.feparks.function.yellowpage.YellowPageMainActivity;
import cn.telvobex.feparks.model.vo.ModuleVO;
import cn.telvobex.feparks.model.vo.NewsVO;
import cn.telvobex.feparks.model.vo.NoticeVO;
import cn.telvobex.support.component.AllTypeTabActivity;
import cn.telvobex.support.component.ShopWebViewActivity;
import cn.telvobex.support.component.WebViewActivity;
import cn.telvobex.support.http.RequestHelper;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.banner.BannerVO;

public class IntentRouter {

    /**
     * 拼接商店H5
     */
    public static Intent buildShopIntent(Context context, String url) {
        // Passes the URL through without checking it.
        return ShopWebViewActivity.createIntent(context, url);
    }

    /**
     * 解析functionId
     */
    private static Intent buildIntent(Context context, String functionId, String sourceId, String url, Object params) throws Exception {

        Intent intent = null;
        // Logs every call at error level under the tag "Test".
        Log.e("Test", "functionId=" + functionId + " bizId=" + sourceId);

        // Switching on a null functionId throws NullPointerException, which every calling start*
        // method catches as an Exception.
        switch (functionId) {
            case "50"://动态H5
                intent = ShopWebViewActivity.createIntent(context, url);
                break;

            case "0"://静态H5
                // Code "0" with an empty URL leaves the intent null, so nothing is started.
                if (StringUtils.isNotEmpty(url)) {
                    intent = WebViewActivity.newIntent(context, url, "", true);
                }
                break;

            case "1"://专家在线
                intent = AllTypeTabActivity.newIntent(context, "3");
                break;
            case "2"://企业服务指南
                intent = AllTypeTabActivity.newIntent(context, "4");
                break;
            case "3"://活动
                // Without a sourceId the activity list opens. With one, the detail page for that
                // id opens.
                if (StringUtils.isEmpty(sourceId)) {
                    intent = ActListActivity.newIntent(context, "0");
                } else {
                    intent = ActDetailActivity.newIntent(context, sourceId);
                }
                break;

            case "4"://黄页
                intent = YellowPageMainActivity.createIntent(context, null, context.getString(R.string.yellow_page), false);
                break;
            case "5":
                intent = AllTypeTabActivity.newIntent(context, "2");
                break;
            case "6"://公告
                // The detail page opens only when both the id and the URL are present; otherwise
                // the list opens. The NewsVO is built with only an id, a content URL and a fixed
                // title. The last argument, "1" here and "2" for news, tells the two apart.
                if (StringUtils.isEmpty(sourceId) || StringUtils.isEmpty(url)) {
                    intent = NoticeListActivity.newIntent(context);
                } else {
                    NewsVO noticeVO = new NewsVO();
                    noticeVO.setId(sourceId);
                    noticeVO.setContenturl(url);
                    noticeVO.setTitle("公告");
                    intent = NewsDetailActivity.newIntent(context, context.getString(R.string.notice_detail), noticeVO, "1");
                }
                break;
            case "8"://新闻
                if (StringUtils.isEmpty(sourceId) || StringUtils.isEmpty(url)) {
                    intent = AllTypeTabActivity.newIntent(context, "0");
                } else {
                    NewsVO vo = new NewsVO();
                    vo.setId(sourceId);
                    vo.setContenturl(url);
                    vo.setTitle("新闻");
                    intent = NewsDetailActivity.newIntent(context, context.getString(R.string.trend_detail), vo, "2");
                }
                break;
            case "9"://我要报修
                intent = RepairMainActivity.newIntent(context);
                break;
            case "10"://我要投诉
                intent = ComplaintMainActivity.newIntent(context);
                break;
            // Codes "11" and "18" both open MyCardActivity.
            case "11"://电子卡包
                intent = MyCardActivity.newIntent(context);
                break;

            case "13"://资源预定
                intent = ResMainActivity.newIntent(context);
                break;
            case "30"://园区场地
                // Place and meeting-room tabs share ResTabActivity and differ only in title and
                // type ("1" or "2").
                intent = ResTabActivity.newIntent(context, context.getString(R.string.res_place), "1");
                break;
            case "31"://会议室
                intent = ResTabActivity.newIntent(context, context.getString(R.string.meeting_room), "2");
                break;
            case "32":
                intent = HotelListActivity.newIntent(context);
                break;
            case "14"://交通出行
                intent = TrafficMainActivity.newIntent(context);
                break;

            case "15"://一元购
                if (StringUtils.isEmpty(sourceId)) {
                    intent = RushBuyMainActivity.newIntent(context);
                } else {
                    intent = OneYuanGoodsDetailMainActivity.createIntent(context, sourceId);
                }
                break;

            case "16"://进度查询
                intent = ProgressListActivity.newIntent(context);
                break;
            case "17"://我的账单
                // Code "17" opens BillMainV4Activity, while "-104" below opens BillActivity.
                intent = BillMainV4Activity.newIntent(context);
                break;
            case "18"://电子卡包
                intent = MyCardActivity.newIntent(context);
                break;
            case "19":
                intent = MallMainActivity.newIntent(context);
                break;
            case "40"://美文
                // An empty URL opens the article list. Otherwise the URL is shown in a WebView
                // titled "美文".
                intent = StringUtils.isEmpty(url) ? ArticleMainActivity.newIntent(context) : WebViewActivity.newIntent(context, url, "美文", true, true);
                break;
            case "41"://公交服务
                intent = BusMainActivity.newIntent(context);
                break;
            case "71"://我的车票
                intent = MyTicketTabMainActivity.newIntent(context);
                break;
            case "53"://账单图表
                intent = BillChartActivity.newIntent(context);
                break;
            case "54"://文档下载
                intent = DocDownloadMainActivity.newIntent(context);
                break;
            case "55"://线上答疑
                intent = OnlineAskListActivity.newIntent(context);
                break;
            case "57"://企业公示
                intent = PublicityMainActivity.newIntent(context);
                break;
            case "58"://合同管理
                intent = ContractListActivity.newIntent(context);
                break;
            case "59"://能耗图表
                intent = EnergyChartMainActivity.newIntent(context);
                break;

            case "61"://邀约登记
                intent = VisitingMainActivity.newIntent(context);
                break;
            case "62"://商机
                intent = ReleaseGoodsMainActivity.newIntent(context);
                break;
            case "63":
                intent = AppealPublishActivity.createIntent(context);
                break;
            case "64":
                intent = BusinessResPublishActivity.newIntent(context);
                break;
            case "65"://添加子账号
                // The URL is the mobile base URL plus a fixed path plus the encoded open key,
                // built anew on each call.
                intent = WebViewActivity.newIntent(context, RequestHelper.getMobileUrl() + "/to/getSonAccount/" + OpenKeyUtils.encodeOpenKey(), "添加子账户");
                break;

            case "80"://门禁
                intent = DoorListActivity.createIntent(context);
                break;

            case "72"://资源服务
                intent = ResourceMainActivity.createIntent(context);
                break;

            // The negative codes "-101" to "-105" open the same screens as "62", "59", "58" and
            // "61", except for "-104".
            case "-101"://商机
                intent = ReleaseGoodsMainActivity.newIntent(context);
                break;

            case "-102"://能耗图表
                intent = EnergyChartMainActivity.newIntent(context);
                break;
            case "-103"://合同管理
                intent = ContractListActivity.newIntent(context);
                break;
            case "-104"://我的账单
                intent = BillActivity.newIntent(context);
                break;
            case "-105"://邀约登记
                intent = VisitingMainActivity.newIntent(context);
                break;

            case "70"://专题
                // sourceId is passed as given, and it is empty when the call comes from
                // startModule or startByFunctionId.
                intent = TopicDetailActivity.createIntent(context, sourceId);
                break;

            case "101"://表单
                // A null params becomes "", and anything else is passed as its toString().
                intent = FormMainActivity.createItemIntent(context, sourceId, params == null ? "" : params.toString());
                break;
            // An explicitly empty code yields null, so nothing opens and no error is shown. This
            // differs from an unknown code, which goes to the default branch.
            case ""://未指定的类型
                break;

            default:
                if (StringUtils.isNotEmpty(url)) {
                    intent = WebViewActivity.newIntent(context, url, "");
                } else {
                    // Callers show this message as a toast.
                    throw new Exception("版本太低，请升级客户端");
                }
                break;
        }
        return intent;
    }

    public static void startModule(Context context, ModuleVO item) {
        try {
            // A module has no source id, so its item code is the function code and only its URL is
            // passed along.
            Intent intent = buildIntent(context, item.getItemcod(), "", item.getUrl(), "");
            if (intent != null) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            ToastUtils.showToast(e.getMessage());
        }
    }

    public static void startNotice(Context context, NoticeVO item) {
        // This method has no try block, so exceptions from the VO conversion or the launch reach
        // the caller.
        context.startActivity(NewsDetailActivity.newIntent(context, context.getString(R.string.notice_detail), item.transform2NewsVO(), "1"));
    }

    public static void startBanner(Context context, BannerVO item) {
        startBanner(context, item, "");
    }

    public static void startBanner(Context context, BannerVO item, Object params) {
        try {
            // A banner marked isUse "0" opens only the no-permission screen, and the source type
            // is never looked at.
            if ("0".equals(item.getIsUse())) {
                context.startActivity(NoRightUseTransparentActivity.createIntent(context));
            } else {
                // For the H5 types "0" and "50", the sourceId is used as the URL when no URL is
                // set. This changes the caller's BannerVO object.
                if (("0".equals(item.getSourceType()) || "50".equals(item.getSourceType())) && StringUtils.isEmpty(item.getUrl())) {
                    item.setUrl(item.getSourceId());
                }

                Intent intent = buildIntent(context, item.getSourceType(), item.getSourceId(), item.getUrl(), params);
                if (intent != null) {
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(e.getMessage());
        }
    }

    /**
     * 根据类型启动
     */
    public static void startBySourceType(Context context, String sourceType, String sourceId) {
        // No URL is set, so for types "0" and "50" startBanner copies the sourceId into the URL.
        BannerVO bannerVO = new BannerVO();
        bannerVO.setSourceType(sourceType);
        bannerVO.setSourceId(sourceId);
        startBanner(context, bannerVO);
    }

    /**
     * 根据功能id启动
     */
    public static void startByFunctionId(Context context, String functionId) {
        try {
            // Both the source id and the URL are empty here, so code "0" yields null and any
            // unknown code throws.
            Intent intent = buildIntent(context, functionId, "", "", "");
            if (intent != null) context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToast(e.getMessage());
        }
    }
}
