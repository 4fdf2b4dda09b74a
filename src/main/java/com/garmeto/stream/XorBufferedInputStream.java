/*
 * Complements every byte read from the buffered source, so each decoded byte is the bitwise NOT of
 * the stored one.
 */
package com.garmeto.stream;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public class XorBufferedInputStream extends BufferedInputStream {
	
	public XorBufferedInputStream(InputStream in) {
		super(in);
	}

	@Override
	public int read() throws IOException {
		int value = super.read();
		// End of stream is passed through unchanged rather than complemented into a byte value.
		if (value == -1) return -1;
		
		byte[] b = new byte[1];
		b[0] = (byte) value;
		
		StreamDecoder.xor(b);
		
		// Masking returns the byte as 0 to 255, for example 0x0F complemented is 0xF0, which gives
		// 240.
		return b[0] & 0xff;
	}

	@Override
	public int read(byte[] buffer) throws IOException {
		// super.read(byte[]) goes through read(byte[], int, int), which already decodes
		return super.read(buffer);
	}

	@Override
	public synchronized int read(byte[] buffer, int byteOffset, int byteCount)
			throws IOException {
		int r = super.read(buffer, byteOffset, byteCount);

		// decode only the bytes just read
		for (int i = byteOffset; i < byteOffset + r; i++) {
			buffer[i] = (byte) ~buffer[i];
		}
		
		return r;
	}
	
}
