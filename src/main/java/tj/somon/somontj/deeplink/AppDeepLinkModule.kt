/*
 * Empty class that has no members or behaviour of its own.
 */
package tj.somon.somontj.deeplink

class AppDeepLinkModule
