// Compile-only shim: a Play Asset Delivery internal remote task used by library code merged into AssetPackServiceImpl; no job runs through it.
package oblanex;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.List;

public final class GetPackStatesTask {
    public GetPackStatesTask(AssetPackServiceImpl service, TaskCompletionSource source, List packNames, HashMap extras, TaskCompletionSource task, ListingCallback callback) {
    }
}
