package com.syverix.core.network.providers;

import androidx.annotation.NonNull;

/**
 * Supplies the non-null server address used by network code.
 */
public interface ServerAddressProvider {
    @NonNull
    String getServerAddress();
}
