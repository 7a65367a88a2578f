/*
 * Runs a sign-in that starts from a code and may continue into registration. login first fetches
 * the user's phone number, adds +90 when it has 10 characters, stores it, and sends a registration
 * request built from it. The reply's success message then picks the next screen. When the email
 * step is shown, saveEmail, saveName and saveLastName fill the shared registration data, and the
 * registration method sends a second request with those values. Both flows are kept with
 * addSubscription and deliver results on the Android main thread. Errors reach the view only while
 * one is attached.
 */
package tr.com.sydenor.yolo.presentation.login.presenters;

import io.reactivex.android.schedulers.AndroidSchedulers;

import tr.com.sydenor.yolo.model.interactors.LoginInteractor;
import tr.com.sydenor.yolo.model.source.remote.data.TurkcellRegData;
import tr.com.sydenor.yolo.model.source.remote.data.turkcell.TurkcellAuthRequest;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.login.views.TurkcellView;

public class TurkcellPresenter extends BaseMvpPresenter<TurkcellView> {

    private LoginInteractor loginInteractor;
    /**
     * One instance lives as long as the presenter, so the values the view saves before the
     * registration call are the ones that call sends.
     */
    private TurkcellRegData turkcellRegData = new TurkcellRegData();

    public TurkcellPresenter(LoginInteractor loginInteractor) {
        this.loginInteractor = loginInteractor;
    }

    public void login(String code) {
        // flatMap starts the registration request only after the profile reply arrives, so the
        // subscriber below sees the registration reply, not the profile.
        addSubscription(loginInteractor.turkcellLogin(code)
            .flatMap(turkcellUserInfoResponse -> {
                final String loginNumber;
                String number = turkcellUserInfoResponse.getPhoneNumber();
                // Only exactly 10 characters gets the prefix, so 1234567890 becomes +901234567890.
                // Any other length, such as a 13-character number already starting with +90, is
                // used unchanged.
                if (number.length() == 10) {
                    loginNumber = new StringBuilder("+90")
                        .append(number)
                        .toString();
                } else {
                    loginNumber = number;
                }
                turkcellRegData.setLoginNumber(loginNumber);
                TurkcellAuthRequest authRequest = TurkcellAuthRequest.newBuilder()
                    .loginPhoneNo(loginNumber)
                    .countryCode("+90")
                    .countryName("Turkey")
                    .build();
                return loginInteractor.turkcellUserRegistration(authRequest);
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                turkcellLoginUserResponse -> {
                    if (turkcellLoginUserResponse.getSuccess() != null) {
                        // RIDERLOGIN opens the main screen and REG opens the email step.
                        // NOPASSWORD and any other message leave the view unchanged.
                        switch (turkcellLoginUserResponse.getSuccess().getMessage()) {
                            case "RIDERLOGIN":
                                getView().showMainFragment();
                                break;
                            case "REG":
                                getView().showTurkcellEmailFragment();
                                break;
                            case "NOPASSWORD":
                                break;
                        }
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable.getMessage());
                    }
                }));
    }

    public void turkcellRegistation() {
        // The number comes from the interactor, not from the stored registration data, and gets
        // the same 10-character +90 prefixing as in login.
        String loginNumber = loginInteractor.getLoginNumber();
        if (loginNumber.length() == 10) {
            loginNumber = new StringBuilder("+90")
                .append(loginNumber)
                .toString();
        }
        TurkcellAuthRequest authRequest = TurkcellAuthRequest.newBuilder()
            .loginPhoneNo(loginNumber)
            .countryCode("+90")
            .countryName("Turkey")
            .email(turkcellRegData.getEmail())
            .fname(turkcellRegData.getName())
            .lname(turkcellRegData.getLastName())
            .build();
        addSubscription(loginInteractor.turkcellUserRegistration(authRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                turkcellLoginUserResponse -> {
                    if (turkcellLoginUserResponse.getSuccess() != null) {
                        switch (turkcellLoginUserResponse.getSuccess().getMessage()) {
                            case "RIDERLOGIN":
                                getView().showMainFragment();
                                break;
                        }
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable.getMessage());
                    }
                }));
    }

    public void saveEmail(String email) {
        turkcellRegData.setEmail(email);
    }

    public void saveName(String name) {
        turkcellRegData.setName(name);
    }

    public void saveLastName(String lastName) {
        turkcellRegData.setLastName(lastName);
    }
}
