/*
 * Callbacks a cancel-tags screen offers: the caller hands it a list of CancelTagsData to show, or
 * tells it to close its fragment.
 */
package tr.com.sydenor.yolo.presentation.cancel.views;

import java.util.List;

import tr.com.sydenor.yolo.model.source.remote.data.canceltag.CancelTagsData;
import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface CancelTagsView extends BaseMvpView {

    void closeCancelTagsFragment();

    void setCancelTags(List<CancelTagsData> cancelTagsDatas);
}
