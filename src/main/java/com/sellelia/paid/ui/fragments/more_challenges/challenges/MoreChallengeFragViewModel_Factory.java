/*
 * Supplies MoreChallengeFragViewModel objects to Dagger: get() fetches a MoreChallengeRepository
 * from the stored provider and passes it to newInstance, which calls the constructor, while
 * create() wraps a provider in a new factory.
 */
package com.sellelia.paid.ui.fragments.more_challenges.challenges;

import com.sellelia.paid.repository.MoreChallengeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoreChallengeFragViewModel_Factory implements Factory<MoreChallengeFragViewModel> {
  private final Provider<MoreChallengeRepository> repositoryProvider;

  public MoreChallengeFragViewModel_Factory(
      Provider<MoreChallengeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MoreChallengeFragViewModel get() {
    // The provider is queried on every call, so each get() builds a new view model; newInstance
    // also serves callers that already hold a repository.
    return newInstance(repositoryProvider.get());
  }

  public static MoreChallengeFragViewModel_Factory create(
      Provider<MoreChallengeRepository> repositoryProvider) {
    return new MoreChallengeFragViewModel_Factory(repositoryProvider);
  }

  public static MoreChallengeFragViewModel newInstance(MoreChallengeRepository repository) {
    return new MoreChallengeFragViewModel(repository);
  }
}
