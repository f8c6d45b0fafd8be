/*
 * Builds a TLS SSLContext whose trust store holds the certificates read from three raw resources.
 * sslContext creates an empty key store, has installCertificate add each certificate, then builds
 * trust managers from that store. Failures at each step are printed and swallowed, so a
 * certificate that fails to load is simply absent, and the result is null if the trust manager or
 * context setup throws.
 */
package com.galveren.sellelia.network;

import android.content.Context;

import com.galveren.sellelia.R;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class SBCertificateManager {

  private static void installCertificate(Context context, CertificateFactory cf, KeyStore keyStore, int resource) {
    InputStream cert = context.getResources().openRawResource(resource);
    try {
      Certificate ca = cf.generateCertificate(cert);
      cert.close();
      // The alias is built from the resource id, so each of the three certificates gets its own
      // entry instead of overwriting the previous one.
      keyStore.setCertificateEntry(String.format("ca-%d", resource), ca);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static SSLContext sslContext(Context context) {
    String keyStoreType = KeyStore.getDefaultType();
    CertificateFactory cf = null;
    KeyStore kstore = null;
    try {
      cf = CertificateFactory.getInstance("X.509");
      kstore = KeyStore.getInstance(keyStoreType);
      // Loading with a null stream initialises an empty key store, which must happen before
      // setCertificateEntry can be called on it.
      kstore.load(null, null);
    } catch (Exception e) {
      e.printStackTrace();
    }

    installCertificate(context, cf, kstore, R.raw.sellelia_production_cert);
    installCertificate(context, cf, kstore, R.raw.sellelia_qa_cert);
    installCertificate(context, cf, kstore, R.raw.rackspace_cert);

    String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();

    SSLContext sc = null;
    try {
      TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
      // The trust managers built here accept only chains that lead to an entry in kstore, not the
      // platform's default authorities.
      tmf.init(kstore);
      sc = SSLContext.getInstance("TLS");
      // Null key managers mean no client certificate is presented, and a null random source
      // selects the default one.
      sc.init(null, tmf.getTrustManagers(), null);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return sc;
  }

}
