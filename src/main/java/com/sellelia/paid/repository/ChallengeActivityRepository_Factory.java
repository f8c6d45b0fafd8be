/*
 * Creates ChallengeActivityRepository objects around an ApiInterface taken from the injected
 * provider. Every get() resolves the provider again and constructs a fresh repository, and
 * newInstance performs the same construction for callers that already hold an ApiInterface.
 */
package com.sellelia.paid.repository;

import com.sellelia.paid.network.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengeActivityRepository_Factory implements Factory<ChallengeActivityRepository> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public ChallengeActivityRepository_Factory(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public ChallengeActivityRepository get() {
    // Whatever the provider returns, null included, is passed unchecked to the constructor.
    return newInstance(apiInterfaceProvider.get());
  }

  public static ChallengeActivityRepository_Factory create(
      Provider<ApiInterface> apiInterfaceProvider) {
    return new ChallengeActivityRepository_Factory(apiInterfaceProvider);
  }

  public static ChallengeActivityRepository newInstance(ApiInterface apiInterface) {
    return new ChallengeActivityRepository(apiInterface);
  }
}
