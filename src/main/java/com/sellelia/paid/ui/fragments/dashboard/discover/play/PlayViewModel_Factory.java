/*
 * Builds PlayViewModel objects for Dagger. The constructor stores a provider of
 * DashboardRepository. Each get() asks that provider for a repository and passes it to
 * newInstance, which constructs a new view model.
 */
package com.sellelia.paid.ui.fragments.dashboard.discover.play;

import com.sellelia.paid.repository.DashboardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayViewModel_Factory implements Factory<PlayViewModel> {
  private final Provider<DashboardRepository> repositoryProvider;

  public PlayViewModel_Factory(Provider<DashboardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The repository is fetched on every call rather than stored, so each view model gets whatever
   * the provider yields at that moment.
   */
  @Override
  public PlayViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static PlayViewModel_Factory create(Provider<DashboardRepository> repositoryProvider) {
    return new PlayViewModel_Factory(repositoryProvider);
  }

  /**
   * Static entry point that skips the provider and builds the view model directly from the given
   * repository.
   */
  public static PlayViewModel newInstance(DashboardRepository repository) {
    return new PlayViewModel(repository);
  }
}
