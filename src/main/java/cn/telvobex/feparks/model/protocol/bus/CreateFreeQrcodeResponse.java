/*
 * Reply with two QR code strings, freeQrcode and vipYlQrcode, plus a valid_time. All are text and
 * null when absent.
 */
package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.http.base.Response;

public class CreateFreeQrcodeResponse extends Response {
    private String valid_time;
    private String vipYlQrcode;
    private String freeQrcode;

    public String getFreeQrcode() {
        return freeQrcode;
    }

    public String getValid_time() {
        return valid_time;
    }

    public String getVipYlQrcode() {
        return vipYlQrcode;
    }
}
