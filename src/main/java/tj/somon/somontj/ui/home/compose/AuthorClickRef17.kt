/*
 * Forwards each User it receives to the held HomeScreenCallback's onAuthorClick, as a (User) ->
 * Unit.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.User

private class AuthorClickRef17(private val callback: HomeScreenCallback) :
    (User) -> Unit {
    override fun invoke(user: User) = callback.onAuthorClick(user)
}
