/*
 * Supplies SelectChallengeViewModel objects to Dagger: get() fetches a GoalRepository from the
 * stored provider and passes it to newInstance, which calls the constructor, while create() wraps
 * a provider in a new factory.
 */
package com.sellelia.paid.ui.fragments.goals.select_challenge;

import com.sellelia.paid.repository.GoalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectChallengeViewModel_Factory implements Factory<SelectChallengeViewModel> {
  private final Provider<GoalRepository> repositoryProvider;

  public SelectChallengeViewModel_Factory(Provider<GoalRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SelectChallengeViewModel get() {
    // The provider is queried on every call, so each get() builds a new view model; newInstance
    // also serves callers that already hold a repository.
    return newInstance(repositoryProvider.get());
  }

  public static SelectChallengeViewModel_Factory create(
      Provider<GoalRepository> repositoryProvider) {
    return new SelectChallengeViewModel_Factory(repositoryProvider);
  }

  public static SelectChallengeViewModel newInstance(GoalRepository repository) {
    return new SelectChallengeViewModel(repository);
  }
}
