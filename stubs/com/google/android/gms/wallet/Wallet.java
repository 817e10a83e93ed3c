// Stand-in for play-services-wallet: the entry point that makes a payments client.
package com.google.android.gms.wallet;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Makes a payments client that keeps only the options' environment; the context is ignored here,
 * unlike the library, which builds the client on it.
 */
public final class Wallet {

    private Wallet() {
    }

    @NonNull
    public static PaymentsClient getPaymentsClient(@NonNull Context context, @NonNull WalletOptions options) {
        return new PaymentsClient(options.environment);
    }

    public static final class WalletOptions {
        final int environment;

        private WalletOptions(int environment) {
            this.environment = environment;
        }

        public static final class Builder {
            private int environment = WalletConstants.ENVIRONMENT_PRODUCTION;

            @NonNull
            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            @NonNull
            public WalletOptions build() {
                return new WalletOptions(environment);
            }
        }
    }
}
