package tr.com.sydenor.yolo.model.source.remote;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The error every Retrofit call of the app fails with (see RxErrorHandlingCallAdapterFactory):
 * HTTP for a non-2xx reply, NETWORK for an I/O failure, UNEXPECTED for anything else.
 */
public class RetrofitException extends RuntimeException {

    public enum Kind {
        /** The server answered with a non-2xx status; the response is kept. */
        HTTP,
        /** An I/O error while talking to the server. */
        NETWORK,
        /** Any other error, e.g. a body that could not be converted. */
        UNEXPECTED
    }

    private final Response<?> response;
    private final Kind kind;
    private final Retrofit retrofit;

    RetrofitException(String message, Throwable cause, Response<?> response, Kind kind, Retrofit retrofit) {
        super(message, cause);
        this.response = response;
        this.kind = kind;
        this.retrofit = retrofit;
    }

    static RetrofitException httpError(Response<?> response, Retrofit retrofit, Throwable cause) {
        String message = response.code() + " " + response.message();
        return new RetrofitException(message, cause, response, Kind.HTTP, retrofit);
    }

    static RetrofitException networkError(IOException exception) {
        return new RetrofitException(exception.getMessage(), exception, null, Kind.NETWORK, null);
    }

    static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), exception, null, Kind.UNEXPECTED, null);
    }

    /**
     * The reply for HTTP errors, null for the other kinds.
     */
    public Response<?> getResponse() {
        return response;
    }

    public Kind getKind() {
        return kind;
    }

    /**
     * Converts the error body with the call's own converter. Null when there is no body or it
     * cannot be read as the given type.
     */
    public <T> T getErrorBodyAs(Class<T> type) {
        if (response == null || response.errorBody() == null || retrofit == null) {
            return null;
        }
        try {
            Converter<ResponseBody, T> converter = retrofit.responseBodyConverter(type, new Annotation[0]);
            return converter.convert(response.errorBody());
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
