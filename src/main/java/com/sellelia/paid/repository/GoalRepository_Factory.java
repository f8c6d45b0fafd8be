/*
 * Creates GoalRepository instances that wrap an ApiInterface fetched from the stored provider.
 * Each get() resolves the provider again and builds a new repository, and newInstance bypasses the
 * provider when an ApiInterface is already available.
 */
package com.sellelia.paid.repository;

import com.sellelia.paid.network.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoalRepository_Factory implements Factory<GoalRepository> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public GoalRepository_Factory(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public GoalRepository get() {
    // A new repository is built every time, and no instance is stored.
    return newInstance(apiInterfaceProvider.get());
  }

  public static GoalRepository_Factory create(Provider<ApiInterface> apiInterfaceProvider) {
    return new GoalRepository_Factory(apiInterfaceProvider);
  }

  public static GoalRepository newInstance(ApiInterface apiInterface) {
    return new GoalRepository(apiInterface);
  }
}
