/*
 * Sends Mindbox SDK events to Timber under one fixed tag, each message prefixed with a label for
 * its event kind.
 */
package tj.somon.somontj.mindbox

import timber.log.Timber

object MindboxLogger {
    private const val TAG = "MindboxSDK"

    fun logInit(message: String) {
        Timber.tag(TAG).i("INIT: $message")
    }

    fun logInitError(message: String, throwable: Throwable?) {
        // With a throwable, Timber logs its stack trace beside the message; without one only the
        // text goes out.
        if (throwable != null) {
            Timber.tag(TAG).e(throwable, "INIT_ERROR: $message")
        } else {
            Timber.tag(TAG).e("INIT_ERROR: $message")
        }
    }

    fun logPushProcessed(message: String) {
        Timber.tag(TAG).i("PUSH_PROCESSED: $message")
    }

    fun logDeviceUuid(uuid: String) {
        Timber.tag(TAG).i("DEVICE_UUID: $uuid")
    }

    fun logConfiguration(configuration: String) {
        Timber.tag(TAG).i("CONFIGURATION: $configuration")
    }
}
