package vigo.sdk.utils;

import java.util.Map;

import vigo.sdk.VigoResponse;

/**
 * Sends one GET request to the Vigo exit node and returns its answer. Implementations never throw:
 * a request that got no answer comes back with code -1.
 */
public abstract class AbstractSender {
    public abstract VigoResponse executeGet(String data, Map<String, String> headers);
}
