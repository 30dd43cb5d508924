package app.core;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

/**
 * Wrapper that delegates {@code contentLength()} and {@code contentType()} to the original,
 * but wraps {@code source()} with a {@link CountingSource} that reports progress.
 */
public final class ProgressResponseBody extends ResponseBody {

    public final ResponseBody delegate;
    public final ProgressListener listener;
    public BufferedSource source;

    public ProgressResponseBody(ResponseBody delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public final long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public final MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public final BufferedSource source() {
        if (source == null) {
            // The counting source is built once and cached, so repeated calls share one byte count
            // and it is never reset.
            source = Okio.buffer(new CountingSource(this, delegate.source()));
        }
        return source;
    }

}
