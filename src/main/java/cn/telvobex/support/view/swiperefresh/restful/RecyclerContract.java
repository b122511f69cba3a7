package cn.telvobex.support.view.swiperefresh.restful;

import cn.telvobex.support.mvp.ApiResult;
import cn.telvobex.support.mvp.BasePresenter;
import cn.telvobex.support.mvp.BaseView;

import java.util.List;

/**
 * Couples a paging presenter with its list view, where page numbers start at 1.
 */
public class RecyclerContract {
    public interface ListPresenter extends BasePresenter {

        /**
         * True restarts from page 1; false fetches the next page.
         */
        void loadPage(boolean reLoad);

        List extractItems(int page, ApiResult result);
    }

    public interface ListViewContract extends BaseView<ListPresenter> {

        void showData(int page, ApiResult result);

        void onReloadSuccess(ApiResult result);

        boolean isEmptyStateEnabled();

        void onReloadError();

        void onLoadError();
    }
}
