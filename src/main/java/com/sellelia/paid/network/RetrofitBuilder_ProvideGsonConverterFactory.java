/*
 * Supplies the Gson converter factory that RetrofitBuilder.INSTANCE.provideGsonConverter()
 * returns. create() gives back one shared factory object, get() forwards to the static method, and
 * a null result causes an exception instead of being injected.
 */
package com.sellelia.paid.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitBuilder_ProvideGsonConverterFactory implements Factory<GsonConverterFactory> {
  @Override
  public GsonConverterFactory get() {
    // No converter is kept here, so each get() asks RetrofitBuilder.INSTANCE again.
    return provideGsonConverter();
  }

  public static RetrofitBuilder_ProvideGsonConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GsonConverterFactory provideGsonConverter() {
    return Preconditions.checkNotNullFromProvides(RetrofitBuilder.INSTANCE.provideGsonConverter());
  }

  /**
   * Loaded only when create() first reads INSTANCE, so class initialization makes this single
   * object lazily.
   */
  private static final class InstanceHolder {
    private static final RetrofitBuilder_ProvideGsonConverterFactory INSTANCE = new RetrofitBuilder_ProvideGsonConverterFactory();
  }
}
