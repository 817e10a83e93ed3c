/*
 * Wraps HomeScreenCallback as an (EmongoliaInfo) -> Unit that forwards every call to
 * onEmongoliaClick.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.EmongoliaInfo

private class EmongoliaClickRef11(private val callback: HomeScreenCallback) :
    (EmongoliaInfo) -> Unit {
    override fun invoke(info: EmongoliaInfo) = callback.onEmongoliaClick(info)
}
