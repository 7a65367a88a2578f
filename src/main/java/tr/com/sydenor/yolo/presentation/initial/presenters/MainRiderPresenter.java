/*
 * Drives the rider's main screen by loading the profile, setting up the rider socket worker and
 * turning its events into view calls such as toasts, ride state changes and namespace reconnects.
 * A successful profile refresh calls initSocketWorkerAndConnect, which subscribes the six event
 * streams once for each distinct worker and then connects. A ride start that arrives before any
 * worker is subscribed is held in pendingRideId and replayed after the connect emits. Ride
 * requests go through checkIllegibility, which fills the request from the first returned card
 * before sending it. The rideModel, set by event codes 100 and 102, is what cancelRideRequest
 * needs.
 */
package tr.com.sydenor.yolo.presentation.initial.presenters;

import android.location.Location;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import mobi.torrinex.yolosocketworker.YoloSocketWorkerRiderInterface;
import mobi.torrinex.yolosocketworker.models.YoloRiderRequestSuccessDataModel;

import tr.com.sydenor.yolo.model.interactors.InviteCodeInteractor;
import tr.com.sydenor.yolo.model.interactors.ProfileInteractor;
import tr.com.sydenor.yolo.model.interactors.PromocodeInteractor;
import tr.com.sydenor.yolo.model.interactors.YoloSocketInteractor;
import tr.com.sydenor.yolo.model.source.local.data.AbortRideModel;
import tr.com.sydenor.yolo.model.source.local.data.Place;
import tr.com.sydenor.yolo.model.source.local.data.RequestRideModel;
import tr.com.sydenor.yolo.model.source.remote.RetrofitException;
import tr.com.sydenor.yolo.model.source.remote.data.illegibility.CheckIllegibilityResponse;
import tr.com.sydenor.yolo.model.source.remote.data.illegibility.Data;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.initial.views.MainRiderView;

public class MainRiderPresenter extends BaseMvpPresenter<MainRiderView> {

    private ProfileInteractor profileInteractor;
    private YoloSocketInteractor yoloSocketInteractor;
    private PromocodeInteractor promocodeInteractor;
    private InviteCodeInteractor inviteCodeInteractor;

    /**
     * The current ride, set from an initiate event with code 100 or a status event with code 102.
     * cancelRideRequest does nothing while it is null, and nothing in this class resets it when a
     * ride ends or is aborted.
     */
    private YoloRiderRequestSuccessDataModel.RideModel rideModel;

    /** The socket worker whose event streams are subscribed. */
    private volatile YoloSocketWorkerRiderInterface subscribedSocketWorker;

    /** The ride of a push that came before the socket was set up; it begins once the socket connects. */
    private String pendingRideId;


    public MainRiderPresenter(ProfileInteractor profileInteractor, YoloSocketInteractor yoloSocketInteractor, PromocodeInteractor promocodeInteractor, InviteCodeInteractor inviteCodeInteractor) {
        this.profileInteractor = profileInteractor;
        this.yoloSocketInteractor = yoloSocketInteractor;
        this.promocodeInteractor = promocodeInteractor;
        this.inviteCodeInteractor = inviteCodeInteractor;
    }


    /**
     * Subscribes to the stored user for the drawer header, then asks for a fresh profile. As in
     * most handlers here, a failure whose error code is 401 is not shown to the view.
     */
    public void loadData() {
        Log.e("TEST", "enter loadData: ");

        // The cached user only fills the drawer header; the socket is initialised once, by
        // refreshProfile(), since this stream emits again whenever the user is saved.
        addSubscription(profileInteractor.getUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    if (isViewAttached()){
                        Log.e("test", "loadData: "    );
                        getView().showDrawerHeaderView(user);
                    }
                }, throwable -> {
                    if (getErrorCode(throwable) != 401 && isViewAttached()) {
                        getView().showError(throwable.getMessage());
                    }
                }));

        refreshProfile();
    }

    /**
     * On success it records the user id and then sets up and connects the socket, so every refresh
     * runs initSocketWorkerAndConnect again. The identity check there keeps the streams from being
     * subscribed twice for the same worker. Socket setup runs even when no view is attached; only
     * the header and version check need the view.
     */
    public void refreshProfile() {
        addSubscription(profileInteractor.refreshProfile()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    profileInteractor.setCurrentUserId(user.getId());
                    initSocketWorkerAndConnect();
                    if (isViewAttached()) {
                        getView().showDrawerHeaderView(user);
                        // Called only inside the attached check, because checkAppVersion uses
                        // getView() directly.
                        checkAppVersion(user.getAppVersion());
                    }
                }, throwable -> {
                    if (getErrorCode(throwable) != 401 && isViewAttached()) {
                        getView().showError(throwable.getMessage());
                    }
                }));

    }

    /**
     * Shows the version dialog when the server's app version is greater than 256. For example, 257
     * shows it and 256 does not. Callers must make sure a view is attached.
     */
    private void checkAppVersion(int serverAppVersion) {
        if (256 < serverAppVersion) {
            getView().showAppVersionErrorDialog();
        }
    }

    /**
     * Gets the socket worker on an io thread and subscribes its streams if it differs from the one
     * already subscribed. It then switches to the connect stream, so the result handler runs for
     * each connect emission on the main thread.
     */
    public void initSocketWorkerAndConnect() {
        addSubscription(yoloSocketInteractor.initSocketWorker()
                .subscribeOn(Schedulers.io())
                .flatMap(socketWorkerRiderInterface -> {
                    Log.e("TEST", "initSocketWorkerAndConnect: ");
                    // The lock and identity check make repeated calls, such as one after each
                    // profile refresh, subscribe only once per worker instance. The field is
                    // volatile because rideBegan reads it on the main thread without this lock.
                    synchronized (this) {
                        if (socketWorkerRiderInterface != subscribedSocketWorker) {
                            // Set before the subscriptions so that from now on rideBegan acts on a
                            // ride start instead of storing it as pending.
                            subscribedSocketWorker = socketWorkerRiderInterface;
                            subscribeDriverLocation();
                            subscribeInitiateRideRequest();
                            subscribeInRideData();
                            subscribeRideRequest();
                            subscribeRideStatus();
                            subscribeNearbyDrivers();
                        }
                    }
                    // connect() is returned whether or not the streams were just subscribed, so
                    // every call reconnects the socket.
                    return yoloSocketInteractor.connect();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    Log.e("TEST", "initSocketWorkerAndConnect: " + "subscribe");
                    // Each connect emission replays at most one deferred ride start. The field is
                    // cleared before rideBegan runs so it is handled once. If no view is attached,
                    // the ride id stays pending for a later emission.
                    if (pendingRideId != null && isViewAttached()) {
                        String rideId = pendingRideId;
                        pendingRideId = null;
                        rideBegan(rideId);
                    }
                }, throwable -> {
                    if (getErrorCode(throwable) != 401 && isViewAttached()) {
                        getView().showError(throwable.getMessage());
                    }
                }));
    }

    /**
     * Forwards a driver location to the view only when the event carries a success payload. Events
     * without one are ignored.
     */
    private void subscribeDriverLocation() {
        addSubscription(yoloSocketInteractor.subscribeDriverLocation()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(driverLocationEvent -> {
                    Log.e("RIDESTART", "subscribeDriverLocation: ");
                    if (driverLocationEvent.getSuccess() != null) {
                        if (isViewAttached())
                            getView().driverLocationUpdated(driverLocationEvent.getSuccess());
                    }
                }, throwable -> {
                    if (getErrorCode(throwable) != 401 && isViewAttached()) {
                        getView().showError(throwable.getMessage());
                    }
                }));
    }

    /**
     * Turns the success code of an initiate-ride event into a toast. Any unlisted code toasts the
     * raw number; for example, code 200 shows "InitiateRideRequest:200". An event with no success
     * part falls to the error branch.
     */
    private void subscribeInitiateRideRequest() {
        addSubscription(yoloSocketInteractor.subscribeInitiateRideRequest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(initiateRideRequestEvent -> {
                    if (initiateRideRequestEvent.getSuccess() != null) {
                        switch (initiateRideRequestEvent.getSuccess().getCode()) {

                            case 100:
                                if (isViewAttached()) {
                                    getView().toastMessage("RIDE_REQUEST_INITIATED");
                                }
                                // Stored even when no view is attached, since it sits outside the
                                // view check. Only this code keeps the ride model, which
                                // cancelRideRequest needs.
                                rideModel = initiateRideRequestEvent.getSuccess().getData().getRideModel();
                                break;

                            case 404:
                                if (isViewAttached())
                                    getView().toastMessage("RIDE_REQUEST_DRIVER_NOT_FOUND");
                                break;

                            case 253:
                                if (isViewAttached())
                                    getView().toastMessage("RIDE_REQUEST_CANCELED");
                                break;

                            case 104:
                                if (isViewAttached())
                                    getView().toastMessage("RIDE_REQUEST_ABORTED_RIDER");
                                break;

                            case 103:
                                if (isViewAttached())
                                    getView().toastMessage("RIDE_REQUEST_ABORTED_DRIVER");
                                break;

                            default:
                                if (isViewAttached())
                                    getView().toastMessage("InitiateRideRequest:" + initiateRideRequestEvent.getSuccess().getCode());
                                break;
                        }
                    } else if (initiateRideRequestEvent.getError() != null) {
                        // An error with code 404 also tells the view that no driver was found.
                        // Every error event, 404 or not, then toasts its message.
                        if(initiateRideRequestEvent.getError().getCode() == 404)
                            if(isViewAttached())
                                getView().driverNotFound();
                        if (isViewAttached())
                            getView().toastMessage("initiateRideRequest:" + initiateRideRequestEvent.getError().getMessage());
                    }
                }, throwable -> {
                    if (getErrorCode(throwable) != 401 && isViewAttached()) {
                        getView().showError(throwable.getMessage());
                    }
                }));
    }

    /**
     * The toast is shown for any success code. Only code 200 with a non-null ride id moves the
     * socket to that ride's namespace, so a rider reconnecting mid-ride is put back on the ride
     * channel.
     */
    private void subscribeInRideData() {
        addSubscription(yoloSocketInteractor.subscribeInRideDataEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(inRideDataEvent -> {
                    if (inRideDataEvent.getSuccess() != null) {
                        String rideId = inRideDataEvent.getSuccess().getData().getRideId();
                        getView().toastMessage("InRideDataEvent:" + inRideDataEvent.getSuccess().getCode() + " rideId:" + rideId);
                        if (inRideDataEvent.getSuccess().getCode() == 200 && rideId != null) {
                            reconnectToRideNamespace(rideId);
                        }
                    }
                }, throwable -> {
                    if (getErrorCode(throwable) != 401 && isViewAttached()) {
                        getView().showError(throwable.getMessage());
                    }
                }));
    }

    /**
     * Handles ride-request events. Code 256 moves the socket to the ride namespace. Codes 104 and
     * 103 mark the ride aborted and return to the global namespace, and 106 ends the ride and
     * returns too. Code 105 goes through rideBegan, so it is deferred if the socket is not ready.
     * Other codes are ignored.
     */
    private void subscribeRideRequest() {
        addSubscription(yoloSocketInteractor.subscribeRideRequest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rideRequestEvent -> {
                    if (rideRequestEvent.getSuccess() != null) {
                        switch (rideRequestEvent.getSuccess().getCode()) {
                            case 256:
                                getView().toastMessage("RIDE_REQUEST_ACCEPTED");
                                reconnectToRideNamespace(rideRequestEvent.getSuccess().getData().getRideId());
                                break;

                            case 104:
                                getView().toastMessage("RIDE_REQUEST_ABORTED_RIDER");
                                getView().rideAborted();
                                reconnectToGlobalNamespace();
                                break;

                            case 103:
                                getView().toastMessage("RIDE_REQUEST_ABORTED_DRIVER");
                                getView().rideAborted();
                                reconnectToGlobalNamespace();
                                // Only the driver-side abort (103) also shows the abort dialog,
                                // after the reconnect has been started.
                                getView().showRideAbortTripDialog();
                                break;

                            case 106:
                                getView().toastMessage("RIDE_END");
                                // For 106 the reconnect to the global namespace is started before
                                // the view is told the ride ended.
                                reconnectToGlobalNamespace();
                                getView().rideEnd();
                                break;

                            case 105:
                                rideBegan(rideRequestEvent.getSuccess().getData().getRideId());
                                break;

                            default:
                                break;
                        }
                    }
                }, throwable -> {
                    if (getErrorCode(throwable) != 401 && isViewAttached()) {
                        getView().showError(throwable.getMessage());
                    }
                }));
    }

    /**
     * Until a socket worker has been subscribed, the ride id is only remembered and the view is
     * not told. A later call overwrites an earlier pending id, so only the latest is kept. Once
     * ready, the view is told the ride began, and the socket moves to the ride namespace only if
     * it is still on the global one.
     */
    public void rideBegan(String rideId) {
        if (subscribedSocketWorker == null) {
            pendingRideId = rideId;
            return;
        }
        getView().toastMessage("RIDE_BEGAN");
        getView().rideBegan();
        if (yoloSocketInteractor.isGlobalNamespace()) {
            reconnectToRideNamespace(rideId);
        }
    }

    /**
     * Status code 102 stores the ride model and hands it to the view as accepted. Code 253 ends
     * the ride on the view, and 105 passes the ride object to the view's rideBegan overload.
     * Unlike the ride-request stream, status events never change the socket namespace.
     */
    private void subscribeRideStatus() {
        addSubscription(yoloSocketInteractor.subscribeRideStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    if (status.getSuccess() != null) {
                        switch (status.getSuccess().getCode()) {
                            case 102:
                                getView().toastMessage("RIDE_REQUEST_ADDRESSED");
                                rideModel = status.getSuccess().getData().getRideObj();
                                getView().rideRequestAccepted(rideModel);
                                break;

                            case 253:
                                getView().toastMessage("RIDE_REQUEST_CANCELED");
                                getView().rideEnd();
                                break;

                            case 105:
                                getView().toastMessage("RIDE_BEGAN");
                                getView().rideBegan(status.getSuccess().getData().getRideObj());
                                break;

                            default:
                                break;
                        }
                    }
                }, throwable -> {
                    if (getErrorCode(throwable) != 401 && isViewAttached()) {
                        getView().showError(throwable.getMessage());
                    }
                }));
    }

    /**
     * Nearby drivers are drawn only while the socket is on the global namespace and the list is
     * not empty, so an empty list makes no view call. During a ride, driver lists are therefore
     * ignored.
     */
    private void subscribeNearbyDrivers() {
        addSubscription(yoloSocketInteractor.subscribeNearbyDrivers()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(driversEvent -> {
                    Log.e("TEST", "subscribeNearbyDrivers: " + (driversEvent.getSuccess() != null ? driversEvent.getSuccess().getData() : null));
                    // A success event that fails these checks reaches the else branch only if it
                    // also carries an error.
                    if (driversEvent.getSuccess() != null && yoloSocketInteractor.isGlobalNamespace() && !driversEvent.getSuccess().getData().isEmpty()) {
                        if (isViewAttached()) {
                            getView().displayNearbyDrivers(driversEvent.getSuccess().getData());
                        }
                    } else if (driversEvent.getError() != null) {
                        if (isViewAttached()) {
                            getView().toastMessage("nearbyDrivers:" + driversEvent.getError().getMessage());
                        }
                    }
                }, throwable -> {
                    Log.e("TEST", "subscribeNearbyDrivers: ERROR");
                    if (getErrorCode(throwable) != 401 && isViewAttached()) {
                        getView().showError(throwable.getMessage());
                    }
                }));
    }

    /**
     * Moves the socket to the given ride's namespace. The emitted state is ignored, and only
     * failures reach the view.
     */
    private void reconnectToRideNamespace(String rideId) {
        addSubscription(yoloSocketInteractor.reconnectToRideNamespace(rideId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                }, throwable -> {
                    if (getErrorCode(throwable) != 401 && isViewAttached()) {
                        getView().showError(throwable.getMessage());
                    }
                }));
    }

    /**
     * Returning to the global namespace uses the same connect() call that start-up uses.
     */
    private void reconnectToGlobalNamespace() {
        addSubscription(yoloSocketInteractor.connect()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                }, throwable -> {
                    if (getErrorCode(throwable) != 401 && isViewAttached()) {
                        getView().showError(throwable.getMessage());
                    }
                }));
    }

    /**
     * Asks whether the rider may request a ride. It shows a loader on subscribe and hides it on
     * each signal, including an error or completion. The ride is requested only when the success
     * data list is non-empty, so an empty list ends with no further view call.
     */
    public void checkIllegibility(RequestRideModel requestRideModel) {
        addSubscription(yoloSocketInteractor.checkIllegibility()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (isViewAttached()) {
                        getView().showLoading();
                    }
                })
                .doOnEach(tokenDataResponseData -> {
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                })
                .subscribe(checkIllegibilityResponse -> {
                    if (checkIllegibilityResponse != null && checkIllegibilityResponse.getSuccess() != null && !checkIllegibilityResponse.getSuccess().getData().isEmpty()) {
                        requestRide(checkIllegibilityResponse, requestRideModel);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        handleIllegibilityError(throwable);
                    }
                }));
    }

    /**
     * Opens the car-search screen first. It then copies the card id and rider profile of the first
     * list entry into the request before sending it through the socket. The caller has already
     * checked that the list is not empty.
     */
    private void requestRide(CheckIllegibilityResponse checkIllegibilityResponse, RequestRideModel requestRideModel) {
        getView().openSearchCarScreen(requestRideModel);
        Data card = (Data) checkIllegibilityResponse.getSuccess().getData().get(0);
        requestRideModel.setCardId(card.getCardId());
        requestRideModel.setRiderProfile(card.getRiderProfile());
        requestRideModel.setRiderProfileId(card.getRiderProfileId());

        yoloSocketInteractor.requestRide(requestRideModel);
    }

    /**
     * Errors that are not a RetrofitException are shown unless their code is 401, as elsewhere in
     * this class.
     */
    private void handleIllegibilityError(Throwable throwable) {
        if (throwable instanceof RetrofitException) {
            RetrofitException retrofitException = (RetrofitException) throwable;
            // An HTTP 404 goes to the payment screen and any other HTTP status shows the
            // illegibility message. RetrofitException kinds other than HTTP show the error message.
            if (retrofitException.getKind() == RetrofitException.Kind.HTTP) {
                if (retrofitException.getResponse().code() == 404) {
                    if (isViewAttached()) {
                        getView().showPaymentScreen();
                    }
                } else {
                    if (isViewAttached()) {
                        getView().showIllegibilityErrorMessage();
                    }
                }
            } else if (isViewAttached()) {
                getView().showError(getErrorMessage(throwable));
            }
        } else if (getErrorCode(throwable) != 401 && isViewAttached()) {
            getView().showError(getErrorMessage(throwable));
        }
    }

    /**
     * Sent straight to the socket with no subscription, so no result or error comes back to this
     * presenter. The outcome arrives later as a 104 ride-request event.
     */
    public void abortRideRequest(AbortRideModel abortRideModel) {
        yoloSocketInteractor.abortRideRequest(abortRideModel);
    }

    /**
     * Does nothing until a ride model has been stored by event code 100 or 102.
     */
    public void cancelRideRequest() {
        if (this.rideModel != null) {
            yoloSocketInteractor.cancelRideRequest(rideModel.getId());
        }
    }

    /**
     * A fire-and-forget request; the answer arrives through the nearby-drivers stream subscribed
     * in initSocketWorkerAndConnect.
     */
    public void getNearbyDrivers(Location location) {
        yoloSocketInteractor.getNearbyDrivers(location);
    }

    public void changeDestination(Place newDestination) {
        yoloSocketInteractor.changeDestination(newDestination);
    }

    public YoloRiderRequestSuccessDataModel.RideModel getRideModel() {
        return rideModel;
    }

    /**
     * On failure the view gets the error message. A response whose success flag is false makes no
     * view call at all.
     */
    public void addPromocode(String promoCode) {
        addSubscription(promocodeInteractor.addPromocode(promoCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseData -> {
                    if (responseData.isSuccess()) {
                        if (isViewAttached() && isViewAttached()) {
                            getView().promocodeAdded();
                        }
                    }
                }, throwable -> {
                    if (isViewAttached())
                        getView().promocodeAddFailure(getErrorMessage(throwable));
                }));
    }

    /**
     * Unlike addPromocode, a failure gives the view no error message, only the error callback.
     */
    public void acceptInviteCode(String inviteCode) {
        addSubscription(inviteCodeInteractor.acceptInviteCode(inviteCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseData -> {
                    if (responseData.isSuccess()) {
                        if (isViewAttached() && isViewAttached()) {
                            getView().applyInviteCodeSuccess();
                        }
                    }
                }, throwable -> {
                    if (isViewAttached())
                        getView().applyInviteCodeError();
                }));
    }
}
