/*
 * Builds SecretLabViewModel objects for Dagger. It keeps a provider of DashboardRepository from
 * construction. Each get() pulls a repository from it and hands it to newInstance, which always
 * creates a fresh view model.
 */
package com.sellelia.paid.ui.fragments.dashboard.secret_lab;

import com.sellelia.paid.repository.DashboardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecretLabViewModel_Factory implements Factory<SecretLabViewModel> {
  private final Provider<DashboardRepository> repositoryProvider;

  public SecretLabViewModel_Factory(Provider<DashboardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The provider is queried on each call, so no repository is cached inside this factory.
   */
  @Override
  public SecretLabViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static SecretLabViewModel_Factory create(Provider<DashboardRepository> repositoryProvider) {
    return new SecretLabViewModel_Factory(repositoryProvider);
  }

  /**
   * Static entry point that takes an existing repository and constructs the view model directly,
   * without going through the provider.
   */
  public static SecretLabViewModel newInstance(DashboardRepository repository) {
    return new SecretLabViewModel(repository);
  }
}
