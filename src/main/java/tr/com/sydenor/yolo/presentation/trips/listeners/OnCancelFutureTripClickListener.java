/*
 * Callback that receives the future trip whose cancel control was tapped in its row.
 */
package tr.com.sydenor.yolo.presentation.trips.listeners;

import tr.com.sydenor.yolo.model.source.remote.data.trip.FutureTripData;

public interface OnCancelFutureTripClickListener {
    void cancelFutureTripClick(FutureTripData futureTrip);
}
