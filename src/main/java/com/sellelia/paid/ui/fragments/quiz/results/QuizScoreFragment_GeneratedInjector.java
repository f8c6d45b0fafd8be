/*
 * Declares the one method through which a QuizScoreFragment is handed over for field injection.
 */
package com.sellelia.paid.ui.fragments.quiz.results;

public interface QuizScoreFragment_GeneratedInjector {
  void injectQuizScoreFragment(QuizScoreFragment quizScoreFragment);
}
