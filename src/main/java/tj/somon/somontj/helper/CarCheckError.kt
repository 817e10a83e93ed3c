/*
 * Holds the error text for the phone, name and email fields.
 */
package tj.somon.somontj.helper

data class CarCheckError(
    val phoneErrorText: String,
    val nameErrorText: String,
    val emailErrorText: String
)
