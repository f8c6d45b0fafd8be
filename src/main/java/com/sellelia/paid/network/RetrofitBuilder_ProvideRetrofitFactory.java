/*
 * Produces the ApiInterface by taking an OkHttpClient and a GsonConverterFactory from the injected
 * providers and handing them to RetrofitBuilder.INSTANCE.provideRetrofit. Each create() builds a
 * new factory, and a null interface is rejected with an exception.
 */
package com.sellelia.paid.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitBuilder_ProvideRetrofitFactory implements Factory<ApiInterface> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  /**
   * The providers are kept as given, so a null provider only fails later, when get() calls it.
   */
  public RetrofitBuilder_ProvideRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public ApiInterface get() {
    // Both providers are resolved on each call, client before converter. Nothing is cached, so
    // reuse of the client depends on the providers.
    return provideRetrofit(okHttpClientProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static RetrofitBuilder_ProvideRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new RetrofitBuilder_ProvideRetrofitFactory(okHttpClientProvider, gsonConverterFactoryProvider);
  }

  /**
   * The parameters hold resolved objects, not providers, which lets callers that already own a
   * client and converter build the interface directly.
   */
  public static ApiInterface provideRetrofit( OkHttpClient okHttpClientProvider,
      GsonConverterFactory gsonConverterFactoryProvider) {
    return Preconditions.checkNotNullFromProvides(RetrofitBuilder.INSTANCE.provideRetrofit( okHttpClientProvider, gsonConverterFactoryProvider));
  }
}
