/*
 * Declares an empty class with an empty companion object and no behaviour.
 */
package tj.somon.somontj.utils

class AppSignatureHelper {

    companion object
}
