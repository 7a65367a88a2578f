/*
 * Declares the callbacks a booking screen offers its presenter: drawing a route, showing fare
 * estimates, reacting to car selection, scheduling or requesting a trip, and reporting eligibility
 * errors, a booked future trip, the payment screen and short toast messages.
 */
package tr.com.sydenor.yolo.presentation.booking.views;

import tr.com.sydenor.yolo.model.source.local.data.Place;
import tr.com.sydenor.yolo.model.source.remote.data.GoogleDirection;
import tr.com.sydenor.yolo.model.source.remote.data.estimate.Estimate;
import tr.com.sydenor.yolo.model.source.remote.data.estimate.FareArr;
import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface BookingView extends BaseMvpView {

    void showDirection(GoogleDirection direction);

    void showEstimate(Estimate estimateResponse);

    void onSelectCar(FareArr fareArr, boolean isSelected);

    void onSetFutureTrip(FareArr fareArr, long mills);

    void onRequest(FareArr fareArr, Place estimate);

    void showIllegibilityErrorMessage();

    void futureTripBooked(String time, double price);

    void showPaymentScreen();

    void showToast(String string);
}
