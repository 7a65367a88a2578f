/*
 * Builds a TagsRepository for the object graph from a single RestApiInterface provider by calling
 * MainRiderModule.provideTagsRepository. get asks the provider and the module anew on each call.
 * The static proxy does the same with a given RestApiInterface and skips the null check.
 */
package tr.com.sydenor.yolo.di.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tr.com.sydenor.yolo.model.repositories.TagsRepository;
import tr.com.sydenor.yolo.model.source.remote.api.RestApiInterface;

public final class MainRiderModule_ProvideTagsRepositoryFactory implements Factory<TagsRepository> {
  private final MainRiderModule module;

  private final Provider<RestApiInterface> restApiInterfaceProvider;

  public MainRiderModule_ProvideTagsRepositoryFactory(
      MainRiderModule module, Provider<RestApiInterface> restApiInterfaceProvider) {
    // These checks are enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert restApiInterfaceProvider != null;
    this.restApiInterfaceProvider = restApiInterfaceProvider;
  }

  @Override
  public TagsRepository get() {
    // A null repository from the module makes this throw a NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(
        module.provideTagsRepository(restApiInterfaceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TagsRepository> create(
      MainRiderModule module, Provider<RestApiInterface> restApiInterfaceProvider) {
    return new MainRiderModule_ProvideTagsRepositoryFactory(module, restApiInterfaceProvider);
  }

  /** Proxies {@link MainRiderModule#provideTagsRepository(RestApiInterface)}. */
  public static TagsRepository proxyProvideTagsRepository(
      MainRiderModule instance, RestApiInterface restApiInterface) {
    return instance.provideTagsRepository(restApiInterface);
  }
}
