/*
 * Holds one LiveData channel per quiz screen, each carrying an Event of BaseCallbackState. The
 * screens post to these channels, and QuizActivity observes them to drive navigation.
 */
package com.sellelia.paid.ui.activities.quiz

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.repository.GoalRepository
import com.sellelia.paid.utils.Event
import javax.inject.Inject

class QuizViewModel @Inject constructor(var repository: GoalRepository) : ViewModel() {
    /**
     * Each Live field refers to the same object as its Mutable partner, so a value posted to the
     * Mutable field reaches observers of the Live field.
     */
    var quizInfoUIMutable = MutableLiveData<Event<BaseCallbackState>>()
    var quizInfoUILive: LiveData<Event<BaseCallbackState>> = quizInfoUIMutable
    var quizQuestionsUIMutable = MutableLiveData<Event<BaseCallbackState>>()
    var quizQuestionsUILive: LiveData<Event<BaseCallbackState>> = quizQuestionsUIMutable
    var quizScoreUIMutable = MutableLiveData<Event<BaseCallbackState>>()
    var quizScoreUILive: LiveData<Event<BaseCallbackState>> = quizScoreUIMutable
}
