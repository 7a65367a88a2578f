/*
 * Callback that receives the location tag whose row was tapped.
 */
package tr.com.sydenor.yolo.presentation.initial.listeners;

import tr.com.sydenor.yolo.model.source.remote.data.locationtag.LocationTag;

public interface OnLocationTagClickListener {
    void onLocationTagClick(LocationTag tag);
}
