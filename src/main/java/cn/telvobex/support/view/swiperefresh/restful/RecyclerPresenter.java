/*
 * Drives a paged list view by fetching numbered pages from an Observable the subclass builds. The
 * constructor links itself to the view through setPresenter. refresh chooses between a reload
 * source and a fresh page 1, based on the view's empty-state flag. loadPage sends each successful
 * response to the view's showData and then advances the page counter; failures go to onLoadError.
 * reload fetches the subclass's reload source and hands the result to onReloadSuccess, which in
 * the shown views requests page 1.
 */
package cn.telvobex.support.view.swiperefresh.restful;

import cn.telvobex.feparks.api.CustomTransformer;
import cn.telvobex.feparks.api.ResultObserver;
import cn.telvobex.support.http.base.Response;

import io.reactivex.Observable;

public abstract class RecyclerPresenter implements RecyclerContract.ListPresenter {

    /**
     * Next page number to request. It starts at 1 and only grows after a page is shown, so a
     * failed request is retried with the same number. For example, after pages 1 and 2 succeed it
     * holds 3; if page 3 fails, the next load-more asks for 3 again.
     */
    private int page = 1;

    private RecyclerContract.ListViewContract view;

    public RecyclerPresenter(RecyclerContract.ListViewContract view) {
        this.view = view;
        // Registers itself at construction, so the view has a presenter as soon as this object
        // exists.
        this.view.setPresenter(this);
    }

    public abstract Observable<? extends Response> createPageSource(int page);

    @Override
    public void refresh() {
        // views that report isEmptyStateEnabled fetch the reload source before the first page
        if (view.isEmptyStateEnabled()) {
            // Reload first, then page 1 through the view's onReloadSuccess.
            reload();
        } else {
            loadPage(true);
        }
    }

    @Override
    public void loadPage(boolean reLoad) {
        if (reLoad) {
            page = 1;
        }
        createPageSource(page)
                .compose(new CustomTransformer(view))
                .subscribe(new ResultObserver() {
                    @Override
                    public void onSuccess(Response apiResult) {
                        super.onSuccess(apiResult);
                        // The view receives the page number before the increment, which matches
                        // the page that was requested.
                        view.showData(page, apiResult);
                        page++;
                    }

                    @Override
                    public void onError(Throwable r) {
                        super.onError(r);
                        r.printStackTrace();
                        view.onLoadError();
                    }

                    @Override
                    public void onNext(Object o) {
                        // Each emitted value is cast to Response and routed through onSuccess.
                        onSuccess((Response) o);
                    }
                });
    }

    protected Observable<? extends Response> createReloadSource() {
        // The base returns null, and reload subscribes to whatever this returns.
        return null;
    }

    public void reload() {
        createReloadSource()
                .compose(new CustomTransformer(view))
                .subscribe(new ResultObserver() {
                    @Override
                    public void onSuccess(Response apiResult) {
                        super.onSuccess(apiResult);
                        // Success is passed to the view, which in the shown views then loads page
                        // 1.
                        view.onReloadSuccess(apiResult);
                    }

                    @Override
                    public void onError(Throwable r) {
                        super.onError(r);
                        r.printStackTrace();
                        view.onReloadError();
                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((Response) o);
                    }
                });
    }

}
