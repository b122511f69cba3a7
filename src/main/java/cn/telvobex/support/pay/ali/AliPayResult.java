/*
 * Pulls the resultStatus and result values out of an Alipay result string with one regex scan.
 * Other keys, such as memo, are skipped, and a null input or missing key leaves its field null.
 */
package cn.telvobex.support.pay.ali;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支付宝支付结果，原文形如 resultStatus={9000};memo={...};result={...}
 * resultStatus：9000成功，8000处理中，6001用户取消，其他为失败。
 */
public class AliPayResult {

    /**
     * The lazy value stops only at a '}' followed by ";key={" or the end of input, so a value
     * containing '}' or ';' stays whole.
     */
    private static final Pattern ITEM = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;\\w+=\\{|$)", Pattern.DOTALL);

    private String resultStatus;
    private String result;

    public AliPayResult(String rawResult) {
        if (rawResult == null)
            return;
        Matcher matcher = ITEM.matcher(rawResult);
        while (matcher.find()) {
            if ("resultStatus".equals(matcher.group(1)))
                resultStatus = matcher.group(2);
            else if ("result".equals(matcher.group(1)))
                result = matcher.group(2);
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
