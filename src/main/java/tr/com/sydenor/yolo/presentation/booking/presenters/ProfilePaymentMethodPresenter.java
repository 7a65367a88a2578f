/*
 * Loads the selected profile and then its default card into the view, and picks a screen depending
 * on whether any cards exist. loadData requests the default card only after the profile arrives,
 * so the card request always follows the profile request. Every subscription is registered through
 * addSubscription, and errors with code 401 are never shown to the view.
 */
package tr.com.sydenor.yolo.presentation.booking.presenters;

import io.reactivex.android.schedulers.AndroidSchedulers;

import tr.com.sydenor.yolo.model.interactors.CardInteractor;
import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.model.source.local.data.ProfileType;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.booking.views.ProfilePaymentMethodView;

public class ProfilePaymentMethodPresenter extends BaseMvpPresenter<ProfilePaymentMethodView> {

    private ProfileInteractor profileInteractor;
    private CardInteractor cardInteractor;


    public ProfilePaymentMethodPresenter(ProfileInteractor profileInteractor, CardInteractor cardInteractor) {
        this.profileInteractor = profileInteractor;
        this.cardInteractor = cardInteractor;
    }

    public void loadData() {
        addSubscription(profileInteractor
                .getSelectedProfile()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profile -> {
                    if (isViewAttached()) {
                        // The card is requested even when the view is detached, because the call
                        // below sits outside this check.
                        getView().showProfile(profile);
                    }

                    String profileId = profile.getId();
                    // Personal profiles query the default card with the literal "NODATA" instead
                    // of their own id.
                    if(profile.getType()== ProfileType.PERSONAL) profileId = "NODATA";
                    getDefaultCard(profileId);

                }, throwable -> {
                    if (getErrorCode(throwable) != 401) {
                        if (isViewAttached()) {
                            getView().showError(getErrorMessage(throwable));
                        }
                    }
                }));
    }

    private void getDefaultCard(String profileId) {
        addSubscription(cardInteractor.getDefaultCard(profileId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cardsResponse -> {
                    if (cardsResponse.getSuccess() != null && !cardsResponse.getSuccess().getData().isEmpty()
                            && isViewAttached()) {
                        // Only the first card returned is shown; an empty list or a missing
                        // success part shows nothing.
                        getView().showCardDetails(cardsResponse.getSuccess().getData().get(0));
                    }
                }, throwable -> {
                    if (getErrorCode(throwable) != 401) {
                        if (isViewAttached()) {
                            getView().showError(getErrorMessage(throwable));
                        }
                    }
                }));
    }

    public void isCardsAvailable() {
        addSubscription(cardInteractor.getCardsNumber()
                .subscribe(strings -> {
                    // A non-empty result opens the profile top sheet; an empty one opens the
                    // payment fragment instead.
                    if (!strings.isEmpty()) {
                        if (isViewAttached()) {
                            getView().showProfileTopSheetFragment();
                        }
                    } else {
                        if (isViewAttached()) {
                            getView().showPaymentFragment();
                        }
                    }
                }, throwable -> {
                    if (getErrorCode(throwable) != 401) {
                        if (isViewAttached()) {
                            getView().showError(getErrorMessage(throwable));
                        }
                    }
                }));
    }
}
