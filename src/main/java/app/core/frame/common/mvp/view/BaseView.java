/*
 * Contract a presenter drives a screen through: three set-up hooks, show and hide pairs for the
 * overlay states, and finishActivity to close the host.
 */
package app.core.frame.common.mvp.view;

import android.content.Context;

/**
 * What an MVP screen offers its presenter: its context, its set-up steps and the shared loading,
 * error and no-data views.
 */
public interface BaseView {
    Context getContext();

    void initView();

    void initListener();

    void initData();

    void showInitLoadingView();

    void hideInitLoadingView();

    void showTransLoadingView();

    void hideTransLoadingView();

    void showNetWorkErrView();

    void hideNetWorkErrView();

    void showNoDataView();

    /**
     * This overload takes an int resource id, and the implementing screen decides how the no-data
     * view uses it.
     */
    void showNoDataView(int resId);

    void hideNoDataView();

    void finishActivity();
}
