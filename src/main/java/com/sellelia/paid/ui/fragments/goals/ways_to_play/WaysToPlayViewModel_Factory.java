/*
 * Supplies WaysToPlayViewModel objects to Dagger: get() fetches a GoalRepository from the stored
 * provider and passes it to newInstance, which calls the constructor, while create() wraps a
 * provider in a new factory.
 */
package com.sellelia.paid.ui.fragments.goals.ways_to_play;

import com.sellelia.paid.repository.GoalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WaysToPlayViewModel_Factory implements Factory<WaysToPlayViewModel> {
  private final Provider<GoalRepository> repositoryProvider;

  public WaysToPlayViewModel_Factory(Provider<GoalRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WaysToPlayViewModel get() {
    // Each call asks the provider again, so every get() yields a separate view model instance.
    return newInstance(repositoryProvider.get());
  }

  public static WaysToPlayViewModel_Factory create(Provider<GoalRepository> repositoryProvider) {
    return new WaysToPlayViewModel_Factory(repositoryProvider);
  }

  public static WaysToPlayViewModel newInstance(GoalRepository repository) {
    return new WaysToPlayViewModel(repository);
  }
}
