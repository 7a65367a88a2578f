/*
 * Wraps AppModule.provideYoloDatabase as a Factory. get() fetches a Context from its provider,
 * passes it to the module, which asks YoloDatabase.getInstance for the database, and throws
 * NullPointerException if the result is null. The static proxy method takes the Context directly
 * and skips the null check.
 */
package tr.com.sydenor.yolo.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.source.local.YoloDatabase;

public final class AppModule_ProvideYoloDatabaseFactory implements Factory<YoloDatabase> {
  private final AppModule module;

  /**
   * It is resolved anew on each get(); in this graph it is bound to the Application held by
   * AppModule.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideYoloDatabaseFactory(
      AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public YoloDatabase get() {
    return Preconditions.checkNotNull(
        module.provideYoloDatabase(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<YoloDatabase> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideYoloDatabaseFactory(module, contextProvider);
  }

  public static YoloDatabase proxyProvideYoloDatabase(AppModule instance, Context context) {
    return instance.provideYoloDatabase(context);
  }
}
