/*
 * Declares the app-wide object graph built from AppModule and NavigationModule. It fills
 * MainActivity's injected fields, hands out three shared objects directly, and opens one child
 * graph per screen area from a module passed in. Each @Singleton binding in the two modules is
 * made at most once per instance of this component, so every child graph opened from it shares
 * those objects.
 */
package tr.com.sydenor.yolo.di;

import android.content.Context;

import dagger.Component;

import javax.inject.Singleton;

import tr.com.sydenor.yolo.MainActivity;
import tr.com.sydenor.yolo.di.help.HelpComponent;
import tr.com.sydenor.yolo.di.help.HelpModule;
import tr.com.sydenor.yolo.di.login.LoginComponent;
import tr.com.sydenor.yolo.di.login.LoginModule;
import tr.com.sydenor.yolo.di.map.MainRiderComponent;
import tr.com.sydenor.yolo.di.map.MainRiderModule;
import tr.com.sydenor.yolo.di.profile.ProfileComponent;
import tr.com.sydenor.yolo.di.profile.ProfileModule;
import tr.com.sydenor.yolo.di.settings.SettingsComponent;
import tr.com.sydenor.yolo.di.settings.SettingsModule;
import tr.com.sydenor.yolo.di.trips.TripsComponent;
import tr.com.sydenor.yolo.di.trips.TripsModule;
import tr.com.sydenor.yolo.model.repositories.PreferencesRepository;
import tr.com.sydenor.yolo.utils.MainRouter;

/**
 * Dagger component which provides dependencies in application lifetime.
 */
@Singleton
@Component(modules = {AppModule.class, NavigationModule.class})
public interface AppComponent {

    // Fills MainActivity's injected members from this graph, so it has to run before the activity
    // reads any of them.
    void inject(MainActivity mainActivity);

    Context context();

    PreferencesRepository preferencesRepository();

    MainRouter mainRouter();

    // Each plus call builds a new child graph around the given module; the child can use this
    // component's bindings, but child graphs cannot see each other's.
    LoginComponent plus(LoginModule loginModule);

    MainRiderComponent plus(MainRiderModule mainRiderModule);

    HelpComponent plus(HelpModule helpModule);

    SettingsComponent plus(SettingsModule settingsModule);

    ProfileComponent plus(ProfileModule profileModule);

    TripsComponent plus(TripsModule tripsModule);
}
