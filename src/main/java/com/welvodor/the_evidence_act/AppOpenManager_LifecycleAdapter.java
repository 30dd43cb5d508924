package com.welvodor.the_evidence_act;

import X0.r_2;

import androidx.lifecycle.l_2;

import java.util.HashMap;

public class AppOpenManager_LifecycleAdapter {

    public final AppOpenManager manager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager manager) {
        this.manager = manager;
    }

    /**
     * Forwards only ON_START to the manager. Calls with onAny set do nothing.
     */
    public final void a(l_2 event, boolean onAny, r_2 logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == l_2.ON_START) {
            if (hasLogger) {
                // Record the call and skip it if onStart was already delivered
                HashMap calledMethods = (HashMap) logger.b;
                Integer mask = (Integer) calledMethods.get("onStart");
                int previousMask = mask != null ? mask : 0;
                // Bit 1 of the "onStart" entry marks delivery. With a logger, onStart runs at most
                // once for that map; without one it runs on every ON_START.
                boolean alreadyCalled = (previousMask & 1) != 0;
                calledMethods.put("onStart", previousMask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            this.manager.onStart();
        }
    }
}
