/*
 * Produces ScienceCardRepository objects built on an ApiInterface from the stored provider. Each
 * get() resolves that provider and creates a new repository, and newInstance offers the same path
 * when the caller already holds an ApiInterface.
 */
package com.sellelia.paid.repository;

import com.sellelia.paid.network.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScienceCardRepository_Factory implements Factory<ScienceCardRepository> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public ScienceCardRepository_Factory(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public ScienceCardRepository get() {
    // The resolved interface reaches the constructor without any null check.
    return newInstance(apiInterfaceProvider.get());
  }

  public static ScienceCardRepository_Factory create(Provider<ApiInterface> apiInterfaceProvider) {
    return new ScienceCardRepository_Factory(apiInterfaceProvider);
  }

  public static ScienceCardRepository newInstance(ApiInterface apiInterface) {
    return new ScienceCardRepository(apiInterface);
  }
}
