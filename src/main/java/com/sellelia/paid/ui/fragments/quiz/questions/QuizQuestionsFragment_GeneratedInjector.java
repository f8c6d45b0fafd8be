/*
 * Declares the one method through which a QuizQuestionsFragment is handed over for field
 * injection.
 */
package com.sellelia.paid.ui.fragments.quiz.questions;

public interface QuizQuestionsFragment_GeneratedInjector {
  void injectQuizQuestionsFragment(QuizQuestionsFragment quizQuestionsFragment);
}
