/*
 * Registers QuizScoreViewModel with Dagger in two parts: BindsModule puts the instance into a map
 * of ViewModel keyed by its fully qualified class name, and KeyModule adds that same name to a set
 * of strings.
 */
package com.sellelia.paid.ui.fragments.quiz.results;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class QuizScoreViewModel_HiltModules {
  private QuizScoreViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sellelia.paid.ui.fragments.quiz.results.QuizScoreViewModel")
    public abstract ViewModel binds(QuizScoreViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey on binds exactly, so the set entry and the map key name the same
      // view model.
      return "com.sellelia.paid.ui.fragments.quiz.results.QuizScoreViewModel";
    }
  }
}
