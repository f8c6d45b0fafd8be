/*
 * Supplies MoreChallengeRepository instances around an ApiInterface obtained from the held
 * provider. get() asks the provider anew and returns a fresh repository each call, and newInstance
 * offers the same construction from a ready ApiInterface.
 */
package com.sellelia.paid.repository;

import com.sellelia.paid.network.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreChallengeRepository_Factory implements Factory<MoreChallengeRepository> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public MoreChallengeRepository_Factory(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public MoreChallengeRepository get() {
    // Nothing is cached, so repeated calls produce distinct repositories.
    return newInstance(apiInterfaceProvider.get());
  }

  public static MoreChallengeRepository_Factory create(
      Provider<ApiInterface> apiInterfaceProvider) {
    return new MoreChallengeRepository_Factory(apiInterfaceProvider);
  }

  public static MoreChallengeRepository newInstance(ApiInterface apiInterface) {
    return new MoreChallengeRepository(apiInterface);
  }
}
