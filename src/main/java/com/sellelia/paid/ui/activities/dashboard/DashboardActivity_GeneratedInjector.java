/*
 * Declares the one method Dagger calls to inject DashboardActivity's dependencies.
 */
package com.sellelia.paid.ui.activities.dashboard;

public interface DashboardActivity_GeneratedInjector {
  void injectDashboardActivity(DashboardActivity dashboardActivity);
}
