/*
 * Holds three lists for one contract view: ContractItemVO items, HouseVO houses and DocVO
 * attachments.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.feparks.model.vo.ContractItemVO;
import cn.telvobex.feparks.model.vo.DocVO;
import cn.telvobex.feparks.model.vo.HouseVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class ContractViewDetailResponse extends Response {
    private List<ContractItemVO> itemList;
    private List<HouseVO> houseList;
    /**
     * Each getter returns its list itself, so any of the three may be null when that field was
     * never set.
     */
    private List<DocVO> attachmentList;

    public List<DocVO> getAttachmentList() {
        return attachmentList;
    }

    public List<HouseVO> getHouseList() {
        return houseList;
    }

    public List<ContractItemVO> getItemList() {
        return itemList;
    }
}
