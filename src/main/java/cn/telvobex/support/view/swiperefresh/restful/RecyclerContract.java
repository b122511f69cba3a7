/*
 * Pairs a list presenter that loads numbered pages and extracts their items with the view that
 * displays those pages or reports reload and load failures.
 */
package cn.telvobex.support.view.swiperefresh.restful;

import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.mvp.BasePresenter;
import cn.telvobex.support.mvp.BaseView;

import java.util.List;

public class RecyclerContract {
    public interface ListPresenter extends BasePresenter {

        /**
         * True restarts from page 1, and false asks for the next page.
         */
        void loadPage(boolean reLoad);

        List extractItems(int page, Response result);
    }

    public interface ListViewContract extends BaseView<ListPresenter> {

        void showData(int page, Response result);

        void onReloadSuccess(Response result);

        boolean isEmptyStateEnabled();

        void onReloadError();

        void onLoadError();
    }
}
