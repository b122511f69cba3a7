/*
 * Reply with two lists, yellow page types and yellow page entries. Each is returned as stored and
 * is null when the reply omits it.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.YellowPageTypeVO;
import cn.telvobex.feparks.model.vo.YellowPageVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class YellowPageListResponse extends Response {
    private List<YellowPageTypeVO> yellowPageTypeList;
    private List<YellowPageVO> yellowPageList;

    public List<YellowPageVO> getYellowPageList() {
        return yellowPageList;
    }

    public List<YellowPageTypeVO> getYellowPageTypeList() {
        return yellowPageTypeList;
    }
}
