/*
 * Exposes account, settings and subscription requests as suspend functions. Each one passes a
 * single ApiInterface call to the inherited baseApiCall together with Dispatchers.IO, and returns
 * whatever that produces. Beyond the injected interface, the class keeps no state of its own.
 */
package com.sellelia.paid.repository

import com.sellelia.paid.model.request.ApplyPromoCodeRequest
import com.sellelia.paid.model.request.ChangePasswordRequest
import com.sellelia.paid.model.request.LogoutRequest
import com.sellelia.paid.model.request.PurchasePlanRequest
import com.sellelia.paid.model.request.UpdatePreferenceRequest
import com.sellelia.paid.model.request.UpdateProfileRequest
import com.sellelia.paid.network.ApiInterface
import com.sellelia.paid.network.BaseRepository
import com.sellelia.paid.network.ResponseWrapper
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

/**
 * apiInterface is nullable, so every lambda uses a safe call. When it is null, the lambda yields
 * null and the outcome is left to baseApiCall.
 */
class SettingRepository @Inject constructor(
    private val apiInterface: ApiInterface?
) : BaseRepository() {
    /**
     * Dispatchers.IO is given to baseApiCall as the dispatcher in this and every following method.
     */
    suspend fun logout(map: LogoutRequest): ResponseWrapper<out Any> = baseApiCall(Dispatchers.IO) {
        apiInterface?.logout(map)
    }

    suspend fun updateProfile(map: UpdateProfileRequest): ResponseWrapper<out Any> =
        baseApiCall(Dispatchers.IO) {
            apiInterface?.updateProfile(map)
        }

    suspend fun freeTrial(): ResponseWrapper<out Any> = baseApiCall(Dispatchers.IO) {
        apiInterface?.freeTrial()
    }

    suspend fun getUserProfile(): ResponseWrapper<out Any> = baseApiCall(Dispatchers.IO) {
        apiInterface?.getUserProfile()
    }

    /**
     * This method and the next three have no declared return type, so it is inferred from
     * baseApiCall rather than fixed as ResponseWrapper<out Any>.
     */
    suspend fun changePassword(body: ChangePasswordRequest) =
        baseApiCall(Dispatchers.IO) { apiInterface?.changePassword(body) }

    suspend fun updatePreferences(body: UpdatePreferenceRequest) =
        baseApiCall(Dispatchers.IO) { apiInterface?.updatePreferences(body) }

    suspend fun deleteUser() =
        baseApiCall(Dispatchers.IO) { apiInterface?.deleteUserAccount() }

    /**
     * id is passed to adminCms unchanged, with no check here for empty or malformed values.
     */
    suspend fun adminCms(id: String) = baseApiCall(Dispatchers.IO) { apiInterface?.adminCms(id) }

    // PAYMENT
    suspend fun subscriptionPlans(): ResponseWrapper<out Any> =
        baseApiCall(Dispatchers.IO) { apiInterface?.subscriptionPlans() }

    /**
     * The plan request is forwarded as given; this class does no validation of it.
     */
    suspend fun purchasePlan(plan: PurchasePlanRequest): ResponseWrapper<out Any> =
        baseApiCall(Dispatchers.IO) { apiInterface?.purchasePlan(plan) }

    suspend fun cancelSubscription(): ResponseWrapper<out Any> =
        baseApiCall(Dispatchers.IO) { apiInterface?.cancelSubscription() }

    suspend fun subscriptionStatus(): ResponseWrapper<out Any> =
        baseApiCall(Dispatchers.IO) { apiInterface?.subscriptionStatus() }

    /**
     * As with purchasePlan, the promo code body is sent without any checks in this class.
     */
    suspend fun applyPromoCode(body: ApplyPromoCodeRequest): ResponseWrapper<out Any> =
        baseApiCall(Dispatchers.IO) { apiInterface?.applyPromoCode(body) }
}
