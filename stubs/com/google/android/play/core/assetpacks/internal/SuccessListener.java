// Compile-only shim: Play Asset Delivery's internal OnSuccessListener, declared for AssetPackServiceImpl without behaviour.
package com.google.android.play.core.assetpacks.internal;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SuccessListener implements OnSuccessListener {
    public SuccessListener(int kind, Object target) {
    }

    @Override
    public void onSuccess(Object result) {
        throw new UnsupportedOperationException();
    }
}
