/*
 * Builds Retrofit service proxies for four remote APIs, each on its own newly configured OkHttp
 * client. Every factory call assembles a new client and Retrofit instance, so a caller that wants
 * reuse must keep the returned proxy. All four clients share Gson conversion,
 * RxErrorHandlingCallAdapterFactory, 30-second read and connect timeouts and a Stetho network
 * interceptor. They differ in the application interceptors that rewrite requests. The main and
 * proxy clients react to an HTTP 401 by clearing the stored user and forcing a logout through the
 * app component, and body logging is added only in debuggable builds.
 */
package tr.com.sydenor.yolo.model.source.remote;

import android.util.Log;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.model.source.remote.api.GoogleApiInterface;
import tr.com.sydenor.yolo.model.source.remote.api.RestApiInterface;
import tr.com.sydenor.yolo.model.source.remote.api.TurkcellApiInterface;
import tr.com.sydenor.yolo.model.source.remote.api.YoloProxyApiInterface;
import tr.com.sydenor.yolo.utils.Constants;
import tr.com.sydenor.yolo.utils.Utils;

public class RestApi {

    /**
     * Set once by the static block when the class loads, so every client built afterwards either
     * logs full request and response bodies or does not.
     */
    private static boolean ENABLE_LOG = false;

    static {
        if (Utils.isDebuggable()) {
            ENABLE_LOG = true;
        }
    }

    /**
     * Private, so the class is used only through its static factories.
     */
    private RestApi() {

    }


    /**
     * Builds the main API proxy against Constants.getApiEndPoint(). The token is read from
     * preferences on each request, not when the client is built, so a token saved after this proxy
     * was created is still sent. A null token sends the request without an Authorization header.
     */
    public static RestApiInterface getApiInterface() {
        final OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        Log.e("test", "interceptor getApiInterface: " );
        okHttpClientBuilder.addInterceptor(chain -> {
            final String token = App.getComponent().preferencesRepository().getToken();
            final Request.Builder requestBuilder = chain.request().newBuilder();
            if (token != null) {
                // The stored token becomes the whole header value; no scheme prefix is added here.
                requestBuilder.addHeader("Authorization", token);
            }
            Log.e("test", "interceptor getApiInterface:1 " );
            final Response response = chain.proceed(requestBuilder.build());

            // An unauthorized response means the stored session is no longer valid
            if (response.code() == 401) {
                Log.e("test", "Bad token: " );
                // The user is cleared before the router forces logout, so anything run by
                // forceLogout already finds no stored user. The 401 response is still returned
                // below, so the original caller's stream receives it too.
                App.getComponent().preferencesRepository().clearUser();
                App.getComponent().mainRouter().forceLogout();
            }

            return response;
        });

        // Added after the auth interceptor, so the logged request already carries the
        // Authorization header.
        if (ENABLE_LOG) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            okHttpClientBuilder.addInterceptor(logging);
        }

        // As a network interceptor, Stetho sees the request as it goes on the wire, after every
        // application interceptor above has run.
        okHttpClientBuilder.addNetworkInterceptor(new StethoInterceptor());

        // Only read and connect are capped at 30 seconds; the write timeout stays at the OkHttp
        // default.
        okHttpClientBuilder.readTimeout(30, TimeUnit.SECONDS);
        okHttpClientBuilder.connectTimeout(30, TimeUnit.SECONDS);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.getApiEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                .client(okHttpClientBuilder.build())
                .build();

        return retrofit.create(RestApiInterface.class);
    }

    /**
     * Builds a proxy for a caller-supplied base URL, adding a key query parameter from the
     * google_api_key string resource to each request. This client has no 401 handling and sends no
     * Authorization header.
     */
    public static GoogleApiInterface getGoogleApiInterface(String baseUrl) {

        final OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

        // Application interceptors run in the order they are added, so this logger runs before the
        // key interceptor and the logged URL does not yet include the key.
        if (ENABLE_LOG) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            okHttpClientBuilder.addInterceptor(logging);
        }

        okHttpClientBuilder.addInterceptor(chain -> {

            Request original = chain.request();
            HttpUrl originalHttpUrl = original.url();
            // addQueryParameter appends rather than replaces, so a request URL that already has a
            // key parameter ends up with two.
            HttpUrl url = originalHttpUrl.newBuilder()
                    .addQueryParameter("key", App.getComponent().context().getString(R.string.google_api_key))
                    .build();

            Request.Builder requestBuilder = original.newBuilder()
                    .url(url);

                Request request = requestBuilder.build();
                return chain.proceed(request);

        });

        okHttpClientBuilder.addNetworkInterceptor(new StethoInterceptor());
        okHttpClientBuilder.readTimeout(30, TimeUnit.SECONDS);
        okHttpClientBuilder.connectTimeout(30, TimeUnit.SECONDS);


        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                .client(okHttpClientBuilder.build())
                .build();

        return retrofit.create(GoogleApiInterface.class);
    }

    /**
     * Builds a proxy for a caller-supplied base URL that appends authuser=0 to each request. It
     * applies the same 401 logout handling as the main client but sends no Authorization header.
     */
    public static YoloProxyApiInterface getYoloProxyApiInterface(String baseUrl) {
        Log.e("test", "interceptor getYoloProxyApiInterface: " );
        final OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

        if (ENABLE_LOG) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            okHttpClientBuilder.addInterceptor(logging);
        }

        okHttpClientBuilder.addInterceptor(chain -> {
            Log.e("test", "interceptor getYoloProxyApiInterface:1 " );
            Request original = chain.request();
            HttpUrl originalHttpUrl = original.url();
            HttpUrl url = originalHttpUrl.newBuilder()
                    .addQueryParameter("authuser", "0")
                    .build();

            Request.Builder requestBuilder = original.newBuilder()
                    .url(url);


            final Response response = chain.proceed(requestBuilder.build());

            // Same order as the main client: the stored user is cleared first, then logout is
            // forced, and the response still reaches the caller.
            if (response.code() == 401) {

                Log.e("test", "Bad token: " );
                App.getComponent().preferencesRepository().clearUser();
                App.getComponent().mainRouter().forceLogout();

            }

            return response;
        });

        okHttpClientBuilder.readTimeout(30, TimeUnit.SECONDS);
        okHttpClientBuilder.connectTimeout(30, TimeUnit.SECONDS);
        okHttpClientBuilder.addNetworkInterceptor(new StethoInterceptor());

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                .client(okHttpClientBuilder.build())
                .build();

        return retrofit.create(YoloProxyApiInterface.class);
    }

    /**
     * Builds a proxy against the second endpoint given by Constants. Its requests get no
     * Authorization header or extra query parameter, and a 401 does not trigger a logout.
     */
    public static TurkcellApiInterface getTurkcellApiInterface() {
        final OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        Log.e("test", "interceptor getTurkcellApiInterface: " );
        okHttpClientBuilder.addInterceptor(chain -> {
            App.getComponent().preferencesRepository().getTurkcellToken();
            final Request.Builder requestBuilder = chain.request().newBuilder();
            final Response response = chain.proceed(requestBuilder.build());
            return response;
        });

        if (ENABLE_LOG) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            okHttpClientBuilder.addInterceptor(logging);
        }

        okHttpClientBuilder.addNetworkInterceptor(new StethoInterceptor());

        okHttpClientBuilder.readTimeout(30, TimeUnit.SECONDS);
        okHttpClientBuilder.connectTimeout(30, TimeUnit.SECONDS);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.getTurkcellEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                .client(okHttpClientBuilder.build())
                .build();

        return retrofit.create(TurkcellApiInterface.class);
    }
}
