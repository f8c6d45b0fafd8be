/*
 * Wraps the quiz endpoints of the injected ApiInterface in suspend functions. Each method passes
 * Dispatchers.IO and a one-call lambda to the inherited baseApiCall, and returns whatever
 * baseApiCall returns. The methods share only the injected interface, so they can be called in any
 * order.
 */
package com.sellelia.paid.repository

import com.sellelia.paid.model.request.SaveQuizRequest
import com.sellelia.paid.network.ApiInterface
import com.sellelia.paid.network.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class QuizRepository @Inject constructor(
    private val apiInterface: ApiInterface?
) : BaseRepository() {

    /**
     * Fetch quiz questions
     */
    suspend fun getQuizQuestions() = baseApiCall(Dispatchers.IO) {
        // If the injected interface is null, the safe call skips the request and the lambda
        // returns null to baseApiCall; the other methods here behave the same way.
        apiInterface?.getQuizQuestions()
    }

    /**
     * Save quiz answers
     * @param map - The request containing the quiz data
     */
    suspend fun saveQuiz(map: SaveQuizRequest) = baseApiCall(Dispatchers.IO) {
        apiInterface?.saveQuiz(map)
    }

    /**
     * Get quiz history
     */
    suspend fun getQuizHistory() = baseApiCall(Dispatchers.IO) {
        apiInterface?.getQuizHistory()
    }

    /**
     * Get saved quiz data
     */
    suspend fun getQuizSavedData() = baseApiCall(Dispatchers.IO) {
        apiInterface?.getQuizSavedData()
    }

    suspend fun getSecretIdentity() = baseApiCall(Dispatchers.IO) {
        apiInterface?.getSecretIdentity()
    }
}
