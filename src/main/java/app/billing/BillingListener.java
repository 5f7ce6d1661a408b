/*
 * Billing client connection listener that acts on neither outcome: a finished setup only has its
 * result null-checked, and a disconnect starts no reconnect.
 */
package app.billing;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BillingListener implements BillingClientStateListener {
    @Override
    public void onBillingSetupFinished(@NotNull BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Không làm gì cả
    }
}
