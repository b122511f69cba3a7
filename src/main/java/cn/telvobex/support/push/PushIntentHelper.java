/*
 * Picks the screen that a one-yuan purchase push message opens.
 */
package cn.telvobex.support.push;

import android.content.Context;
import android.content.Intent;

import cn.telvobex.feparks.function.rushbuy.OneYuanGoodsDetailMainActivity;
import cn.telvobex.feparks.function.rushbuy.RushBuyMainActivity;
import cn.telvobex.support.utils.StringUtils;

/**
 * 一元购（类型"15"）推送消息的跳转：有商品id时打开商品详情，否则打开一元购首页。
 */
public class PushIntentHelper {

    /**
     * url is never read. An id that StringUtils.isEmpty accepts opens the rush-buy main screen
     * instead of a goods detail.
     */
    public static Intent createIntent(Context context, String id, String url) {
        if (StringUtils.isEmpty(id)) {
            return RushBuyMainActivity.newIntent(context);
        }
        return OneYuanGoodsDetailMainActivity.createIntent(context, id);
    }
}
