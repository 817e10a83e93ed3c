/*
 * Function-only marker annotation kept at runtime; it declares no parameters.
 */
package tj.somon.somontj.presentation.common

import kotlin.annotation.MustBeDocumented

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ViewModelKey
