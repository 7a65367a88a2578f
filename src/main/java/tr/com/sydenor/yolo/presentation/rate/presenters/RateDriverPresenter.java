/*
 * Loads the tag choices and sends the finished rating, each through TagsInteractor as an RxJava
 * stream observed on the Android main thread and registered with addSubscription. Both calls
 * follow the same shape: show loading on subscribe, hide it on each emitted event, pass the
 * success payload to the view, and show the error message unless the error code is 401. Every view
 * call checks isViewAttached first, so results that arrive after the view detaches are dropped.
 */
package tr.com.sydenor.yolo.presentation.rate.presenters;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import tr.com.sydenor.yolo.model.interactors.TagsInteractor;
import tr.com.sydenor.yolo.model.source.remote.data.tag.RateDriverRequest;
import tr.com.sydenor.yolo.presentation.base.BaseMvpPresenter;
import tr.com.sydenor.yolo.presentation.rate.views.RateDriverView;

public class RateDriverPresenter extends BaseMvpPresenter<RateDriverView> {

    private TagsInteractor tagsInteractor;

    public RateDriverPresenter(TagsInteractor tagsInteractor) {
        this.tagsInteractor = tagsInteractor;
    }

    public void getRatingTags() {
        addSubscription(tagsInteractor.getRatingTags()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getView().showLoading();
                })
                .doOnEach(tokenDataResponseData -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getView().hideLoading();
                })

                .subscribe(ratingTagsResponse -> {
                    // A response with no success part ends here, and the view gets neither tags
                    // nor an error.
                    if (ratingTagsResponse.getSuccess() == null) {
                        return;
                    }
                    if (isViewAttached()) {
                        getView().setRatingTags(ratingTagsResponse.getSuccess().getData());
                    }

                }, throwable -> {
                    // A 401 error is dropped without a message; any other error shows its text.
                    if (getErrorCode(throwable) == 401) {
                        return;
                    }
                    if (isViewAttached()) {
                        getView().showError(throwable.getMessage());
                    }

                }));
    }

    public void rateDriver(float rating, String comment, List<String> tags) {
        // Builds the request from the three inputs plus the ride id held by the interactor; the
        // issuer is always "rider".
        RateDriverRequest rateDriverRequest = new RateDriverRequest();
        rateDriverRequest.setIssuer("rider");
        rateDriverRequest.setRideId(tagsInteractor.getRideId());
        rateDriverRequest.setComments(comment);
        rateDriverRequest.setRating(rating);
        rateDriverRequest.setTags(tags);
        addSubscription(tagsInteractor.rate(rateDriverRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getView().showLoading();
                })
                .doOnEach(tokenDataResponseData -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getView().hideLoading();
                })
                .subscribe(responseData -> {
                    if (responseData.getSuccess() == null) {
                        return;
                    }
                    if (isViewAttached()) {
                        // Only a response with a success part closes the screen; otherwise the
                        // rating form stays open.
                        getView().closeRateFragment();
                    }
                }, throwable -> {
                    if (getErrorCode(throwable) == 401) {
                        return;
                    }
                    if (isViewAttached()) {
                        getView().showError(throwable.getMessage());
                    }

                }));
    }


}
