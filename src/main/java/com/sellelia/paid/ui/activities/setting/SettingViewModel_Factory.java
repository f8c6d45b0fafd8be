/*
 * Creates SettingViewModel instances for Dagger. The factory keeps a repository provider from
 * create, and each get pulls a repository from it and passes it to newInstance, which invokes the
 * constructor.
 */
package com.sellelia.paid.ui.activities.setting;

import com.sellelia.paid.repository.SettingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<SettingRepository> repositoryProvider;

  public SettingViewModel_Factory(Provider<SettingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingViewModel get() {
    // Each call yields a fresh ViewModel, and whether the repository is shared depends on the
    // provider's own scoping.
    return newInstance(repositoryProvider.get());
  }

  public static SettingViewModel_Factory create(
      Provider<SettingRepository> repositoryProvider) {
    return new SettingViewModel_Factory(repositoryProvider);
  }

  public static SettingViewModel newInstance(SettingRepository repository) {
    return new SettingViewModel(repository);
  }
}
