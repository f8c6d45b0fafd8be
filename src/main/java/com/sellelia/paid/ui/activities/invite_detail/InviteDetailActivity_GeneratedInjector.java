/*
 * Component hook that injects dependencies into an InviteDetailActivity instance.
 */
package com.sellelia.paid.ui.activities.invite_detail;

public interface InviteDetailActivity_GeneratedInjector {
  void injectInviteDetailActivity(InviteDetailActivity InviteDetailActivity);
}
