/*
 * Makes DashboardRepository instances around an ApiInterface drawn from the stored provider. Each
 * get() resolves the provider and returns a new repository, and newInstance gives the same result
 * from a ready ApiInterface.
 */
package com.sellelia.paid.repository;

import com.sellelia.paid.network.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardRepository_Factory implements Factory<DashboardRepository> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public DashboardRepository_Factory(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public DashboardRepository get() {
    // Nothing is cached, so every call builds a separate repository.
    return newInstance(apiInterfaceProvider.get());
  }

  public static DashboardRepository_Factory create(Provider<ApiInterface> apiInterfaceProvider) {
    return new DashboardRepository_Factory(apiInterfaceProvider);
  }

  public static DashboardRepository newInstance(ApiInterface apiInterface) {
    return new DashboardRepository(apiInterface);
  }
}
