/*
 * Names preference keys, and each constant's key string equals its constant name.
 */
package tj.somon.somontj.helper

enum class PreferenceKey(val key: String) {
    LOG_IN_PHONE("LOG_IN_PHONE")
}
