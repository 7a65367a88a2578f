/*
 * Decides the first screen for MainView. checkLogin opens the start screen when no token is
 * stored. Otherwise checkToken asks the server whether the token is valid, and shows the rider
 * screen on success or the start screen on any error. The subscription is registered with the base
 * presenter.
 */
package tr.com.sydenor.yolo;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;

public class MainPresenter extends BaseMvpPresenter<MainView> {

    private ProfileInteractor profileInteractor;

    public MainPresenter(ProfileInteractor profileInteractor) {
        this.profileInteractor = profileInteractor;
    }

    public void checkLogin() {
        Log.e("TEST", "checkLogin: ");
        // A stored token alone is not trusted; it is validated remotely first.
        if (profileInteractor.getToken() != null) {
            checkToken();
        } else if (isViewAttached()) {
            getView().openStartFragment();
        }
    }

    public void checkToken() {
        Disposable subscription = profileInteractor.checkIsTokenIsValid()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignore -> {
                    Log.e("TEST", "checkToken: ");
                    if (isViewAttached()) getView().openMainRiderFragment();
                }, throwable -> {
                    String errorMessage = getErrorMessage(throwable);
                    getView().showError(errorMessage);
                    int errorCode = getErrorCode(throwable);

                    // A 401 and every other failure both lead to the start screen; the error
                    // message is shown before either branch.
                    if (errorCode == 401) {
                        if (isViewAttached()) getView().openStartFragment();
                    } else {
                        if (isViewAttached()) getView().openStartFragment();
                    }
                });

        // Stored so the base presenter can dispose of it together with its other subscriptions.
        addSubscription(subscription);
    }
}
