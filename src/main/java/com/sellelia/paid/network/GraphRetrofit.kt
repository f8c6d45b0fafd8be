/*
 * Dagger module that builds a Retrofit client for the Graph API from its own OkHttp client and
 * Gson converter. The named qualifiers keep these bindings apart from other clients of the same
 * types in the graph, and provideRetrofitGraph consumes the other two by those names.
 */
package com.sellelia.paid.network

import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object GraphRetrofit {

    @Provides
    @Named("graph_api_http")
    fun provideHttpClient(): OkHttpClient {
        // Redirects are not followed, so a 3xx reaches the caller as a Response instead of being
        // chased to another host.
        val builder: OkHttpClient.Builder =
            OkHttpClient().newBuilder().followRedirects(false).followSslRedirects(false)

        // Five-minute connect and read limits let very slow Graph calls finish before timing out.
        builder.connectTimeout(5, TimeUnit.MINUTES)
        builder.readTimeout(5, TimeUnit.MINUTES)

        return builder.build()
    }

    @Provides
    @Named("graph_api_gson")
    fun provideGsonConverter(): GsonConverterFactory {
        return GsonConverterFactory.create()
    }

    @Provides
    @Named("graph_api")
    fun provideRetrofitGraph(
        @Named("graph_api_http") okHttpClient: OkHttpClient,
        @Named("graph_api_gson") gsonConverterFactory: GsonConverterFactory
    ): GraphApiInterface {

        val builder: Retrofit.Builder = Retrofit.Builder()
        // Base: system property sellelia.graph.url, else Graph itself; the trailing slash lets
        // relative paths such as "me" append to it.
        builder.baseUrl(System.getProperty("sellelia.graph.url", "https://graph.facebook.com/"))
        builder.addConverterFactory(gsonConverterFactory)
        builder.client(okHttpClient)
        return builder.build().create(GraphApiInterface::class.java)

    }
}
