/*
 * Declares the check-in screen's contract: a paged list view that can also show an empty state and
 * a check-in's loading, result and error, and a presenter that adds checkIn to list paging.
 */
package cn.telvobex.feparks.function.pointmall.contract;

import cn.telvobex.feparks.model.vo.pointmall.CheckInBean;
import cn.telvobex.support.view.swiperefresh.restful.RecyclerContract;

public interface CheckInContract {

    interface CheckInView extends RecyclerContract.ListViewContract {
        void showEmpty(boolean show);

        void showCheckInLoading();

        void showCheckInResult(CheckInBean checkInBean);

        void showCheckInError();
    }

    interface CheckInPresenter extends RecyclerContract.ListPresenter {
        void checkIn();
    }
}
