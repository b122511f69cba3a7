/*
 * Feeds the point-mall home page into a paged list and runs the daily check-in. Page loads and
 * reloads call the same homePage request, with reload fixed to page 1. extractItems takes the
 * goods list from each response and pads it to an even size. checkIn puts the view into its
 * loading state, then reports either the sign-in result or an error through the view.
 */
package cn.telvobex.feparks.function.pointmall.presenter;

import cn.telvobex.feparks.api.CustomTransformer;
import cn.telvobex.feparks.api.ResultObserver;
import cn.telvobex.feparks.function.pointmall.contract.CheckInContract;
import cn.telvobex.feparks.model.vo.pointmall.CheckInBean;
import cn.telvobex.feparks.model.vo.pointmall.HomePageBean;
import cn.telvobex.feparks.model.vo.pointmall.PointGoodsVO;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.RequestHelper;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.view.swiperefresh.restful.RecyclerPresenter;

import io.reactivex.functions.BiFunction;
import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CheckInPresenterImpl extends RecyclerPresenter implements CheckInContract.CheckInPresenter {
    private CheckInContract.CheckInView view;

    public CheckInPresenterImpl(CheckInContract.CheckInView view) {
        super(view);
        this.view = view;
    }

    @Override
    public Observable<? extends Response> createPageSource(int pageIndex) {
        // Each page is requested with a freshly encoded open key and the page index supplied by
        // the base presenter.
        return RequestHelper.getCookieApiService().homePage(OpenKeyUtils.encodeOpenKey(), pageIndex);
    }

    @Override
    public List extractItems(int pageIndex, Response apiResult) {
        // The response must be a HomePageBean; the cast fails for any other type.
        List<PointGoodsVO> data = ((HomePageBean) apiResult).getIgList();
        // Only the first page decides the empty state, so an empty later page does not show the
        // empty tip.
        if (pageIndex == 1) view.showEmpty(data == null || data.size() == 0);
        // Pads in place, so the returned list is the padded one: five goods become six. Null is
        // returned as is.
        addPlaceholder(data);
        return data;
    }

    /**
     * 数量为奇数时补一个id为"-1"的占位项
     */
    public void addPlaceholder(List<PointGoodsVO> data) {
        if (data == null || data.size() % 2 == 0) return;
        PointGoodsVO placeholder = new PointGoodsVO();
        placeholder.setId("-1");
        data.add(placeholder);
    }

    @Override
    public Observable<? extends Response> createReloadSource() {
        return RequestHelper.getCookieApiService().homePage(OpenKeyUtils.encodeOpenKey(), 1);
    }

    @Override
    public void checkIn() {
        view.showCheckInLoading();
        // 与计时器合并，签到结果至少在1200毫秒后才返回
        Observable
                .zip(RequestHelper.getCookieApiService().signIn(OpenKeyUtils.encodeOpenKey()),
                        Observable.timer(1200, TimeUnit.MILLISECONDS),
                        new BiFunction<CheckInBean, Long, CheckInBean>() {
                            @Override
                            public CheckInBean apply(CheckInBean checkInBean, Long aLong) throws Exception {
                                // zip waits for one item from each source; the timer's value is
                                // dropped and only the sign-in bean passes on.
                                return checkInBean;
                            }
                        })
                .compose(new CustomTransformer(view))
                .subscribe(new ResultObserver<CheckInBean>() {
                    @Override
                    public void onSuccess(CheckInBean checkInBean) {
                        view.showCheckInResult(checkInBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs before the view switches to its
                        // error state.
                        super.onError(e);
                        view.showCheckInError();
                    }
                });
    }
}
