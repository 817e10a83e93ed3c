/*
 * Holds the bundle key that the deep-link handlers read ids from.
 */
package tj.somon.somontj.deeplink

internal const val URI_PARAMS_ROW_ADVERT_ID = "id"
