/*
 * Supplies the two routers, which need no inputs. Both are scoped @Singleton, so the graph holds
 * one MainRouter and one LoginRouter per component.
 */
package tr.com.sydenor.yolo.di;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import tr.com.sydenor.yolo.utils.LoginRouter;
import tr.com.sydenor.yolo.utils.MainRouter;

@Module
public class NavigationModule {

    @Provides
    @Singleton
    MainRouter provideMainRouter() {
        return new MainRouter();
    }

    @Provides
    @Singleton
    LoginRouter provideLoginRouter() {
        return new LoginRouter();
    }

}
