/*
 * Entry application that hands startup to Tinker's loader, which then creates
 * MyTinkerApplicationLike from the class name passed here.
 */
package cn.telvobex;

import com.tencent.tinker.loader.app.TinkerApplication;

public class MyTinkerApplication extends TinkerApplication {
    public MyTinkerApplication() {
        super(7, "cn.telvobex.MyTinkerApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
