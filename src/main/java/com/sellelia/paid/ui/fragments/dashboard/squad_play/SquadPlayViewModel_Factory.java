/*
 * Builds SquadPlayViewModel instances from a DashboardRepository: create wraps a repository
 * provider, and get resolves a repository from it and hands it to newInstance, so each get call
 * constructs a new view model.
 */
package com.sellelia.paid.ui.fragments.dashboard.squad_play;

import com.sellelia.paid.repository.DashboardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SquadPlayViewModel_Factory implements Factory<SquadPlayViewModel> {
  private final Provider<DashboardRepository> repositoryProvider;

  public SquadPlayViewModel_Factory(Provider<DashboardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SquadPlayViewModel get() {
    // The repository is requested from the provider on each call rather than cached in this
    // factory.
    return newInstance(repositoryProvider.get());
  }

  public static SquadPlayViewModel_Factory create(
      Provider<DashboardRepository> repositoryProvider) {
    return new SquadPlayViewModel_Factory(repositoryProvider);
  }

  /**
   * Constructs the view model directly from a repository that has already been resolved, bypassing
   * the provider.
   */
  public static SquadPlayViewModel newInstance(DashboardRepository repository) {
    return new SquadPlayViewModel(repository);
  }
}
