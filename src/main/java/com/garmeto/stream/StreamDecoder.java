package com.garmeto.stream;

import android.text.TextUtils;

import java.io.InputStream;

/**
 * Chooses stream decoders from a content-encoding header value.
 */
public class StreamDecoder {
	
	/**
	 * Wraps an InputStream with the stream wrappers needed to decode the stream according to the header.
	 * 
	 * @param contentEncoding - the content encoding header; "gzip" and "esenc" select the decoders.
	 * @param inputStream - the stream to wrap.
	 * @return the wrapped stream, or the given stream if no decoder applies.
	 */
	public static InputStream wrap(String contentEncoding, InputStream inputStream) {
		try {
			// A null or empty header returns the stream unchanged.
			if (!TextUtils.isEmpty(contentEncoding)) {
				// Matching uses substring tests, so any header containing both tokens takes this
				// branch, whatever their order or surroundings.
				if (contentEncoding.contains("gzip") && contentEncoding.contains("esenc")) {
					inputStream = new GzipXorInputStream(inputStream);
				} else if (contentEncoding.contains("gzip")) {
					inputStream = new MultiMemberGzipInputStream(inputStream);
				} else if (contentEncoding.contains("esenc")) {
					inputStream = new XorBufferedInputStream(inputStream);
				}
			}
			
			return inputStream;
		} catch (Throwable thrown) {
			// The gzip constructors read the header right away and can throw IOException; it is
			// rethrown unchecked so wrap needs no throws clause.
			throw sneakyThrow(thrown);
		}
		
	}

	/**
	 * Complements the array in place and returns the same array.
	 */
	public static byte[] xor(byte[] buffer) {
		for (int i = 0; i < buffer.length; i++) {
			buffer[i] = (byte) ~buffer[i];
		}
		return buffer;
	}

	// Rethrows the stream constructors' checked exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is erased at runtime, so the original exception propagates unchanged and the
		// return value is never produced.
		throw (T) thrown;
	}

}
