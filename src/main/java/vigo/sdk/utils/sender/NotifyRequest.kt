/*
 * Holds the target URL and headers for one notification that NotifySender sends.
 */
package vigo.sdk.utils.sender

internal data class NotifyRequest(
    val url: String,
    val headers: Map<String, String>
)
