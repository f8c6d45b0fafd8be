/*
 * Creates InviteDetailViewModel instances for Dagger, backed by a DashboardRepository rather than
 * a repository of its own. Each get call resolves the repository from the held provider and hands
 * it to newInstance, which calls the constructor directly.
 */
package com.sellelia.paid.ui.activities.invite_detail;

import com.sellelia.paid.repository.DashboardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteDetailViewModel_Factory implements Factory<InviteDetailViewModel> {
  /**
   * Resolved lazily, once per get call, so building this factory never builds a repository.
   */
  private final Provider<DashboardRepository> repositoryProvider;

  public InviteDetailViewModel_Factory(Provider<DashboardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InviteDetailViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static InviteDetailViewModel_Factory create(
      Provider<DashboardRepository> repositoryProvider) {
    return new InviteDetailViewModel_Factory(repositoryProvider);
  }

  public static InviteDetailViewModel newInstance(DashboardRepository repository) {
    return new InviteDetailViewModel(repository);
  }
}
