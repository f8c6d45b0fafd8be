/*
 * Creates MorePowerUpRepository objects, each wrapping an ApiInterface from the stored provider.
 * Every get() resolves the provider and constructs a new repository, and newInstance does the same
 * without going through the provider.
 */
package com.sellelia.paid.repository;

import com.sellelia.paid.network.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MorePowerUpRepository_Factory implements Factory<MorePowerUpRepository> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public MorePowerUpRepository_Factory(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public MorePowerUpRepository get() {
    // Whatever the provider yields, null included, reaches the constructor unchecked.
    return newInstance(apiInterfaceProvider.get());
  }

  public static MorePowerUpRepository_Factory create(
      Provider<ApiInterface> apiInterfaceProvider) {
    return new MorePowerUpRepository_Factory(apiInterfaceProvider);
  }

  public static MorePowerUpRepository newInstance(ApiInterface apiInterface) {
    return new MorePowerUpRepository(apiInterface);
  }
}
