/*
 * Declares the single method that fills a QuizActivity's injected members.
 */
package com.sellelia.paid.ui.activities.quiz;

public interface QuizActivity_GeneratedInjector {
  void injectQuizActivity(QuizActivity quizActivity);
}
