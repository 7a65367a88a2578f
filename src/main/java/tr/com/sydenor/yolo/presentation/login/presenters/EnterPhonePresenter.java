/*
 * Checks a phone number with the backend and decides the next screen. An existing rider goes to
 * password entry, and an unverified number goes to code entry. The "PHONENOTVERIFIED" case arrives
 * as an error rather than a normal reply, but leads to the same code screen as "VERIFYPHONE".
 */
package tr.com.sydenor.yolo.presentation.login.presenters;

import tr.com.sydenor.yolo.model.interactors.LoginInteractor;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.login.views.EnterPhoneView;

public class EnterPhonePresenter extends BaseMvpPresenter<EnterPhoneView> {

    private static final String MESSAGE_RIDE_OK = "RIDEROK";
    private static final String MESSAGE_PHONE_NOT_VERIFIED = "PHONENOTVERIFIED";
    private static final String MESSAGE_VERIFY_PHONE = "VERIFYPHONE";

    private LoginInteractor loginInteractor;

    public EnterPhonePresenter(LoginInteractor loginInteractor) {
        this.loginInteractor = loginInteractor;
    }

    public void checkPhone(String phone, String phoneCode, String countryName, String deviceUniqueId) {
        subscribe(loginInteractor.checkPhone(phone, phoneCode, countryName, deviceUniqueId),
                response -> {
                    // Replies other than these two messages are ignored, leaving the user on this
                    // screen.
                    switch (response.getMessage()) {
                        case MESSAGE_RIDE_OK:
                            getView().showCheckPasswordView();
                            break;
                        case MESSAGE_VERIFY_PHONE:
                            getView().showEnterCodeView();
                            break;
                        default:
                            break;
                    }
                },
                throwable -> {
                    String errorMessage = getErrorMessage(throwable);
                    // This error is treated as a redirect, not a failure; other errors show their
                    // message, except those with code 401, which show nothing.
                    if (MESSAGE_PHONE_NOT_VERIFIED.equals(errorMessage)) {
                        getView().showEnterCodeView();
                    } else if (getErrorCode(throwable) != 401) {
                        getView().showError(errorMessage);
                    }
                }
        );
    }

}
