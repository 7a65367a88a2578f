/*
 * Callback that receives the future trip whose whole row was tapped.
 */
package tr.com.sydenor.yolo.presentation.trips.listeners;

import tr.com.sydenor.yolo.model.source.remote.data.trip.FutureTripData;

public interface OnFutureTripItemClickListener {
    void futureTripClick(FutureTripData futureTrip);
}
