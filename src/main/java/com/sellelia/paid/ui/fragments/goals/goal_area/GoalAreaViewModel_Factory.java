/*
 * Supplies GoalAreaViewModel objects to Dagger: get() fetches a GoalRepository from the stored
 * provider and passes it to newInstance, which calls the constructor, while create() wraps a
 * provider in a new factory.
 */
package com.sellelia.paid.ui.fragments.goals.goal_area;

import com.sellelia.paid.repository.GoalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoalAreaViewModel_Factory implements Factory<GoalAreaViewModel> {
  private final Provider<GoalRepository> repositoryProvider;

  public GoalAreaViewModel_Factory(Provider<GoalRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GoalAreaViewModel get() {
    // The provider is asked again on every call, so each get() builds a fresh view model; whether
    // the repository is shared depends on how it is bound.
    return newInstance(repositoryProvider.get());
  }

  public static GoalAreaViewModel_Factory create(Provider<GoalRepository> repositoryProvider) {
    return new GoalAreaViewModel_Factory(repositoryProvider);
  }

  public static GoalAreaViewModel newInstance(GoalRepository repository) {
    return new GoalAreaViewModel(repository);
  }
}
