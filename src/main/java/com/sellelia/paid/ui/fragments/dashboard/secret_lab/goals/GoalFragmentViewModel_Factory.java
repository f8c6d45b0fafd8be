/*
 * Builds GoalFragmentViewModel objects for Dagger. The factory holds a provider of
 * DashboardRepository. Each get() asks that provider for a repository and passes it to
 * newInstance, so every call constructs a separate view model around it.
 */
package com.sellelia.paid.ui.fragments.dashboard.secret_lab.goals;

import com.sellelia.paid.repository.DashboardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoalFragmentViewModel_Factory implements Factory<GoalFragmentViewModel> {
  private final Provider<DashboardRepository> repositoryProvider;

  public GoalFragmentViewModel_Factory(Provider<DashboardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The repository is resolved on every call instead of once, so the provider alone decides
   * whether repositories are shared.
   */
  @Override
  public GoalFragmentViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static GoalFragmentViewModel_Factory create(
      Provider<DashboardRepository> repositoryProvider) {
    return new GoalFragmentViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path that constructs the view model straight from a given repository, bypassing the
   * stored provider.
   */
  public static GoalFragmentViewModel newInstance(DashboardRepository repository) {
    return new GoalFragmentViewModel(repository);
  }
}
