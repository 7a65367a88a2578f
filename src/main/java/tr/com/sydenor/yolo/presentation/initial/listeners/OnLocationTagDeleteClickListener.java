/*
 * Callback that receives a location tag for a delete action.
 */
package tr.com.sydenor.yolo.presentation.initial.listeners;

import tr.com.sydenor.yolo.model.source.remote.data.locationtag.LocationTag;

public interface OnLocationTagDeleteClickListener {
    void onLocationTagDeleteClick(LocationTag tag);
}
