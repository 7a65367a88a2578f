package tr.com.sydenor.yolo;

import android.app.Application;

import com.facebook.stetho.Stetho;

import tr.com.sydenor.yolo.di.AppComponent;
import tr.com.sydenor.yolo.di.AppModule;
import tr.com.sydenor.yolo.di.DaggerAppComponent;
import tr.com.sydenor.yolo.di.NavigationModule;

/**
 * Application class. It builds the app-wide Dagger component once and hands it out through
 * getComponent().
 */
public class App extends Application {

    private static AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        // The REST clients add StethoInterceptor, which reports to this inspector.
        Stetho.initializeWithDefaults(this);

        component = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .navigationModule(new NavigationModule())
                .build();
    }

    public static AppComponent getComponent() {
        return component;
    }
}
