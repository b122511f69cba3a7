/*
 * Reply wrapper holding SquareTypeVO entries; the field and getter use the concrete ArrayList type
 * rather than List, so callers get ArrayList methods without a cast.
 */
package cn.telvobex.feparks.model.protocol.topic;

import cn.telvobex.feparks.model.vo.square.SquareTypeVO;
import cn.telvobex.support.http.base.Response;

import java.util.ArrayList;

public class GetSquareTypeListResponse extends Response {
    private ArrayList<SquareTypeVO> squareTypeList;

    public ArrayList<SquareTypeVO> getSquareTypeList() {
        return squareTypeList;
    }
}
