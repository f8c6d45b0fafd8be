/*
 * Produces NotificationRepository instances built on an ApiInterface taken from the injected
 * provider. get() consults the provider each time and returns a new repository, and newInstance
 * serves callers that already have an ApiInterface.
 */
package com.sellelia.paid.repository;

import com.sellelia.paid.network.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationRepository_Factory implements Factory<NotificationRepository> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public NotificationRepository_Factory(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public NotificationRepository get() {
    // This factory keeps no repository, so two calls give two separate objects.
    return newInstance(apiInterfaceProvider.get());
  }

  public static NotificationRepository_Factory create(
      Provider<ApiInterface> apiInterfaceProvider) {
    return new NotificationRepository_Factory(apiInterfaceProvider);
  }

  public static NotificationRepository newInstance(ApiInterface apiInterface) {
    return new NotificationRepository(apiInterface);
  }
}
