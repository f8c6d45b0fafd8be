/*
 * Supplies Dagger with the networking stack: an OkHttpClient that adds headers through
 * HeaderInterceptor and handles 401 responses through TokenAuthenticator, a Gson converter, and an
 * ApiInterface built by Retrofit against baseUrl. Dagger passes the client and the converter from
 * the first two providers into provideRetrofit.
 */
package com.sellelia.paid.network

import com.sellelia.paid.app.SelleLiaApp
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

@Module
object RetrofitBuilder {

    // The API's base URL: system property sellelia.api.url, else the production server.
    val baseUrl: String get() = System.getProperty("sellelia.api.url", "https://api.app.example/")

    @Provides
    fun provideHttpClient(): OkHttpClient {
        // Redirects are not followed, so a 3xx reaches the caller as the response itself.
        val okHttpClient = OkHttpClient().newBuilder()
            .followRedirects(false)
            .followSslRedirects(false)

        // Both take SelleLiaApp.instance, so the app object must already exist when this provider
        // runs.
        okHttpClient.addInterceptor(HeaderInterceptor(SelleLiaApp.instance))
        okHttpClient.authenticator(TokenAuthenticator(SelleLiaApp.instance))

        okHttpClient.connectTimeout(7L, TimeUnit.MINUTES)
        okHttpClient.readTimeout(7L, TimeUnit.MINUTES)

        return okHttpClient.build()
    }

    @Provides
    fun provideGsonConverter(): GsonConverterFactory {
        return GsonConverterFactory.create()
    }

    @Provides
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): ApiInterface {
        // Retrofit rejects a base URL whose path does not end in "/", so a value set through
        // sellelia.api.url needs a trailing slash.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(gsonConverterFactory)
            .client(okHttpClient)
            .build().create(ApiInterface::class.java)
    }
}
