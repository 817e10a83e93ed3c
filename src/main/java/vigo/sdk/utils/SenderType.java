package vigo.sdk.utils;

/**
 * Kind of transport a VigoSenderManager uses. Only the plain HTTP GET sender exists.
 */
public enum SenderType {
    DEFAULT
}
