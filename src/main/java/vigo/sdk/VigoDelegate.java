package vigo.sdk;

/**
 * Receives a session's player callbacks. Sessions that measure API calls have none.
 */
public interface VigoDelegate {
}
