/*
 * Makes SettingRepository instances around an ApiInterface drawn from the injected provider. get()
 * consults the provider on every call and builds a fresh repository, and newInstance performs that
 * construction directly.
 */
package com.sellelia.paid.repository;

import com.sellelia.paid.network.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingRepository_Factory implements Factory<SettingRepository> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public SettingRepository_Factory(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public SettingRepository get() {
    // Nothing is cached, so each call returns a separate repository.
    return newInstance(apiInterfaceProvider.get());
  }

  public static SettingRepository_Factory create(Provider<ApiInterface> apiInterfaceProvider) {
    return new SettingRepository_Factory(apiInterfaceProvider);
  }

  public static SettingRepository newInstance(ApiInterface apiInterface) {
    return new SettingRepository(apiInterface);
  }
}
