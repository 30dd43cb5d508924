package app.core;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * Forwarding source that counts the bytes read and reports the progress
 * to the listener of its {@link ProgressResponseBody}.
 */
public final class CountingSource extends ForwardingSource {

    public final ProgressResponseBody body;
    public long bytesRead = 0L;

    public CountingSource(ProgressResponseBody progressResponseBody, Source source) {
        super(source);
        this.body = progressResponseBody;
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);
        // At end of input the read returns -1, which must not lower the running total.
        this.bytesRead += bytesRead != -1L ? bytesRead : 0L;

        // Progress is reported after every read, including the final -1 read. The total passed is
        // cumulative.
        this.body.listener.onProgress(this.bytesRead, this.body.delegate.contentLength());

        return bytesRead;
    }
}
