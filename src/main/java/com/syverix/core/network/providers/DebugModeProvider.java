package com.syverix.core.network.providers;

/**
 * Tells network code whether the app runs in debug mode.
 */
public interface DebugModeProvider {
    boolean isDebugMode();
}
