/*
 * Creates MoreChallengeViewModel instances for Dagger. Each get call pulls a
 * MoreChallengeRepository from the held provider and passes it to newInstance. The static create
 * and newInstance methods let callers build either the factory or a view model without a Dagger
 * graph.
 */
package com.sellelia.paid.ui.activities.more_challenges;

import com.sellelia.paid.repository.MoreChallengeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreChallengeViewModel_Factory implements Factory<MoreChallengeViewModel> {
  /**
   * The provider is kept unresolved, so the repository is fetched only when get runs, once per
   * view model.
   */
  private final Provider<MoreChallengeRepository> repositoryProvider;

  public MoreChallengeViewModel_Factory(Provider<MoreChallengeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MoreChallengeViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static MoreChallengeViewModel_Factory create(
      Provider<MoreChallengeRepository> repositoryProvider) {
    return new MoreChallengeViewModel_Factory(repositoryProvider);
  }

  public static MoreChallengeViewModel newInstance(MoreChallengeRepository repository) {
    return new MoreChallengeViewModel(repository);
  }
}
