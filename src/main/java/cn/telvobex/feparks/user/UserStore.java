/*
 * Stores the signed-in user: saveLogin copies a LoginResponse into a UserVO and uses the first
 * park as both the main and the current park. It writes the user as the only row of the UserVO
 * table through ORMLite, then passes the card number to PayUtils and saves the show-change flag in
 * UserPrefs. getUser reads that single row back and updateUser rewrites it in place. clearSession
 * clears PayUtils user data but leaves the database row and the preference as they are.
 */
package cn.telvobex.feparks.user;

import cn.telvobex.feparks.model.protocol.LoginResponse;
import cn.telvobex.feparks.model.vo.ParkVO;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.database.DbHelper;
import cn.telvobex.support.preferences.UserPrefs;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.StringUtils;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

/**
 * 登录数据持久化
 */
public class UserStore {

    private void saveShowChange(LoginResponse response) {
        saveShowChangeFlag(response.getIsShowChange());
    }

    /**
     * Static, so it can be called without an instance; it gets the DAO from the DbHelper
     * singleton.
     */
    public static Dao<UserVO, Integer> getUserDao() throws SQLException {
        return DbHelper.getInstance().getDao(UserVO.class);
    }

    //一卡通的号
    private void saveCardNo(LoginResponse response) {
        PayUtils.updateUserId(response.getCard_no());
    }

    public void clearSession() {
        PayUtils.clearUserData();
    }

    public void saveLogin(LoginResponse response) {
        UserVO user = new UserVO();
        user.setUserID(response.getId());
        user.setUserName(response.getUsername());
        user.setPassword(response.getPassword());
        user.setPhone(response.getPhone());
        user.setHeaderIcon(response.getHeaderIcon());
        user.setNickName(response.getNickname());
        user.setUserType(response.getUsertype());
        user.setEnterprise_name(response.getEnterprise_name());
        user.setTrue_name(response.getTrue_name());
        user.setIs_admin(response.getIsadmin());

        //把园区数据放到用户表
        List<ParkVO> parksList = response.getParksList();
        // With a null or empty park list, every park field keeps its UserVO default.
        if (null != parksList && parksList.size() > 0) {
            //用户的主园区
            user.setMainParkId(parksList.get(0).getId());
            user.setMainParkCode(parksList.get(0).getParkscode());
            user.setMainParkName(parksList.get(0).getParksname());
            user.setMainParkLogo(parksList.get(0).getLogo());

            //当前的园区
            user.setParkId(parksList.get(0).getId());
            user.setParkCode(parksList.get(0).getParkscode());
            user.setParkName(parksList.get(0).getParksname());
            user.setParkLogo(parksList.get(0).getLogo());
        }

        // The user row is written first; the card number and the flag are stored after it.
        user.setIsLogin(true);
        saveUser(user);
        saveCardNo(response);
        saveShowChange(response);
    }

    public void saveUser(UserVO user) {
        try {
            Dao<UserVO, Integer> userDao = getUserDao();
            // All existing rows are deleted before the insert, keeping at most one user, which
            // getUser relies on. Errors are printed and swallowed; if the insert fails after the
            // delete, the table is left empty and getUser returns null.
            userDao.delete(userDao.queryForAll());
            userDao.create(user);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存是否显示切换园区的标志，为空时存"0"
     */
    public void saveShowChangeFlag(String isShowChange) {
        if (StringUtils.isNotEmpty(isShowChange))
            UserPrefs.getInstance().put("IS_SHOW_CHANGE", isShowChange);
        else
            UserPrefs.getInstance().put("IS_SHOW_CHANGE", "0");
    }

    /**
     * Returns null when the table is empty or the query throws SQLException.
     */
    public UserVO getUser() {
        try {
            List<UserVO> users = getUserDao().queryForAll();
            if (users.size() > 0)
                return users.get(0);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void updateUser(UserVO user) {
        try {
            // Updates the existing row by its id; exceptions are only printed, so the caller gets
            // no sign of failure.
            getUserDao().update(user);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
