/*
 * Declares the callbacks that drive the main rider screen through a ride: the drawer header,
 * invite and promo code outcomes, the ride request and its acceptance, start, abort and end, live
 * driver and nearby-driver positions, the payment screen, and notices for app version and no
 * driver found. Every method returns void, so an implementer only displays state and passes
 * nothing back.
 */
package tr.com.sydenor.yolo.presentation.initial.views;

import java.util.List;

import mobi.torrinex.yolosocketworker.models.YoloRiderRequestSuccessDataModel;
import mobi.torrinex.yolosocketworker.models.events.YoloDriverLocationEventModel;
import mobi.torrinex.yolosocketworker.models.events.YoloSocketNearbyDriversEventModel;

import tr.com.sydenor.yolo.model.source.local.data.RequestRideModel;
import tr.com.sydenor.yolo.model.source.local.data.User;
import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface MainRiderView extends BaseMvpView {
    void showDrawerHeaderView(User user);

    void applyInviteCodeSuccess();

    void applyInviteCodeError();

    void promocodeAdded();

    void promocodeAddFailure(String message);

    void toastMessage(String message);

    void openSearchCarScreen(RequestRideModel requestRideModel);

    void rideRequestAccepted(YoloRiderRequestSuccessDataModel.RideModel rideModel);

    void showRideAbortTripDialog();

    void rideAborted();

    void rideBegan();

    /**
     * Two rideBegan overloads exist; this one carries the accepted ride model while the other
     * takes no data.
     */
    void rideBegan(YoloRiderRequestSuccessDataModel.RideModel rideModel);

    void rideEnd();

    void driverLocationUpdated(YoloDriverLocationEventModel.YoloDriverLocationModel driverLocationModel);

    void displayNearbyDrivers(List<YoloSocketNearbyDriversEventModel.YoloSocketNearbyDriversEventSuccessModel.YoloSocketNearbyDriversModel> driver);

    void showPaymentScreen();

    void showAppVersionErrorDialog();

    void showIllegibilityErrorMessage();

    void driverNotFound();
}
