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
		// At end of stream ~(-1) yields 0, so this single-byte read never returns -1. Bulk reads
		// bypass this override and return bytes that are not complemented.
		return ~super.read();
	}
}
