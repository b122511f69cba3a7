/*
 * Retrofit endpoints for the points mall, each posting a form-encoded body and emitting a typed
 * result as an Observable. openKey is sent on every call. The paged calls add pageNumber, the
 * order list also sends status, and the detail call sends the goods identifier under the form key
 * id.
 */
package cn.telvobex.feparks.api;

import cn.telvobex.feparks.model.vo.pointmall.CheckInBean;
import cn.telvobex.feparks.model.vo.pointmall.HomePageBean;
import cn.telvobex.feparks.model.vo.pointmall.PointGoodsVO;
import cn.telvobex.feparks.model.vo.pointmall.PointOrderListBean;
import cn.telvobex.feparks.model.vo.pointmall.PointRecordListBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PointMallApi {
    @FormUrlEncoded
    @POST("/mobilev2/integral/signIntegral")
    Observable<CheckInBean> signIn(@Field("openKey") String openKey);

    @FormUrlEncoded
    @POST("/mobilev2/integral/homePage")
    Observable<HomePageBean> homePage(@Field("openKey") String openKey, @Field("pageNumber") int pageNumber);

    @FormUrlEncoded
    @POST("/mobilev2/integral/integralShopOrdersList")
    Observable<PointOrderListBean> orderList(@Field("openKey") String openKey, @Field("pageNumber") int pageNumber, @Field("status") String status);

    @FormUrlEncoded
    @POST("/mobilev2/integral/getIntegralGoodsDetail")
    Observable<PointGoodsVO> goodsDetail(@Field("openKey") String openKey, @Field("id") String ID);

    @FormUrlEncoded
    @POST("/mobilev2/integral/integralRecordList")
    Observable<PointRecordListBean> recordList(@Field("openKey") String openKey, @Field("pageNumber") int pageNumber);

}
