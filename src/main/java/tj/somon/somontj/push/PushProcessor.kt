/*
 * Declares an interface for handling push notifications: checking and taking proxy push types, and
 * processing a notification with caller-supplied callbacks.
 */
package tj.somon.somontj.push

import androidx.lifecycle.LifecycleCoroutineScope

interface PushProcessor {
    fun isContainProxyType(proxyType: PushType): Boolean
    fun popPushProxyType(): PushType
    /**
     * Results come back only through the two callbacks, one taking a sender URL and one a
     * PushStartScreen.
     */
    fun processPushNotification(
        target: String,
        label: String,
        lifecycleScope: LifecycleCoroutineScope,
        processLogin: (senderUrl: String) -> Unit,
        processingScreenOpening: (PushStartScreen) -> Unit
    )
}
