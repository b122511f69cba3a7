// Stand-in for Bugly's Beta (patch delivery for Tinker, an outside service): no patch is ever offered,
// so installing it leaves the app as it is.
package com.tencent.bugly.beta;

import com.tencent.tinker.loader.app.ApplicationLike;

public class Beta {
    public static void installTinker(ApplicationLike applicationLike) {
    }
}
