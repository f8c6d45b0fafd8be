/*
 * Supplies ResetPasswordRepository instances wrapping an ApiInterface from the held provider.
 * get() asks the provider each time and returns a fresh repository, and newInstance does the
 * identical construction from a ready ApiInterface.
 */
package com.sellelia.paid.repository;

import com.sellelia.paid.network.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordRepository_Factory implements Factory<ResetPasswordRepository> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public ResetPasswordRepository_Factory(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public ResetPasswordRepository get() {
    // No repository is stored, so successive calls give different objects.
    return newInstance(apiInterfaceProvider.get());
  }

  public static ResetPasswordRepository_Factory create(
      Provider<ApiInterface> apiInterfaceProvider) {
    return new ResetPasswordRepository_Factory(apiInterfaceProvider);
  }

  public static ResetPasswordRepository newInstance(ApiInterface apiInterface) {
    return new ResetPasswordRepository(apiInterface);
  }
}
