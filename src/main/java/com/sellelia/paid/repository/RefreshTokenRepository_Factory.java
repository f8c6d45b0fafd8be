/*
 * Builds RefreshTokenRepository instances, each holding an ApiInterface fetched from the stored
 * provider. get() queries the provider on every call and returns a new repository, and newInstance
 * gives the same result when an ApiInterface is already available.
 */
package com.sellelia.paid.repository;

import com.sellelia.paid.network.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshTokenRepository_Factory implements Factory<RefreshTokenRepository> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public RefreshTokenRepository_Factory(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public RefreshTokenRepository get() {
    // Nothing is cached here, so every call yields a distinct repository.
    return newInstance(apiInterfaceProvider.get());
  }

  public static RefreshTokenRepository_Factory create(Provider<ApiInterface> apiInterfaceProvider) {
    return new RefreshTokenRepository_Factory(apiInterfaceProvider);
  }

  public static RefreshTokenRepository newInstance(ApiInterface apiInterface) {
    return new RefreshTokenRepository(apiInterface);
  }
}
