/*
 * Routes Play asset pack state updates to the activity that asked for the pack, chosen by kind. A
 * failed state shows an info dialog with the error code. Every other state goes to onPackState
 * with that activity's handler and pack manager. There, download progress is posted to the handler
 * as message what 1, and a finished pack starts the extraction task on a new thread. A state that
 * waits for Wi-Fi or for the user shows the store's confirmation dialog.
 */
package app.core;

import android.app.Activity;
import android.os.Handler;

import app.tasks.TaskDispatcher;

import com.google.android.play.core.assetpacks.AssetPackManager;
import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener;
import com.google.android.play.core.assetpacks.model.AssetPackStatus;
import com.welvodor.the_evidence_act.EPSE_Ads_Pad;
import com.welvodor.the_evidence_act.EPSE_Pad;

public final class PadStateListener implements AssetPackStateUpdateListener {

    /**
     * Must be an EPSE_Ads_Pad when kind is 0 and an EPSE_Pad otherwise, because onStateUpdate
     * casts it without a check; a mismatch throws ClassCastException.
     */
    public final Activity pad;
    public final int kind;

    public PadStateListener(Activity pad, int kind) {

        this.kind = kind;
        this.pad = pad;
    }

    @Override
    public final void onStateUpdate(AssetPackState state) {
        // Kind 0 serves EPSE_Ads_Pad (extraction is TaskDispatcher 3), every other kind EPSE_Pad
        // (TaskDispatcher 4).
        switch (this.kind) {
            case 0 -> {
                EPSE_Ads_Pad activity = (EPSE_Ads_Pad) this.pad;
                // FAILED is caught here for both kinds, so onPackState never receives it.
                if (state.status() == AssetPackStatus.FAILED) {
                    EPSE_Ads_Pad.showInfoDialog(activity, activity, failureText(state));
                } else {
                    onPackState(state, activity.handler, activity.packManager, 3);
                }
            }
            default -> {
                EPSE_Pad activity = (EPSE_Pad) this.pad;
                if (state.status() == AssetPackStatus.FAILED) {
                    EPSE_Pad.showInfoDialog(activity, activity, failureText(state));
                } else {
                    onPackState(state, activity.handler, activity.packManager, 4);
                }
            }
        }
    }

    private void onPackState(AssetPackState state, Handler handler, AssetPackManager store, int extractTask) {
        switch (state.status()) {
            case AssetPackStatus.DOWNLOADING, AssetPackStatus.TRANSFERRING -> {
                long total = state.totalBytesToDownload();
                // Multiplying before dividing in long keeps the result whole: 30,000,000 of
                // 120,000,000 bytes gives 3,000,000,000 / 120,000,000 = 25. A total of 0 or less
                // gives 0 instead of dividing by zero.
                long percent = total > 0 ? state.bytesDownloaded() * 100 / total : 0;
                handler.sendMessage(handler.obtainMessage(1, "Downloading Setup Files .... " + percent + "%"));
            }
            // Extraction runs on its own thread, not on the thread that delivers state updates.
            case AssetPackStatus.COMPLETED -> new Thread(new TaskDispatcher(extractTask, this.pad)).start();
            // The answer goes to MultiListener.onSuccess: -1 (agreed) starts the download again.
            case AssetPackStatus.WAITING_FOR_WIFI, AssetPackStatus.REQUIRES_USER_CONFIRMATION ->
                    store.showConfirmationDialog(this.pad).addOnSuccessListener(new MultiListener(this.kind, this.pad));
            // Any other state, such as pending, canceled or not installed, is ignored.
            default -> {
            }
        }
    }

    private static String failureText(AssetPackState state) {
        return "Unable to download the setup files (error " + state.errorCode() + ").";
    }
}
