// Compile-only shim: a Play Asset Delivery internal OnSuccessListener used by library code merged into AssetPackServiceImpl; no job runs through it.
package listeners;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SuccessListener implements OnSuccessListener {
    public SuccessListener(int kind, Object target) {
    }

    @Override
    public void onSuccess(Object result) {
        throw new UnsupportedOperationException();
    }
}
