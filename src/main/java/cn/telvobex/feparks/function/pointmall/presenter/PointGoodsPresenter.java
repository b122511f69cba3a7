/*
 * Loads one goods item's detail by id and hands it to the view, or tells the view the load failed.
 * Nothing is fetched until loadGoods is called, because start does nothing.
 */
package cn.telvobex.feparks.function.pointmall.presenter;

import cn.telvobex.feparks.api.CustomTransformer;
import cn.telvobex.feparks.api.ResultObserver;
import cn.telvobex.feparks.function.pointmall.contract.PointGoodsContract;
import cn.telvobex.feparks.model.vo.pointmall.PointGoodsVO;
import cn.telvobex.support.http.RequestHelper;
import cn.telvobex.support.utils.OpenKeyUtils;

public class PointGoodsPresenter implements PointGoodsContract.GoodsPresenter {
    private PointGoodsContract.GoodsView view;

    public PointGoodsPresenter(PointGoodsContract.GoodsView view) {
        this.view = view;
        // Registers this presenter with the view at construction, so the view holds it before any
        // load starts.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadGoods(String goodsId) {
        RequestHelper.getCookieApiService()
                .goodsDetail(OpenKeyUtils.encodeOpenKey(), goodsId)
                .compose(new CustomTransformer(view))
                .subscribe(new ResultObserver<PointGoodsVO>() {
                    @Override
                    public void onSuccess(PointGoodsVO pointGoodsVO) {
                        // The base observer's success handling runs before the goods reach the
                        // view.
                        super.onSuccess(pointGoodsVO);
                        view.showGoods(pointGoodsVO);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onLoadFailed();
                    }
                });
    }
}
