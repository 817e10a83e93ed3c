/*
 * Request body with one flag that switchNotification sends to turn a saved search's push on or
 * off.
 */
package tj.somon.somontj.domain.favorites.searches

data class PushActive(
    val push_active: Boolean,
)
