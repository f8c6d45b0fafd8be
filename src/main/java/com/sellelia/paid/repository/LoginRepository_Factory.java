/*
 * Builds LoginRepository objects from two dependencies, an ApiInterface and a GraphApiInterface,
 * each taken from its own provider. It is the only repository factory in this set that needs the
 * graph interface, and newInstance accepts both already-resolved interfaces directly.
 */
package com.sellelia.paid.repository;

import com.sellelia.paid.network.ApiInterface;
import com.sellelia.paid.network.GraphApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<GraphApiInterface> graphApiInterfaceProvider;

  /**
   * Both providers are stored without checks, so a null one surfaces only when get() calls it.
   */
  public LoginRepository_Factory(Provider<ApiInterface> apiInterfaceProvider,
      Provider<GraphApiInterface> graphApiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.graphApiInterfaceProvider = graphApiInterfaceProvider;
  }

  @Override
  public LoginRepository get() {
    // The ApiInterface provider is resolved before the graph one on every call, and a new
    // repository results each time.
    return newInstance(apiInterfaceProvider.get(), graphApiInterfaceProvider.get());
  }

  public static LoginRepository_Factory create(Provider<ApiInterface> apiInterfaceProvider,
      Provider<GraphApiInterface> graphApiInterfaceProvider) {
    return new LoginRepository_Factory(apiInterfaceProvider, graphApiInterfaceProvider);
  }

  public static LoginRepository newInstance(ApiInterface apiInterface,
      GraphApiInterface graphApiInterface) {
    return new LoginRepository(apiInterface, graphApiInterface);
  }
}
