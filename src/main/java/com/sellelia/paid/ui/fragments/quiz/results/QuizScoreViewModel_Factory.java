/*
 * Builds QuizScoreViewModel objects for Dagger: get() pulls a QuizRepository from the held
 * provider and passes it to newInstance, while create wraps a provider in a new factory.
 */
package com.sellelia.paid.ui.fragments.quiz.results;

import com.sellelia.paid.repository.QuizRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizScoreViewModel_Factory implements Factory<QuizScoreViewModel> {
  private final Provider<QuizRepository> repositoryProvider;

  public QuizScoreViewModel_Factory(Provider<QuizRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public QuizScoreViewModel get() {
    // The provider is asked again on every call, so each view model gets whatever repository the
    // provider returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static QuizScoreViewModel_Factory create(Provider<QuizRepository> repositoryProvider) {
    return new QuizScoreViewModel_Factory(repositoryProvider);
  }

  /**
   * Static so callers holding a repository can build the view model without a factory.
   */
  public static QuizScoreViewModel newInstance(QuizRepository repository) {
    return new QuizScoreViewModel(repository);
  }
}
