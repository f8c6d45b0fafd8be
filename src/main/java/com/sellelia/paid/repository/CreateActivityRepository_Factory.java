/*
 * Builds CreateActivityRepository instances, each wrapping an ApiInterface obtained from the
 * stored provider. get() asks the provider every time and returns a new repository, while
 * newInstance lets code that already has an ApiInterface skip the provider.
 */
package com.sellelia.paid.repository;

import com.sellelia.paid.network.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateActivityRepository_Factory implements Factory<CreateActivityRepository> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public CreateActivityRepository_Factory(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public CreateActivityRepository get() {
    // This factory holds no repository, so two get() calls yield two distinct objects.
    return newInstance(apiInterfaceProvider.get());
  }

  public static CreateActivityRepository_Factory create(
      Provider<ApiInterface> apiInterfaceProvider) {
    return new CreateActivityRepository_Factory(apiInterfaceProvider);
  }

  public static CreateActivityRepository newInstance(ApiInterface apiInterface) {
    return new CreateActivityRepository(apiInterface);
  }
}
