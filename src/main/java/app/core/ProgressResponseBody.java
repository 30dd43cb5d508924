package app.core;

import com.google.android.gms.internal.measurement.J1_2;

/**
 * Wrapper that delegates {@code i()} and {@code j()} to the original,
 * but wraps {@code o()} with a {@link CountingInputStream} that reports progress.
 */
public final class ProgressResponseBody extends c4.w_2 {

    public final c4.w_2 delegate;
    public final ProgressListener listener;
    public p4.y_2 source;

    public ProgressResponseBody(c4.w_2 delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public final long i() {
        return delegate.i();
    }

    @Override
    public final c4.p_2 j() {
        return delegate.j();
    }

    @Override
    public final p4.g_2 o() {
        if (source == null) {
            // The counting source is built once and cached, so repeated calls share one byte count
            // and it is never reset.
            source = J1_2.c(new CountingInputStream(this, delegate.o()));
        }
        return source;
    }

}
