package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.LafVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

/**
 * Reply to LostAndFoundListRequest: one page of lost-and-found entries.
 */
public class LostAndFoundListResponse extends Response {
    private List<LafVO> lostAndFoundList;

    public List<LafVO> getLostAndFoundList() {
        return lostAndFoundList;
    }
}
