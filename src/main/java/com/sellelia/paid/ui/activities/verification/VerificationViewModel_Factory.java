/*
 * Produces VerificationViewModel instances for Dagger. create stores a provider of
 * VerificationRepository, and each get obtains a repository from that provider and hands it to
 * newInstance, which calls the ViewModel constructor directly.
 */
package com.sellelia.paid.ui.activities.verification;

import com.sellelia.paid.repository.VerificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationViewModel_Factory implements Factory<VerificationViewModel> {
  private final Provider<VerificationRepository> repositoryProvider;

  public VerificationViewModel_Factory(Provider<VerificationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VerificationViewModel get() {
    // A new ViewModel results from every get, and reuse of the repository depends only on how its
    // provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static VerificationViewModel_Factory create(
      Provider<VerificationRepository> repositoryProvider) {
    return new VerificationViewModel_Factory(repositoryProvider);
  }

  public static VerificationViewModel newInstance(VerificationRepository repository) {
    return new VerificationViewModel(repository);
  }
}
