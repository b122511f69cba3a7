/*
 * Holds two lists, FloorVO entries and ServiceHallVO entries, with a getter and a setter for each.
 */
package cn.telvobex.feparks.model.protocol.homepage;

import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.feparks.model.vo.ServiceHallVO;
import cn.telvobex.support.http.base.Response;

import java.util.ArrayList;
import java.util.List;

public class AllApplicationResponse extends Response {
    private List<FloorVO> overlyList;
    /**
     * Typed as ArrayList rather than List, so setOhList accepts only an ArrayList.
     */
    private ArrayList<ServiceHallVO> ohList;

    public ArrayList<ServiceHallVO> getOhList() {
        return ohList;
    }

    public List<FloorVO> getOverlyList() {
        return overlyList;
    }

    /**
     * Both setters store the reference they are given, so later changes to the passed list show
     * here.
     */
    public void setOhList(ArrayList<ServiceHallVO> ohList) {
        this.ohList = ohList;
    }

    public void setOverlyList(List<FloorVO> overlyList) {
        this.overlyList = overlyList;
    }
}
