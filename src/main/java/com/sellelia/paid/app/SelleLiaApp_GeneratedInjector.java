package com.sellelia.paid.app;

/**
 * The singleton component implements this to fill the application's injected fields.
 */
public interface SelleLiaApp_GeneratedInjector {
  void injectSelleLiaApp(SelleLiaApp selleLiaApp);
}
