/*
 * Reply carrying progress entries as FormListItemVO items, null when the reply held none.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.FormListItemVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class ProgressListResponse extends Response {
    private List<FormListItemVO> progressList;

    public List<FormListItemVO> getProgressList() {
        return progressList;
    }
}
