/*
 * Declares the single method that fills a NotificationActivity's injected members.
 */
package com.sellelia.paid.ui.activities.notification;

public interface NotificationActivity_GeneratedInjector {
  void injectNotificationActivity(NotificationActivity notificationActivity);
}
