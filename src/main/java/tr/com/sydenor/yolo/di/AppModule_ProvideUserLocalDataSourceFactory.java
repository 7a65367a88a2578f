/*
 * Wraps AppModule.provideUserLocalDataSource as a Factory. get() pulls a YoloDatabase from its
 * provider, hands it to the module, which takes both DAOs from it, and throws NullPointerException
 * on a null result. proxyProvideUserLocalDataSource takes the database directly and performs no
 * null check.
 */
package tr.com.sydenor.yolo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.source.local.UserLocalDataSource;
import tr.com.sydenor.yolo.model.source.local.YoloDatabase;

public final class AppModule_ProvideUserLocalDataSourceFactory
    implements Factory<UserLocalDataSource> {
  private final AppModule module;

  /**
   * It is asked again on each get(); the database is shared only if this provider returns the same
   * instance each time.
   */
  private final Provider<YoloDatabase> yoloDatabaseProvider;

  public AppModule_ProvideUserLocalDataSourceFactory(
      AppModule module, Provider<YoloDatabase> yoloDatabaseProvider) {
    assert module != null;
    this.module = module;
    assert yoloDatabaseProvider != null;
    this.yoloDatabaseProvider = yoloDatabaseProvider;
  }

  @Override
  public UserLocalDataSource get() {
    return Preconditions.checkNotNull(
        module.provideUserLocalDataSource(yoloDatabaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserLocalDataSource> create(
      AppModule module, Provider<YoloDatabase> yoloDatabaseProvider) {
    return new AppModule_ProvideUserLocalDataSourceFactory(module, yoloDatabaseProvider);
  }

  public static UserLocalDataSource proxyProvideUserLocalDataSource(
      AppModule instance, YoloDatabase yoloDatabase) {
    return instance.provideUserLocalDataSource(yoloDatabase);
  }
}
