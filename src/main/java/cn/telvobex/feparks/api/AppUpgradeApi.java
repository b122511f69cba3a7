/*
 * Retrofit endpoint that posts an AppUpgradeRequest as the request body to /mobile and emits the
 * parsed AppUpgradeResponse through an Observable.
 */
package cn.telvobex.feparks.api;

import cn.telvobex.feparks.model.protocol.AppUpgradeRequest;
import cn.telvobex.feparks.model.protocol.AppUpgradeResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AppUpgradeApi {
    @POST("/mobile")
    Observable<AppUpgradeResponse> upgrade(@Body AppUpgradeRequest requestModel);
}
