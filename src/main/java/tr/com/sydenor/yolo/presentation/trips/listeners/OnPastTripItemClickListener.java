/*
 * Callback that receives the past trip whose list row was tapped.
 */
package tr.com.sydenor.yolo.presentation.trips.listeners;

import tr.com.sydenor.yolo.model.source.remote.data.trip.TripData;

public interface OnPastTripItemClickListener {
    void pastTripClick(TripData trip);
}
