// Stand-in for Play Billing's internal BillingResults constants (not served here), under the name the
// app uses: e = the service timed out.
package com.google.android.gms.internal.play_billing;

import app.billing.BillingResult;

public final class w_2 {
    public static final BillingResult e = new BillingResult(-3);
}
