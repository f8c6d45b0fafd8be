/*
 * Creates RegisterRepository objects around an ApiInterface taken from the injected provider.
 * Every get() resolves the provider again and constructs a new repository, and newInstance skips
 * the provider for callers holding an ApiInterface.
 */
package com.sellelia.paid.repository;

import com.sellelia.paid.network.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterRepository_Factory implements Factory<RegisterRepository> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public RegisterRepository_Factory(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public RegisterRepository get() {
    // The provider's result, null included, is passed straight to the constructor.
    return newInstance(apiInterfaceProvider.get());
  }

  public static RegisterRepository_Factory create(Provider<ApiInterface> apiInterfaceProvider) {
    return new RegisterRepository_Factory(apiInterfaceProvider);
  }

  public static RegisterRepository newInstance(ApiInterface apiInterface) {
    return new RegisterRepository(apiInterface);
  }
}
