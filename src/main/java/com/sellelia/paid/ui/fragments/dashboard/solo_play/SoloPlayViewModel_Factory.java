/*
 * Builds SoloPlayViewModel instances from a DashboardRepository: create wraps a repository
 * provider, and get resolves a repository from it and passes it to newInstance, so each get call
 * constructs a new view model.
 */
package com.sellelia.paid.ui.fragments.dashboard.solo_play;

import com.sellelia.paid.repository.DashboardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloPlayViewModel_Factory implements Factory<SoloPlayViewModel> {
  private final Provider<DashboardRepository> repositoryProvider;

  public SoloPlayViewModel_Factory(Provider<DashboardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SoloPlayViewModel get() {
    // The provider is queried on every call, so each view model receives whatever repository the
    // provider returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static SoloPlayViewModel_Factory create(Provider<DashboardRepository> repositoryProvider) {
    return new SoloPlayViewModel_Factory(repositoryProvider);
  }

  /**
   * Constructs the view model from a repository the caller already holds, without using any
   * provider.
   */
  public static SoloPlayViewModel newInstance(DashboardRepository repository) {
    return new SoloPlayViewModel(repository);
  }
}
