/*
 * Creates MorePowerUpViewModel instances for Dagger. Each get call resolves a
 * MorePowerUpRepository from the held provider and passes it to newInstance. The static
 * newInstance builds a view model from a repository the caller already has.
 */
package com.sellelia.paid.ui.activities.more_power_up;

import com.sellelia.paid.repository.MorePowerUpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MorePowerUpViewModel_Factory implements Factory<MorePowerUpViewModel> {
  /**
   * Left unresolved until get is called, so building this factory never builds a repository.
   */
  private final Provider<MorePowerUpRepository> repositoryProvider;

  public MorePowerUpViewModel_Factory(Provider<MorePowerUpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MorePowerUpViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static MorePowerUpViewModel_Factory create(
      Provider<MorePowerUpRepository> repositoryProvider) {
    return new MorePowerUpViewModel_Factory(repositoryProvider);
  }

  public static MorePowerUpViewModel newInstance(MorePowerUpRepository repository) {
    return new MorePowerUpViewModel(repository);
  }
}
