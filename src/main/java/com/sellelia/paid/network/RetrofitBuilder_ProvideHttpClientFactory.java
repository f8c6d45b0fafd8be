/*
 * Provides the OkHttpClient created by RetrofitBuilder.INSTANCE.provideHttpClient(). A single
 * factory object is shared through create(), and get() and the static method both route to that
 * call, with a null client rejected.
 */
package com.sellelia.paid.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class RetrofitBuilder_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    // Every call reaches RetrofitBuilder.INSTANCE anew, because this factory stores no client.
    return provideHttpClient();
  }

  public static RetrofitBuilder_ProvideHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideHttpClient() {
    return Preconditions.checkNotNullFromProvides(RetrofitBuilder.INSTANCE.provideHttpClient());
  }

  private static final class InstanceHolder {
    private static final RetrofitBuilder_ProvideHttpClientFactory INSTANCE = new RetrofitBuilder_ProvideHttpClientFactory();
  }
}
