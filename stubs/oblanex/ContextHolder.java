// Compile-only shim: a Play Asset Delivery internal context provider used by library code merged into SwitchingProvider; no job runs through it.
package oblanex;

import android.content.Context;

public interface ContextHolder {
    Context getContext();
}
