/*
 * Screen state base that adds a mutable loading flag to the library state and passes
 * isSingleAction on to it.
 */
package tj.somon.somontj.ui.settings.vw

open class BaseState(
    isSingleAction: Boolean,
    internal var isLoading: Boolean = false

) : com.aldenex.base.BaseState(isSingleAction)
