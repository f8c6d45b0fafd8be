/*
 * Declares the method a Dagger component uses to inject a ProfileFragment.
 */
package com.sellelia.paid.ui.fragments.setting_module.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
