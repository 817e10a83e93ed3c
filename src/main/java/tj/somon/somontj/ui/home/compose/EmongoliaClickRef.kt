/*
 * Function object that hands each EmongoliaInfo it receives to HomeScreenCallback.onEmongoliaClick
 * without changing it.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.EmongoliaInfo

private class EmongoliaClickRef(private val callback: HomeScreenCallback) :
    (EmongoliaInfo) -> Unit {
    override fun invoke(info: EmongoliaInfo) = callback.onEmongoliaClick(info)
}
