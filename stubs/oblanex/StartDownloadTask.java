// Compile-only shim: a Play Asset Delivery internal remote task used by library code merged into AssetPackServiceImpl; no job runs through it.
package oblanex;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashMap;

public final class StartDownloadTask {
    public StartDownloadTask(AssetPackServiceImpl service, TaskCompletionSource source, ArrayList packNames, HashMap extras, TaskCompletionSource task) {
    }
}
