/*
 * Builds HttpClient instances that share one set of connection parameters made once in the static
 * block: 30-second connect and read timeouts, 8192-byte socket buffers, Nagle disabled and no
 * stale-connection check.
 */
package com.garmeto.util;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpClientFactory {
   private static HttpParams params;
  
   static {
      params = new BasicHttpParams();

      HttpConnectionParams.setStaleCheckingEnabled(params, false);

      HttpConnectionParams.setConnectionTimeout(params, 30 * 1000);
      HttpConnectionParams.setSoTimeout(params, 30 * 1000);
      HttpConnectionParams.setSocketBufferSize(params, 8192);
      HttpConnectionParams.setTcpNoDelay(params, true);
   }

   public static HttpClient newClient() {
      return new DefaultHttpClient(params);
   }
}
