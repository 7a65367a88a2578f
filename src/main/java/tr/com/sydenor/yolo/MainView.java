/*
 * View contract through which MainPresenter switches between the start and rider screens.
 */
package tr.com.sydenor.yolo;

import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface MainView extends BaseMvpView {
    void openStartFragment();

    void openMainRiderFragment();

    @Override
    void showError(String message);
}
