/*
 * Constructs VerificationRepository objects, each wrapping an ApiInterface taken from the held
 * provider. Every get() resolves the provider again and returns a new repository, and newInstance
 * serves callers that already have an ApiInterface.
 */
package com.sellelia.paid.repository;

import com.sellelia.paid.network.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationRepository_Factory implements Factory<VerificationRepository> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public VerificationRepository_Factory(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public VerificationRepository get() {
    // The provider's value, null included, goes unchecked into the constructor.
    return newInstance(apiInterfaceProvider.get());
  }

  public static VerificationRepository_Factory create(Provider<ApiInterface> apiInterfaceProvider) {
    return new VerificationRepository_Factory(apiInterfaceProvider);
  }

  public static VerificationRepository newInstance(ApiInterface apiInterface) {
    return new VerificationRepository(apiInterface);
  }
}
