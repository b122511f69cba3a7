/*
 * Keeps this device's JPush registration in step with the user, through a singleton that holds the
 * device token. register sets the token as alias and then calls refresh, which makes the current
 * user's park code the only tag. init resumes push before registering. onLogout clears the tags
 * and stops push, so init has to run again before pushes arrive.
 */
package cn.telvobex.support.push;

import android.content.Context;

import cn.telvobex.AppAccessor;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.jpush.android.api.JPushInterface;

import java.util.Collections;

/**
 * 推送注册：设备token作为JPush别名，当前园区编码作为标签。
 */
public class PushManager {

    /** JPush别名/标签操作的序号，回调里用来区分请求 */
    private static final int SEQUENCE = 1;

    private static PushManager instance;

    /**
     * Set by register(String) and reused by the no-argument register.
     */
    private String deviceToken;

    private PushManager() {
    }

    public static synchronized PushManager getInstance() {
        if (instance == null)
            instance = new PushManager();
        return instance;
    }

    private Context getContext() {
        return AppAccessor.getContext();
    }

    /**
     * 保存设备token并注册
     */
    public void register(String token) {
        this.deviceToken = token;
        register();
    }

    /**
     * 用已保存的设备token注册别名，并刷新园区标签
     */
    public void register() {
        // Only a null token is fetched from AppAccessor. An empty one skips setAlias, but refresh
        // still runs.
        if (deviceToken == null)
            deviceToken = AppAccessor.getDeviceToken();
        if (StringUtils.isNotEmpty(deviceToken))
            JPushInterface.setAlias(getContext(), SEQUENCE, deviceToken);
        refresh();
    }

    /**
     * 登录后的主界面调用：恢复退出登录时停止的推送，再注册
     */
    public void init() {
        JPushInterface.resumePush(getContext());
        register();
    }

    /**
     * 切换园区后更新标签，只接收当前园区的推送
     */
    public void refresh() {
        UserVO user = UserManager.getInstance().getUser();
        // With no user or no park code, the existing tags are left untouched.
        if (user != null && StringUtils.isNotEmpty(user.getParkCode()))
            JPushInterface.setTags(getContext(), SEQUENCE, Collections.singleton(user.getParkCode()));
    }

    /**
     * 退出登录：清除园区标签并停止推送
     */
    public void onLogout() {
        JPushInterface.cleanTags(getContext(), SEQUENCE);
        stopPush();
    }

    public void stopPush() {
        JPushInterface.stopPush(getContext());
    }
}
