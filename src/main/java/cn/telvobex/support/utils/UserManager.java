package cn.telvobex.support.utils;

import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.user.UserStore;

/**
 * The logged-in user, kept by UserStore: who it is, which park it is in and what kind of account
 * it is (UserVO's user types).
 */
public class UserManager {
    private static UserManager instance;
    private UserStore store = new UserStore();

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    /**
     * The stored user, or an empty one when nobody has logged in on this device (callers read its
     * fields without a check, e.g. the app start's crash-report user).
     */
    public UserVO getUser() {
        UserVO user = store.getUser();
        return user != null ? user : new UserVO();
    }

    public UserVO getCurrentUser() {
        return getUser();
    }

    public UserVO getUserInfo() {
        return getUser();
    }

    public void saveUser(UserVO user) {
        store.saveUser(user);
    }

    public void saveShowChangeFlag(String isShowChange) {
        store.saveShowChangeFlag(isShowChange);
    }

    public void setIsShowChange(String isShowChange) {
        store.saveShowChangeFlag(isShowChange);
    }

    /**
     * The code of the park the user is in now, or null with no user.
     */
    public String getParkscode() {
        UserVO user = getUser();
        return user == null ? null : user.getParkCode();
    }

    public String getParksCode() {
        return getParkscode();
    }

    public String getUserType() {
        UserVO user = getUser();
        return user == null ? null : user.getUserType();
    }

    public boolean isGuest() {
        return UserVO.VISITOR.equals(getUserType());
    }

    /**
     * An enterprise account, or a sub-account switched to its enterprise.
     */
    public boolean isEnterprise() {
        String type = getUserType();
        return UserVO.BUSINESS_USER.equals(type) || UserVO.BUSINESS_SON_USER_BUSINESS.equals(type);
    }

    /**
     * A sub-account of an enterprise in its personal mode.
     */
    public boolean isSubAccount() {
        return UserVO.BUSINESS_SON_USER.equals(getUserType());
    }

    /**
     * A sub-account of an enterprise switched to the enterprise.
     */
    public boolean isSubUser() {
        return UserVO.BUSINESS_SON_USER_BUSINESS.equals(getUserType());
    }

    /**
     * A user who logged in with an account, not as a visitor.
     */
    public boolean isAuthorized() {
        return getUser().isLogin() && !isGuest();
    }

    /**
     * Paying without the password can be set once a pay password is.
     */
    public boolean isAvoidPasswordEnabled() {
        return StringUtils.isNotEmpty(PayUtils.getDecryptedUserId());
    }

    /**
     * The user stays stored, marked as logged out, so the login screen can show the name; the
     * card and pay data are cleared.
     */
    public void logout() {
        UserVO user = getUser();
        if (user != null) {
            user.setIsLogin(false);
            store.updateUser(user);
        }
        store.clearSession();
    }
}
