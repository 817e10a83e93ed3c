/*
 * Carries four string identifiers; as a plain class, two instances are equal only if they are the
 * same object.
 */
package tj.somon.somontj.domain.translate

class ChatTranslateBody(
    val id: String,
    val advertId: String,
    val customerId: String,
    val sellerId: String
)
