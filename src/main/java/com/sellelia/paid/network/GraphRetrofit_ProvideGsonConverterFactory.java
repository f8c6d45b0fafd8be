/*
 * Supplies the Gson converter factory produced by GraphRetrofit.INSTANCE.provideGsonConverter().
 * The one shared factory object comes from create(), get() delegates to the static method, and a
 * null converter is rejected with an exception.
 */
package com.sellelia.paid.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.gson.GsonConverterFactory;

public final class GraphRetrofit_ProvideGsonConverterFactory implements Factory<GsonConverterFactory> {
  @Override
  public GsonConverterFactory get() {
    // Nothing is cached, so every call goes back to GraphRetrofit.INSTANCE.
    return provideGsonConverter();
  }

  public static GraphRetrofit_ProvideGsonConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GsonConverterFactory provideGsonConverter() {
    return Preconditions.checkNotNullFromProvides(GraphRetrofit.INSTANCE.provideGsonConverter());
  }

  /**
   * The JVM initializes this holder only when create() first reads INSTANCE, so exactly one
   * factory object is built, and it is built lazily.
   */
  private static final class InstanceHolder {
    private static final GraphRetrofit_ProvideGsonConverterFactory INSTANCE = new GraphRetrofit_ProvideGsonConverterFactory();
  }
}
