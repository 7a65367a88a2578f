/*
 * View contract whose loading and error methods BaseMvpPresenter.subscribe calls around each
 * request.
 */
package tr.com.sydenor.yolo.presentation.base;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface BaseMvpView extends MvpView {

    void showLoading();
    void hideLoading();
    void showError(String message);

}
