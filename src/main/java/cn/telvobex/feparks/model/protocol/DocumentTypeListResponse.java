/*
 * Reply listing document types. The getter hands back the stored list itself, or null when absent.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.DocTypeVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class DocumentTypeListResponse extends Response {
    private List<DocTypeVO> docTypeList;

    public List<DocTypeVO> getDocTypeList() {
        return docTypeList;
    }
}
