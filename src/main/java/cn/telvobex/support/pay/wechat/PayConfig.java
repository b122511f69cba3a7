/*
 * Shared static holder for the WeChat app id, null until assigned.
 */
package cn.telvobex.support.pay.wechat;

/**
 * 微信支付配置。appId取自服务器返回的预支付单，发起支付前写入，回调界面用它处理支付结果。
 */
public class PayConfig {
    public static String appId;
}
