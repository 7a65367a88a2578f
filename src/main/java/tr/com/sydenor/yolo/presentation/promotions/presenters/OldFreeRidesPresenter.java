/*
 * Refreshes the user profile through ProfileInteractor and shows the user's shared code. loadData
 * shows a loading state. On the main thread it then hides that state and passes getSharedCode to
 * the view when the code is not null. On error it hides loading and shows the throwable's message,
 * unless the error code is 401. The request is registered through addSubscription.
 */
package tr.com.sydenor.yolo.presentation.promotions.presenters;

import io.reactivex.android.schedulers.AndroidSchedulers;

import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.promotions.views.OldFreeRidesView;

public class OldFreeRidesPresenter extends BaseMvpPresenter<OldFreeRidesView> {

    private ProfileInteractor profileInteractor;

    public OldFreeRidesPresenter(ProfileInteractor profileInteractor) {
        this.profileInteractor = profileInteractor;
    }

    public void loadData() {
        // Called without an attached check, so loadData needs an attached view. The error path
        // below also calls showError without one.
        getView().showLoading();
        addSubscription(profileInteractor
                .refreshProfile()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        if (user.getSharedCode() != null) {
                            getView().showPromoCode(user.getSharedCode());
                        }
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                    if (getErrorCode(throwable) != 401) {
                        getView().showError(throwable.getMessage());
                    }

                }));
    }
}
