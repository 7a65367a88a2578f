/*
 * Builds the app's long-lived objects from the Application given to the constructor: the Context,
 * an event bus, preference storage, the local database with a data source over its DAOs, and the
 * remote API interfaces taken from RestApi. Providers chain through their parameters. Context
 * feeds SharedPreferences and the database, SharedPreferences feeds PreferencesRepository, and the
 * REST interface feeds UserRemoteDataSource. Every method is scoped @Singleton, so the component
 * uses each result once per component.
 */
package tr.com.sydenor.yolo.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import tr.com.sydenor.yolo.event.RxBus;
import tr.com.sydenor.yolo.model.repositories.PreferencesRepository;
import tr.com.sydenor.yolo.model.repositories.TurkcellRepository;
import tr.com.sydenor.yolo.model.source.local.UserLocalDataSource;
import tr.com.sydenor.yolo.model.source.local.YoloDatabase;
import tr.com.sydenor.yolo.model.source.remote.RestApi;
import tr.com.sydenor.yolo.model.source.remote.UserRemoteDataSource;
import tr.com.sydenor.yolo.model.source.remote.api.GoogleApiInterface;
import tr.com.sydenor.yolo.model.source.remote.api.RestApiInterface;
import tr.com.sydenor.yolo.model.source.remote.api.TurkcellApiInterface;
import tr.com.sydenor.yolo.model.source.remote.api.YoloProxyApiInterface;

/**
 * Application module for Dagger DI
 */
@Module
public class AppModule {

    /**
     * This is the only Context source here, so every provider that asks for a Context gets this
     * Application, which lives as long as the process rather than an activity.
     */
    private Application app;

    public AppModule(Application app) {
        this.app = app;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return app;
    }

    /**
     * Provides RxBus
     *
     * @return RxBus instance
     */
    @Provides
    @Singleton
    RxBus provideRxBus() {
        return new RxBus();
    }

    /**
     * Provides SharedPreferences
     *
     * @param context {@link Context} instance
     * @return SharedPreferences instance
     */
    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences(Context context) {
        // All users of PreferencesRepository share this one private file named "preferences";
        // using any other name would give them separate, empty storage.
        return context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    PreferencesRepository providePreferencesRepository(SharedPreferences sharedPreferences) {
        return new PreferencesRepository(sharedPreferences);
    }

    @Provides
    @Singleton
    TurkcellRepository provideTurkcellRepository(TurkcellApiInterface turkcellApiInterface) {
        return new TurkcellRepository(turkcellApiInterface);
    }

    @Provides
    @Singleton
    GoogleApiInterface provideGoogleApiInterface() {
        return RestApi.getGoogleApiInterface(tr.com.sydenor.yolo.utils.Constants.getGoogleApiEndPoint());
    }

    @Provides
    @Singleton
    YoloProxyApiInterface provideYoloProxyApiInterface() {
        return RestApi.getYoloProxyApiInterface(tr.com.sydenor.yolo.utils.Constants.getProxyEndPoint());
    }

    @Provides
    @Singleton
    TurkcellApiInterface provideTurkcellApiInterface() {
        // Unlike the two providers above, no endpoint from Constants is passed in here.
        return RestApi.getTurkcellApiInterface();
    }

    @Provides
    @Singleton
    YoloDatabase provideYoloDatabase(Context context) {
        return YoloDatabase.getInstance(context);
    }

    @Provides
    @Singleton
    UserLocalDataSource provideUserLocalDataSource(YoloDatabase yoloDatabase) {
        // Both DAOs come from the single YoloDatabase instance provided above, so users and
        // profiles are read from the same database.
        return new UserLocalDataSource(yoloDatabase.userDao(), yoloDatabase.profileDao());
    }

    @Provides
    @Singleton
    UserRemoteDataSource provideUserRemoteDataSource(RestApiInterface apiInterface) {
        return new UserRemoteDataSource(apiInterface);
    }

    @Provides
    @Singleton
    RestApiInterface provideApiInterface() {
        return RestApi.getApiInterface();
    }

}
