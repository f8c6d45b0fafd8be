/*
 * Supplies the QuizScoreViewModel key string to Dagger through one shared factory object; get()
 * and provide() both call KeyModule.provide() and pass the result through
 * checkNotNullFromProvides, which rejects null.
 */
package com.sellelia.paid.ui.fragments.quiz.results;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuizScoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QuizScoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized only on first use, so the single instance is built lazily
    // without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(QuizScoreViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final QuizScoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuizScoreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
