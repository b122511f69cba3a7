/*
 * Represents one notification message and decides where tapping it should lead. cannotShowDetail
 * checks the message type against a fixed set of types that have a detail screen, with a special
 * rule for system messages. getIntent runs that check first, then switches on the type to build an
 * Intent for the matching screen. Type codes are string constants compared by value. The allowed
 * set is filled once in a static block.
 */
package cn.telvobex.feparks.model.vo;

import android.content.Context;
import android.content.Intent;

import cn.telvobex.feparks.function.bus.MyTicketTabMainActivity;
import cn.telvobex.feparks.function.find.ActDetailActivity;
import cn.telvobex.feparks.function.news.NewsDetailActivity;
import cn.telvobex.feparks.function.service.form.FormViewActivity;
import cn.telvobex.feparks.function.topicv4.TopicDetailActivity;
import cn.telvobex.support.component.ShopWebViewActivity;
import cn.telvobex.support.component.WebViewActivity;
import cn.telvobex.support.push.PushIntentHelper;
import cn.telvobex.support.utils.StringUtils;

import java.util.HashSet;
import java.util.Set;

public class NotificationDetailVO {

	public static final String SYSTEM = "1";//系统消息
	public static final String NEWS = "2";//资讯消息
	public static final String NOTICES = "3";//通知公告
	public static final String ACTIVITY = "4";//活动
	public static final String REPAIRS = "5";//报修(异常)
	public static final String SERVICE = "6";//服务
	public static final String TOPIC = "50";//专题
	public static final String PAY = "40";//支付
	public static final String ORDER = "20";//订单
	public static final String PARK_BUS = "18";//园区巴士

	/**
	 * Shared by all instances and filled once when the class loads. REPAIRS, PAY and SYSTEM are
	 * not in it, so those types never pass the set test.
	 */
	private static Set<String> canShowDetailMsgType = new HashSet<>();

	static {
		canShowDetailMsgType.add(NotificationDetailVO.ACTIVITY);
		canShowDetailMsgType.add(NotificationDetailVO.NEWS);
		canShowDetailMsgType.add(NotificationDetailVO.NOTICES);
		canShowDetailMsgType.add(NotificationDetailVO.ORDER);
		canShowDetailMsgType.add(NotificationDetailVO.TOPIC);
		canShowDetailMsgType.add("15");
		canShowDetailMsgType.add(NotificationDetailVO.PARK_BUS);
		canShowDetailMsgType.add(NotificationDetailVO.SERVICE);
	}

	/**
	 * Returns false in two cases: a system message whose url StringUtils.isEmpty reports as
	 * non-empty, or a type found in canShowDetailMsgType. Everything else yields true, including a
	 * null msgType. For example, type "1" with no url gives true and type "4" gives false.
	 * detailVO must not be null.
	 */
	public static boolean cannotShowDetail(NotificationDetailVO detailVO) {

		boolean cannotShow = true;

		String msgType = detailVO.getMsgType();
		if (NotificationDetailVO.SYSTEM.equals(msgType)) {
			String url = detailVO.getUrl();
			if (!StringUtils.isEmpty(url)) {
				return false;
			}
		} else if (canShowDetailMsgType.contains(detailVO.getMsgType())) {
			cannotShow = false;
		}
		return cannotShow;
	}

	/**
	 * Returns null when cannotShowDetail is true, so callers must check the result. The guard also
	 * keeps a null msgType out of the string switch, which would otherwise throw a
	 * NullPointerException.
	 */
	public static Intent getIntent(Context context, NotificationDetailVO detailVO) {

		Intent intent = null;
		if (!NotificationDetailVO.cannotShowDetail(detailVO)) {
			switch (detailVO.getMsgType()) {
				case NotificationDetailVO.ACTIVITY:
					intent = ActDetailActivity.newIntent(context, detailVO.getId());
					break;
				case NotificationDetailVO.NEWS:
				case NotificationDetailVO.NOTICES:
					// News and notices open the same detail screen with a fixed title, passing it
					// the message url.
					intent = NewsDetailActivity.newIntent(context, detailVO.getUrl(), "资讯详情", false);
					break;
				case NotificationDetailVO.ORDER:
					intent = ShopWebViewActivity.createIntent(context, detailVO.getUrl());
					break;
				case NotificationDetailVO.TOPIC:
					intent = TopicDetailActivity.createIntent(context,detailVO.getId());
					break;
				case "15":
					// Hands both the id and the url to PushIntentHelper.
					intent = PushIntentHelper.createIntent(context, detailVO.getId(), detailVO.getUrl());
					break;
				case NotificationDetailVO.PARK_BUS:
					intent = MyTicketTabMainActivity.newIntent(context);
					break;
				case NotificationDetailVO.SYSTEM:
					intent = WebViewActivity.newIntent(context, detailVO.getUrl(), "");
					break;
				case NotificationDetailVO.SERVICE:
					// For service messages, the id carries the form data id and the url field
					// carries the form id. Both are packed into a FormListItemVO for the form
					// screen.
					FormListItemVO item = new FormListItemVO();
					item.setDataid(detailVO.getId());
					item.setForm_id(detailVO.getUrl());
					intent = FormViewActivity.newIntent(context, item);
					break;
			}
		}

		return intent;
	}

	private String content;
	private String datetime;
	/**
	 * Used as an activity id, a topic id or a form data id, depending on msgType.
	 */
	private String id;
	private String msgCount;
	private String msgType;
	private String msgimg;
	private String msgname;
	private String showtime;
	private String title;
	/**
	 * What it holds depends on msgType. It is the address given to the web, shop or news screen
	 * for most types, and the form id for service messages.
	 */
	private String url;

	public String getContent() {
		return content;
	}

	public String getDatetime() {
		return datetime;
	}

	public String getId() {
		return id;
	}

	public String getMsgCount() {
		return msgCount;
	}

	public String getMsgType() {
		return msgType;
	}

	public String getMsgimg() {
		return msgimg;
	}

	public String getMsgname() {
		return msgname;
	}

	public String getShowtime() {
		return showtime;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMsgCount(String msgCount) {
		this.msgCount = msgCount;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public void setMsgimg(String msgimg) {
		this.msgimg = msgimg;
	}

	public void setMsgname(String msgname) {
		this.msgname = msgname;
	}

	public void setShowtime(String showtime) {
		this.showtime = showtime;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
