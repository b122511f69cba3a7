package cn.telvobex.feparks.function.pointmall.contract;

import cn.telvobex.feparks.model.vo.pointmall.PointGoodsVO;
import cn.telvobex.support.mvp.BasePresenter;
import cn.telvobex.support.mvp.BaseView;

/**
 * View and presenter for loading one goods item by its id. Each request ends in either showGoods or
 * onLoadFailed.
 */
public interface PointGoodsContract {

    interface GoodsView extends BaseView<GoodsPresenter> {
        void showGoods(PointGoodsVO pointGoodsVO);

        void onLoadFailed();
    }

    interface GoodsPresenter extends BasePresenter {
        void loadGoods(String goodsId);
    }
}
