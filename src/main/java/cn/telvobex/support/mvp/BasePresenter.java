package cn.telvobex.support.mvp;

/**
 * A presenter overrides at least one of the two: a list presenter starts by loading its first page,
 * a presenter that loads on demand refreshes by starting again.
 */
public interface BasePresenter {
    default void start() {
        refresh();
    }

    default void refresh() {
        start();
    }
}
