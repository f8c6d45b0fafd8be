/*
 * Builds a GraphApiInterface by pulling an OkHttpClient and a GsonConverterFactory from the two
 * injected providers and passing both to GraphRetrofit.INSTANCE.provideRetrofitGraph. create()
 * makes a new factory each time, and a null interface from that call is rejected with an
 * exception.
 */
package com.sellelia.paid.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class GraphRetrofit_ProvideRetrofitGraphFactory implements Factory<GraphApiInterface> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  /**
   * The providers are stored without a null check, so a null provider fails only when get() calls
   * it.
   */
  public GraphRetrofit_ProvideRetrofitGraphFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public GraphApiInterface get() {
    // Both providers are queried again on every call, client first and converter second. This
    // class caches nothing, so any reuse of the client must come from the providers themselves.
    return provideRetrofitGraph(okHttpClientProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static GraphRetrofit_ProvideRetrofitGraphFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new GraphRetrofit_ProvideRetrofitGraphFactory(okHttpClientProvider, gsonConverterFactoryProvider);
  }

  /**
   * Despite their names, both parameters are already-resolved objects, not providers, so callers
   * holding a client and converter can build the interface without a factory instance.
   */
  public static GraphApiInterface provideRetrofitGraph(OkHttpClient okHttpClientProvider,
      GsonConverterFactory gsonConverterFactoryProvider) {
    return Preconditions.checkNotNullFromProvides(GraphRetrofit.INSTANCE.provideRetrofitGraph( okHttpClientProvider, gsonConverterFactoryProvider));
  }
}
