package com.garmeto.stream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Bitwise complement is applied after gzip decompression, so the gzip layer sees the raw bytes.
 */
public class GzipXorInputStream extends MultiMemberGzipInputStream {
	public GzipXorInputStream(InputStream is) throws IOException {
		super(is);
	}

	@Override
	public int read() throws IOException {
		// super.read() goes through read(byte[], int, int), which already complements, and passes
		// end of stream on as -1.
		return super.read();
	}

	@Override
	public int read(byte[] buffer, int offset, int count) throws IOException {
		int r = super.read(buffer, offset, count);
		// Only the bytes just read are complemented; a -1 result skips the loop.
		for (int i = offset; i < offset + r; i++) {
			buffer[i] = (byte) ~buffer[i];
		}
		return r;
	}
}
