/*
 * Builds a ScienceCardViewModel on demand. create wraps a repository provider, and each get asks
 * that provider for a repository and hands it to newInstance, which calls the constructor
 * directly.
 */
package com.sellelia.paid.ui.activities.science_card;

import com.sellelia.paid.repository.ScienceCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScienceCardViewModel_Factory implements Factory<ScienceCardViewModel> {
  private final Provider<ScienceCardRepository> repositoryProvider;

  public ScienceCardViewModel_Factory(Provider<ScienceCardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ScienceCardViewModel get() {
    // A new ViewModel is built on every call, while whether the repository is shared depends on
    // how its provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static ScienceCardViewModel_Factory create(
      Provider<ScienceCardRepository> repositoryProvider) {
    return new ScienceCardViewModel_Factory(repositoryProvider);
  }

  public static ScienceCardViewModel newInstance(ScienceCardRepository repository) {
    return new ScienceCardViewModel(repository);
  }
}
