/*
 * Turns a HomeScreenCallback into a (User) -> Any? function; each invoke passes the User to
 * onAuthorClick on that receiver.
 */
package tj.somon.somontj.ui.home.compose

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import tj.somon.somontj.model.User

internal class AuthorClickReference(receiver: Any?): FunctionReferenceImpl(
    1,
    receiver,
    HomeScreenCallback::class.java,
    "onAuthorClick",
    "onAuthorClick(Ltj/somon/somontj/model/User;)V",
    0
), Function1<User, Any?> {
    /**
     * The receiver is cast per call, so a non-HomeScreenCallback receiver throws
     * ClassCastException here.
     */
    override operator fun invoke(p1: User) = (receiver as HomeScreenCallback).onAuthorClick(p1)
}
