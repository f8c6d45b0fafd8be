/*
 * OkHttp interceptor that adds a Bearer Authorization header, built from the access token in
 * shared preferences, to each outgoing request. It skips the header when the stored token is empty
 * or the request carries a No-Authentication header.
 */
package com.sellelia.paid.network

import android.content.Context
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.getSharedPreference
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val request = chain.request()

        val sharedPreferences = context.getSharedPreference

        // A missing token reads as empty and skips the header, and the No-Authentication marker
        // itself is still sent unchanged.
        if (sharedPreferences.getString(
                SuperConstants.PrefConstants.ACCESS_TOKEN.value,
                ""
            )!!.isNotEmpty() && request.header("No-Authentication") == null
        ) {
            builder.addHeader(
                SuperConstants.PrefConstants.KEY_AUTHORIZATION.value.toString(),
                "Bearer ${
                    sharedPreferences.getString(
                        SuperConstants.PrefConstants.ACCESS_TOKEN.value,
                        ""
                    )!!
                }"
            )
        }

        return chain.proceed(builder.build())
    }
}
