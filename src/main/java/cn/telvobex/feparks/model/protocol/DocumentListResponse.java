/*
 * Reply carrying a list of documents, returned as stored and null when absent.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.DocVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class DocumentListResponse extends Response {
    private List<DocVO> docList;

    public List<DocVO> getDocList() {
        return docList;
    }
}
