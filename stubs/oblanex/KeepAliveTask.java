// Compile-only shim: a Play Asset Delivery internal remote task used by library code merged into AssetPackServiceImpl; no job runs through it.
package oblanex;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class KeepAliveTask {
    public KeepAliveTask(AssetPackServiceImpl service, TaskCompletionSource source, TaskCompletionSource task) {
    }
}
