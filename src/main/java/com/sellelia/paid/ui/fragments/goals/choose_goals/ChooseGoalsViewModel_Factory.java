/*
 * Builds ChooseGoalsViewModel instances from a GoalRepository: create wraps a repository provider,
 * and get resolves a repository from it and passes it to newInstance, so every get call constructs
 * a new view model.
 */
package com.sellelia.paid.ui.fragments.goals.choose_goals;

import com.sellelia.paid.repository.GoalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseGoalsViewModel_Factory implements Factory<ChooseGoalsViewModel> {
  private final Provider<GoalRepository> repositoryProvider;

  public ChooseGoalsViewModel_Factory(Provider<GoalRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChooseGoalsViewModel get() {
    // The provider is asked for a repository on every call, and this factory keeps no reference to
    // earlier results.
    return newInstance(repositoryProvider.get());
  }

  public static ChooseGoalsViewModel_Factory create(Provider<GoalRepository> repositoryProvider) {
    return new ChooseGoalsViewModel_Factory(repositoryProvider);
  }

  /**
   * Constructs the view model from a repository the caller already holds, with no provider lookup.
   */
  public static ChooseGoalsViewModel newInstance(GoalRepository repository) {
    return new ChooseGoalsViewModel(repository);
  }
}
