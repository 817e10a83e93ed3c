// Stand-in for the Mindbox SDK (not served; a marketing service is not rebuilt here). Nothing is
// sent anywhere: operations, push tokens and push clicks are only logged, and no remote message is
// taken over, so the app shows its pushes itself.
package cloud.mindbox.mobile_sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import cloud.mindbox.mobile_sdk.pushes.MindboxPushService
import com.google.firebase.messaging.RemoteMessage

object Mindbox {

    private const val TAG = "Mindbox"

    fun executeAsyncOperation(context: Context, operationSystemName: String, operationBody: String) {
        Log.d(TAG, "operation $operationSystemName not sent: $operationBody")
    }

    fun updatePushToken(context: Context, token: String, pushService: MindboxPushService) {
        Log.d(TAG, "${pushService.tag} push token not sent")
    }

    fun onPushClicked(context: Context, intent: Intent) {
        Log.d(TAG, "push click ${intent.getStringExtra(EXTRA_UNIQUE_KEY)} not sent")
    }

    /**
     * Returns whether the SDK showed the message; it never does.
     */
    fun handleRemoteMessage(
        context: Context,
        message: RemoteMessage,
        channelId: String,
        channelName: String,
        pushSmallIcon: Int,
        defaultActivity: Class<out Activity>,
        channelDescription: String?,
        activities: Map<String, Class<out Activity>>?,
    ): Boolean = false

    internal const val EXTRA_UNIQUE_KEY = "mindbox_push_unique_key"
}

/**
 * Marks an intent as opened from the push with this key, for onPushClicked.
 */
fun Intent.putMindboxPushExtras(uniqueKey: String): Intent = putExtra(Mindbox.EXTRA_UNIQUE_KEY, uniqueKey)
