/*
 * Supplies CreateChallengeRespository objects built around an ApiInterface from the held provider.
 * get() fetches that interface anew on each call and wraps it in a new repository, and newInstance
 * performs the identical construction without the provider.
 */
package com.sellelia.paid.repository;

import com.sellelia.paid.network.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateChallengeRespository_Factory implements Factory<CreateChallengeRespository> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public CreateChallengeRespository_Factory(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public CreateChallengeRespository get() {
    // No null check sits between the provider and the constructor.
    return newInstance(apiInterfaceProvider.get());
  }

  public static CreateChallengeRespository_Factory create(
      Provider<ApiInterface> apiInterfaceProvider) {
    return new CreateChallengeRespository_Factory(apiInterfaceProvider);
  }

  public static CreateChallengeRespository newInstance(ApiInterface apiInterface) {
    return new CreateChallengeRespository(apiInterface);
  }
}
