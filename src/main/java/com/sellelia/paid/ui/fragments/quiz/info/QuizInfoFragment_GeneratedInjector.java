/*
 * Declares the one method through which a QuizInfoFragment is handed over for field injection.
 */
package com.sellelia.paid.ui.fragments.quiz.info;

public interface QuizInfoFragment_GeneratedInjector {
  void injectQuizInfoFragment(QuizInfoFragment quizInfoFragment);
}
