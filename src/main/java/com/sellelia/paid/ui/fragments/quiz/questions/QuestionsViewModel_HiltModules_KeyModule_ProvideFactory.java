/*
 * Supplies Dagger with the String from QuestionsViewModel_HiltModules.KeyModule.provide; get
 * delegates to provide, which makes that call each time it runs.
 */
package com.sellelia.paid.ui.fragments.quiz.questions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuestionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QuestionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(QuestionsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded on the first create call, giving one shared stateless instance.
   */
  private static final class InstanceHolder {
    private static final QuestionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuestionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
