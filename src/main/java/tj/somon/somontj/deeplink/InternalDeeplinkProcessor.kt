/*
 * Declares the contract for handling deep-link targets from inside the app.
 */
package tj.somon.somontj.deeplink

interface InternalDeeplinkProcessor {

    fun processInternalDeeplink(target: String)
}
