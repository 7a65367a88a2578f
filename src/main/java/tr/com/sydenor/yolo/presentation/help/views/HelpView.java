/*
 * Screen side of the help presenter: one call shows the trip summary, the other shows its decoded
 * route.
 */
package tr.com.sydenor.yolo.presentation.help.views;

import tr.com.sydenor.yolo.model.source.local.data.Trip;
import tr.com.sydenor.yolo.model.source.remote.data.GoogleDirection;
import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface HelpView extends BaseMvpView {
        void showTrip(Trip trip);
        void showDirection(GoogleDirection direction);
}
