/*
 * Wraps AppModule.provideUserRemoteDataSource as a Factory. get() takes a RestApiInterface from
 * its provider, passes it to the module, and throws NullPointerException with the given message if
 * the result is null. proxyProvideUserRemoteDataSource accepts the interface as an argument and
 * returns the module's result unchecked.
 */
package tr.com.sydenor.yolo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.source.remote.UserRemoteDataSource;
import tr.com.sydenor.yolo.model.source.remote.api.RestApiInterface;

public final class AppModule_ProvideUserRemoteDataSourceFactory
    implements Factory<UserRemoteDataSource> {
  private final AppModule module;

  /**
   * It is queried on every get(), so each data source receives whatever RestApiInterface this
   * provider returns at that moment.
   */
  private final Provider<RestApiInterface> restApiInterfaceProvider;

  public AppModule_ProvideUserRemoteDataSourceFactory(
      AppModule module, Provider<RestApiInterface> restApiInterfaceProvider) {
    assert module != null;
    this.module = module;
    assert restApiInterfaceProvider != null;
    this.restApiInterfaceProvider = restApiInterfaceProvider;
  }

  @Override
  public UserRemoteDataSource get() {
    return Preconditions.checkNotNull(
        module.provideUserRemoteDataSource(restApiInterfaceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserRemoteDataSource> create(
      AppModule module, Provider<RestApiInterface> restApiInterfaceProvider) {
    return new AppModule_ProvideUserRemoteDataSourceFactory(module, restApiInterfaceProvider);
  }

  public static UserRemoteDataSource proxyProvideUserRemoteDataSource(
      AppModule instance, RestApiInterface apiInterface) {
    return instance.provideUserRemoteDataSource(apiInterface);
  }
}
