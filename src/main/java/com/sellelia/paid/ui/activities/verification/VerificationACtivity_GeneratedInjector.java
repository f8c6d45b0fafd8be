/*
 * Declares the single method that fills a VerificationACtivity's injected members.
 */
package com.sellelia.paid.ui.activities.verification;

public interface VerificationACtivity_GeneratedInjector {
  void injectVerificationACtivity(VerificationACtivity verificationACtivity);
}
