// Stand-in for the old WeChat SDK's BaseResp (package com.tencent.mm.sdk is not served): errCode 0
// means paid, -2 cancelled, anything else failed.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    public int errCode;
}
