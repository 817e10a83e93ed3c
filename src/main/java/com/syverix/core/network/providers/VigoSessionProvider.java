package com.syverix.core.network.providers;

import androidx.annotation.Nullable;

import vigo.sdk.VigoSession;

/**
 * The Vigo session may be null, and callers must handle that.
 */
public interface VigoSessionProvider {
    @Nullable
    VigoSession getSession();
}
