/*
 * Builds ScienceCardDetailViewModel objects for Dagger: get() pulls a ScienceCardRepository from
 * the held provider and passes it to newInstance, while create wraps a provider in a new factory.
 */
package com.sellelia.paid.ui.fragments.science_card.science_card_detail;

import com.sellelia.paid.repository.ScienceCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScienceCardDetailViewModel_Factory implements Factory<ScienceCardDetailViewModel> {
  private final Provider<ScienceCardRepository> repositoryProvider;

  public ScienceCardDetailViewModel_Factory(Provider<ScienceCardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ScienceCardDetailViewModel get() {
    // The provider is asked again on every call, so each view model gets whatever repository the
    // provider returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static ScienceCardDetailViewModel_Factory create(
      Provider<ScienceCardRepository> repositoryProvider) {
    return new ScienceCardDetailViewModel_Factory(repositoryProvider);
  }

  public static ScienceCardDetailViewModel newInstance(ScienceCardRepository repository) {
    // Static so callers that already hold a repository can build the view model directly.
    return new ScienceCardDetailViewModel(repository);
  }
}
