/*
 * Marker annotation that is kept in compiled classes but is not visible through runtime
 * reflection.
 */
package tj.somon.somontj.deeplink

@Retention(AnnotationRetention.BINARY)
annotation class AppDeepLink
