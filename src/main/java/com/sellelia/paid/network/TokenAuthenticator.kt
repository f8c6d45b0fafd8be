/*
 * Refreshes the session when OkHttp hands back an unauthorized response. authenticate reads the
 * stored refresh token and calls the refresh endpoint through getUpdatedToken. On success it saves
 * the new access and refresh tokens in SharedPreferences and returns the original request with a
 * new Bearer header for OkHttp to resend. Returning null gives up and lets the failed response
 * reach the caller. Failures of the refresh call itself log the user out through doLogout.
 */
package com.sellelia.paid.network

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import com.sellelia.paid.R
import com.sellelia.paid.app.SelleLiaApp
import com.sellelia.paid.model.request.RefreshTokenRequest
import com.sellelia.paid.model.response.RefreshTokenResponse
import com.sellelia.paid.repository.RefreshTokenRepository
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.getSharedPreference
import com.sellelia.paid.utils.ktx.logout
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import java.io.IOException

class TokenAuthenticator(
    val context: Context,
) : Authenticator {

    private lateinit var repository: RefreshTokenRepository
    private lateinit var sharedPref: SharedPreferences
    /**
     * Holds the refresh result between the try block and the return in getUpdatedToken. It is only
     * touched while the class lock in authenticate is held.
     */
    private var tokenResponseModel: RefreshTokenResponse? = null

    override fun authenticate(route: Route?, response: Response): Request? {
        /*Token Refresh Repository*/
        repository = EntryPoints.get(context, MyHiltEntryPoint::class.java).getRefreshTokenRepository()
        /*SharedPreference*/
        sharedPref = context.getSharedPreference
        /*Refresh Token to check for empty*/
        val refreshToken = sharedPref.getString(SuperConstants.PrefConstants.REFRESH_TOKEN.value, "")
        // A missing key yields the "" default, so a user with no refresh token gets null here and
        // the 401 is passed through without a refresh attempt.
        if (refreshToken?.isEmpty() == true)
            return null

        Log.e("FROM RESPONSE", response.body.toString())

        /*Check if Refresh Token API is throwing 401 or 500 - Logout*/
        if (response.request.url.toString() == RetrofitBuilder.baseUrl + "v1/user/auth/refresh-token")
            // A failure from the refresh endpoint itself ends the session instead of starting
            // another refresh, which would call the same failing endpoint again. The match needs
            // the exact URL, so a query string or a different base would miss it.
            if (response.code == 401 || response.code == 500) {
                doLogout()
                return null
            }

        /*if 401 - Unauthorized, or 500*/
        if (response.code == 401 || response.code == 500) synchronized(TokenAuthenticator::class.java) {
            // The lock is on the class, so concurrent 401s across all instances refresh one at a
            // time, and each waiting thread runs its own refresh once it gets the lock.
            // runBlocking keeps OkHttp's thread blocked until the result is known.
            return runBlocking {
                /*Store refresh token in place of the access token*/
                sharedPref.edit().putString(SuperConstants.PrefConstants.ACCESS_TOKEN.value, sharedPref.getString(SuperConstants.PrefConstants.REFRESH_TOKEN.value, ""))
                    .apply()
                /*indicate that it is an update and not a first time login*/
                sharedPref.edit().putBoolean(SuperConstants.PrefConstants.UPDATE_TOKEN.value, true).apply()
                /*Get updated token*/
                val tokenResponse = getUpdatedToken()

                /*if response is success*/
                if (tokenResponse?.success == true) {
                    /*Update Access Token*/
                    sharedPref.edit().putString(SuperConstants.PrefConstants.ACCESS_TOKEN.value, tokenResponse.data.access.token).apply()
                    /*Update Refresh Token*/
                    sharedPref.edit().putString(SuperConstants.PrefConstants.REFRESH_TOKEN.value, tokenResponse.data.refresh.token).apply()
                    /*Update the request with bearer token*/
                    val request = response.request.newBuilder()
                        .header("Authorization", "Bearer ${tokenResponse.data.access.token}")
                        .build()
                    // Sent only after both tokens are saved, so receivers read the new values. The
                    // built request is then the block's result, and OkHttp resends it.
                    Intent(SuperConstants.BroadcastEnums.TOKEN_REFRESHED.value).also { context.sendBroadcast(it) }
                    request
                } else
                    null
            }
        }

        // Reached for any response code other than 401 or 500.
        return null
    }

    /*Get Updated Token*/
    private fun getUpdatedToken(): RefreshTokenResponse? {

        // Any exception below lands in the catch, including the IllegalStateExceptions thrown on
        // purpose. Every failure therefore logs out and leaves authenticate as an IOException,
        // which fails the original call.
        return runBlocking {
            tokenResponseModel = null
            try {
                val refreshToken = sharedPref.getString(SuperConstants.PrefConstants.REFRESH_TOKEN.value, "")
                val body = RefreshTokenRequest(refresh_token = refreshToken!!)
                // Only a 200 whose body has success set updates tokenResponseModel. A 401 or 500
                // logs out, and any other code changes nothing. Because tokenResponseModel is
                // cleared first, those cases return null.
                when (val response = repository.refreshToken(body)) {
                    is ResponseWrapper.Success -> {
                        // The cast checks only the Response class at runtime, so a payload of
                        // another class fails here with ClassCastException and takes the catch
                        // path.
                        val successResponse = response.value as retrofit2.Response<RefreshTokenResponse>
                        when (successResponse.code()) {
                            200 -> {
                                // A null body throws here and, like a body with success unset,
                                // ends in logout and an IOException.
                                successResponse.body()!!.let {
                                    if (it.success)
                                        tokenResponseModel = it
                                    else
                                        throw IllegalStateException(it.error.toString())
                                }
                            }

                            401 -> {
                                doLogout()
                            }

                            500 -> {
                                doLogout()
                            }
                        }
                    }

                    is ResponseWrapper.Error -> {
                        doLogout()
                        // This throw is caught below, so the Error branch logs out here and again
                        // in the catch. A value that is not a String makes the cast itself throw.
                        throw IllegalStateException(response.value as String)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                doLogout()
                Log.e("TOKEN AUTH", "SOMETHING WENT WRONG")
                throw IOException(SelleLiaApp.instance.getString(R.string.error_something_went_wrong))
            }
            // authenticate treats this null as failure and returns null, so OkHttp stops retrying.
            return@runBlocking tokenResponseModel
        }
    }

    /*Permanently logout user*/
    private fun doLogout() {
        // runBlocking returns only once its body has run, so the logout call completes before the
        // caller returns null or throws.
        runBlocking {
            Log.e("LOGOUT", "FROM TOKEN AUTHENTICATOR")
            SelleLiaApp.instance.logout()
        }
    }
}
