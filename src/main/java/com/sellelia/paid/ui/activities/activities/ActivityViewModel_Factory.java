/*
 * Builds ActivityViewModel objects for Dagger from a stored ChallengeActivityRepository provider.
 * Each get() asks the provider for a repository and hands it to newInstance, so every call yields
 * a new view model. Whether the repository itself is shared between those view models is up to the
 * provider.
 */
package com.sellelia.paid.ui.activities.activities;

import com.sellelia.paid.repository.ChallengeActivityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityViewModel_Factory implements Factory<ActivityViewModel> {
  private final Provider<ChallengeActivityRepository> repositoryProvider;

  public ActivityViewModel_Factory(Provider<ChallengeActivityRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ActivityViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ActivityViewModel_Factory create(
      Provider<ChallengeActivityRepository> repositoryProvider) {
    return new ActivityViewModel_Factory(repositoryProvider);
  }

  public static ActivityViewModel newInstance(ChallengeActivityRepository repository) {
    return new ActivityViewModel(repository);
  }
}
