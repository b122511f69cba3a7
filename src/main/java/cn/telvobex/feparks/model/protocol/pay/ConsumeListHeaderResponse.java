/*
 * Holds the totals sumConsume and sumIncome plus a list of groups of DataVO, each DataVO pairing a
 * month with a totalfee.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Response;

import java.util.List;

public class ConsumeListHeaderResponse extends Response {
    /**
     * A list of lists: dataList.get(0).get(1) is the second DataVO of the first group; either
     * level may be null or empty.
     */
    private List<List<DataVO>> dataList;
    private String sumConsume;
    private String sumIncome;

    public List<List<DataVO>> getDataList() {
        return dataList;
    }

    public String getSumConsume() {
        return sumConsume;
    }

    public String getSumIncome() {
        return sumIncome;
    }

    public static class DataVO {
        private String totalfee;
        private String month;

        public String getMonth() {
            return month;
        }

        public String getTotalfee() {
            return totalfee;
        }
    }
}
