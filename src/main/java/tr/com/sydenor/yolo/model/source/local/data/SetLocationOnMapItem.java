/*
 * Place-list item whose only data is a title read from a string resource.
 */
package tr.com.sydenor.yolo.model.source.local.data;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.presentation.places.interfaces.PlaceItem;

public class SetLocationOnMapItem implements PlaceItem {

    /**
     * Resolved once at construction, from the application component's context.
     */
    private String title = App.getComponent().context().getString(R.string.set_location_on_map);

    public String getTitle() {
        return title;
    }
}
