/*
 * Downloads images for the Universal Image Loader with its own connect and read timeouts.
 * getStreamFromNetwork parses the URI, opens an HTTP or HTTPS connection, applies the timeouts,
 * and returns a buffered stream for decoding. trustCertsFromKeystore can replace the process-wide
 * HTTPS socket factory with the one built by SBCertificateManager.
 */
package com.galveren.sellelia.network;

import android.content.Context;
import android.util.Log;

import com.nostra13.universalimageloader.core.assist.FlushedInputStream;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class SBImageDownloader extends BaseImageDownloader {

	public static final String TAG = SBImageDownloader.class.getName();

	public SBImageDownloader(Context context) {
		// The timeouts are in milliseconds: 5000 to connect and 20000 to read.
		this(context, 5 * 1000, 20 * 1000);
	}

	public SBImageDownloader(Context context, int connectTimeout, int readTimeout) {
		super(context, connectTimeout, readTimeout);
	}

	@Override
	protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
		URL url = null;
		try {
			url = new URL(imageUri);
		} catch (MalformedURLException e) {
			Log.e(TAG, e.getMessage(), e);
			// The error is logged and then rethrown, so the loader still sees the failure for this
			// URI.
			throw e;
		}
		
		HttpURLConnection conn;
		// Both branches configure the connection the same way; the HTTPS branch only holds it
		// under its subtype.
		if (ImageDownloader.Scheme.ofUri(imageUri) == ImageDownloader.Scheme.HTTPS) {
			HttpsURLConnection httpsConn;
			httpsConn = (HttpsURLConnection) url.openConnection();
			conn = httpsConn;
		} else {
			conn = (HttpURLConnection) url.openConnection();
		}
		conn.setConnectTimeout(connectTimeout);
		conn.setReadTimeout(readTimeout);
		conn.connect();
		// The connection stream is buffered and wrapped in the library's FlushedInputStream before
		// it is handed back for decoding.
		return new FlushedInputStream(new BufferedInputStream(conn.getInputStream()));
	}
	
	/**
	 * Setting the default socket factory affects every HttpsURLConnection opened later in the
	 * process, not only image downloads.
	 */
	private void trustCertsFromKeystore() {
		SSLContext sc;
		try {
			sc = SBCertificateManager.sslContext(this.context);
			HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
