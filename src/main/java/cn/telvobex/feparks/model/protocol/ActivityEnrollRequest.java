/*
 * Request payload that enrolls one or more people in the activity given by activeId. The joiner
 * list is sent as the caller set it, and the openKey is computed once at construction.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.ActivityJoinerVO;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

import java.util.List;

public class ActivityEnrollRequest extends Request {
    private String activeId;
    private String openKey;
    private List<ActivityJoinerVO> userinfoList;

    public ActivityEnrollRequest() {
        super.setNamespace("ActivityEnrollRequest");
        openKey = OpenKeyUtils.encodeOpenKey();
    }

    public String getActiveId() {
        return activeId;
    }

    public String getOpenKey() {
        return openKey;
    }

    public List<ActivityJoinerVO> getUserinfoList() {
        return userinfoList;
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    /**
     * Stores the caller's list reference itself, so changes made to that list before sending show
     * up in the request.
     */
    public void setUserinfoList(List<ActivityJoinerVO> userinfoList) {
        this.userinfoList = userinfoList;
    }
}
