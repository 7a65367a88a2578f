/*
 * Callback that receives the future trip whose pickup-time edit control was tapped.
 */
package tr.com.sydenor.yolo.presentation.trips.listeners;

import tr.com.sydenor.yolo.model.source.remote.data.trip.FutureTripData;

public interface OnEditFutureTripTImeClickListener {
    void editFutureTripTimeClick(FutureTripData futureTrip);
}
