// Stand-in for the Mindbox SDK (not served): a push provider the SDK can take tokens from.
package cloud.mindbox.mobile_sdk.pushes

interface MindboxPushService {
    val tag: String
}
