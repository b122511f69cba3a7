package cn.telvobex.support.mvp;

/**
 * A view driven by a presenter; the presenter hands itself over when it is made.
 */
public interface BaseView<P> {
    void setPresenter(P presenter);
}
