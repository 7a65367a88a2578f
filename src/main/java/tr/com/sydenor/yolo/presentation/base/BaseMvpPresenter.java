package tr.com.sydenor.yolo.presentation.base;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import tr.com.sydenor.yolo.model.source.remote.RetrofitException;
import tr.com.sydenor.yolo.model.source.remote.data.ErrorData;
import tr.com.sydenor.yolo.utils.Utils;

/**
 * Base presenter that runs each Observable on the io scheduler, delivers results on the main
 * thread and tracks subscriptions in one CompositeDisposable. Results and errors reach the view
 * only while it is attached. Unhandled errors become user messages, except HTTP 401, which is
 * shown nowhere.
 */
public abstract class BaseMvpPresenter<T extends BaseMvpView> extends MvpBasePresenter<T> {

    /**
     * clear, not dispose, is used on it, so it keeps accepting new subscriptions after a detach.
     */
    protected CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // With a retained instance the subscriptions keep running while detached, and their
        // results are dropped by the isViewAttached checks.
        if(!retainInstance) {
            disposable.clear();
        }
    }

    public <M> void subscribe(Observable<M> observable, Consumer<M> onNext) {
        subscribe(true, observable, onNext, null);
    }

    public <M> void subscribe(boolean showLoading, Observable<M> observable, Consumer<M> onNext) {
        subscribe(showLoading, observable, onNext, null);
    }

    public <M> void subscribe(Observable<M> observable, Consumer<M> onNext, Consumer<Throwable> onError) {
        subscribe(true, observable, onNext, onError);
    }

    /**
     * Overloads default showLoading to true and onError to null; hideLoading runs on each emitted
     * item, not on completion.
     */
    public <M> void subscribe(boolean showLoading, Observable<M> observable, Consumer<M> onNext, Consumer<Throwable> onError) {
        if(showLoading && isViewAttached()) {
            getView().showLoading();
        }
        disposable.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(m -> {
                    if(isViewAttached()) {
                        getView().hideLoading();
                        onNext.accept(m);
                    }
                }, e -> {
                    Log.e("YOLO_ERROR", e.getMessage(), e);
                    if(isViewAttached()) {
                        getView().hideLoading();
                        if(onError != null) {
                            onError.accept(e);
                        } else {
                            // getErrorCode gives -1 for non-HTTP failures, so only a real 401
                            // response is kept silent; other errors show getErrorMessage.
                            if (getErrorCode(e) != 401) {
                                getView().showError(getErrorMessage(e));
                            }
                        }
                    }
                }));
    }


    /**
     * Picks the message from the failure type: HTTP responses other than 500 use the parsed
     * ErrorData message, NETWORK gets a fixed text, and anything left empty falls back to a
     * generic text reported to Crashlytics. For example, a 400 with a body message shows that
     * message, while a 500 shows the generic text.
     */
    protected static String getErrorMessage(Throwable e) {
        Log.e("Test", "getErrorMessage: " + e.getMessage());
        String errorMessage = null;

        if(e instanceof RetrofitException) {
            RetrofitException exception = (RetrofitException) e;
            switch (exception.getKind()) {
                case HTTP:
                    if(exception.getResponse().code() != 500) {
                        ErrorData response = exception.getErrorBodyAs(ErrorData.class);
                        if(response != null) {
                            errorMessage = response.getMessage();
                        }
                    }
                    break;
                case NETWORK:
                    errorMessage = "Check network connection and try again";
                    break;
            }
        }
        if(Utils.empty(errorMessage)) {
            errorMessage = "Something went wrong, try again please";
            Crashlytics.getInstance();
            Crashlytics.log(e.getMessage());
            Crashlytics.logException(e);
        }

        return errorMessage;
    }

    /**
     * Returns the HTTP status for HTTP RetrofitExceptions and -1 for everything else, such as a
     * network failure.
     */
    protected static int getErrorCode(Throwable e) {
        int errorCode = -1;
        if(e instanceof RetrofitException) {
            RetrofitException exception = (RetrofitException) e;
            if(exception.getKind() == RetrofitException.Kind.HTTP) {
                errorCode = exception.getResponse().code();
            }
        }
        return errorCode;
    }

    /**
     * Lets subclasses register subscriptions made outside subscribe so they are cleared on detach
     * too.
     */
    protected void addSubscription(Disposable disp) {
        disposable.add(disp);
    }
}
