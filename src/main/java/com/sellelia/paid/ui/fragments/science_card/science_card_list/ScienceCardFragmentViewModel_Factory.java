/*
 * Builds ScienceCardFragmentViewModel objects for Dagger: get() pulls a ScienceCardRepository from
 * the held provider and passes it to newInstance, while create wraps a provider in a new factory.
 */
package com.sellelia.paid.ui.fragments.science_card.science_card_list;

import com.sellelia.paid.repository.ScienceCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScienceCardFragmentViewModel_Factory implements Factory<ScienceCardFragmentViewModel> {
  private final Provider<ScienceCardRepository> repositoryProvider;

  public ScienceCardFragmentViewModel_Factory(Provider<ScienceCardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ScienceCardFragmentViewModel get() {
    // The provider is asked again on every call, so each view model gets whatever repository the
    // provider returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static ScienceCardFragmentViewModel_Factory create(
      Provider<ScienceCardRepository> repositoryProvider) {
    return new ScienceCardFragmentViewModel_Factory(repositoryProvider);
  }

  public static ScienceCardFragmentViewModel newInstance(ScienceCardRepository repository) {
    // Static so callers that already hold a repository can build the view model directly.
    return new ScienceCardFragmentViewModel(repository);
  }
}
