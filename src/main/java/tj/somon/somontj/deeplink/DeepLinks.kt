/*
 * Declares a singleton object that has no members.
 */
package tj.somon.somontj.deeplink

object DeepLinks
