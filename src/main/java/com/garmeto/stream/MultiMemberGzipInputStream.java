/*
 * Reads a stream made of several gzip members joined end to end as one continuous decompressed
 * stream. The first instance wraps the source in a PushbackInputStream with a 1024-byte pushback
 * buffer. When a member ends, the bytes the inflater read past its 8-byte trailer are pushed back,
 * and a new instance is built over the same source to parse the next header. Each new instance
 * registers itself as the root's next, and later reads on the root go straight to it.
 */
package com.garmeto.stream;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.util.zip.GZIPInputStream;

public class MultiMemberGzipInputStream extends GZIPInputStream {
	private MultiMemberGzipInputStream root;
	private MultiMemberGzipInputStream next;
	private boolean finished;

	/**
	 * Buffer size passed on to the streams created for the following gzip members; -1 means the default size.
	 */
	private int bufferSize = -1;
	
	private MultiMemberGzipInputStream(MultiMemberGzipInputStream prev) throws IOException {
		super(prev.in);
		// The chain always points back at the first instance, so only the root's next changes as
		// members follow one another.
		root = prev.root != null ? prev.root : prev;
		root.next = this;
	}
	private MultiMemberGzipInputStream(MultiMemberGzipInputStream prev,int bufferSize) throws IOException {
		super(prev.in,bufferSize);
		this.bufferSize = bufferSize;
		root = prev.root != null ? prev.root : prev;
		root.next = this;
	}

	public MultiMemberGzipInputStream(InputStream is) throws IOException {
		super(new PushbackInputStream(is,1024));
	}

	@Override
	public int read(byte[] buffer, int offset, int count) throws IOException {
		if (finished) {
			return -1;
		}
		if (next != null) {
			return next.read(buffer, offset, count);
		}
		int size = super.read(buffer, offset, count);
		if (size == -1) {
			// push back whatever follows the 8-byte trailer so the next member can be read
			int unreadSize = inf.getRemaining() - 8;
			// getRemaining counts input bytes fetched but not inflated, trailer included. For
			// example, 20 remaining means the last 12 bytes of buf belong to the next member.
			if (unreadSize > 0) {
				((PushbackInputStream) super.in).unread(buf, len - unreadSize,
						unreadSize);
			} else {
				byte[] tmp = new byte[1];
				// When nothing is left over, one byte is read ahead to tell true end of input from
				// another member; it is pushed back if present.
				int nextByte = in.read(tmp, 0, 1);
				if (nextByte == -1) {
					finished = true;
					return -1;
				} else {
					((PushbackInputStream) super.in).unread(tmp, 0, 1);
				}
			}
			MultiMemberGzipInputStream newStream ;
			if(bufferSize == -1){
				newStream = new MultiMemberGzipInputStream(this);
			}else{
				newStream = new MultiMemberGzipInputStream(this, bufferSize);
			}
			return newStream.read(buffer, offset, count);
		}
		return size;
	}
	
}
