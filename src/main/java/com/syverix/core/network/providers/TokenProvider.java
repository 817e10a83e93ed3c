package com.syverix.core.network.providers;

import androidx.annotation.Nullable;

/**
 * The current auth token, which may be null.
 */
public interface TokenProvider {
    @Nullable
    String getToken();
}
