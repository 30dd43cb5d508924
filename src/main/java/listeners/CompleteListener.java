package listeners;

import android.app.Activity;

import app.tasks.TaskDispatcher;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.AssetPackStates;
import com.google.android.play.core.assetpacks.model.AssetPackStatus;
import com.welvodor.the_evidence_act.EPSE_Ads_Pad;
import com.welvodor.the_evidence_act.EPSE_Pad;

/**
 * Gets the pack states that TaskDispatcher 3/4 asks for when the pack had no location. Once the
 * pack is there the extraction runs again; otherwise the pad is told to wait (what 300).
 */
public final class CompleteListener implements OnCompleteListener<AssetPackStates> {

    public final Activity pad;
    public final int kind;

    public CompleteListener(EPSE_Ads_Pad pad) {

        this.kind = 0;
        this.pad = pad;
    }

    public CompleteListener(EPSE_Pad pad) {

        this.kind = 1;
        this.pad = pad;
    }

    @Override
    public final void onComplete(Task<AssetPackStates> task) {
        boolean present = task.isSuccessful() && !task.getResult().packStates().isEmpty();
        if (present) {
            for (AssetPackState state : task.getResult().packStates().values()) {
                if (state.status() != AssetPackStatus.COMPLETED) {
                    present = false;
                }
            }
        }
        // Kind 0 serves EPSE_Ads_Pad (TaskDispatcher 3), every other kind EPSE_Pad (TaskDispatcher 4).
        switch (this.kind) {
            case 0 -> {
                EPSE_Ads_Pad activity = (EPSE_Ads_Pad) this.pad;
                if (present) {
                    new Thread(new TaskDispatcher(3, activity)).start();
                } else {
                    activity.handler.sendMessage(activity.handler.obtainMessage(300, "Please, wait for a moment!"));
                }
            }
            default -> {
                EPSE_Pad activity = (EPSE_Pad) this.pad;
                if (present) {
                    new Thread(new TaskDispatcher(4, activity)).start();
                } else {
                    activity.handler.sendMessage(activity.handler.obtainMessage(300, "Please, wait for a moment!"));
                }
            }
        }
    }
}
