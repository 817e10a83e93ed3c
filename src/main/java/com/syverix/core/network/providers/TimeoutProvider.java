package com.syverix.core.network.providers;

/**
 * Read and write timeouts supplied to the network client.
 */
public interface TimeoutProvider {
    long getReadTimeout();

    long getWriteTimeout();
}
