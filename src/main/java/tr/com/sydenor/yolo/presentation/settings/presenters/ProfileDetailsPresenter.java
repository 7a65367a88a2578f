/*
 * Drives the profile details screen: it loads a profile, deletes or leaves it, and fetches the
 * profile's default card. Loading uses the base subscribe helper and the card lookup is registered
 * with addSubscription. Delete and leave each build their own CompositeDisposable instead. Those
 * two calls run on the io scheduler, log any error under the YOLO_ERROR tag, and give the view no
 * callback.
 */
package tr.com.sydenor.yolo.presentation.settings.presenters;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import tr.com.sydenor.yolo.model.interactors.CardInteractor;
import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.settings.views.ProfileDetailsView;

public class ProfileDetailsPresenter extends BaseMvpPresenter<ProfileDetailsView> {

    private CardInteractor cardInteractor;
    private ProfileInteractor profileInteractor;

    public ProfileDetailsPresenter(ProfileInteractor profileInteractor, CardInteractor cardInteractor) {
        this.profileInteractor = profileInteractor;
        this.cardInteractor = cardInteractor;
    }

    public void loadProfile(String profileId) {
        subscribe(profileInteractor.getProfile(profileId),
                profile -> getView().showProfile(profile));
    }

    public void deleteProfile(String profileId) {
        // A fresh container per call holds just this request, and doAfterTerminate clears it once
        // the stream ends, which disposes the subscription. It is not registered with
        // addSubscription.
        final CompositeDisposable deleteProfileDisposable = new CompositeDisposable();
        deleteProfileDisposable.add(profileInteractor.deleteProfile(profileId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(deleteProfileDisposable::clear)
                .subscribe(o -> {
                }, throwable -> Log.e("YOLO_ERROR", throwable.getMessage(), throwable)));
    }

    public void leaveProfile(String profileId) {
        // Same lifecycle as deleteProfile: it has its own disposable that is cleared after
        // termination, success is ignored, and errors are only logged.
        final CompositeDisposable leaveProfileDisposable = new CompositeDisposable();
        leaveProfileDisposable.add(profileInteractor.leaveProfile(profileId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(leaveProfileDisposable::clear)
                .subscribe(o -> {
                }, throwable -> Log.e("YOLO_ERROR", throwable.getMessage(), throwable)));
    }

    public void getDefaultCard(String profileId) {
        // Loading is shown on subscribe and hidden on every signal (item, error or completion), so
        // hideLoading can run more than once for one request.
        addSubscription(cardInteractor
                .getDefaultCard(profileId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getView().showLoading())
                .doOnEach(tokenDataResponseData -> getView().hideLoading())
                .subscribe(getCardsResponse -> {
                    // The first card in the success data becomes the default, so a list of two
                    // cards sets the first one. A null response or an empty list leaves the view
                    // unchanged.
                    if (getCardsResponse != null && !getCardsResponse.getSuccess().getData().isEmpty()) {
                        getView().setDefaultCard(getCardsResponse.getSuccess().getData().get(0));
                    }
                }, throwable -> {
                    // Errors with code 401 are dropped silently here; any other code shows its
                    // message on the view.
                    if (getErrorCode(throwable) != 401) {
                        getView().showError(getErrorMessage(throwable));
                    }
                }));
    }
}
