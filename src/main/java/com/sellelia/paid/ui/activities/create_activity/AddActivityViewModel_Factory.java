/*
 * Builds AddActivityViewModel objects for Dagger from a stored CreateActivityRepository provider.
 * get() pulls a repository from that provider on every call and passes it to the static
 * newInstance, so each call produces a new view model. Callers that already hold a repository can
 * use newInstance directly.
 */
package com.sellelia.paid.ui.activities.create_activity;

import com.sellelia.paid.repository.CreateActivityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddActivityViewModel_Factory implements Factory<AddActivityViewModel> {
  private final Provider<CreateActivityRepository> repositoryProvider;

  public AddActivityViewModel_Factory(Provider<CreateActivityRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddActivityViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static AddActivityViewModel_Factory create(
      Provider<CreateActivityRepository> repositoryProvider) {
    return new AddActivityViewModel_Factory(repositoryProvider);
  }

  public static AddActivityViewModel newInstance(CreateActivityRepository repository) {
    return new AddActivityViewModel(repository);
  }
}
