// Stand-in for the old WeChat SDK's BaseReq (package com.tencent.mm.sdk is not served; the served
// SDK is com.tencent.mm.opensdk).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
