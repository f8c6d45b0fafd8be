/*
 * Builds CreateChallengeViewModel objects for Dagger from a stored CreateChallengeRespository
 * provider. Every get() requests a repository from the provider and passes it to the static
 * newInstance, so each call returns a new view model. newInstance can also be called directly when
 * a repository is already at hand.
 */
package com.sellelia.paid.ui.activities.create_challenge;

import com.sellelia.paid.repository.CreateChallengeRespository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateChallengeViewModel_Factory implements Factory<CreateChallengeViewModel> {
  private final Provider<CreateChallengeRespository> repositoryProvider;

  public CreateChallengeViewModel_Factory(
      Provider<CreateChallengeRespository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateChallengeViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static CreateChallengeViewModel_Factory create(
      Provider<CreateChallengeRespository> repositoryProvider) {
    return new CreateChallengeViewModel_Factory(repositoryProvider);
  }

  public static CreateChallengeViewModel newInstance(CreateChallengeRespository repository) {
    return new CreateChallengeViewModel(repository);
  }
}
