package com.syverix.core.network.providers;

import androidx.annotation.NonNull;

/**
 * Names of intent actions that are sent as local broadcasts.
 */
@Deprecated
public interface ServerUpdateActionsProvider {
    @NonNull
    String getTokenExpiredAction();

    @NonNull
    String getUpdateServerAction();
}
