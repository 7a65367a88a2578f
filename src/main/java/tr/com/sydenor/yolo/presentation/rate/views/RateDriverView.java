/*
 * Callbacks the rating presenter uses to hand the tag list to the screen and to close the screen
 * after a successful send.
 */
package tr.com.sydenor.yolo.presentation.rate.views;

import java.util.List;

import tr.com.sydenor.yolo.model.source.remote.data.tag.TagData;
import tr.com.sydenor.yolo.presentation.base.BaseMvpView;

public interface RateDriverView extends BaseMvpView {

    void setRatingTags(List<TagData> tagData);
    void closeRateFragment();
}
