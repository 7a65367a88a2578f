/*
 * Static help tab in the trip details pager: it only inflates its layout and needs no injected
 * dependencies.
 */
package tr.com.sydenor.yolo.presentation.trips;

import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.presentation.base.BaseFragment;

public class TripDetailsHelpFragment extends BaseFragment {

    @Override protected int getLayoutId() {
        return R.layout.fragment_trip_details_help;
    }

    @Override protected void injectDependencies() {

    }
}
