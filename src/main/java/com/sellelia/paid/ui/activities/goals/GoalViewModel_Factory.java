/*
 * Creates GoalViewModel instances for Dagger. Each get call asks the held provider for a
 * GoalRepository and passes it to newInstance, so each view model gets whatever instance that
 * provider returns at that moment.
 */
package com.sellelia.paid.ui.activities.goals;

import com.sellelia.paid.repository.GoalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoalViewModel_Factory implements Factory<GoalViewModel> {
  /**
   * The provider is stored rather than resolved here, so no repository is fetched until a view
   * model is actually requested.
   */
  private final Provider<GoalRepository> repositoryProvider;

  public GoalViewModel_Factory(Provider<GoalRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GoalViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static GoalViewModel_Factory create(Provider<GoalRepository> repositoryProvider) {
    return new GoalViewModel_Factory(repositoryProvider);
  }

  public static GoalViewModel newInstance(GoalRepository repository) {
    return new GoalViewModel(repository);
  }
}
