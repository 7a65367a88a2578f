/*
 * Wraps Retrofit's standard RxJava 2 adapter factory. For each service method it asks that factory
 * for an adapter and, when one exists, wraps it so that the Observable it builds maps any error to
 * a RetrofitException through asRetrofitException. Other reactive types come back from the wrapped
 * adapter unchanged.
 */
package tr.com.sydenor.yolo.model.source.remote;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * RxJava 2 call adapter that turns every failure of a call into a RetrofitException, so presenters
 * can tell HTTP, network and unexpected errors apart.
 */
public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    /**
     * Builds the call's reactive type; this class only decorates what it returns.
     */
    private final RxJava2CallAdapterFactory original;

    /**
     * Private, so instances come only through create().
     */
    private RxErrorHandlingCallAdapterFactory() {
        original = RxJava2CallAdapterFactory.create();
    }

    public static CallAdapter.Factory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // The standard factory returns null for return types it cannot adapt; passing that null on
        // lets Retrofit try its next factory.
        CallAdapter<?, ?> wrapped = original.get(returnType, annotations, retrofit);
        return wrapped == null ? null : new RxCallAdapterWrapper<>(retrofit, wrapped);
    }

    private static class RxCallAdapterWrapper<R> implements CallAdapter<R, Object> {

        private final Retrofit retrofit;
        private final CallAdapter<R, ?> wrapped;

        RxCallAdapterWrapper(Retrofit retrofit, CallAdapter<R, ?> wrapped) {
            this.retrofit = retrofit;
            this.wrapped = wrapped;
        }

        @Override
        public Type responseType() {
            // Retrofit picks the body converter from this type, so it must be the wrapped
            // adapter's own.
            return wrapped.responseType();
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object adapt(Call<R> call) {
            Object result = wrapped.adapt(call);
            // Only Observable gets the error mapping; Single, Flowable, Maybe and Completable are
            // returned as built.
            if (result instanceof Observable) {
                return ((Observable<Object>) result).onErrorResumeNext(
                        (Function<Throwable, ObservableSource<Object>>) throwable -> Observable.error(asRetrofitException(throwable)));
            }
            return result;
        }

        private RetrofitException asRetrofitException(Throwable throwable) {
            // An error that is already a RetrofitException passes through instead of being wrapped
            // a second time.
            if (throwable instanceof RetrofitException) {
                return (RetrofitException) throwable;
            }
            // A non-2xx reply, say 404, becomes Kind.HTTP with the message "404" plus the reply's
            // reason phrase, and keeps the response for getErrorBodyAs.
            if (throwable instanceof HttpException) {
                return RetrofitException.httpError(((HttpException) throwable).response(), retrofit, throwable);
            }
            if (throwable instanceof IOException) {
                return RetrofitException.networkError((IOException) throwable);
            }
            return RetrofitException.unexpectedError(throwable);
        }
    }
}
