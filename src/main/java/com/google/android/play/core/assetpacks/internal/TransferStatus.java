/*
 * Records one asset pack's transfer status: the state and pack id handled by AssetPackStatus, plus
 * a session id, an error code and a byte count, all fixed at construction.
 */
package com.google.android.play.core.assetpacks.internal;

public final class TransferStatus extends AssetPackStatus {
    public final int sessionId;
    public final int errorCode;
    /**
     * This holds the value passed as the transferredBytes argument.
     */
    public final long totalBytes;

    public TransferStatus(int state, String packId, int sessionId, int error, long transferredBytes) {
        super(state, packId);
        this.sessionId = sessionId;
        this.errorCode = error;
        this.totalBytes = transferredBytes;
    }
}
