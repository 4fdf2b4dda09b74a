package com.garmeto.stream;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A reply body the server sent gzipped and complemented ("gzip,esenc") reads back as it was. */
@RunWith(RobolectricTestRunner.class)
public class StreamDecoderTest {

	@Test
	public void gzipAndXorBodyReadsBackByteByByteAndInBulk() throws Exception {
		// The UTF-8 multibyte characters make reads split inside a character; the body is 28
		// bytes.
		byte[] body = "{\"result\":0,\"data\":\"体重\"}".getBytes("UTF-8");
		ByteArrayOutputStream gzipped = new ByteArrayOutputStream();
		GZIPOutputStream gzip = new GZIPOutputStream(gzipped);
		// xor gets a copy, so body stays as sent whether xor changes its argument or not.
		gzip.write(StreamDecoder.xor(body.clone()));
		gzip.close();

		InputStream in = StreamDecoder.wrap("gzip,esenc", new ByteArrayInputStream(gzipped.toByteArray()));
		ByteArrayOutputStream read = new ByteArrayOutputStream();
		// Stops one byte past the body's length, so extra output fails the check instead of
		// reading on.
		for (int b; read.size() <= body.length && (b = in.read()) != -1;) {
			read.write(b);
		}
		assertArrayEquals(body, read.toByteArray());

		in = StreamDecoder.wrap("gzip,esenc", new ByteArrayInputStream(gzipped.toByteArray()));
		read.reset();
		// 8 bytes means four reads for 28 bytes, the last one 4 bytes.
		byte[] buffer = new byte[8];
		for (int n; (n = in.read(buffer)) != -1;) {
			read.write(buffer, 0, n);
		}
		assertArrayEquals(body, read.toByteArray());
	}
}
