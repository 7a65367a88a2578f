/*
 * Collects the rider's current place, card numbers and profile into one UserHelpModel and hands it
 * to a CrispChatView. getProfile starts two separate streams that write into the same model. One
 * geocodes the current location. The other saves the card numbers and then refreshes the profile.
 * Only the second stream passes the model to the view, so it carries whatever place has been
 * stored by then.
 */
package tr.com.sydenor.yolo.presentation.help.presenters;

import io.reactivex.android.schedulers.AndroidSchedulers;

import tr.com.sydenor.yolo.model.interactors.CardInteractor;
import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.model.interactors.SpecifyPlaceInteractor;
import tr.com.sydenor.yolo.model.source.local.data.UserHelpModel;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.help.views.CrispChatView;

public class CrispChatPresenter extends BaseMvpPresenter<CrispChatView> {
    private ProfileInteractor profileInteractor;
    private SpecifyPlaceInteractor specifyPlaceInteractor;
    private CardInteractor cardInteractor;
    /**
     * Created once per presenter and shared by both streams, so a repeated getProfile overwrites
     * its fields instead of starting from an empty model.
     */
    private UserHelpModel userHelpModel;

    public CrispChatPresenter(ProfileInteractor profileInteractor,
                              SpecifyPlaceInteractor specifyPlaceInteractor,
                              CardInteractor cardInteractor) {
        this.profileInteractor = profileInteractor;
        this.specifyPlaceInteractor = specifyPlaceInteractor;
        this.cardInteractor = cardInteractor;
        userHelpModel = new UserHelpModel();
    }

    /**
     * The profile is requested once the cards have arrived, and only its result pushes the model
     * to the view, so a place arriving later is not re-sent.
     */
    public void getProfile() {

        addSubscription(specifyPlaceInteractor.geocodeCurrentLocation()
                .subscribe(place -> userHelpModel.setCurrentUserPlace(place),
                        throwable -> {
                            // An error whose code from getErrorCode is 401 is dropped silently,
                            // and any other error shows its message.
                            if (getErrorCode(throwable) != 401)
                                getView().showError(throwable.getMessage());
                        }));

        addSubscription(cardInteractor.getCardsNumber()
                .doOnNext(digitList -> userHelpModel.setCardNumList(digitList))
                .flatMap(digitList -> profileInteractor.refreshProfile())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (isViewAttached()) getView().showLoading();
                })
                .doOnEach(profileNotification -> {
                    if (isViewAttached()) getView().hideLoading();
                })
                .subscribe(
                        user -> {
                            userHelpModel.setUser(user);
                            // The user's id is stored on the interactor as current before the view
                            // receives the filled model.
                            profileInteractor.setCurrentUserId(user.getId());
                            if (isViewAttached()) getView().setUser(userHelpModel);
                        },
                        throwable -> {
                            if (getErrorCode(throwable) != 401) {
                                if (isViewAttached()) getView().showError(throwable.getMessage());
                            }
                        }
                ));

    }
}
