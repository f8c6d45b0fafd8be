/*
 * Makes QuizRepository objects around an ApiInterface drawn from the held provider. Each get()
 * resolves the provider again and builds a fresh repository, and newInstance performs the same
 * step from an ApiInterface the caller supplies.
 */
package com.sellelia.paid.repository;

import com.sellelia.paid.network.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizRepository_Factory implements Factory<QuizRepository> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public QuizRepository_Factory(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public QuizRepository get() {
    // No null check is made on the provider's value before construction.
    return newInstance(apiInterfaceProvider.get());
  }

  public static QuizRepository_Factory create(Provider<ApiInterface> apiInterfaceProvider) {
    return new QuizRepository_Factory(apiInterfaceProvider);
  }

  public static QuizRepository newInstance(ApiInterface apiInterface) {
    return new QuizRepository(apiInterface);
  }
}
