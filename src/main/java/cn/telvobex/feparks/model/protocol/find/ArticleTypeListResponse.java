/*
 * Holds a list of TypeVO from model.vo, not the resourcev5 class of the same name; the getter
 * returns that list itself, not a copy.
 */
package cn.telvobex.feparks.model.protocol.find;

import cn.telvobex.feparks.model.vo.TypeVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class ArticleTypeListResponse extends Response {
    private List<TypeVO> articleTypeList;

    public List<TypeVO> getArticleTypeList() {
        return articleTypeList;
    }
}
