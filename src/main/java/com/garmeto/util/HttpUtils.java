/*
 * Runs a GET on a new HttpClientFactory client and returns the response or its body stream.
 * fetchResponse aborts the request and returns null for any status other than 200. fetchStream
 * passes that null on, and when the response carries an Accept-Encoding header it wraps the body
 * with StreamDecoder using that header's value.
 */
package com.garmeto.util;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

import com.garmeto.stream.StreamDecoder;

public class HttpUtils {
  public static HttpResponse fetchResponse(String url) throws IOException {
     HttpGet request = null;
     HttpResponse response = null;
   
     request = new HttpGet(url);
   
     request.addHeader("Accept-Encoding", "esenc");

     HttpClient client = HttpClientFactory.newClient();

     // Connection failures and timeouts surface here as IOException, which both methods pass to
     // their callers.
     response = client.execute (request);

     StatusLine status = response.getStatusLine();
        
     if (status.getStatusCode() != HttpStatus.SC_OK) {
        request.abort();
        response = null;
     }
   
     return response;
  }

  public static InputStream fetchStream(String url) throws IOException {
		 HttpResponse response = fetchResponse(url);
		 InputStream is = null;
		 
		 if (response != null) {
		   String enc = null;
		   Header h = response.getFirstHeader("Accept-Encoding");
		  
		   if (h != null) {
			  enc = h.getValue(); 
		   }
		  
		   is = response.getEntity().getContent();
		  
		   if (enc != null) {
			  is = StreamDecoder.wrap(enc, is);
		   }
		   
		 }
		 
		 return is;
  }
}
