/*
 * Reply wrapper holding FormListItemVO rows on top of the base Response; the list has a getter but
 * no setter.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.feparks.model.vo.FormListItemVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class FormListResponse extends Response {
    private List<FormListItemVO> list;

    public List<FormListItemVO> getList() {
        return list;
    }
}
