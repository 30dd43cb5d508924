package app.core;

/**
 * Forwarding source that counts the bytes read and reports the progress
 * to the listener of its {@link ProgressResponseBody}.
 */
public final class CountingInputStream extends p4.l_2 {

    public final ProgressResponseBody listener;
    public long bytesRead = 0L;

    public CountingInputStream(ProgressResponseBody progressResponseBody, p4.g_2 source) {
        super(source);
        this.listener = progressResponseBody;
    }

    @Override
    public final long n(p4.e_2 sink, long byteCount) {
        long bytesRead = super.n(sink, byteCount);
        // At end of input the read returns -1, which must not lower the running total.
        this.bytesRead += bytesRead != -1L ? bytesRead : 0L;

        // Progress is reported after every read, including the final -1 read. The total passed is
        // cumulative.
        this.listener.listener.onProgress(this.bytesRead, this.listener.delegate.i());

        return bytesRead;
    }
}
