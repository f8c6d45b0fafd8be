/*
 * Constructs ForgotPasswordRepository objects, each holding an ApiInterface taken from the
 * injected provider. get() consults the provider on every call and returns a fresh repository, and
 * newInstance is the same step for callers with an ApiInterface already in hand.
 */
package com.sellelia.paid.repository;

import com.sellelia.paid.network.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordRepository_Factory implements Factory<ForgotPasswordRepository> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public ForgotPasswordRepository_Factory(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public ForgotPasswordRepository get() {
    // The provider's value goes straight into the constructor, unchecked.
    return newInstance(apiInterfaceProvider.get());
  }

  public static ForgotPasswordRepository_Factory create(
      Provider<ApiInterface> apiInterfaceProvider) {
    return new ForgotPasswordRepository_Factory(apiInterfaceProvider);
  }

  public static ForgotPasswordRepository newInstance(ApiInterface apiInterface) {
    return new ForgotPasswordRepository(apiInterface);
  }
}
