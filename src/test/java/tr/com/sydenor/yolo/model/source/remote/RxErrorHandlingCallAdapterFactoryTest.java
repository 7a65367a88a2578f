/*
 * Checks how RxErrorHandlingCallAdapterFactory turns failed calls into a RetrofitException. A 400
 * response from a MockWebServer becomes an HTTP failure whose body still parses as ErrorData. A
 * call to the same URL after the server has shut down becomes a NETWORK failure. api() builds the
 * Retrofit service on a base URL, and failureOf() makes one verifyPhoneCode call and returns its
 * single error.
 */
package tr.com.sydenor.yolo.model.source.remote;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import tr.com.sydenor.yolo.model.source.remote.api.RestApiInterface;
import tr.com.sydenor.yolo.model.source.remote.data.ErrorData;
import tr.com.sydenor.yolo.model.source.remote.data.PhoneCodeData;

public class RxErrorHandlingCallAdapterFactoryTest {

    @Test
    public void httpErrorsKeepTheirBodyAndRefusedConnectionsAreNetworkErrors() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(400).setBody("{\"error\":{\"message\":\"WRONGVCODE\"}}"));
        server.start();
        RetrofitException http = failureOf(api(server.url("/").toString()));
        assertEquals(RetrofitException.Kind.HTTP, http.getKind());
        assertEquals(400, http.getResponse().code());
        assertEquals("WRONGVCODE", http.getErrorBodyAs(ErrorData.class).getMessage());

        // The URL is read before shutdown, so the second service points at a port that nothing
        // listens on any more.
        String closed = server.url("/").toString();
        server.shutdown();
        assertEquals(RetrofitException.Kind.NETWORK, failureOf(api(closed)).getKind());
    }

    /** Built as RestApi's builders build their services. */
    private static RestApiInterface api(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                .build()
                .create(RestApiInterface.class);
    }

    /**
     * assertError fails the test if the call ends without a RetrofitException; the first error is
     * then cast and returned.
     */
    private static RetrofitException failureOf(RestApiInterface api) {
        // The adapter calls on the subscribing thread, so the failure is there when test() returns.
        return (RetrofitException) api.verifyPhoneCode(new PhoneCodeData()).test()
                .assertError(RetrofitException.class).errors().get(0);
    }
}
