package app.core;

/**
 * Callback interface for reporting read progress.
 */
public interface ProgressListener {
  /**
   * bytesRead is the running total so far, not the size of the last read.
   */
  void onProgress(long bytesRead, long contentLength);
}
