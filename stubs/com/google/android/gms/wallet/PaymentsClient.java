// Stand-in for play-services-wallet: Google Pay is not available in this build, so the client
// answers unpaid. loadPaymentData always fails with an ApiException and gives no payment data,
// unless a test has handed in the payment data to return.
package com.google.android.gms.wallet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {

    private static volatile String paymentDataForTests;

    private final int environment;

    PaymentsClient(int environment) {
        this.environment = environment;
    }

    @NonNull
    public Task<PaymentData> loadPaymentData(@NonNull PaymentDataRequest request) {
        String json = paymentDataForTests;
        if (json != null) {
            return Tasks.forResult(new PaymentData(json));
        }
        return Tasks.forException(new ApiException(
                new Status(CommonStatusCodes.API_NOT_CONNECTED, "Google Pay is not available in this build")));
    }

    /**
     * Only a test calls this: the JSON of the payment data later loads return, or null to answer
     * unpaid again.
     */
    @VisibleForTesting
    public static void setPaymentDataForTests(@Nullable String json) {
        paymentDataForTests = json;
    }
}
