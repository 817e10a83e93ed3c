/*
 * Adapts a HomeScreenCallback to a (LiteCategory) -> Any? function; invoke passes the category to
 * onRubricClick, matching the declared arity 1 and JVM signature.
 */
package tj.somon.somontj.ui.home.compose

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import tj.somon.somontj.presentation.categoies.LiteCategory

internal class RubricClickReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    HomeScreenCallback::class.java,
    "onRubricClick",
    "onRubricClick(Ltj/somon/somontj/presentation/categoies/LiteCategory;)V",
    0
), Function1<LiteCategory, Any?> {
    /**
     * A receiver of another type throws ClassCastException here, not when the reference is built.
     */
    override operator fun invoke(p1: LiteCategory) = (receiver as HomeScreenCallback).onRubricClick(p1)
}
