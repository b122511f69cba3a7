/*
 * Reply with one bill's detail rows, a row count and a bill URL. The rows and the count are nested
 * inside BillDetailInfo.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.BillDetailInfoVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

public class CheckBillDetailResponse extends Response {
    private BillDetailInfo billDetailInfo;
    private String billUrl;

    public BillDetailInfo getBillDetailInfo() {
        return billDetailInfo;
    }

    public String getBillUrl() {
        return billUrl;
    }

    public static class BillDetailInfo {
        private List<BillDetailInfoVO> list;
        private Count count;

        public Count getCount() {
            return count;
        }

        public List<BillDetailInfoVO> getList() {
            return list;
        }

        public static class Count {
            /**
             * The count arrives as a String, so callers must parse it themselves. It is null when
             * no Count was filled in.
             */
            private String count;

            public String getCount() {
                return count;
            }
        }
    }
}
