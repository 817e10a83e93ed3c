/*
 * Empty object that declares no constants of its own.
 */
package tj.somon.somontj.deeplink

object AppDeepLinkConstants
